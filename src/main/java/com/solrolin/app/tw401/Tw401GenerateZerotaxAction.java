/*
 * Exports the textline2 column of one document's Iafline rows to a text file the user chooses. act
 * reads recKey and docId from the selected bean, pulls the lines ordered by LINE_NO1, asks for a
 * target file with overwrite confirmation, and writes each value as a CRLF-terminated line. The
 * last folder used is held in a static field, so the next dialog from this class opens there.
 */
package com.solrolin.app.tw401;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.io.File;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.sql.RowSet;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Tw401GenerateZerotaxAction extends SingleSelectAction {

    public final void act(Object bean) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            // recKey must be a BigDecimal and docId a String on the bean. A failed cast is caught
            // and logged by the outer handler.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            String docId = (String) PropertyUtils.getProperty(bean, PROPERTY_DOC_ID);
            String sql = "SELECT * FROM IAFLINE WHERE MAIN_REC_KEY = " + recKey + " ORDER BY LINE_NO1 ASC";
            List<String> lines = new ArrayList<String>();
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // An empty list of row sets ends the action silently. Row sets with no rows still
            // produce an empty file.
            if (rowSets.isEmpty()) {
                return;
            }
            // One metadata object serves all row sets, which come from the same query and so share
            // the same columns.
            ResultSetMetaData rsmd = rowSets.get(0).getMetaData();
            for (RowSet itemRowSet : rowSets) {
                while (itemRowSet.next()) {

                    for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                        // The lower-cased label is compared with "textline2", so the column's case
                        // in the database does not matter.
                        String columnName = rsmd.getColumnLabel(i).toLowerCase();

                        if (columnName.equals(PROPERTY_TAXLINE2)) {

                            String taxline1 = itemRowSet.getString(i);
                            lines.add(taxline1);
                        }
                    }
                }
            }
            rowSets.clear();
            JFileChooser fileChooser = new JFileChooser(lastSavingDirectory);
            // For docId A001 the suggested name is TW401Zero[A001].TXT.
            final String defaultFileName = new StringBuilder().append("TW401Zero[").append(docId).append("]").append(FILE_SUFFIX).toString();
            fileChooser.setSelectedFile(new File(defaultFileName));
            fileChooser.setFileHidingEnabled(false);
            fileChooser.setDragEnabled(false);
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setMultiSelectionEnabled(false);
            // The filter affects only what the dialog lists. No .TXT suffix is added to the chosen
            // name.
            fileChooser.setFileFilter(new FileNameExtensionFilter("Script File (*" + FILE_SUFFIX + ")", FILE_SUFFIX_WITHOUT_DOT));
            fileChooser.setDialogTitle("Save Text");
            int userSelection = fileChooser.showSaveDialog(null);
            if (userSelection != JFileChooser.APPROVE_OPTION) {
                return;
            }
            File file = fileChooser.getSelectedFile();
            // Each "no" reopens the chooser, and the new choice is checked again. Cancelling
            // returns without writing anything.
            while (file.exists()) {
                int decision = EpbSimpleMessenger.showSimpleConfirmation(null, "Do you want to overwrite the existing file?", "Please Confirm", JOptionPane.YES_NO_OPTION);
                if (JOptionPane.YES_OPTION == decision) {
                    break;
                } else {
                    userSelection = fileChooser.showSaveDialog(null);
                    if (userSelection != JFileChooser.APPROVE_OPTION) {
                        return;
                    }
                    file = fileChooser.getSelectedFile();
                }
            }
            // This static folder is remembered across all instances of this action until the
            // application exits.
            lastSavingDirectory = file.getParentFile();
            FileWriter fileWriter = null;
            try {
                final StringBuilder stringBuilder = new StringBuilder();
                //TW401 to Text Editor File
                for (String textline : lines) {
                    // Null values are written as blank lines, so each row still yields one line.
                    stringBuilder.append(textline==null?"":textline);
                    stringBuilder.append("\r\n");
                }
                final String text = stringBuilder.toString();
                // Opening without append replaces any confirmed existing file. Text is encoded in
                // the platform default charset.
                fileWriter = new FileWriter(file, false);
                fileWriter.write(text);
                fileWriter.flush();
                EpbSimpleMessenger.showSimpleMessage(EpbSharedObjects.getShellFrame(), "Done");
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                if (fileWriter != null) {
                    fileWriter.close();
                }
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        } catch (Exception ex) {
            // Errors before or after the write block, including close, are only logged and produce
            // no user message.
            LOG.error("error acting", ex);
        }
    }

    private void postInit() {
        // The bundle field is already initialised when the constructor calls this, so the action
        // name can be read from it.
        this.putValue(NAME, bundle.getString("ACTION_GENERATEZEROTAX"));
    }
    private static final Log LOG = LogFactory.getLog(Tw401GenerateZerotaxAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_TAXLINE2 = "textline2";
    private final ResourceBundle bundle = ResourceBundle.getBundle("tw401", BundleControl.getLibBundleControl());
    private static File lastSavingDirectory = null;
    private static final String FILE_SUFFIX = ".TXT";
    private static final String FILE_SUFFIX_WITHOUT_DOT = "TXT";

    public Tw401GenerateZerotaxAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
