/*
 * Exports the selected tax details to a comma-separated file. act checks the selection, asks for a
 * file, fetches each selected row limited to the home organisation, builds text lines through
 * toLines and writes them as UTF-8. toLines and actionNameKey are overridable, and the totals
 * export replaces them while keeping this flow.
 */
package com.solrolin.app.taxdtl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Taxdtl;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Exports the selected tax details of the organisation to a comma-separated file the user names:
 * one line a tax detail, with its invoice number, reference date, tax, rate and amounts.
 */
public class TaxdtlExportAction extends MultiSelectAction {

    @Override
    public void act(List<Object> recKeys) {
        // A null list ends silently, and an empty one reminds the user to select rows.
        if (recKeys == null) {
            return;
        }
        if (recKeys.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final JFileChooser fileChooser = new JFileChooser();
        if (fileChooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        try {
            final List<Taxdtl> taxdtls = new ArrayList<Taxdtl>();
            for (Object recKey : recKeys) {
                // Each key is fetched alone and filtered by the home organisation, so a key from
                // another organisation adds no line. Rows follow the order of the keys.
                for (Object entity : EPBRemoteFunctionCall.pullEntities("SELECT * FROM TAXDTL WHERE REC_KEY = ? AND ORG_ID = ?", new Object[]{recKey, applicationHome.getOrgId()}, Taxdtl.class)) {
                    taxdtls.add((Taxdtl) entity);
                }
            }
            // Nothing is written until every fetch succeeds. FileOutputStream replaces any
            // existing file at the chosen path.
            write(fileChooser.getSelectedFile(), toLines(taxdtls));
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EXPORT_SUCCEEDED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            // Any failure in fetching or writing is only logged, so the user sees no success
            // message and no error dialog.
            LOG.error("error exporting", ex);
        }
    }

    /**
     * The lines of the file: a heading, then one line a tax detail.
     */
    List<String> toLines(List<Taxdtl> taxdtls) {
        // Dates print as year-month-day, zero-padded, and a null date leaves its column empty.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final List<String> lines = new ArrayList<String>();
        lines.add("TAX_INV_NO,REF_DATE,TAX_ID,TAX_RATE,CURR_ID,CURR_AMT,AMT,TAX_SIGN");
        for (Taxdtl taxdtl : taxdtls) {
            lines.add(text(taxdtl.getTaxInvNo()) + "," + (taxdtl.getRefDate() == null ? "" : dateFormat.format(taxdtl.getRefDate())) + "," + text(taxdtl.getTaxId())
                    + "," + text(taxdtl.getTaxRate()) + "," + text(taxdtl.getCurrId()) + "," + text(taxdtl.getCurrAmt()) + "," + text(taxdtl.getAmt()) + "," + text(taxdtl.getTaxSign()));
        }
        return lines;
    }

    static String text(Object value) {
        // Null becomes empty and commas become spaces so that a value cannot split a column: "A,B"
        // gives "A B". The totals subclass uses this too.
        return value == null ? "" : value.toString().replace(",", " ");
    }

    private static void write(File file, List<String> lines) throws java.io.IOException {
        // Writes UTF-8 and ends every line, the last included, with CRLF. The finally block closes
        // the writer even when a write fails.
        final Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
        try {
            for (String line : lines) {
                writer.write(line);
                writer.write("\r\n");
            }
        } finally {
            writer.close();
        }
    }

    private void postInit() {
        // This runs inside the constructor, so an override of actionNameKey runs before the
        // subclass fields are set and must not read them.
        putValue(Action.NAME, bundle.getString(actionNameKey()));
    }

    String actionNameKey() {
        return "ACTION_EXPORT";
    }

    public TaxdtlExportAction(View compoundView, Block block, ApplicationHome applicationHome, Block exportBlock) {
        super(compoundView, block, PROPERTY_REC_KEY);
        this.applicationHome = applicationHome;
        postInit();
    }

    private static final Log LOG = LogFactory.getLog(TaxdtlExportAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
}
