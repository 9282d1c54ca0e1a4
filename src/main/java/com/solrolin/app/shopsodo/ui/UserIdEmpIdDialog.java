/*
 * Shows a modal dialog that collects a user id, an employee id and a document date, and reports
 * whether the user confirmed or cancelled. The constructor runs preInit to fill the private home
 * variable, then initComponents to build and bind the widgets, then postInit, which reads that
 * variable to set up both lookup buttons and fill in the fields. This order matters because
 * postInit touches components that initComponents creates. Once the dialog is disposed, the caller
 * reads isCancelled and, if it is false, the three getters.
 */
package com.solrolin.app.shopsodo.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * The dialog is modal because super passes true and initComponents calls setModal(true) again, so
 * setVisible blocks the caller until dispose runs from OK, Cancel or the close box.
 */
@SuppressWarnings("serial")
public class UserIdEmpIdDialog extends JDialog implements Translatable {
    /**
     * These texts match the literal defaults that postInit and doOkButtonActionPerformed pass when
     * fetching the title and prompts under the ids "MSG_ID_1", "MSG_ID_2" and "MSG_ID_3".
     */
    public static final String MSG_ID_1 = "Select User Id and Emp Id";

    public static final String MSG_ID_2 = "Please specify a valid user";

    public static final String MSG_ID_3 = "Please specify a valid employee";

    /**
     * This is the dialog's own home settings object, filled once by preInit from the constructor.
     * Because it is final, the employee converter's anonymous class and postInit always read this
     * same instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * It starts false. Cancel and the close box set it to true, and a successful OK sets it to
     * false again.
     */
    private boolean cancelled = false;

    /**
     * The widget fields are public so callers can reach them directly. All of them are created in
     * initComponents and are null until it runs.
     */
    public JButton cancelButton;

    public JXDatePicker docDateDatePicker;

    public JLabel docDateLabel;

    public JLabel dualLabel1;

    public JLabel dualLabel2;

    public JLabel empIdLabel;

    public GeneralLovButton empIdLovButton;

    public JTextField empIdTextField;

    public JTextField empNameTextField;

    public JPanel mainPanel;

    public JButton okButton;

    public JLabel userIdLabel;

    public GeneralLovButton userIdLovButton;

    public JTextField userIdTextField;

    public JTextField userNameTextField;

    @Override
    public String getAppCode() {
        return "SHOPSODO";
    }

    /**
     * Returns the field text as it stands. After a cancel it can be empty or unchecked; only after
     * a non-cancelled close is it known to be non-empty.
     */
    public String getSelectedUserId() {
        return userIdTextField.getText();
    }

    public String getSelectedEmpId() {
        return empIdTextField.getText();
    }

    /**
     * postInit sets this to the current date and time. It can be null if the user clears the
     * picker, because OK does not check it.
     */
    public Date getDocDate() {
        return docDateDatePicker.getDate();
    }

