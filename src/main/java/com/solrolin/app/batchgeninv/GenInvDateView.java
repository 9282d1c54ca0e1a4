/*
 * Asks the user for a document date, prefilled with the date given to the constructor. The
 * constructor builds the OK and Cancel actions and lays out the form with a placeholder label.
 * postInit then swaps the JDateChooser into that slot and binds the buttons and the Enter and
 * Escape keys to those actions. OK accepts only a non-null date, and both OK and Cancel close the
 * hosting container. Callers read isCancelled and then getDate once the dialog has closed.
 */
package com.solrolin.app.batchgeninv;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.View;
import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class GenInvDateView extends View {
    /**
     * Date shown when the form opens, and put back when OK is pressed with an empty chooser.
     */
    private final Date defaultDate;
    private final Action okAction;
    private final Action cancelAction;
    private final JDateChooser dateChooser = new JDateChooser();
    /**
     * Starts true and only doOK sets it false, so any close other than an accepted OK reads as
     * cancelled.
     */
    private boolean cancelled = true;
    
    /** Creates new form GenInvDateView */
    public GenInvDateView(Date defaultDate) {
        this.defaultDate = defaultDate;
        // The bundle field is declared at the end of the class, but its initializer runs before
        // this constructor body, so the action labels are already available here.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // initComponents must run first, because postInit replaces the placeholder inside the
        // GroupLayout it creates and sets actions on the buttons it constructs.
        initComponents();
        postInit();
    }
    
    public void cleanup() {
        // do nothing
    }

    public Date getDate() {
        return dateChooser.getDate();
    }

    public boolean isCancelled() {
        return cancelled;
    }
    
    private void postInit() {
        messageLabel.setText(bundle.getString("MESSAGE_SET_GEN_DATE"));
        dateChooser.setDate(defaultDate);
        // Uses the application's date pattern for the chooser text; getDateFormatInstance must
        // return a SimpleDateFormat or this cast throws.
        dateChooser.setDateFormatString(((SimpleDateFormat) Formatting.getDateFormatInstance()).toPattern());
        ((GroupLayout)getLayout()).replace(dateChooserPlaceHolder, dateChooser);
        // setAction replaces the button's designer text with the action's bundle label.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        getActionMap().put("enter", okAction);
        // WHEN_IN_FOCUSED_WINDOW lets Enter and Escape trigger OK and Cancel wherever focus sits
        // inside the window.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("escape", cancelAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
    }
    
    private void doOK() {
        Date date = dateChooser.getDate();
        // An empty chooser yields null; the default date is restored and the dialog stays open,
        // leaving cancelled unchanged.
        if (null == date) {
            dateChooser.setDate(defaultDate);
        } else {
            cancelled = false;
            super.cleanUpAndDisposeContainer();
        }
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        dummyLabel1 = new JLabel();
        messageLabel = new JLabel();
        dateChooserPlaceHolder = new JLabel();
        dummyLabel2 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel3 = new JLabel();
        dummyLabel4 = new JLabel();

        // These texts are only designer defaults: postInit replaces the message, and setAction
        // replaces both button labels.
        messageLabel.setText("Date for the new document(s)");

        dateChooserPlaceHolder.setText("[DATE CHOOSER PLACE HOLDER]");

        okButton.setText("OK");
        okButton.setFocusPainted(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, dummyLabel2 and dummyLabel3 both grow without limit on either side of the
        // buttons, so the OK and Cancel pair stays centred as the form widens, while dummyLabel1
        // and dummyLabel4 span the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(messageLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(dateChooserPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dummyLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
            .addComponent(dummyLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Gives both buttons the same width regardless of the length of their labels.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Vertically the order is top spacer, message, chooser, a button row centred on one line,
        // then bottom spacer, with fixed 18-pixel gaps.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addComponent(messageLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dateChooserPlaceHolder)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dummyLabel3)
                    .addComponent(cancelButton)
                    .addComponent(okButton)
                    .addComponent(dummyLabel2))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel4))
        );
    }//GEN-END:initComponents


    // Variables declaration//GEN-BEGIN:variables
    private JButton cancelButton;
    /**
     * Only holds a layout slot; postInit replaces it with dateChooser, which keeps its
     * constraints.
     */
    private JLabel dateChooserPlaceHolder;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JLabel dummyLabel3;
    private JLabel dummyLabel4;
    private JLabel messageLabel;
    private JButton okButton;
    // End of variables declaration//GEN-END:variables
    private static final Log LOG = LogFactory.getLog(GenInvDateView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "batchgeninv", BundleControl.getAppBundleControl());
}
