package com.bririren.tls.util;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Faxes documents by printing them on the fax printer.
 */
public final class FaxUtl {

    private static final Log LOG = LogFactory.getLog(FaxUtl.class);

    /**
     * Sends the document file to the printer named by faxPrinter (the FAXPRN setting; the default
     * printer when blank). True when the printer took the job; false when the file or the printer
     * is missing or printing fails.
     */
    public static boolean openWordAndFax(ApplicationHomeVariable applicationHomeVariable, String filePath, String faxPrinter) {
        try {
            // A null path is handled the same as a missing file.
            final File file = filePath == null ? null : new File(filePath);
            if (file == null || !file.isFile()) {
                LOG.error("no document to fax: " + filePath);
                return false;
            }
            PrintService printService = null;
            // With a blank name, the default printer is used. That lookup gives null when no
            // default printer exists, which is reported below.
            if (faxPrinter == null || faxPrinter.trim().length() == 0) {
                printService = PrintServiceLookup.lookupDefaultPrintService();
            } else {
                // Names match after trimming and ignoring case, and the first match wins.
                for (PrintService candidate : PrintServiceLookup.lookupPrintServices(null, null)) {
                    if (faxPrinter.trim().equalsIgnoreCase(candidate.getName())) {
                        printService = candidate;
                        break;
                    }
                }
            }
            if (printService == null) {
                LOG.error("no fax printer " + (faxPrinter == null ? "" : faxPrinter));
                return false;
            }
            final DocPrintJob printJob = printService.createPrintJob();
            final InputStream inputStream = new FileInputStream(file);
            try {
                // AUTOSENSE passes the file's bytes as they are and leaves the format to the print
                // service. A service that rejects the document throws, and the result is false.
                printJob.print(new SimpleDoc(inputStream, DocFlavor.INPUT_STREAM.AUTOSENSE, null), null);
            } finally {
                inputStream.close();
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error faxing " + filePath, throwable);
            return false;
        }
    }

    private FaxUtl() {
    }
}
