/*
 * Shows a list of attachments in a modal view built by the private constructor. Both static entry
 * points create the view, show it through View.showDialog, read the result field once that call
 * returns, and then clear the model. An entry is either a File, as read from a document folder, or
 * a bean with dispFileName and filePath properties, such as the EpMailAttach that Add creates.
 * Rendering and Open handle both kinds, reading bean properties through PropertyUtils. Only the OK
 * action fills result; it starts as null, and Cancel sets it back to null.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpMailAttach;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Lists the attachments of a mail or document: each is shown by its file name and can be opened;
 * when editable, files can be added and attachments removed. OK hands back the list, Cancel (or
 * closing) gives null.
 */
public final class AttachmentView extends View {

    private static final Log LOG = LogFactory.getLog(AttachmentView.class);
    private static final String PROPERTY_DISP_FILE_NAME = "dispFileName"; // NOI18N
    private static final String PROPERTY_FILE_PATH = "filePath"; // NOI18N
    private static final String PROPERTY_REC_KEY = "recKey"; // NOI18N
    private static final String ATTACHMENT_DIRECTORY = "attachment"; // NOI18N

    /**
     * Shared by the list, the Add and Remove actions, OK and cleanup. It holds the caller's
     * objects as they are, whether Files or beans.
     */
    private final DefaultListModel attachmentListModel = new DefaultListModel();
    private final JList attachmentList = new JList(attachmentListModel);
    /**
     * Null until OK builds a new list. Cancel resets it to null, so a cancelled dialog returns
     * null rather than a list.
     */
    private List<Object> result;

    /**
     * Attachments of a mail (EpMailAttach beans).
     *
     * @param editable whether attachments may be added and removed at all
     * @param forView true shows them read-only
     * @return the attachments after OK, or null when cancelled
     */
    public static List<Object> showAttachmentDialog(ApplicationHome applicationHome, Object masterBean, List<Object> attachments, boolean editable, boolean forView) {
        // Add and Remove exist only if both flags allow it: editable=true with forView=true gives
        // false, leaving just Open, OK and Cancel.
        AttachmentView attachmentView = new AttachmentView(attachments, editable && !forView);
        View.showDialog(attachmentView, DocumentFunctionAction.getString("STRING_ATTACHMENTS", "Attachments")); // NOI18N
        // Read before cleanup: cleanup empties only the model, while result is a separate
        // ArrayList filled by OK, so the returned list keeps its entries.
        List<Object> result = attachmentView.result;
        attachmentView.cleanup();
        return result;
    }

