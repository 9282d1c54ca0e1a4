/*
 * Adds an export action for one selected Appaybh batch. act checks the bean type, asks for a file
 * named after the doc id with a .csv suffix, calls export, and then shows either a success message
 * or the exception's message. export reads the batch's Appaydtl lines by MAS_REC_KEY in lineNo
 * order. It then writes the head row and one row per line, each built by toCsv, which quotes
 * fields where needed.
 */
package com.solrolin.app.appaybh;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.FileUtility;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Appaybh;
import com.bririren.pst.entity.Appaydtl;

import java.io.File;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Exports the selected payment batch for the bank: a file (comma separated, UTF-8) whose first
 * row is the batch (document id, bank, currency) and whose further rows are its lines in line
 * order (line number, account, cheque bank, cheque sub-bank).
 */
public class APPAYExportAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(APPAYExportAction.class);
    private static final String SUFFIX = ".csv";
    private final ResourceBundle bundle = ResourceBundle.getBundle("appaybh", BundleControl.getAppBundleControl());

    public APPAYExportAction(View compoundView, Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_EXPORT"));
    }

    @Override
    public void act(Object beanCopyToActOn) {
        // A bean of another type, or a cancelled file choice, ends the action without any message.
        if (!(beanCopyToActOn instanceof Appaybh)) {
            return;
        }
        final Appaybh appaybh = (Appaybh) beanCopyToActOn;
        final File file = FileUtility.chooseFileForCreation(appaybh.getDocId(), SUFFIX);
        if (file == null) {
            return;
        }
        try {
            export(appaybh, file);
            // Any exception from export, such as a failed query or write, is logged and its
            // message is shown in an error dialog titled with the action's name.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EXPORTED") + " " + file.getName(), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            LOG.error("error exporting", ex);
            JOptionPane.showMessageDialog(null, ex.getMessage(), (String) getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Writes the batch and its lines to the file.
     */
    private static void export(Appaybh appaybh, File file) throws Exception {
        // The lines are queried before the writer is opened, so a failed query throws before the
        // file is opened for writing.
        final List lines = LocalPersistence.getResultList(Appaydtl.class,
                SQLUtility.toSQL(Appaydtl.class, null, "MAS_REC_KEY = ?") + SQLUtility.toOrderBy(new String[]{"lineNo"}),
                new Object[]{appaybh.getRecKey()});
        // Opening the PrintWriter creates or truncates the file. The finally block closes it even
        // when building a row throws.
        final PrintWriter writer = new PrintWriter(file, StandardCharsets.UTF_8.name());
        try {
            writer.println(toCsv(appaybh.getDocId(), appaybh.getBankId(), appaybh.getCurrId()));
            for (Object line : lines) {
                final Appaydtl appaydtl = (Appaydtl) line;
                writer.println(toCsv(appaydtl.getLineNo(), appaydtl.getDrAccId(), appaydtl.getChkBankId(), appaydtl.getChkSubBankId()));
            }
        } finally {
            writer.close();
        }
    }

    private static String toCsv(Object... values) {
        final StringBuilder row = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i != 0) {
                row.append(',');
            }
            // A null value becomes an empty field. A field holding a comma or a double quote is
            // wrapped in quotes, with each inner quote doubled: the text a"b,c is written as
            // "a""b,c".
            final String text = values[i] == null ? "" : values[i].toString();
            row.append(text.matches(".*[,\"\\r\\n].*") ? "\"" + text.replace("\"", "\"\"") + "\"" : text);
        }
        return row.toString();
    }
}