    /**
     * With null input, a fresh home variable is built from the shared org, loc, charset and user
     * ids plus this dialog's app code. Otherwise the caller's values are copied into the private
     * instance (source first, target second), and setHomeAppCode then overrides the app code on
     * that private copy only.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
    }

    /**
     * Runs after initComponents, so setting the id fields here goes through the READ_WRITE
     * bindings already bound there and updates the read-only name fields. Any failure in the try
     * block is logged and shown, and the later steps inside it are skipped. setupInputVerifiers
     * still runs because it sits outside the try.
     */
    private void postInit() {
        try {
            // Both lookup buttons get the same charset, loc and org from the home variable.
            userIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            userIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            userIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Fetches the title with this class's simple name and id MSG_ID_1, replacing the
            // placeholder title set in initComponents.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Select User Id and Emp Id", null);
            this.setTitle(epMsg.getMsg());
            // Fills in the home user and employee ids. If the home employee id is empty, OK
            // rejects the form until one is entered or picked.
            userIdTextField.setText(applicationHomeVariable.getHomeUserId());
            empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
            docDateDatePicker.setDate(new Date());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        setupInputVerifiers();
    }

    /**
     * Checks the user id first, then the employee id. On the first empty one it shows that prompt
     * and leaves the dialog open with cancelled unchanged. For example, user "U1" with an empty
     * employee field shows the MSG_ID_3 text and the dialog stays up. Only when both fields are
     * non-empty does it clear cancelled and dispose.
     */
    private void doOkButtonActionPerformed() {
        if (userIdTextField.getText() == null || userIdTextField.getText().length() == 0) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), UserIdEmpIdDialog.class.getSimpleName(), "MSG_ID_2", "Please specify a valid user", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
        } else if (empIdTextField.getText() == null || empIdTextField.getText().length() == 0) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), UserIdEmpIdDialog.class.getSimpleName(), "MSG_ID_3", "Please specify a valid employee", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
        } else {
            cancelled = false;
            dispose();
        }
    }

    /**
     * Shared by the Cancel button and the close box. It marks the result cancelled and disposes,
     * which releases the caller blocked in setVisible.
     */
    private void doCancelButtonActionPerformed() {
        cancelled = true;
        dispose();
    }

    /**
     * Attaches the provider's validate-from-list function to each id field together with its
     * lookup button. It is called only after postInit has given the buttons their charset, loc and
     * org.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(userIdTextField, userIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
    }

    /**
     * The parent is the shared shell frame and modal is true. preInit must come first because the
     * employee converter and postInit both read the home variable it fills.
     */
    public UserIdEmpIdDialog(ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.preInit(applicationHomeVariable);
        this.initComponents();
        this.postInit();
    }

    /**
     * True after Cancel or the close box, and false after a valid OK. It also reads false if
     * queried before the dialog has closed.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Holds both id-to-name bindings. They are bound once at the end of initComponents.
     */
    private BindingGroup bindingGroup;

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Each binding must be added to this group before bindingGroup.bind() near the end of the
        // method.
        bindingGroup = new BindingGroup();

        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        userIdLovButton = new GeneralLovButton();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();
        docDateDatePicker = new JXDatePicker();
        docDateLabel = new JLabel();

        // The frame's close box does nothing by itself here. The listener below sends it down the
        // cancel path so that cancelled becomes true.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // This is a placeholder title; postInit replaces it with the fetched MSG_ID_1 text.
        setTitle("SHOPGR");
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");

        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Binds the user id text to the read-only name field in READ_WRITE mode. The converter
        // from PostQueryFactory for EpUser_Name turns the id into the displayed text.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        userIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/shopsodo/ui/resources/zoom.png"))); // NOI18N
        // Uses lookup list id USER. The value chosen at position 1 is written into
        // userIdTextField, which then updates the name field through the binding.
        userIdLovButton.setSpecifiedLovId("USER");
        userIdLovButton.setTextFieldForValueAtPosition1(userIdTextField);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id:");

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter is set up with EpEmp, empId and name. The override adds orgId as an extra
        // where-clause column, with the home org as its value, so the employee lookup is limited
        // to that org. The org is read from the home variable each time the pair is refreshed.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {


            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }

        });
        bindingGroup.addBinding(binding);

        // Uses lookup list id EMP. The chosen value at position 1 fills empIdTextField and so
        // updates empNameTextField.
        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/shopsodo/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        docDateDatePicker.setToolTipText("Ref Date");
        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Clears any fixed preferred size; the horizontal layout below asks for 150 pixels of
        // width.
        docDateDatePicker.setPreferredSize(null);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Doc Date:");

        // Horizontally, dualLabel1 and dualLabel2 span the full width. Each row then has a
        // 60-pixel label, an 80-pixel id field, a 2-pixel gap, a 68-pixel name field, another
        // 2-pixel gap and a 23-pixel lookup button. OK is trailing-aligned with the emp id field
        // and Cancel sits under the emp name group, both 80 wide.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING
        ).addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE
        ).addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE
        ).addGroup(mainPanelLayout.createSequentialGroup(
        ).addContainerGap(
        ).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING
        ).addGroup(mainPanelLayout.createSequentialGroup(
        ).addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE
        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED
        ).addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE
        ).addGap(2, 2, 2
        ).addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE
        ).addGap(2, 2, 2
        ).addComponent(userIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
        ).addGroup(mainPanelLayout.createSequentialGroup(
        ).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING
        ).addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE
        ).addGroup(mainPanelLayout.createSequentialGroup(
        ).addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE
        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED
        ).addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE
        )))
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING
        ).addGroup(mainPanelLayout.createSequentialGroup(
        ).addGap(2, 2, 2
        ).addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE
        ).addGap(2, 2, 2
        ).addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
        ).addGroup(mainPanelLayout.createSequentialGroup(
        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED
        ).addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
        ).addGroup(mainPanelLayout.createSequentialGroup(
        ).addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE
        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED
        ).addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
        ).addContainerGap()
        ));
        // Vertically, from top to bottom: dualLabel1, an 18-pixel gap, the date row, the user row
        // and the emp row, then another 18 gap. Next come OK and Cancel on a shared baseline, a
        // final 18 gap and dualLabel2. Each row is 23 pixels high.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING
        ).addGroup(mainPanelLayout.createSequentialGroup(
        ).addComponent(dualLabel1
        ).addGap(18, 18, 18
        ).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER
        ).addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE
        ).addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED
        ).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER
        ).addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE
        ).addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE
        ).addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE
        ).addComponent(userIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED
        ).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER
        ).addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE
        ).addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE
        ).addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE
        ).addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
        ).addGap(18, 18, 18
        ).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE
        ).addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE
        ).addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
        ).addGap(18, 18, 18
        ).addComponent(dualLabel2)
        ));

        // The content pane holds mainPanel at full width and at its preferred height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING
        ).addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING
        ).addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // Binding starts here, after every widget and converter is set up. From here on, id text
        // changes reach the name fields.
        bindingGroup.bind();

        // Sizes the dialog to the layout's preferred sizes before the caller shows it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Delegates to the cancel logic that it shares with the close box.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * Delegates to the validation in doOkButtonActionPerformed.
     */
    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * Treats the close box as Cancel, so isCancelled reads true afterwards.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

}
