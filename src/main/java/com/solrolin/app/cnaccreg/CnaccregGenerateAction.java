/*
 * Exports the selected header's Iafline rows to text files in a folder the user picks, writing one
 * file per distinct TEXTLINE1 value. It first queries the distinct TEXTLINE1 values for the
 * header's recKey. For each value it pulls that group's rows ordered by LINE_NO and joins their
 * textline column with CRLF into a file named after the value. A failure writing one file is
 * logged and shown, and the loop moves on to the next group; any other exception is only logged.
 * The resource bundle supplies the action name and the completion message.
 */
package com.solrolin.app.cnaccreg;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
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

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CnaccregGenerateAction extends SingleSelectAction {

    @Override
    public final void act(Object bean) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home the action ends silently.
            if (applicationHome == null) {
                return;
            }
            
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY); 
            String sqlGroup = "SELECT TEXTLINE1 FROM IAFLINE WHERE MAIN_REC_KEY = "+recKey+" GROUP BY TEXTLINE1";
            List<RowSet> rowSetGroups = EPBRemoteFunctionCall.pullRowSet(sqlGroup);
            // When the group query returns nothing, the folder dialog is never shown.
            if (rowSetGroups.isEmpty()) {
                return;
            }

            JFileChooser chooser = new JFileChooser();
            // The chooser opens in the process's working directory and accepts folders only.
            chooser.setCurrentDirectory(new java.io.File("."));
            chooser.setDialogTitle("Select folder");
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            chooser.setAcceptAllFileFilterUsed(false);

            if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                System.out.println("getCurrentDirectory(): "
                        + chooser.getCurrentDirectory());
                System.out.println("getSelectedFile() : "
                        + chooser.getSelectedFile());

                for (RowSet groupRowSet : rowSetGroups) {
                    // Each row of a group RowSet is one distinct TEXTLINE1 value and leads to one
                    // file.
                    while (groupRowSet.next()) {
                        String textline1name = groupRowSet.getString(1);
                        // quotes are doubled so the value stays a single SQL literal
                        String escapedTextline1name = textline1name == null ? null : textline1name.replace("'", "''");
                        // A null group needs IS NULL, because TEXTLINE1 = NULL matches no row in
                        // SQL.
                        String sql = "SELECT * FROM IAFLINE WHERE MAIN_REC_KEY = "+recKey+" AND " + (textline1name == null ? "TEXTLINE1 IS NULL" : "TEXTLINE1 = '"+ escapedTextline1name +"'") + " ORDER BY LINE_NO ASC";
                        List <String> lines = new ArrayList<String>();
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                        // An empty result here ends the whole action, so the remaining groups and
                        // the done message are skipped.
                        if (rowSets.isEmpty()) {
                            return;
                        }
                        // Every RowSet comes from the same query, so the first one's metadata
                        // describes the columns of all of them.
                        ResultSetMetaData rsmd = rowSets.get(0).getMetaData();
                        for (RowSet itemRowSet : rowSets) {
                            while (itemRowSet.next()) {
                                for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                                    // Labels are lowercased so that TEXTLINE matches "textline".
                                    // The match is exact, so TEXTLINE1 is not picked up.
                                    final String columnName = rsmd.getColumnLabel(i).toLowerCase();
                                    if (columnName.equals(PROPERTY_TAXLINE)) {
                                        String textline = itemRowSet.getString(i);
                                        lines.add(textline);
                                    }
                                }
                            }
                        }
                        rowSets.clear();
                        // Concatenating a null group value gives a file named "null".
                        String defaultFileName = textline1name;
                        String nameFilePatch = chooser.getSelectedFile()
                                + System.getProperty("file.separator")
                                + defaultFileName;
                        File file = new File(nameFilePatch);
                        FileWriter fileWriter = null;
                        try {
                            final StringBuilder stringBuilder = new StringBuilder();
                            for (String textline : lines) {
                                stringBuilder.append(textline);
                                // Every line, including the last, ends with CRLF. A null textline
                                // is appended as the text "null".
                                stringBuilder.append("\r\n");
                            }
                            final String text = stringBuilder.toString();
                            // The check runs before the writer is created, so a name that resolves
                            // outside the chosen folder never opens a file.
                            if (!isInsideFolder(chooser.getSelectedFile(), file)) {
                                throw new IOException("Invalid file name: " + defaultFileName);
                            }
                            // Passing false makes the writer overwrite any existing file of the
                            // same name.
                            fileWriter = new FileWriter(file, false);
                            fileWriter.write(text);
                            fileWriter.flush();
                        } catch (Throwable throwable) {
                            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                            EpbExceptionMessenger.showExceptionMessage(throwable);
                        } finally {
                            if (fileWriter != null) {
                                fileWriter.close();
                            }
                        }
                    }
                }
                rowSetGroups.clear();
                
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            } else {
                System.out.println("No Selection ");
            }
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    private void postInit() {
        this.putValue(Action.NAME, this.bundle.getString("ACTION_GENERATE"));
    }

    /**
     * Canonical paths resolve ".." and links before comparing. Adding the separator keeps a folder
     * /out from matching a path /out2/x. The length check rejects the folder itself. Example: with
     * folder /data/out, "A" becomes /data/out/A and passes, while "../A" becomes /data/A and
     * fails.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        final String folderPath = folder.getCanonicalPath();
        final String filePath = file.getCanonicalPath();
        final String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
        return filePath.startsWith(prefix) && filePath.length() > prefix.length();
    }
    private static final Log LOG = LogFactory.getLog(CnaccregGenerateAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TAXLINE = "textline";
    /**
     * Each instance loads the cnaccreg bundle, which supplies ACTION_GENERATE and MESSAGE_DONE.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("cnaccreg", BundleControl.getLibBundleControl());
    private static File lastSavingDirectory = null;

    public CnaccregGenerateAction(View compoundView, Block block) {
        super(compoundView, block);
        // The name is set after the superclass constructor, once the bundle field is initialised.
        this.postInit();
    }
}
