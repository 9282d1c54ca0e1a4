/*
 * Exports the text lines of one selected master record to a file the user chooses. act reads
 * recKey and docId from the selected bean, pulls IAFLINE rows for that key in LINE_NO order and
 * keeps the textline column values. It then runs a save dialog with an overwrite check and writes
 * the lines with CRLF endings. The last chosen folder is held in a static field, so every instance
 * reopens there.
 */
package com.solrolin.app.gafv100;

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
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Gafv100GenerateAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(Gafv100GenerateAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_ID = "docId";
  /**
   * Compared with each column label after lower-casing, so a column named TEXTLINE in any letter
   * case matches.
   */
  private static final String PROPERTY_TAXLINE = "textline";
    /**
     * Per-instance bundle supplying the action name and the final done message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("gafv100", BundleControl.getLibBundleControl());
    /**
     * Shared by all instances; null at first, which makes the chooser open at the user's default
     * directory.
     */
    private static File lastSavingDirectory = null;

    /**
     * Creates a new Gafv100GenerateAction.
     */
    public Gafv100GenerateAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public final void act(Object bean) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // Without a home the action ends quietly, with no message.
            if (applicationHome == null) {
                return;
            }
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            String docId = (String) PropertyUtils.getProperty(bean, PROPERTY_DOC_ID);
            
            String sql = "SELECT * FROM IAFLINE WHERE MAIN_REC_KEY = " + recKey + " ORDER BY LINE_NO ASC";
            List<String> lines = new ArrayList<String>();
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // An empty list ends the action before any dialog; row sets that hold no rows still
            // lead on to the save dialog and an empty file.
            if (rowSets.isEmpty()) {
                return;
            }
            // Column labels are read from the first row set's metadata, and the same positions are
            // used for every row set in the list.
            ResultSetMetaData rsmd = rowSets.get(0).getMetaData();
             for (RowSet itemRowSet : rowSets) {
                 while (itemRowSet.next()) {
                     for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                         String columnName = rsmd.getColumnLabel(i).toLowerCase();
                          if (columnName.equals(PROPERTY_TAXLINE)) {
                            // A null column value is kept in the list and later appended by
                            // StringBuilder as the text null.
                            String taxline = itemRowSet.getString(i);
                            lines.add(taxline);
                        }
                    }
                }
            }
            rowSets.clear();
            
            JFileChooser fileChooser = new JFileChooser(lastSavingDirectory);
            String defaultFileName = new StringBuilder()
                 .append("GAFV100")
                 .append("[").append(docId).append("]")
                .append(".TXT").toString();
            // For docId AB01 the suggested name is GAFV100[AB01].TXT.
            fileChooser.setSelectedFile(new File(defaultFileName));
            fileChooser.setFileHidingEnabled(false);
            fileChooser.setDragEnabled(false);
          fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setMultiSelectionEnabled(false);
            fileChooser.setFileFilter(new FileNameExtensionFilter("Script File (*.TXT)", "TXT"));
          fileChooser.setDialogTitle("Save Text");
          int userSelection = fileChooser.showSaveDialog(null);
            if (userSelection != JFileChooser.APPROVE_OPTION) {
                return;
            }
            // Ask again for a file name until the user agrees to overwrite or picks a new file
            File file = fileChooser.getSelectedFile();
            // The loop also ends when a newly picked file does not exist; Cancel in the repeated
            // dialog ends the action without writing.
            while (file.exists()) {
                int decision = EpbSimpleMessenger.showSimpleConfirmation(null, "Do you want to overwrite the existing file?", "Please Confirm", JOptionPane.YES_NO_OPTION);
                if (JOptionPane.YES_OPTION != decision) {
                    userSelection = fileChooser.showSaveDialog(null);
                    if (userSelection != JFileChooser.APPROVE_OPTION) {
                        return;
                    } else {
                        file = fileChooser.getSelectedFile();
                    }
                } else {
                    break;
                }
            }


            // Remembered before writing, so the folder is kept even if the write then fails.
            lastSavingDirectory = file.getParentFile();
            FileWriter fileWriter = null;
            try {
                StringBuilder stringBuilder = new StringBuilder();
                for (String line : lines) {
                    stringBuilder.append(line);
                    // Every line, including the last, ends with CR LF; with no lines the chosen
                    // file is written empty.
                    stringBuilder.append("\r\n");
                }
                String text = stringBuilder.toString();
                fileWriter = new FileWriter(file, false);
                fileWriter.write(text);
                fileWriter.flush();
                EpbSimpleMessenger.showSimpleMessage(EpbSharedObjects.getShellFrame(), "Done");
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                if (fileWriter != null) {
                    // An IOException from close goes to the outer catch, where it is only logged.
                    fileWriter.close();
                }
            }
            
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GENERATE_GAFV100"));
    }
}
