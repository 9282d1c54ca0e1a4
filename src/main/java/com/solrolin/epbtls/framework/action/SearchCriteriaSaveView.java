/*
 * Shows a dialog panel where the user either types a new search name or picks an existing one to
 * overwrite, and keeps the chosen name for the caller. The constructor builds the widgets, wires
 * the listeners, then loads the initial text and the list. A document listener and a list
 * selection listener both call resetEnablements, so OK is enabled only while the effective name is
 * not blank. The text field and the list clear each other, so only one source of the name is
 * active at a time. doOK or doCancel sets searchName and disposes the container, after which the
 * caller reads getSearchName.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The effective name comes from the list selection when there is one, otherwise from the text
 * field.
 */
class SearchCriteriaSaveView extends View {

    private static final Log LOG = LogFactory.getLog(SearchCriteriaSaveView.class);
    /**
     * Field initializers run in textual order, so this must stay above the two actions, whose
     * constructors read labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final PlainDocument nameDocument = new PlainDocument();
    /**
     * The action name from the bundle replaces the "OK" text set on the button during layout,
     * because postInit calls setAction.
     */
    private final AbstractAction okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
        public void actionPerformed(ActionEvent evt) {
            doOK();
        }
    };
    private final AbstractAction cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
        public void actionPerformed(ActionEvent evt) {
            doCancel();
        }
    };
    /**
     * Stays null until OK succeeds, and is reset to null by cancel.
     */
    private String searchName;

    /**
     * Nothing is held that needs releasing; the dialog state lives in the Swing components.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Must run after initComponents, since every widget field it touches is still null before
     * that.
     */
    private void postInit() {
        nameTextField.setDocument(nameDocument);
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // WHEN_IN_FOCUSED_WINDOW lets Enter and Escape trigger OK and Cancel wherever focus sits
        // in the window, including inside the text field or the list.
        getActionMap().put("enter", okAction);
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("escape", cancelAction);
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        newSearchJLabel.setText(bundle.getString("STRING_NEW_SEARCH"));
        existSearchJLabel.setText(bundle.getString("STRING_EXIST_SEARCH"));
        // Every edit of the name, including the programmatic setText calls, re-evaluates whether
        // OK may be enabled.
        nameDocument.addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent evt) {
                act();
            }

            public void removeUpdate(DocumentEvent evt) {
                act();
            }

            public void changedUpdate(DocumentEvent evt) {
                act();
            }

            private void act() {
                resetEnablements();
            }
        });
        // Focusing the text field drops any list pick, which switches getNameText back to the
        // typed text.
        nameTextField.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent evt) {
                existingSearchList.clearSelection();
            }

            public void focusLost(FocusEvent evt) {
            }
        });
        // Picking a list entry empties the text field, so a half-typed name is not kept alongside
        // the selection.
        existingSearchList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                nameTextField.setText(null);
                resetEnablements();
            }

        });
        // Sets the starting state before any text or list entries exist, so OK starts disabled.
        resetEnablements();
    }

    private void resetEnablements() {
        okAction.setEnabled(checkNameText());
    }

    /**
     * The list selection wins over the text field; with nothing selected, the whole document text
     * is returned.
     */
    private String getNameText() {
        try {
            if (existingSearchList.isSelectionEmpty()) {
                return nameDocument.getText(0, nameDocument.getLength());
            } else {
                return existingSearchList.getSelectedValue().toString();
            }
        } catch (Throwable ex) {
            LOG.error("error getting name", ex);
            return null;
        }
    }

    /**
     * A null name, "" or "   " gives false; " abc " gives true.
     */
    private boolean checkNameText() {
        String val = getNameText();
        return val != null && !val.trim().isEmpty();
    }

    private void doOK() {
        // Stops a blank name from being stored however doOK is reached.
        if (!checkNameText()) {
            return;
        }
        // Only an existing-entry pick asks for confirmation; answering No or closing the prompt
        // returns and leaves the dialog open.
        if (!existingSearchList.isSelectionEmpty()) {
            final int overwriteDecision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_OVERWRITING_SEARCH"), bundle.getString("ACTION_SAVE_SEARCH_CRITERIA"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != overwriteDecision) {
                return;
            }
        }
        // Stored exactly as read, without trimming, so " abc " is returned with its spaces.
        searchName = getNameText();
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        // A null result tells the caller that nothing should be saved.
        searchName = null;
        super.cleanUpAndDisposeContainer();
    }

    /** Creates new form SearchCriteriaSaveView */
    public SearchCriteriaSaveView(String searchName, List<String> existingSearchNames) {
        initComponents();
        postInit();
        // Fires the document listener, so OK is enabled at once when a non-blank name is given.
        nameTextField.setText(searchName);
        // Adding entries does not select one, so the initial name in the text field stays the
        // effective one.
        for (String existingSearchName : existingSearchNames) {
            ((DefaultListModel) existingSearchList.getModel()).addElement(existingSearchName);
        }
    }

    /**
     * Meaningful after the container has been disposed by OK or cancel; null means the dialog was
     * cancelled.
     */
    public String getSearchName() {
        return searchName;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        dualLabel1 = new javax.swing.JLabel();
        nameTextField = new javax.swing.JTextField();
        separator = new javax.swing.JSeparator();
        scrollPane = new javax.swing.JScrollPane();
        existingSearchList = new javax.swing.JList();
        dualLabel2 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel3 = new javax.swing.JLabel();
        dualLabel4 = new javax.swing.JLabel();
        newSearchJLabel = new javax.swing.JLabel();
        existSearchJLabel = new javax.swing.JLabel();

        // The constructor casts the model back to DefaultListModel, so replacing this model type
        // would break the list filling.
        existingSearchList.setModel(new DefaultListModel());
        // Single selection ensures getSelectedValue reflects the one entry that will be
        // overwritten.
        existingSearchList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        scrollPane.setViewportView(existingSearchList);

        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        newSearchJLabel.setText("Save as a new search");

        existSearchJLabel.setText("Overwrite an existing search");

        // The four text-less labels act as spacers; the two beside the buttons stretch and keep OK
        // and Cancel centred in their row.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(separator, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(nameTextField)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE))
                    .addComponent(scrollPane)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(newSearchJLabel)
                            .addComponent(existSearchJLabel))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
            );

        // Gives OK and Cancel the same width whatever their localized labels are.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, okButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addComponent(newSearchJLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(existSearchJLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 134, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(dualLabel2)
                    .addComponent(okButton)
                    .addComponent(cancelButton)
                    .addComponent(dualLabel3))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dualLabel4))
            );

        // Keeps the buttons and their flanking spacers at one height so the row stays centred.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, dualLabel2, dualLabel3, okButton});

    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel dualLabel1;
    private javax.swing.JLabel dualLabel2;
    private javax.swing.JLabel dualLabel3;
    private javax.swing.JLabel dualLabel4;
    private javax.swing.JLabel existSearchJLabel;
    private javax.swing.JList existingSearchList;
    private javax.swing.JTextField nameTextField;
    private javax.swing.JLabel newSearchJLabel;
    private javax.swing.JButton okButton;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JSeparator separator;
    // End of variables declaration//GEN-END:variables

}