    /**
     * Attachments of a document: the files in the folder attachment/APPCODE/RECKEY of the launch
     * path, shown read-only.
     */
    public static void showDocumentAttachmentDialog(ApplicationHome applicationHome, Object documentBean) {
        // Stays empty when the bean has no readable recKey, the folder is missing, or any step
        // throws; the dialog is still shown, with an empty list.
        List<Object> attachments = new ArrayList<Object>();
        try {
            Object recKey = PropertyUtils.isReadable(documentBean, PROPERTY_REC_KEY) ? PropertyUtils.getProperty(documentBean, PROPERTY_REC_KEY) : null;
            File launchPath = EpbSharedObjects.getApplicationLaunchPath();
            if (recKey != null) {
                // Falls back to the working directory when no launch path is set. For example,
                // launch path /app, app code X and recKey 42 give /app/attachment/X/42.
                File directory = new File(new File(new File(launchPath == null ? new File(System.getProperty("user.dir")) : launchPath, ATTACHMENT_DIRECTORY), applicationHome.getAppCode()), recKey.toString()); // NOI18N
                // listFiles returns null when the folder doesn't exist or isn't a directory, hence
                // the check below.
                File[] files = directory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        // Subfolders are skipped; only plain files become entries.
                        if (file.isFile()) {
                            attachments.add(file);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error listing attachments", throwable); // NOI18N
        }
        // Always read-only (editable false, forView true); the returned list is ignored.
        showAttachmentDialog(applicationHome, documentBean, attachments, false, true);
    }

    private AttachmentView(List<Object> attachments, boolean editable) {
        setLayout(new BorderLayout());
        attachmentList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Only the displayed text is replaced; the model keeps the original object, so Open and OK
        // still see the File or bean.
        attachmentList.setCellRenderer(new javax.swing.DefaultListCellRenderer() {

            @Override
            public java.awt.Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                return super.getListCellRendererComponent(list, getDisplayName(value), index, isSelected, cellHasFocus);
            }
        });
        // A null list gives an empty view.
        if (attachments != null) {
            for (Object attachment : attachments) {
                attachmentListModel.addElement(attachment);
            }
        }
        JScrollPane scrollPane = new JScrollPane(attachmentList);
        scrollPane.setPreferredSize(new Dimension(360, 200));
        add(scrollPane, BorderLayout.CENTER);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        if (editable) {
            buttonPanel.add(new JButton(new AbstractAction(DocumentFunctionAction.getString("ACTION_ADD_ATTACHMENT", "Add")) { // NOI18N

                @Override
                public void actionPerformed(ActionEvent e) {
                    doAdd();
                }
            }));
            buttonPanel.add(new JButton(new AbstractAction(DocumentFunctionAction.getString("ACTION_REMOVE_ATTACHMENT", "Remove")) { // NOI18N

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Single selection means at most one index; -1 when nothing is selected, in
                    // which case nothing is removed.
                    int index = attachmentList.getSelectedIndex();
                    if (index >= 0) {
                        attachmentListModel.remove(index);
                    }
                }
            }));
        }
        buttonPanel.add(new JButton(new AbstractAction(DocumentFunctionAction.getString("ACTION_OPEN_ATTACHMENT", "Open")) { // NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                doOpen();
            }
        }));
        final Action okAction = new AbstractAction(DocumentFunctionAction.getString("ACTION_OK", "OK")) { // NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                // Copies the model into a fresh list before closing, so the later clear of the
                // model doesn't empty what is returned.
                result = new ArrayList<Object>();
                for (int i = 0; i < attachmentListModel.size(); i++) {
                    result.add(attachmentListModel.get(i));
                }
                cleanUpAndDisposeContainer();
            }
        };
        buttonPanel.add(new JButton(okAction));
        buttonPanel.add(new JButton(new AbstractAction(DocumentFunctionAction.getString("ACTION_CANCEL", "Cancel")) { // NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                result = null;
                cleanUpAndDisposeContainer();
            }
        }));
        add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Empties only the list model; showAttachmentDialog calls it after reading result.
     */
    @Override
    public void cleanup() {
        attachmentListModel.clear();
    }

    private void doAdd() {
        JFileChooser fileChooser = new JFileChooser();
        // A cancelled or closed chooser leaves the list unchanged.
        if (JFileChooser.APPROVE_OPTION != fileChooser.showOpenDialog(this)) {
            return;
        }
        File file = fileChooser.getSelectedFile();
        try {
            // Each added file becomes a new EpMailAttach with its name and absolute path, even in
            // a view that was opened on plain Files.
            EpMailAttach epMailAttach = new EpMailAttach();
            setIfWritable(epMailAttach, PROPERTY_DISP_FILE_NAME, file.getName());
            setIfWritable(epMailAttach, PROPERTY_FILE_PATH, file.getAbsolutePath());
            attachmentListModel.addElement(epMailAttach);
        } catch (Throwable throwable) {
            LOG.error("error adding attachment", throwable); // NOI18N
        }
    }

    private void doOpen() {
        Object attachment = attachmentList.getSelectedValue();
        // Files open directly; beans are turned into a File through their filePath property.
        File file = attachment instanceof File ? (File) attachment : null;
        try {
            if (file == null && attachment != null && PropertyUtils.isReadable(attachment, PROPERTY_FILE_PATH)) {
                Object filePath = PropertyUtils.getProperty(attachment, PROPERTY_FILE_PATH);
                file = filePath == null ? null : new File(filePath.toString());
            }
            // A missing file, a null path or a platform without Desktop support does nothing, with
            // no message to the user.
            if (file != null && file.exists() && Desktop.isDesktopSupported()) {
                Desktop.getDesktop().open(file);
            }
        } catch (Throwable throwable) {
            LOG.error("error opening attachment", throwable); // NOI18N
        }
    }

    /**
     * Properties without a setter are skipped silently rather than failing.
     */
    private static void setIfWritable(Object bean, String propertyName, Object value) throws Exception {
        if (PropertyUtils.isWriteable(bean, propertyName)) {
            PropertyUtils.setProperty(bean, propertyName, value);
        }
    }

    /**
     * A File shows its name. A bean with dispFileName shows that value, or "" when it is null.
     * Anything else, including null, goes through String.valueOf, so null shows as "null".
     */
    private static String getDisplayName(Object attachment) {
        if (attachment instanceof File) {
            return ((File) attachment).getName();
        }
        try {
            if (attachment != null && PropertyUtils.isReadable(attachment, PROPERTY_DISP_FILE_NAME)) {
                Object dispFileName = PropertyUtils.getProperty(attachment, PROPERTY_DISP_FILE_NAME);
                return dispFileName == null ? "" : dispFileName.toString(); // NOI18N
            }
        } catch (Throwable throwable) {
            // After a reflection error, the entry falls through to String.valueOf.
            LOG.error("error getting display name", throwable); // NOI18N
        }
        return String.valueOf(attachment);
    }
}
