/*
 * A dialog panel that asks for a cancellation date and a remark and records whether the user
 * confirmed. The constructor builds the OK and Cancel actions, lays out the components, then lets
 * postInit wire the actions to the buttons and to the Enter and Escape keys, load label text from
 * the bundle and default the date to now. Either action sets the cancelled flag and disposes the
 * container through View. The caller then reads isCancelled, getSvDate and getRemark.
 */
package com.solrolin.app.svmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

public class CancelView extends View {

    @Override
    public void cleanup() {
    }

    /**
     * Returns whatever the picker holds when read, which is the construction time unless the user
     * changed it.
     */
    public Date getSvDate() {
        return cancelledDateDatePicker.getDate();
    }

    /**
     * Returns the field's text as typed, or an empty string if the user entered nothing.
     */
    public String getRemark() {
        return remarkTextField.getText();
    }

    private void postInit() {
        // setAction replaces each button's text with its action's name. The bundle's ACTION_OK and
        // ACTION_CANCEL strings therefore override the "OK" and "Cancel" set in initComponents.
        okButton.setAction(this.okAction);
        cancelButton.setAction(this.cancelAction);

        // Enter confirms and Escape cancels through the same action objects as the buttons, so
        // keyboard and mouse set the flag identically.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", this.okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", this.cancelAction);

        // These bundle strings replace the English texts set in initComponents, which is why
        // postInit must run after it.
        cancelledDateLabel.setText(bundle.getString("LABEL_CANCELLED_DATE"));
        remarkLabel.setText(bundle.getString("LABEL_REMARK"));

        // set default value
        setupTriggers();
        // The caller receives this default if the user simply presses OK.
        cancelledDateDatePicker.setDate(new Date());

    }

    private void setupTriggers() {
    }

    /**
     * The flag is set before disposal, so it already reads false when the caller checks
     * isCancelled after the dialog closes.
     */
    private void doOK() {
        cancelled = false;

        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        cancelled = true;

        super.cleanUpAndDisposeContainer();
    }

    /**
     * The actions are created before initComponents and postInit because postInit attaches them.
     * The bundle field initializer has already run by this point, so their names can come from it.
     */
    public CancelView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        okAction =
                new AbstractAction(bundle.getString("ACTION_OK")) {

                    public void actionPerformed(ActionEvent ev) {
                        doOK();
                    }
                };
        cancelAction =
                new AbstractAction(bundle.getString("ACTION_CANCEL")) {

                    public void actionPerformed(ActionEvent ev) {
                        doCancel();
                    }
                };
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }
    private static final Log LOG = LogFactory.getLog(CancelView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "svmas",
            BundleControl.getAppBundleControl());
    private final javax.swing.Action okAction;
    private final javax.swing.Action cancelAction;
    private final ApplicationHome applicationHome;
    /**
     * Starts true, so closing the window without choosing either action still reads as cancelled.
     */
    private boolean cancelled = true;
    private JButton cancelButton;
    public JXDatePicker cancelledDateDatePicker;
    public JLabel cancelledDateLabel;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
    public JLabel remarkLabel;
    public JTextField remarkTextField;

    // NetBeans code
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Every component is created before any property or layout call. The two dummy labels
        // carry no text and serve only as spacers in the layout.
        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        cancelledDateLabel = new JLabel();
        cancelledDateDatePicker = new JXDatePicker();
        remarkLabel = new JLabel();
        remarkTextField = new JTextField();

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        cancelledDateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        cancelledDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cancelledDateLabel.setText("Cancelled Date:");
        cancelledDateLabel.setName("cancelledDateLabel"); // NOI18N

        cancelledDateDatePicker.setName("cancelledDateDatePicker"); // NOI18N

        remarkLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remark:");
        // These sizes do not decide the final width, because the horizontal group below fixes this
        // label at exactly 100 pixels.
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("svtypeIdLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(80, 23));

        remarkTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        // The preferred width of 6 is nominal, since the layout fixes the field at 202 pixels
        // wide.
        remarkTextField.setMinimumSize(new Dimension(6, 23));
        remarkTextField.setName("svtypeIdTextField"); // NOI18N
        remarkTextField.setPreferredSize(new Dimension(6, 23));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Each form row is a 100-pixel label, a related gap and a 202-pixel control, with at least
        // 40 pixels left on the right. The button row starts 122 pixels in. The dummy labels can
        // stretch to Short.MAX_VALUE, so the panel can widen.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(122, 122, 122)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(remarkTextField, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(cancelledDateLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelledDateDatePicker, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(40, Short.MAX_VALUE))
        );

        // Gives OK and Cancel the larger of their preferred widths, so the 60 set for OK becomes
        // 78, matching Cancel.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // From the top: a zero-height spacer, 18 pixels, the 23-pixel date row centred, a related
        // gap, and the 23-pixel remark row. Then come 18 pixels, the button row, 5 pixels and the
        // bottom spacer.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(dummyLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelledDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelledDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(5, 5, 5)
                .addComponent(dummyLabel2))
        );

        // Also makes the two buttons the same height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }// </editor-fold>//GEN-END:initComponents
}
