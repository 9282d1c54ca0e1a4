/*
 * Lays out one button per standard function across an enquiry window, in the index order given by
 * the FUNCTION_ constants. New, Open and Edit start the document application through
 * callDocumentApplication and hand it a value context that says what to do. Print, Attachments and
 * Delete work on the selected row directly. The Copy From button opens a popup of the copy actions
 * registered through addCopyDocumentAction, and it stays disabled until the first one is added.
 * Every function needs an application home found among the block's value contexts; without one it
 * returns with no effect.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Standard functions of an enquiry over documents, as buttons: 0 new document, 1 copy from
 * (the copy actions added), 2 open the selected document, 3 edit it, 4 print it, 5 show its
 * attachments, 6 delete it. The documents open in the document application, whose app code is
 * the enquiry's app code followed by N (PRNN for PR).
 */
public class DocumentStandardFunctionPanel extends JPanel {

    /**
     * Each constant is the index of its action in the array that the constructor builds, and so
     * the index of its button; setFunctionAvailable relies on this order.
     */
    public static final int FUNCTION_NEW = 0;
    public static final int FUNCTION_COPY = 1;
    public static final int FUNCTION_OPEN = 2;
    public static final int FUNCTION_EDIT = 3;
    public static final int FUNCTION_PRINT = 4;
    public static final int FUNCTION_ATTACHMENT = 5;
    public static final int FUNCTION_DELETE = 6;
    private static final String DOCUMENT_APP_CODE_SUFFIX = "N"; // NOI18N
    private static final String PR_APP_CODE = "PR"; // NOI18N
    private static final String PRNN_APP_CODE = "PRNN"; // NOI18N

    private final View enquiryView;
    private final Block block;
    private final List<Action> copyDocumentActions = new ArrayList<Action>();
    private final JButton[] functionButtons;
    private final JPopupMenu copyPopupMenu = new JPopupMenu();

