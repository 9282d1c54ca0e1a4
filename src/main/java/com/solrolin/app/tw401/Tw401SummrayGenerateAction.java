/*
 * Saves one document's rptSummary text to a .TET file chosen by the user. No database query is
 * involved. act reads docId and rptSummary from the selected bean, suggests a file name built from
 * docId, confirms any overwrite, and writes the summary followed by CRLF. The folder last saved to
 * is kept in a static field and used as the next dialog's starting directory.
 */
package com.solrolin.app.tw401;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.io.File;
import java.io.FileWriter;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Tw401SummrayGenerateAction extends SingleSelectAction {

    public final void act(Object bean) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            // Both properties must be Strings on the bean, or the cast fails and the outer catch
            // only logs it.
            String docId = (String) PropertyUtils.getProperty(bean, PROPERTY_DOC_ID);
            String rptSummary = (String) PropertyUtils.getProperty(bean, PROPERTY_RPT_SUMMARY);
            JFileChooser fileChooser = new JFileChooser(lastSavingDirectory);
            // For docId A001 the suggested name is TW401Summary[A001].TET.
            final String defaultFileName = new StringBuilder().append("TW401Summary[").append(docId).append("]").append(FILE_SUFFIX).toString();
            fileChooser.setSelectedFile(new File(defaultFileName));
            fileChooser.setFileHidingEnabled(false);
            fileChooser.setDragEnabled(false);
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setMultiSelectionEnabled(false);
            // The filter limits the listing to .TET files but does not add the suffix to a typed
            // name.
            fileChooser.setFileFilter(new FileNameExtensionFilter("Script File (*" + FILE_SUFFIX + ")", FILE_SUFFIX_WITHOUT_DOT));
            fileChooser.setDialogTitle("Save TET");
            int userSelection = fileChooser.showSaveDialog(null);
            if (userSelection != JFileChooser.APPROVE_OPTION) {
                return;
            }
            File file = fileChooser.getSelectedFile();
            // Declining an overwrite reopens the dialog, and the new choice is checked again.
            // Cancelling at any step returns without saving.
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
            // Shared statically by every instance of this action, so later saves start in this
            // folder.
            lastSavingDirectory = file.getParentFile();
            FileWriter fileWriter = null;
            try {
                final StringBuilder stringBuilder = new StringBuilder();
                //TW401 summary to Text Editor File
                stringBuilder.append(rptSummary);
                stringBuilder.append("\r\n");
                final String text = stringBuilder.toString();
                // Without append, a confirmed existing file is overwritten. FileWriter encodes
                // with the platform default charset.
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
            // Errors outside the write block, such as bean property access or close, are only
            // logged.
            LOG.error("error acting", ex);
        }
    }

    private void postInit() {
        // Called from the constructor after field initialisers have run, so bundle is ready for
        // the name lookup.
        this.putValue(NAME, bundle.getString("ACTION_GENERATESUMMARY"));
    }

    private static final Log LOG = LogFactory.getLog(Tw401SummrayGenerateAction.class);
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_RPT_SUMMARY = "rptSummary";
    private final ResourceBundle bundle = ResourceBundle.getBundle("tw401", BundleControl.getLibBundleControl());
    private static File lastSavingDirectory = null;
    private static final String FILE_SUFFIX = ".TET";
    private static final String FILE_SUFFIX_WITHOUT_DOT = "TET";

    public Tw401SummrayGenerateAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
