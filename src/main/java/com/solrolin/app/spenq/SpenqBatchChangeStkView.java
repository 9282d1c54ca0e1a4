/*
 * Collects two stock IDs for the batch change action. Each text field has a lookup button that
 * opens the stock list-of-values dialog and writes the first chosen key back into that field.
 * Submit, by button or Enter, closes the container only when both fields have text, and it clears
 * the cancelled flag. Exit, by button or Escape, closes with the flag set. The caller reads
 * isCancelled and the two getters after the dialog closes. The constructor must create all four
 * actions before initComponents and postInit, because postInit binds them to the buttons and keys.
 */
package com.solrolin.app.spenq;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SpenqBatchChangeStkView extends View {

    private static final Log LOG = LogFactory.getLog(SpenqBatchChangeStkView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("spenq", BundleControl.getAppBundleControl());
    private final Action submitAction;
    private final Action exitAction;
    private final Action selectStkIdAction;
    private final Action selectStkId2Action;
    final ApplicationHome applicationHome;
    /**
     * Starts true, so every way of closing the view other than a successful Submit counts as a
     * cancel.
     */
    private boolean cancelled = true;

    public SpenqBatchChangeStkView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        submitAction = new AbstractAction(bundle.getString("ACTION_SUBMIT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSubmit();
            }
        };

        exitAction = new AbstractAction(bundle.getString("ACTION_EXIT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };

        // Lookup actions carry an empty name and only an icon; passing 1 or 2 picks which text
        // field they read and fill.
        selectStkIdAction = new AbstractAction("", new javax.swing.ImageIcon(this.getClass().getResource("/com/bririren/start/resource/find16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectStkId(1);
            }
        };

        selectStkId2Action = new AbstractAction("", new javax.swing.ImageIcon(this.getClass().getResource("/com/bririren/start/resource/find16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectStkId(2);
            }
        };

        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The view holds nothing that needs releasing when its container is disposed.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Returns the raw field text, untrimmed; doSubmit and the calling action both read the IDs
     * through these getters.
     */
    public String getStkId() {
        return stkIdTextField.getText();
    }

    public String getStkId2() {
        return stkId2TextField.getText();
    }

    private void postInit() {
        // Copies each lookup action's name into its short and long descriptions.
        this.putActionValues(selectStkIdAction);
        this.putActionValues(selectStkId2Action);

        // setAction takes the text and icon from each action, replacing the literal texts and
        // icons set in initComponents; the submit and exit labels therefore come from the bundle.
        submitButton.setAction(submitAction);
        exitButton.setAction(exitAction);
        selectStkIdButton.setAction(selectStkIdAction);
        selectStkId2Button.setAction(selectStkId2Action);

        // Binds Enter to submit and Escape to exit on the view's own input and action maps, so the
        // keys behave like the buttons.
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", submitAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", exitAction);

        // bundle
        stkIdLabel.setText(bundle.getString("STRING_STK_ID"));
        stkId2Label.setText(bundle.getString("STRING_STK_ID2"));

        customizeUI();
    }

    private void customizeUI() {
    }

    /**
     * Copies the action name into its tooltip and long description.
     */
    private void putActionValues(Action action) {
        action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
    }

    private void doSelectStkId(int ID) {
        // ID 1 reads the first field and any other value reads the second; the trimmed text
        // becomes both the initial LOV filter and the key to preselect.
        String stkId = (ID == 1) ? stkIdTextField.getText().trim() : stkId2TextField.getText().trim();
        List<String> stkIds = new ArrayList<>();
        // Only non-empty text becomes a preselection key, so an empty field opens the list with no
        // row preselected.
        if (stkId != null && stkId.length() != 0) {
            stkIds.add(stkId);
        }
        String initialFilterString = stkId;
        Object[] recoveringSelectionKeys = stkIds.toArray();
        // Pop up LOV view
        Object[] selections = LOVViewBuilder.showLOVDialog("Stock", LOVBeanMarks.STKMAS(), new ValueContext[]{applicationHome}, false, initialFilterString, recoveringSelectionKeys);
        // A null result leaves the field unchanged. An empty array clears it, and otherwise the
        // first selection's string fills it, so picking key "X" sets the field to "X".
        if (selections == null) {
        } else {
            if (ID == 1) {
                stkIdTextField.setText(selections.length > 0 ? selections[0].toString() : null);
            } else {
                stkId2TextField.setText(selections.length > 0 ? selections[0].toString() : null);
            }
        }
    }

    private void doSubmit() {
        String stkId = getStkId();
        String stkId2 = getStkId2();
        // If either field is empty the method returns and the dialog stays open.
        if (stkId == null || stkId.length() == 0 || stkId2 == null || stkId2.length() == 0) {
            return;
        }
        // The flag is set before disposal so that the caller sees false once the dialog has
        // closed.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Marks the view cancelled and disposes its container, so the calling action stops without a
     * server call.
     */
    private void doExit() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        dummyLabel1 = new javax.swing.JLabel();
        submitButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dummyLabel2 = new javax.swing.JLabel();
        stkIdLabel = new javax.swing.JLabel();
        stkIdTextField = new javax.swing.JTextField();
        stkId2Label = new javax.swing.JLabel();
        stkId2TextField = new javax.swing.JTextField();
        selectStkIdButton = new javax.swing.JButton();
        selectStkId2Button = new javax.swing.JButton();

        // These texts are replaced when postInit assigns the actions to the buttons.
        submitButton.setText("Submit");

        exitButton.setText("Exit");

        // Style 1 is bold in java.awt.Font, used for labels; the text fields use style 0, plain.
        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdLabel.setText("Stk ID:");
        stkIdLabel.setName("permitNoLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkIdTextField.setName("docIdTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        stkId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkId2Label.setText("Stk ID2:");
        stkId2Label.setName("permitNoLabel"); // NOI18N
        stkId2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        stkId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkId2TextField.setName("docIdTextField"); // NOI18N
        stkId2TextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // postInit later replaces this icon with the action's small icon through setAction.
        selectStkIdButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/spenq/resource/find16_2.png"))); // NOI18N
        selectStkIdButton.setFocusPainted(false);
        selectStkIdButton.setFocusable(false);
        // Keeps the action name off the button, so only the icon is shown.
        selectStkIdButton.setHideActionText(true);
        selectStkIdButton.setOpaque(false);

        selectStkId2Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/spenq/resource/find16_2.png"))); // NOI18N
        selectStkId2Button.setFocusPainted(false);
        selectStkId2Button.setFocusable(false);
        selectStkId2Button.setHideActionText(true);
        selectStkId2Button.setOpaque(false);

        // Lays out two rows of a 120-pixel label, a 150-pixel field, a 2-pixel gap and a 22-pixel
        // lookup button, then the Submit and Exit row. The two dummy labels stretch across the top
        // and bottom edges.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(stkId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addComponent(dummyLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(104, 104, 104)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(stkId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(selectStkId2Button, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(selectStkIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(92, 92, 92)
                                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(submitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(24, 24, 24)))
                .addGap(0, 6, Short.MAX_VALUE))
        );

        // Makes Submit and Exit the same width; the vertical linkSize below matches their heights.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {exitButton, submitButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectStkIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(stkId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectStkId2Button, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(submitButton)
                    .addComponent(exitButton))
                .addGap(11, 11, 11)
                .addComponent(dummyLabel2))
        );

        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {exitButton, submitButton});

    }// </editor-fold>                        

    // Variables declaration
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    private javax.swing.JButton exitButton;
    private javax.swing.JButton selectStkId2Button;
    private javax.swing.JButton selectStkIdButton;
    public javax.swing.JLabel stkId2Label;
    public javax.swing.JTextField stkId2TextField;
    public javax.swing.JLabel stkIdLabel;
    public javax.swing.JTextField stkIdTextField;
    private javax.swing.JButton submitButton;
    // End of variables declaration                   
}