    public DocumentStandardFunctionPanel(View enquiryView) {
        // Buttons flow from the leading edge with 2 pixels between them and no vertical gap.
        super(new FlowLayout(FlowLayout.LEADING, 2, 0));
        this.enquiryView = enquiryView;
        this.block = EnquiryViewBuilder.getMainBlock(enquiryView);
        setOpaque(false);
        Action[] functionActions = {
            new AbstractAction(DocumentFunctionAction.getString("ACTION_NEW_DOCUMENT", "New")) { // NOI18N

                @Override
                public void actionPerformed(ActionEvent e) {
                    doNewDocument();
                }
            },
            new AbstractAction(DocumentFunctionAction.getString("ACTION_COPY_DOCUMENT", "Copy From")) { // NOI18N

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The popup opens just below the Copy From button, at its left edge.
                    // functionButtons is already filled by the time any button can be pressed.
                    copyPopupMenu.show(functionButtons[FUNCTION_COPY], 0, functionButtons[FUNCTION_COPY].getHeight());
                }
            },
            new OpenDocumentAction(false),
            new OpenDocumentAction(true),
            new PrintDocumentAction(),
            new ShowAttachmentDocumentAction(),
            new DocumentFunctionAction(enquiryView, block, "TRANSITION", "DELETE", DocumentFunctionAction.getString("ACTION_DELETE_DOCUMENT", "Delete")) // NOI18N
        };
        // One button per action, so functionButtons has the same length and index order as
        // functionActions.
        functionButtons = new JButton[functionActions.length];
        for (int i = 0; i < functionActions.length; i++) {
            functionButtons[i] = new JButton(functionActions[i]);
            functionButtons[i].setFocusPainted(false);
            functionButtons[i].setOpaque(false);
            add(functionButtons[i]);
        }
        // The button is disabled until addCopyDocumentAction supplies a first entry, so an empty
        // popup cannot be opened.
        functionButtons[FUNCTION_COPY].setEnabled(false);
    }

    /**
     * Shows or hides one of the standard functions.
     */
    public void setFunctionAvailable(int function, boolean available) {
        // An index outside 0 to 6 is ignored. Hiding a button only changes its visibility, so its
        // action stays enabled.
        if (function >= 0 && function < functionButtons.length) {
            functionButtons[function].setVisible(available);
        }
    }

    /**
     * Adds an action to the Copy From menu.
     */
    public void addCopyDocumentAction(Action copyDocumentAction) {
        // Each call adds a menu item, so adding the same action twice lists it twice.
        copyDocumentActions.add(copyDocumentAction);
        copyPopupMenu.add(copyDocumentAction);
        functionButtons[FUNCTION_COPY].setEnabled(true);
    }

    private ApplicationHome getApplicationHome() {
        // Null when the view has no main block, which leaves New, Open, Edit, Print and
        // Attachments without effect.
        return block == null ? null : ValueContextUtility.findApplicationHome(block.getValueContexts());
    }

    private void callDocumentApplication(ValueContext valueContext) {
        ApplicationHome applicationHome = getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        // PR's document is PRNN, as BusinessUtility.getPotentialAppCode pairs them the other way
        String documentAppCode = PR_APP_CODE.equals(applicationHome.getAppCode()) ? PRNN_APP_CODE : applicationHome.getAppCode() + DOCUMENT_APP_CODE_SUFFIX;
        Map<String, Object> parameters = new HashMap<String, Object>();
        // The called application gets its value context under the ValueContext class name as key,
        // the same key the shortcut group uses.
        parameters.put(ValueContext.class.getName(), valueContext);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The home variable takes the document app code before the call, so the document
        // application starts under its own code.
        applicationHomeVariable.setHomeAppCode(documentAppCode);
        EpbApplicationUtility.callEpbApplication(documentAppCode, parameters, applicationHomeVariable);
    }

    private void doNewDocument() {
        // The add context carries only the enquiry view, so no row needs to be selected.
        callDocumentApplication(new AddDocumentActionValueContext(enquiryView));
    }

    private final class OpenDocumentAction extends SingleSelectAction {

        private final boolean openForEdit;

        OpenDocumentAction(boolean openForEdit) {
            super(DocumentStandardFunctionPanel.this.enquiryView, DocumentStandardFunctionPanel.this.block);
            // One class serves both Open and Edit. The flag goes into
            // OpenDocumentActionValueContext together with the selected row's index.
            this.openForEdit = openForEdit;
            putValue(Action.NAME, openForEdit ? DocumentFunctionAction.getString("ACTION_EDIT_DOCUMENT", "Edit") : DocumentFunctionAction.getString("ACTION_OPEN_DOCUMENT", "Open")); // NOI18N
        }

        @Override
        public void act(Object bean) {
            // The context receives the enquiry view and the selected row's index, not the bean
            // itself.
            callDocumentApplication(new OpenDocumentActionValueContext(enquiryView, getSelectedIndex(), openForEdit));
        }
    }

    private final class PrintDocumentAction extends SingleSelectAction {

        PrintDocumentAction() {
            super(DocumentStandardFunctionPanel.this.enquiryView, DocumentStandardFunctionPanel.this.block);
            putValue(Action.NAME, DocumentFunctionAction.getString("ACTION_PRINT_DOCUMENT", "Print")); // NOI18N
        }

        @Override
        public void act(Object bean) {
            ApplicationHome applicationHome = getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // printDocument takes a list, which here holds just the selected bean.
            List<Object> documentBeans = new ArrayList<Object>();
            documentBeans.add(bean);
            EpbApplicationUtility.printDocument(new ApplicationHomeVariable(applicationHome), documentBeans);
        }
    }

    private final class ShowAttachmentDocumentAction extends SingleSelectAction {

        ShowAttachmentDocumentAction() {
            super(DocumentStandardFunctionPanel.this.enquiryView, DocumentStandardFunctionPanel.this.block);
            putValue(Action.NAME, DocumentFunctionAction.getString("ACTION_SHOW_ATTACHMENT", "Attachments")); // NOI18N
        }

        @Override
        public void act(Object bean) {
            ApplicationHome applicationHome = getApplicationHome();
            if (applicationHome != null) {
                AttachmentView.showDocumentAttachmentDialog(applicationHome, bean);
            }
        }
    }
}
