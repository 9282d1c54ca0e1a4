/*
 * A modal Swing dialog sends device, purchase and contact details as an AeOrder through the shared
 * EpbPosRAE.epbGsx client and shows the reply in read-only result fields. The constructor runs
 * three steps in order: preInit prepares the dialog's own home variable, initComponents builds
 * every component and its layout, and postInit sets up lookup buttons, coded combos, length
 * verifiers and defaults. Create Order builds the order from the form. On an OK reply it fills the
 * results, clears cancelled, disposes the dialog and may print a certificate that uses
 * productDescription and coverageEndDate. Exit and the window close button share one handler that
 * marks the dialog cancelled.
 */
package com.solrolin.app.posn.ui;

import com.bririren.epb_gsx.AeOrder;
import com.bririren.epb_gsx.AeOrderReturn;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.POSN;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.EpbPosRAE;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;

import java.awt.Component;
import java.awt.Container;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * The class implements EpbApplication, but only getAppCode does real work. setParameters,
 * overWriteApplicationHomeVariable, getApplicationView and getOutputs all throw, so callers must
 * use the public fields and the isCancelled, isSuccess and getErrorMsg getters instead.
 */
public class PosRAECreateOrderDialog extends javax.swing.JDialog implements EpbApplication {

    /**
     * Each constant's value is the default text for a message key that is spelled like the
     * constant's name. customizeUI, for example, passes the literal key "MSG_ID_1" and falls back
     * to MSG_ID_1's value "Concurrent". The key and the constant are separate literals, so
     * renaming a constant leaves the lookup key unchanged.
     */
    public static final String MSG_ID_1 = "Concurrent";
    public static final String MSG_ID_2 = "Install Base";
    public static final String MSG_ID_3 = "Email";
    public static final String MSG_ID_4 = "Hard copy";
    /**
     * The three language texts belong, in order, to the codes ENG, ZHT and ZHS, which customizeUI
     * adds to pocLanguageComboBox.
     */
    public static final String MSG_ID_5 = "ENGLISH";
    public static final String MSG_ID_6 = "TRADITIONAL CHINESE";
    public static final String MSG_ID_7 = "SIMPLIFIED CHINESE";
    /**
     * This is the default body of the success message that doCreateOrderButtonActionPerformed
     * shows after an OK reply, before the dialog is disposed.
     */
    public static final String MSG_ID_8 = "Create Order successful";
    /**
     * The field is final and is built here, so preInit only fills this dialog-owned instance. A
     * caller's ApplicationHomeVariable object is never stored in the field, and changes the caller
     * makes to it later do not reach the dialog.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * This starts true and only the success branch of doCreateOrderButtonActionPerformed sets it
     * false. A dialog closed by Exit, by the window's close button or after a failed order
     * therefore reports cancelled.
     */
    private boolean cancelled = true;
    /**
     * postInit reads this once, inside the constructor, and nothing reads it afterwards. Assigning
     * it on a constructed dialog has no effect on the purchase-mode combo.
     */
    public String purchaseMode = "";
    /**
     * This and coverageEndDate are read only by the certificate printing in the finally block of
     * doCreateOrderButtonActionPerformed. The caller must assign them before Create Order is
     * pressed. Otherwise the report receives empty strings for P_PRODUCT_DESCRIPTION and
     * P_COVERAGE_END_DATE.
     */
    public String productDescription = "";
    public String coverageEndDate = "";
    /**
     * This turns true as soon as a reply with msgId OK arrives, and doExitButtonActionPerformed
     * sets it false. It is what decides, in the finally block, whether a certificate prints.
     */
    private boolean isSuccess = false;
    /**
     * This holds the msg text of the last non-OK reply, and the success branch resets it to an
     * empty string. A thrown exception, such as a failed service call, leaves it unchanged.
     */
    private String msg = "";

    /**
     * When the argument is null, preInit builds the home variable from the shared session objects
     * instead of copying. Field initializers run after super returns, so cancelled is already true
     * and the home variable object exists when preInit runs.
     */
    public PosRAECreateOrderDialog(ApplicationHomeVariable applicationHomeVariable) {
        // The dialog is modal and owned by the shared shell frame. preInit must run before
        // initComponents, and postInit after it, because postInit configures components that
        // initComponents creates.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);

        // initComponents ends with pack, so the dialog already has its laid-out size before
        // postInit replaces the combo contents and applies UI properties.
        initComponents();

        postInit();
    }

    /**
     * The app code is the POSN class name rather than this dialog's name. Message lookups and UI
     * properties are therefore resolved under that application.
     */
    public String getAppCode() {
        // This returns "POSN", the simple name of the POSN class. preInit passes this value to
        // initializeApplicationHomeVariable or sets it as the home app code, and customizeUI then
        // uses that home app code for every message lookup.
        return POSN.class.getSimpleName();
    }

    /**
     * This dialog does not support the EpbApplication parameter and output hooks. Any caller that
     * uses them gets an UnsupportedOperationException.
     */
    public void setParameters(Map<String, Object> parameters) {
        // Each of these four hooks throws immediately, and nothing in this dialog calls them.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Container getApplicationView() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * This stays true unless an order was created; only the success path in
     * doCreateOrderButtonActionPerformed clears it.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This can read true even when the dialog is still open. That happens if a step after the OK
     * check throws, because the flag is set before the result fields are filled.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * This holds the service's message from the last failed attempt and is empty after a success.
     */
    public String getErrorMsg() {
        return msg;
    }

    /**
     * This builds this dialog's own home variable before any component exists. Failures are logged
     * and shown but do not stop construction.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // If anything here throws, the field keeps its freshly constructed ApplicationHomeVariable
        // with whatever values were set before the throw. postInit still reads its charset, org
        // and location.
        try {
            // With no caller-supplied variable, org, location, charset and user come from the
            // shared session objects.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
            } else {
                // The caller's values are brought into this dialog's own instance, and then the
                // home app code is forced to this dialog's app code.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
            }
        } catch (Throwable th) {
            // The throwable is logged at the level that EpbGlobalSetting supplies and is then
            // shown to the user. Construction carries on with initComponents either way.
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * The order matters. The LOV buttons get charset, org and location first. Combo items must
     * exist (customizeUI) before the defaults are selected further down.
     */
    private void postInit() {

        // One try covers every step. A throw from an early step, such as a lookup button setter,
        // therefore skips everything after it, including customizeUI, the verifiers and the
        // default selections. The dialog can then open with the combos still empty.
        try {
            //prefenence & property
            stateIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            stateIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            stateIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            // The city and country buttons get the same three settings as the state button. Every
            // lookup therefore runs with the home charset, location and org that preInit
            // established.
            cityIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            cityIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            cityIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            countryIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            countryIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            countryIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());

            //screen title
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            //listener
            this.setupListeners();
            //customize UI
            this.customizeUI();
            //input verifiers
            this.setupInputVerifiers();
            // This runs after setupInputVerifiers, so any UI properties it applies land on
            // components that already carry the length verifiers.
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            // The purchase date defaults to today. The picker is not editable by typing, so the
            // value changes only through the picker.
            dateOfPurchaseDatePicker.setDate(new Date());

            // purchaseMode still holds its initial empty string while the constructor runs. A
            // non-editable combo box ignores a selection that is not one of its items, so the
            // combo keeps its current selection. Setting purchaseMode after construction does not
            // change the combo.
            purchaseModeComboBox.setSelectedItem(this.purchaseMode);

            // "E" must match a code added in customizeUI, which has already run. An unknown code
            // would be ignored and leave the current selection.
            pocDeliveryPreferenceComboBox.setSelectedItem("E"); //Email: E; Hard copy: H

            // customizeSplitPane receives the split pane whose divider initComponents placed at
            // 310. It runs last, after the combos already hold their codes and defaults.
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
        } catch (Throwable th) {
            // The dialog still opens after a failure here. Whatever steps completed before the
            // throw stay in effect and the rest are skipped.
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Each combo holds short codes as its items, and a renderer shows a localized description for
     * each code. The codes, not the descriptions, are what doCreateOrderButtonActionPerformed
     * sends in the order.
     */
    private void customizeUI() {

        // The three setRenderer calls come after all three loops. If a message lookup throws, the
        // combos keep only the codes added so far and the default renderer, so they show raw codes
        // such as C or E instead of descriptions.
        try {
            // Any items set at design time are cleared so that only the codes below remain.
            this.purchaseModeComboBox.removeAllItems();
            this.pocDeliveryPreferenceComboBox.removeAllItems();
            this.pocLanguageComboBox.removeAllItems();

            // The maps go from code to description. The renderers below read them on every paint,
            // and since the maps are local, the renderers are the only holders left once this
            // method returns.
            final Map<String, String> purchaseModeToDescription = new HashMap<>();
            final Map<String, String> pocDeliveryPreferenceToDescription = new HashMap<>();
            final Map<String, String> langToDescription = new HashMap<>();

            // A single variable serves all three loops. Each iteration overwrites it before it is
            // added to a combo and used as a map key, so the item and its description key always
            // match.
            String str = "";
            // The two purchase-mode codes are C and I, shown with the MSG_ID_1 and MSG_ID_2 texts.
            // The constants act as defaults when the message table has no entry.
            for (int i = 0; i < 2; i++) {
                str = (i == 0) ? "C" : "I";
                // Adding the first item to the now empty combo model also selects it. C therefore
                // becomes the current selection, and postInit's setSelectedItem(purchaseMode)
                // leaves it in place while purchaseMode is still empty.
                this.purchaseModeComboBox.addItem(str);
                if (i == 0) {
                    // The local msg shadows the field msg, so these lookups never change the text
                    // that getErrorMsg returns.
                    String msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1);
                    purchaseModeToDescription.put(str, msg);
                } else {
                    String msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2);
                    purchaseModeToDescription.put(str, msg);
                }
            }

            // The delivery codes are E (MSG_ID_3) and H (MSG_ID_4). postInit preselects E.
            for (int i = 0; i < 2; i++) {
                // With i at 0 then 1 the codes are E then H. E is selected on insertion, so the
                // later setSelectedItem("E") in postInit keeps the same choice.
                str = (i == 0) ? "E" : "H";
                this.pocDeliveryPreferenceComboBox.addItem(str);
                if (i == 0) {
                    String msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3);
                    pocDeliveryPreferenceToDescription.put(str, msg);
                } else {
                    String msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_4", MSG_ID_4);
                    pocDeliveryPreferenceToDescription.put(str, msg);
                }
            }

            // The language codes are ENG, ZHT and ZHS, mapped in that order to MSG_ID_5, MSG_ID_6
            // and MSG_ID_7.
            for (int i = 0; i < 3; i++) {
                // The nested conditional gives ENG for i = 0, ZHT for i = 1 and ZHS for i = 2.
                // ENG, added first, stays selected because postInit sets no language default.
                str = (i == 0) ? "ENG" : (i == 1) ? "ZHT" : "ZHS";
                this.pocLanguageComboBox.addItem(str);
                if (i == 0) {
                    String msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_5", MSG_ID_5);
                    langToDescription.put(str, msg);
                } else if (i == 1) {
                    String msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6);
                    langToDescription.put(str, msg);
                } else {
                    String msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_7", MSG_ID_7);
                    langToDescription.put(str, msg);
                }
            }

            //renderer
            this.purchaseModeComboBox.setRenderer(new BasicComboBoxRenderer() {

                // Swing calls this renderer both for the closed combo, with index -1 and the
                // selected code, and for each row of the open list. The code is replaced by its
                // description in both cases.
                @Override
                public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
                    // The superclass call sets the font and the selection colors and puts value's
                    // text on the label. Only the text is then overwritten, so the item C keeps
                    // the selection highlight but shows the MSG_ID_1 description.
                    final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    // For a value that is not in the map, such as no selection, get returns null.
                    // The label text then becomes null and the cell shows nothing.
                    label.setText(purchaseModeToDescription.get(value));
                    return label;
                }
            });

            // This uses the same pattern for delivery preference. E and H are displayed through
            // their descriptions, while getSelectedItem still returns E or H for the order.
            this.pocDeliveryPreferenceComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
                    final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(pocDeliveryPreferenceToDescription.get(value));
                    return label;
                }
            });

            // Language codes ENG, ZHT and ZHS are displayed through langToDescription. The order's
            // pocLanguage still receives the three-letter code.
            this.pocLanguageComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
                    final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(langToDescription.get(value));
                    return label;
                }
            });

        } catch (Throwable th) {
            // A failure anywhere in this method is logged and shown, and postInit then continues
            // with setupInputVerifiers.
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * These verifiers wrap whatever verifier the field already has. A non-editable field or empty
     * text always passes.
     */
    private void setupInputVerifiers() {
        // The cast passes null through when the field has no verifier yet. A verifier of another
        // class would make the cast throw ClassCastException. This method has no try of its own,
        // so postInit's catch would handle that and skip applyUiProperties and the defaults.
        stateTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) this.stateTextField.getInputVerifier()) {

            // The order of checks matters. A read-only field passes before its text is examined,
            // and null or empty text passes before the length test, so the limit applies only to
            // non-empty input in an editable field.
            public boolean selfishVerify(JComponent inputcomponent) {
                try {
                    if (stateTextField.isEditable() == false) {
                        return true;
                    }
                    String verifyingValue = stateTextField.getText();
                    if (verifyingValue == null || verifyingValue.length() == 0) {
                        return true;
                    }

                    // Length counts every character, spaces included. "NY " with a trailing space
                    // has length 3 and passes, while "NY  " with two spaces has length 4 and
                    // fails.
                    int len = stateTextField.getText().length();
                    // State input is limited to 3 characters; for example "NSW" passes and "ABCD"
                    // fails.
                    Boolean isOk = len <= 3;
                    return isOk;
                } catch (Throwable th) {
                    java.util.logging.Logger.getLogger(PosRAECreateOrderDialog.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                    EpbExceptionMessenger.showExceptionMessage(th);
                    return false;
                }
            }
        });

        // This wraps the country field's existing verifier in the same way as the state field's,
        // with the same cast rule and the same early passes for a read-only or empty field.
        countryTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) this.countryTextField.getInputVerifier()) {

            public boolean selfishVerify(JComponent inputcomponent) {
                try {
                    if (countryTextField.isEditable() == false) {
                        return true;
                    }
                    String verifyingValue = countryTextField.getText();
                    if (verifyingValue == null || verifyingValue.length() == 0) {
                        return true;
                    }

                    // For example "GB" has length 2 and passes, while "GBR" has length 3 and is
                    // rejected.
                    int len = countryTextField.getText().length();
                    // Country input is limited to 2 characters.
                    Boolean isOk = len <= 2;
                    return isOk;
                } catch (Throwable th) {
                    java.util.logging.Logger.getLogger(PosRAECreateOrderDialog.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                    EpbExceptionMessenger.showExceptionMessage(th);
                    return false;
                }
            }
        });

    }

    /**
     * No listeners are added here. initComponents attaches the window-closing listener and the two
     * button listeners.
     */
    private void setupListeners() {
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All components are instantiated before any property is set. The lookup-button setup and
        // the layout groups further down refer to text fields and labels by field, so each must
        // already exist when those lines run.
        mainPanel = new javax.swing.JPanel();
        verticalSplitPane = new javax.swing.JSplitPane();
        upperPanel = new javax.swing.JPanel();
        upperJScrollPane = new javax.swing.JScrollPane();
        upperJPanel = new javax.swing.JPanel();
        serialNoLabel = new javax.swing.JLabel();
        serialNoTextField = new javax.swing.JTextField();
        partNumberLabel = new javax.swing.JLabel();
        partNumberTextField = new javax.swing.JTextField();
        alternateDeviceIdTextField = new javax.swing.JTextField();
        alternateDeviceIdLabel = new javax.swing.JLabel();
        purchaseOrderLabel = new javax.swing.JLabel();
        purchaseOrderTextField = new javax.swing.JTextField();
        purchaseModeLabel = new javax.swing.JLabel();
        purchaseModeComboBox = new javax.swing.JComboBox<>();
        dateOfPurchaseOriLabel = new javax.swing.JLabel();
        dateOfPurchaseOriTextField = new javax.swing.JTextField();
        dateOfPurchaseLabel = new javax.swing.JLabel();
        dateOfPurchaseDatePicker = new org.jdesktop.swingx.JXDatePicker();
        pocDeliveryPreferenceLabel = new javax.swing.JLabel();
        pocDeliveryPreferenceComboBox = new javax.swing.JComboBox<>();
        pocLanguageLabel = new javax.swing.JLabel();
        pocLanguageComboBox = new javax.swing.JComboBox<>();
        addressLine1Label = new javax.swing.JLabel();
        addressLine1TextField = new javax.swing.JTextField();
        addressLine2Label = new javax.swing.JLabel();
        addressLine2TextField = new javax.swing.JTextField();
        stateTextField = new javax.swing.JTextField();
        stateLabel = new javax.swing.JLabel();
        cityLabel = new javax.swing.JLabel();
        cityTextField = new javax.swing.JTextField();
        countryLabel = new javax.swing.JLabel();
        countryTextField = new javax.swing.JTextField();
        zipCodeLabel = new javax.swing.JLabel();
        zipCodeTextField = new javax.swing.JTextField();
        companyNameLabel = new javax.swing.JLabel();
        companyNameTextField = new javax.swing.JTextField();
        emailAddressLabel = new javax.swing.JLabel();
        emailAddressTextField = new javax.swing.JTextField();
        firstNameLabel = new javax.swing.JLabel();
        firstNameTextField = new javax.swing.JTextField();
        lastNameLabel = new javax.swing.JLabel();
        lastNameTextField = new javax.swing.JTextField();
        primaryPhoneLabel = new javax.swing.JLabel();
        primaryPhoneTextField = new javax.swing.JTextField();
        separator = new javax.swing.JSeparator();
        secondarySerialNumberLabel = new javax.swing.JLabel();
        secondarySerialNumberTextField = new javax.swing.JTextField();
        cityIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stateIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        countryIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        countyLabel = new javax.swing.JLabel();
        countyTextField = new javax.swing.JTextField();
        lowerPanel = new javax.swing.JPanel();
        returnMsgPanel = new javax.swing.JPanel();
        dualLabel5 = new javax.swing.JLabel();
        operationIdLabel = new javax.swing.JLabel();
        operationIdTextField = new javax.swing.JTextField();
        agreementNumberTextField = new javax.swing.JTextField();
        agreementNumberLabel = new javax.swing.JLabel();
        quantityLabel = new javax.swing.JLabel();
        quantityTextField = new javax.swing.JTextField();
        currencyLabel = new javax.swing.JLabel();
        currencyTextField = new javax.swing.JTextField();
        netPriceLabel = new javax.swing.JLabel();
        netPriceTextField = new javax.swing.JTextField();
        netPriceNumLabel = new javax.swing.JLabel();
        netPriceNumTextField = new javax.swing.JTextField();
        totalFromOrderLabel = new javax.swing.JLabel();
        totalFromOrderTextField = new javax.swing.JTextField();
        totalFromOrderNumLabel = new javax.swing.JLabel();
        totalFromOrderNumTextField = new javax.swing.JTextField();
        taxTextField = new javax.swing.JTextField();
        taxLabel = new javax.swing.JLabel();
        taxNumLabel = new javax.swing.JLabel();
        taxNumTextField = new javax.swing.JTextField();
        rPartNumberLabel = new javax.swing.JLabel();
        rPartNumberTextField = new javax.swing.JTextField();
        coverageDurationStatementLabel = new javax.swing.JLabel();
        coverageDurationStatementTextField = new javax.swing.JTextField();
        urlLabel = new javax.swing.JLabel();
        urlTextField = new javax.swing.JTextField();
        availabilityLabel = new javax.swing.JLabel();
        availabilityTextField = new javax.swing.JTextField();
        partTypeLabel = new javax.swing.JLabel();
        partTypeTextField = new javax.swing.JTextField();
        warningMessageLabel = new javax.swing.JLabel();
        warningMessageTextField = new javax.swing.JTextField();
        buttonPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        createOrderButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel4 = new javax.swing.JLabel();

        // The window's close button does nothing by itself. formWindowClosing routes it through
        // the Exit path, so closing always marks the dialog cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // The fixed title is set here, and postInit later passes the dialog to setApplicationTitle
        // together with the home variable.
        setTitle("Create Order");
        // Only windowClosing is overridden, and the adapter ignores every other window event.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // The border is removed, so the split pane's edge is not drawn around the two halves.
        verticalSplitPane.setBorder(null);
        // The divider starts at 310, which is the same height the upper panel gives its scroll
        // pane.
        verticalSplitPane.setDividerLocation(310);
        // The vertical orientation stacks the input form above the result and button area, with a
        // draggable divider between them.
        verticalSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        upperPanel.setPreferredSize(new java.awt.Dimension(800, 37));

        upperJScrollPane.setPreferredSize(new java.awt.Dimension(780, 32));

        upperJPanel.setPreferredSize(new java.awt.Dimension(500, 32));
        upperJPanel.setRequestFocusEnabled(false);

        // Font style 1 is Font.BOLD, so labels are bold 14-point SansSerif. The 120 by 46 sizes
        // below do not decide the label's place in the form, because the layout gives each label
        // explicit values that fix it at 150 wide and 23 high.
        serialNoLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        serialNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        serialNoLabel.setText("Serial No:");
        serialNoLabel.setToolTipText("Serial Number");
        serialNoLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        serialNoLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        // Every label in both panels gets the same component name, posNoLabel, so a name alone
        // does not pick out one label.
        serialNoLabel.setName("posNoLabel"); // NOI18N
        serialNoLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // This text is sent as the order's serialNumber. It is also passed again as P_DEVICE_ID
        // when the certificate prints.
        serialNoTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        partNumberLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        partNumberLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        partNumberLabel.setText("Part Number:");
        partNumberLabel.setToolTipText("Part Number");
        partNumberLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        partNumberLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        partNumberLabel.setName("posNoLabel"); // NOI18N
        partNumberLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        partNumberTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        // The alternate device id and the secondary serial number are sent as typed, and either
        // may be empty.
        alternateDeviceIdTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        alternateDeviceIdLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        alternateDeviceIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        alternateDeviceIdLabel.setText("Alternate Device ID:");
        alternateDeviceIdLabel.setToolTipText("Alternate Device ID");
        alternateDeviceIdLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        alternateDeviceIdLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        alternateDeviceIdLabel.setName("posNoLabel"); // NOI18N
        alternateDeviceIdLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        purchaseOrderLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        purchaseOrderLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purchaseOrderLabel.setText("Purchase Order:");
        purchaseOrderLabel.setToolTipText("Purchase Order");
        purchaseOrderLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        purchaseOrderLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        purchaseOrderLabel.setName("posNoLabel"); // NOI18N
        purchaseOrderLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // The purchase order text goes into the order unchanged, with no trimming.
        purchaseOrderTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        purchaseModeLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        purchaseModeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purchaseModeLabel.setText("Purchase Mode:");
        purchaseModeLabel.setToolTipText("Purchase Mode");
        purchaseModeLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        purchaseModeLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        purchaseModeLabel.setName("posNoLabel"); // NOI18N
        purchaseModeLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // Style 0 is Font.PLAIN, so the three combos use plain 12-point text while the text fields
        // use bold 18-point.
        purchaseModeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // All three combos share the component name accId2ComboBox, as the labels share
        // posNoLabel.
        purchaseModeComboBox.setName("accId2ComboBox"); // NOI18N

        dateOfPurchaseOriLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        dateOfPurchaseOriLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateOfPurchaseOriLabel.setText("Date Of Pur Ori:");
        dateOfPurchaseOriLabel.setToolTipText("Date Of Purchase Ori");
        dateOfPurchaseOriLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        dateOfPurchaseOriLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        dateOfPurchaseOriLabel.setName("posNoLabel"); // NOI18N
        dateOfPurchaseOriLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // This field is public but read-only to the user. Only code that holds the dialog can put
        // a value in it, and the order does not read it.
        dateOfPurchaseOriTextField.setEditable(false);
        dateOfPurchaseOriTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        dateOfPurchaseLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        dateOfPurchaseLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateOfPurchaseLabel.setText("Date Of Purchase:");
        dateOfPurchaseLabel.setToolTipText("Date Of Purchase");
        dateOfPurchaseLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        dateOfPurchaseLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        dateOfPurchaseLabel.setName("posNoLabel"); // NOI18N
        dateOfPurchaseLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        dateOfPurchaseDatePicker.setEditable(false);
        // The picker gets its own component name, unlike the labels and combos, which share names.
        dateOfPurchaseDatePicker.setName("dateOfPurchaseDatePicker"); // NOI18N

        pocDeliveryPreferenceLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        pocDeliveryPreferenceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        pocDeliveryPreferenceLabel.setText("Delivery Preference:");
        pocDeliveryPreferenceLabel.setToolTipText("Poc Delivery Preference");
        pocDeliveryPreferenceLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        pocDeliveryPreferenceLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        pocDeliveryPreferenceLabel.setName("posNoLabel"); // NOI18N
        pocDeliveryPreferenceLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        pocDeliveryPreferenceComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        pocDeliveryPreferenceComboBox.setName("accId2ComboBox"); // NOI18N

        pocLanguageLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        pocLanguageLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        pocLanguageLabel.setText("Poc Language:");
        pocLanguageLabel.setToolTipText("Poc Language");
        pocLanguageLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        pocLanguageLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        pocLanguageLabel.setName("posNoLabel"); // NOI18N
        pocLanguageLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        pocLanguageComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        pocLanguageComboBox.setName("accId2ComboBox"); // NOI18N

        addressLine1Label.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        addressLine1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        addressLine1Label.setText("Address Line1:");
        addressLine1Label.setToolTipText("Address Line1");
        addressLine1Label.setMaximumSize(new java.awt.Dimension(120, 46));
        addressLine1Label.setMinimumSize(new java.awt.Dimension(120, 46));
        addressLine1Label.setName("posNoLabel"); // NOI18N
        addressLine1Label.setPreferredSize(new java.awt.Dimension(120, 46));

        addressLine1TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        addressLine2Label.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        addressLine2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        addressLine2Label.setText("Address Line2:");
        addressLine2Label.setToolTipText("Address Line2");
        addressLine2Label.setMaximumSize(new java.awt.Dimension(120, 46));
        addressLine2Label.setMinimumSize(new java.awt.Dimension(120, 46));
        addressLine2Label.setName("posNoLabel"); // NOI18N
        addressLine2Label.setPreferredSize(new java.awt.Dimension(120, 46));

        addressLine2TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        // This field is tied to stateIdLovButton below and limited to 3 characters by
        // setupInputVerifiers.
        stateTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        stateLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        stateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stateLabel.setText("State:");
        stateLabel.setToolTipText("State");
        stateLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        stateLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        stateLabel.setName("posNoLabel"); // NOI18N
        stateLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        cityLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        cityLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cityLabel.setText("City:");
        cityLabel.setToolTipText("City");
        cityLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        cityLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        cityLabel.setName("posNoLabel"); // NOI18N
        cityLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        cityTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        countryLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        countryLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        countryLabel.setText("Country:");
        countryLabel.setToolTipText("Country");
        countryLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        countryLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        countryLabel.setName("posNoLabel"); // NOI18N
        countryLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // This field is tied to countryIdLovButton below and limited to 2 characters by
        // setupInputVerifiers.
        countryTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        zipCodeLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        zipCodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        zipCodeLabel.setText("Zip Code:");
        zipCodeLabel.setToolTipText("Zip Code");
        zipCodeLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        zipCodeLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        zipCodeLabel.setName("posNoLabel"); // NOI18N
        zipCodeLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        zipCodeTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        companyNameLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        companyNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        companyNameLabel.setText("Company Name:");
        companyNameLabel.setToolTipText("Company Name");
        companyNameLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        companyNameLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        companyNameLabel.setName("posNoLabel"); // NOI18N
        companyNameLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        companyNameTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        emailAddressLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        emailAddressLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        emailAddressLabel.setText("Email Address:");
        emailAddressLabel.setToolTipText("Email Address");
        emailAddressLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        emailAddressLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        emailAddressLabel.setName("posNoLabel"); // NOI18N
        emailAddressLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        emailAddressTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        firstNameLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        firstNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        firstNameLabel.setText("First Name:");
        firstNameLabel.setToolTipText("First Name");
        firstNameLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        firstNameLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        firstNameLabel.setName("posNoLabel"); // NOI18N
        firstNameLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        firstNameTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        lastNameLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        lastNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastNameLabel.setText("Last Name:");
        lastNameLabel.setToolTipText("Last Name");
        lastNameLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        lastNameLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        lastNameLabel.setName("posNoLabel"); // NOI18N
        lastNameLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        lastNameTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        primaryPhoneLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        primaryPhoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        primaryPhoneLabel.setText("Primary Phone:");
        primaryPhoneLabel.setToolTipText("Primary Phone");
        primaryPhoneLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        primaryPhoneLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        primaryPhoneLabel.setName("posNoLabel"); // NOI18N
        primaryPhoneLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        primaryPhoneTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        secondarySerialNumberLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        secondarySerialNumberLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        secondarySerialNumberLabel.setText("Secondary Serial NO:");
        secondarySerialNumberLabel.setToolTipText("Secondary Serial Number");
        secondarySerialNumberLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        secondarySerialNumberLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        secondarySerialNumberLabel.setName("posNoLabel"); // NOI18N
        secondarySerialNumberLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        secondarySerialNumberTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        // The leading slash makes getResource resolve the path from the classpath root rather than
        // from this class's package. All three lookup buttons load the same zoom.png icon.
        cityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // The button receives lookup id CITY, and cityTextField is its value-at-position-1 field.
        // STATE and COUNTRY are paired with their own fields in the same way below.
        cityIdLovButton.setSpecifiedLovId("CITY");
        cityIdLovButton.setTextFieldForValueAtPosition1(cityTextField);

        stateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        stateIdLovButton.setSpecifiedLovId("STATE");
        stateIdLovButton.setTextFieldForValueAtPosition1(stateTextField);

        countryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        countryIdLovButton.setSpecifiedLovId("COUNTRY");
        countryIdLovButton.setTextFieldForValueAtPosition1(countryTextField);

        countyLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        countyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        countyLabel.setText("County:");
        countyLabel.setToolTipText("County");
        countyLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        countyLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        countyLabel.setName("posNoLabel"); // NOI18N
        countyLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        countyTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        // The form's layout is a GroupLayout with two label and field columns, with the lookup
        // buttons between them. Every component is placed in both the horizontal and the vertical
        // group, as GroupLayout requires.
        javax.swing.GroupLayout upperJPanelLayout = new javax.swing.GroupLayout(upperJPanel);
        upperJPanel.setLayout(upperJPanelLayout);
        // The right column's two blocks line up. The lower block spends 2 + 23 + 2 + 150 = 177
        // pixels on a gap, the button column and the labels, and the upper block spends 27 + 150 =
        // 177. The lower fields' 225 also equals the upper fields' 221 plus their trailing 4-pixel
        // gap.
        upperJPanelLayout.setHorizontalGroup(
            upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperJPanelLayout.createSequentialGroup()
                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(upperJPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(separator, javax.swing.GroupLayout.DEFAULT_SIZE, 781, Short.MAX_VALUE))
                    .addGroup(upperJPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(upperJPanelLayout.createSequentialGroup()
                                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(countryLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cityLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(addressLine2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(addressLine1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(purchaseModeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(purchaseOrderLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(alternateDeviceIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(serialNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(countryTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                                    .addComponent(cityTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                                    .addComponent(stateTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                                    .addComponent(addressLine2TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                                    .addComponent(addressLine1TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                                    .addComponent(purchaseModeComboBox, javax.swing.GroupLayout.Alignment.TRAILING, 0, 221, Short.MAX_VALUE)
                                    .addComponent(purchaseOrderTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                                    .addComponent(alternateDeviceIdTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                                    .addComponent(serialNoTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)))
                            .addGroup(upperJPanelLayout.createSequentialGroup()
                                .addComponent(secondarySerialNumberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(secondarySerialNumberTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                            .addGroup(upperJPanelLayout.createSequentialGroup()
                                .addComponent(countyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(countyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))))
                    .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(upperJPanelLayout.createSequentialGroup()
                            .addGap(2, 2, 2)
                            .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addGroup(upperJPanelLayout.createSequentialGroup()
                                    .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(cityIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stateIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(countryIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGap(2, 2, 2)
                                    .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(primaryPhoneLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lastNameLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(firstNameLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(emailAddressLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(companyNameLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addComponent(zipCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(companyNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                                .addComponent(emailAddressTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                                .addComponent(firstNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                                .addComponent(lastNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                                .addComponent(primaryPhoneTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                                .addComponent(zipCodeTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)))
                        .addGroup(upperJPanelLayout.createSequentialGroup()
                            .addGap(27, 27, 27)
                            .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addGroup(upperJPanelLayout.createSequentialGroup()
                                    .addComponent(dateOfPurchaseLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(dateOfPurchaseDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                                .addGroup(upperJPanelLayout.createSequentialGroup()
                                    .addComponent(dateOfPurchaseOriLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(dateOfPurchaseOriTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                                .addGroup(upperJPanelLayout.createSequentialGroup()
                                    .addComponent(pocDeliveryPreferenceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(pocDeliveryPreferenceComboBox, 0, 221, Short.MAX_VALUE))
                                .addGroup(upperJPanelLayout.createSequentialGroup()
                                    .addComponent(pocLanguageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(pocLanguageComboBox, 0, 221, Short.MAX_VALUE))
                                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, upperJPanelLayout.createSequentialGroup()
                                    .addComponent(partNumberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(partNumberTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)))
                            .addGap(4, 4, 4))))
                .addContainerGap())
        );
        // Eleven rows 23 pixels high make 253 pixels. Together with 14 pixels of 2-pixel gaps, the
        // 2-pixel separator and the 4-pixel gap below it, that is 273 pixels before the container
        // gaps and the unrelated gap above the separator are added.
        upperJPanelLayout.setVerticalGroup(
            upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(serialNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(serialNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateOfPurchaseOriLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateOfPurchaseOriTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(dateOfPurchaseLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateOfPurchaseDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondarySerialNumberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondarySerialNumberTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(alternateDeviceIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(alternateDeviceIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pocDeliveryPreferenceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pocDeliveryPreferenceComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(purchaseOrderLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(purchaseOrderTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pocLanguageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pocLanguageComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(purchaseModeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(purchaseModeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(partNumberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(partNumberTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(addressLine1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addressLine1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(companyNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(companyNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(addressLine2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addressLine2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(emailAddressLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(emailAddressTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(stateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stateIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(firstNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lastNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(primaryPhoneLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(primaryPhoneTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(zipCodeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zipCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(countyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(countyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        // The form is placed in a scroll pane, so it can be reached by scrolling when the upper
        // half of the split is dragged smaller than the form.
        upperJScrollPane.setViewportView(upperJPanel);

        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        // The scroll pane fills upperPanel's width and prefers 803 pixels, which matches the
        // preferred width of the split pane in mainPanel.
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(upperJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 803, Short.MAX_VALUE)
        );
        // The zero gaps above and below let the scroll pane fill upperPanel vertically with no
        // margin.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(upperJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 310, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // upperPanel becomes the split's top component, and lowerPanel is set as its bottom
        // component further down.
        verticalSplitPane.setTopComponent(upperPanel);

        // The lower half has a raised etched border and prefers 800 by 400 pixels. Its component
        // name middlePanel is kept as it stands.
        lowerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lowerPanel.setName("middlePanel"); // NOI18N
        lowerPanel.setPreferredSize(new java.awt.Dimension(800, 400));

        // returnMsgPanel and buttonPanel both get the component name upperPanel, which is not the
        // same component as the upperPanel field.
        returnMsgPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        returnMsgPanel.setName("upperPanel"); // NOI18N

        // The dual labels carry no text and serve only as spacers above and below the rows. Their
        // component names differ from their field names.
        dualLabel5.setName("dualLabel1"); // NOI18N

        operationIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        operationIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        operationIdLabel.setText("Operation ID:");
        operationIdLabel.setToolTipText("");
        operationIdLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        operationIdLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        operationIdLabel.setName("posNoLabel"); // NOI18N
        operationIdLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // Every result field is read-only and starts empty. doCreateOrderButtonActionPerformed
        // fills them from an OK reply, just before it disposes the dialog.
        operationIdTextField.setEditable(false);
        operationIdTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        agreementNumberTextField.setEditable(false);
        agreementNumberTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        agreementNumberLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        agreementNumberLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        agreementNumberLabel.setText("Agreement Number:");
        agreementNumberLabel.setToolTipText("");
        agreementNumberLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        agreementNumberLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        agreementNumberLabel.setName("posNoLabel"); // NOI18N
        agreementNumberLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        quantityLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        quantityLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        quantityLabel.setText("Quantity:");
        quantityLabel.setToolTipText("");
        quantityLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        quantityLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        quantityLabel.setName("posNoLabel"); // NOI18N
        quantityLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        quantityTextField.setEditable(false);
        quantityTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        currencyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        currencyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currencyLabel.setText("Currency:");
        currencyLabel.setToolTipText("");
        currencyLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        currencyLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        currencyLabel.setName("posNoLabel"); // NOI18N
        currencyLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        currencyTextField.setEditable(false);
        currencyTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        netPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        netPriceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        netPriceLabel.setText("Net Price:");
        netPriceLabel.setToolTipText("");
        netPriceLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        netPriceLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        netPriceLabel.setName("posNoLabel"); // NOI18N
        netPriceLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        netPriceTextField.setEditable(false);
        netPriceTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        netPriceNumLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        netPriceNumLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        netPriceNumLabel.setText("Net Price Num:");
        netPriceNumLabel.setToolTipText("");
        netPriceNumLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        netPriceNumLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        netPriceNumLabel.setName("posNoLabel"); // NOI18N
        netPriceNumLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        netPriceNumTextField.setEditable(false);
        netPriceNumTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        totalFromOrderLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalFromOrderLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalFromOrderLabel.setText("Total From Order:");
        totalFromOrderLabel.setToolTipText("");
        totalFromOrderLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        totalFromOrderLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        totalFromOrderLabel.setName("posNoLabel"); // NOI18N
        totalFromOrderLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        totalFromOrderTextField.setEditable(false);
        totalFromOrderTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        totalFromOrderNumLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalFromOrderNumLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalFromOrderNumLabel.setText("Total From Order Num:");
        totalFromOrderNumLabel.setToolTipText("Total From Order Num");
        totalFromOrderNumLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        totalFromOrderNumLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        totalFromOrderNumLabel.setName("posNoLabel"); // NOI18N
        totalFromOrderNumLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        totalFromOrderNumTextField.setEditable(false);
        totalFromOrderNumTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        taxTextField.setEditable(false);
        taxTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        taxLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        taxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxLabel.setText("Tax:");
        taxLabel.setToolTipText("");
        taxLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        taxLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        taxLabel.setName("posNoLabel"); // NOI18N
        taxLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        taxNumLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        taxNumLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxNumLabel.setText("Tax Num:");
        taxNumLabel.setToolTipText("");
        taxNumLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        taxNumLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        taxNumLabel.setName("posNoLabel"); // NOI18N
        taxNumLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        taxNumTextField.setEditable(false);
        taxNumTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        rPartNumberLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        rPartNumberLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        rPartNumberLabel.setText("Part Number:");
        rPartNumberLabel.setToolTipText("");
        rPartNumberLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        rPartNumberLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        rPartNumberLabel.setName("posNoLabel"); // NOI18N
        rPartNumberLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        rPartNumberTextField.setEditable(false);
        rPartNumberTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        coverageDurationStatementLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        coverageDurationStatementLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        coverageDurationStatementLabel.setText("Duration Statement:");
        coverageDurationStatementLabel.setToolTipText("Coverage Duration Statement");
        coverageDurationStatementLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        coverageDurationStatementLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        coverageDurationStatementLabel.setName("posNoLabel"); // NOI18N
        coverageDurationStatementLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        coverageDurationStatementTextField.setEditable(false);
        coverageDurationStatementTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        urlLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        urlLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        urlLabel.setText("URL:");
        urlLabel.setToolTipText("");
        urlLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        urlLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        urlLabel.setName("posNoLabel"); // NOI18N
        urlLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        urlTextField.setEditable(false);
        urlTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        availabilityLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        availabilityLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        availabilityLabel.setText("Availability:");
        availabilityLabel.setToolTipText("");
        availabilityLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        availabilityLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        availabilityLabel.setName("posNoLabel"); // NOI18N
        availabilityLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        availabilityTextField.setEditable(false);
        availabilityTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        partTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        partTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        partTypeLabel.setText("Part Type:");
        partTypeLabel.setToolTipText("Part Type");
        partTypeLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        partTypeLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        partTypeLabel.setName("posNoLabel"); // NOI18N
        partTypeLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        partTypeTextField.setEditable(false);
        partTypeTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        warningMessageLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        warningMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        warningMessageLabel.setText("Warning Message:");
        warningMessageLabel.setToolTipText("Warning Message");
        warningMessageLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        warningMessageLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        warningMessageLabel.setName("posNoLabel"); // NOI18N
        warningMessageLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        warningMessageTextField.setEditable(false);
        warningMessageTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        // The result area has two columns, each a 150-pixel label and a field preferring 220,
        // separated by 27 pixels. Three more rows start at a 10-pixel left gap, and dualLabel5
        // spans the full 795-pixel width.
        javax.swing.GroupLayout returnMsgPanelLayout = new javax.swing.GroupLayout(returnMsgPanel);
        returnMsgPanel.setLayout(returnMsgPanelLayout);
        returnMsgPanelLayout.setHorizontalGroup(
            returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, returnMsgPanelLayout.createSequentialGroup()
                        .addComponent(agreementNumberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(agreementNumberTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, returnMsgPanelLayout.createSequentialGroup()
                        .addComponent(operationIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(operationIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addComponent(quantityLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(quantityTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addComponent(currencyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(currencyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addComponent(netPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(netPriceTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)))
                .addGap(27, 27, 27)
                .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(taxNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPartNumberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(coverageDurationStatementLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(urlLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(availabilityLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(partTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(partTypeTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(availabilityTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(urlTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(coverageDurationStatementTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(rPartNumberTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(taxNumTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(taxTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                .addContainerGap())
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(totalFromOrderLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalFromOrderTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(411, 411, 411))
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(netPriceNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(netPriceNumTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(411, 411, 411))
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(totalFromOrderNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalFromOrderNumTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(27, 27, 27)
                .addComponent(warningMessageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(warningMessageTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(dualLabel5, javax.swing.GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE)
        );
        // Rows are 23 pixels high with 2-pixel gaps. In the right column the 25-pixel gap before
        // part type drops that row below availability, so the two do not overlap.
        returnMsgPanelLayout.setVerticalGroup(
            returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addComponent(dualLabel5)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(operationIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(operationIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(agreementNumberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(agreementNumberTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(quantityTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(quantityLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(rPartNumberTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(rPartNumberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(currencyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(currencyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(coverageDurationStatementTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(coverageDurationStatementLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(taxNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(taxNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(netPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(netPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(netPriceNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(netPriceNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(totalFromOrderTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(totalFromOrderLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(totalFromOrderNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(totalFromOrderNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(warningMessageTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(warningMessageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(urlTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(urlLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                                .addGap(25, 25, 25)
                                .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(partTypeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(partTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                .addComponent(availabilityTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(availabilityLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
        );

        // The button strip gets the same raised etched border as the result panel.
        buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        // The button's own 100-pixel width does not decide its size in the strip, because the
        // layout gives it a fixed 125 pixels. Its height stays 23.
        createOrderButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createOrderButton.setText("Create Order");
        createOrderButton.setToolTipText("Create Order");
        createOrderButton.setMaximumSize(new java.awt.Dimension(100, 23));
        createOrderButton.setMinimumSize(new java.awt.Dimension(100, 23));
        createOrderButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // The listener only forwards to createOrderButtonActionPerformed, which forwards again to
        // doCreateOrderButtonActionPerformed.
        createOrderButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                createOrderButtonActionPerformed(evt);
            }
        });

        // Unlike Create Order, Exit's own 80 by 23 size matches the fixed 80 pixels that the
        // layout gives it.
        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new java.awt.Dimension(80, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(80, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(80, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2"); // NOI18N

        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // The TRAILING-aligned sequential group pushes Create Order and Exit to the right edge.
        // The two spacer labels span the full width above and below them.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(createOrderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // The vertical order is dualLabel3, a 4-pixel gap, the 23-pixel buttons centered on each
        // other, a 5-pixel gap and then dualLabel4.
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createOrderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(returnMsgPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Both child panels are held at their preferred heights, and the sequential group is
        // TRAILING-aligned. Any extra height in lowerPanel therefore appears above returnMsgPanel,
        // not between the panels.
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addComponent(returnMsgPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        verticalSplitPane.setBottomComponent(lowerPanel);

        // mainPanel holds only the split pane, which prefers 803 by 575 pixels and can grow in
        // both directions.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 803, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 575, Short.MAX_VALUE))
        );

        // The content pane holds mainPanel alone, stretched to fill the dialog.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the dialog from these preferred sizes. postInit runs afterwards, so combo
        // contents it adds do not change the packed size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The close button reaches this method because the default close operation does nothing, and
     * it then goes to the Exit logic.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doformWindowClosingActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * Each event handler only delegates to a do method that holds the real work.
     */
    private void createOrderButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_createOrderButtonActionPerformed
        doCreateOrderButtonActionPerformed();
    }//GEN-LAST:event_createOrderButtonActionPerformed

    /**
     * This sends the form as an order and shows the service's reply. On success it closes the
     * dialog and, if a certificate report is configured, prints it. On failure the dialog stays
     * open with the message kept for getErrorMsg.
     */
    private void doCreateOrderButtonActionPerformed() {
        // A single try covers building the order, the service call and filling the results. Any
        // failure here is logged and shown, and the dialog stays open for another attempt.
        try {

            // The GSX date format setting is used when it is non-empty. Otherwise the fallback is
            // "yy-MM-dd", a two-digit year followed by month and day.
            final SimpleDateFormat dateSimpleDateFormat = (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat == null || EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat.length() == 0) ? new SimpleDateFormat("yy-MM-dd") : new SimpleDateFormat(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat);

            // The order is filled field by field from the form. Text fields are sent exactly as
            // they read, with no trimming, and an empty field is sent as an empty string.
            AeOrder aeo = new AeOrder();

            aeo.purchaseOrder = this.purchaseOrderTextField.getText();
            // The combos send their selected code. If nothing is selected, toString throws, and
            // the catch below shows the error.
            aeo.purchaseMode = this.purchaseModeComboBox.getSelectedItem().toString();
            // If the picker holds no date, format throws NullPointerException. The catch shows it
            // and no order is sent.
            aeo.dateOfPurchase = dateSimpleDateFormat.format(this.dateOfPurchaseDatePicker.getDate());
            aeo.pocDeliveryPreference = this.pocDeliveryPreferenceComboBox.getSelectedItem().toString();
            aeo.pocLanguage = this.pocLanguageComboBox.getSelectedItem().toString();
            // The serial number is sent here and is read again from the same field as P_DEVICE_ID
            // if the certificate prints.
            aeo.serialNumber = this.serialNoTextField.getText();
            aeo.alternateDeviceId = this.alternateDeviceIdTextField.getText();
            aeo.secondarySerialNumber = this.secondarySerialNumberTextField.getText();
            aeo.addressLine1 = this.addressLine1TextField.getText();
            aeo.addressLine2 = this.addressLine2TextField.getText();
            // The verifier allows at most 3 characters here, but empty text passes it, so an empty
            // state is sent as an empty string.
            aeo.state = this.stateTextField.getText();
            aeo.city = this.cityTextField.getText();
            aeo.county = this.countryTextField.getText();
            aeo.zipCode = this.zipCodeTextField.getText();
            aeo.companyName = this.companyNameTextField.getText();
            aeo.emailAddress = this.emailAddressTextField.getText();
            aeo.firstName = this.firstNameTextField.getText();
            aeo.lastName = this.lastNameTextField.getText();
            aeo.primaryPhone = this.primaryPhoneTextField.getText();

            // The service client is created lazily on first use and then reused for later orders.
            if (EpbPosRAE.epbGsx == null) {
                EpbPosRAE.epbGsxInit();
            }

            // epbGsx is static, so every dialog instance uses the same client. If this call
            // returns null, reading msgId throws, the catch reports it, and isSuccess stays false.
            AeOrderReturn aeOrderReturn = EpbPosRAE.epbGsx.createAEOrder(aeo);

            // Any reply id other than "OK", including null, counts as failure. Returning here
            // leaves isSuccess false, so the finally block prints nothing.
            if (!"OK".equals(aeOrderReturn.msgId)) {
                // A failed reply stores its text for getErrorMsg and shows it with the msgId as
                // the second argument. cancelled stays true, so pressing Create Order again sends
                // a fresh order.
                this.msg = aeOrderReturn.msg;
                EpbSimpleMessenger.showSimpleMessage(aeOrderReturn.msg, aeOrderReturn.msgId);
                return;
            }

            // This is set before the result fields are filled. If a later step throws, the finally
            // block still prints using whatever has been filled in.
            isSuccess = true;
            // Clearing the stored error keeps an earlier failure's text from surviving a later
            // success.
            this.msg = "";

            // Text fields given a null string are simply emptied, so missing reply values leave
            // blank results instead of the text "null".
            this.operationIdTextField.setText(aeOrderReturn.operationId);
            this.agreementNumberTextField.setText(aeOrderReturn.agreementNumber);
            this.agreementNumberTextField.setText(aeOrderReturn.agreementNumber);
            this.quantityTextField.setText(aeOrderReturn.quantity);
            this.currencyTextField.setText(aeOrderReturn.currency);
            this.netPriceTextField.setText(aeOrderReturn.netPrice);
            // A null number leaves the field empty instead of showing "null".
            this.netPriceNumTextField.setText(aeOrderReturn.netPriceNum == null ? null : aeOrderReturn.netPriceNum.toString());
            this.totalFromOrderTextField.setText(aeOrderReturn.totalFromOrder);
            this.totalFromOrderNumTextField.setText(aeOrderReturn.totalFromOrderNum == null ? null : aeOrderReturn.totalFromOrderNum.toString());
            this.taxTextField.setText(aeOrderReturn.tax);
            this.taxNumTextField.setText(aeOrderReturn.taxNum == null ? null : aeOrderReturn.taxNum.toString());
            this.partNumberTextField.setText(aeOrderReturn.partNumber);
            this.coverageDurationStatementTextField.setText(aeOrderReturn.coverageDurationStatement);
            this.urlTextField.setText(aeOrderReturn.url);
            // Warning, availability and part type are display only. Printing reads only the
            // agreement number from the results.
            this.warningMessageTextField.setText(aeOrderReturn.warningMessage);
            this.availabilityTextField.setText(aeOrderReturn.availability);
            this.partTypeTextField.setText(aeOrderReturn.partType);

            // The success text comes from the message table, with MSG_ID_8 as the default when no
            // entry exists.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosRAECreateOrderDialog.class.getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
            // The message text and title come from the EpMsg returned by the lookup, and it is
            // shown before the dialog is disposed.
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());

            // Reaching this line is the only way the dialog closes with cancelled false.
            this.cancelled = false;
            // dispose hides and releases the dialog. For this modal dialog that lets the caller's
            // setVisible(true) return, while the finally block below still runs in this handler.
            this.dispose();

        } catch (Throwable e) {
            // A throw after isSuccess was set leaves the dialog open with cancelled still true,
            // even though isSuccess reads true, and the finally block then still prints.
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        } finally {
            // Printing happens only after a successful order and only when a certificate report
            // file name is configured. It runs after dispose, reading the agreement number from
            // the field filled above.
            if (isSuccess) {
                // Printing is skipped when the certificate file name setting is null or empty. The
                // dialog's outcome flags are the same either way.
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRaeCertFileName != null && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRaeCertFileName.length() != 0) {
                    // The report receives its parameters in a plain map from parameter name to
                    // string.
                    Map reportParameters = new HashMap();
                    // User, org and location come from the POS settings, not from this dialog's
                    // home variable. Their names are then looked up one by one.
                    String userId = EpbPosGloabl.epbPoslogic.epbPosSetting.userId;
                    String orgId = EpbPosGloabl.epbPoslogic.epbPosSetting.orgId;
                    String locId = EpbPosGloabl.epbPoslogic.epbPosSetting.locId;
                    reportParameters.put("P_USER_ID", userId);
                    reportParameters.put("P_ORG_ID", orgId);
                    reportParameters.put("P_LOC_ID", locId);
                    // Each name lookup uses the matching id from the lines above, so P_USER_NAME,
                    // P_ORG_NAME and P_LOC_NAME describe the same user, org and location as the id
                    // parameters.
                    String userName = EpbCommonQueryUtility.getUserName(userId);
                    String orgName = EpbCommonQueryUtility.getOrgName(orgId);
                    String locName = EpbCommonQueryUtility.getLocName(locId);
                    reportParameters.put("P_USER_NAME", userName);
                    reportParameters.put("P_ORG_NAME", orgName);
                    reportParameters.put("P_LOC_NAME", locName);

                    reportParameters.put("P_LOC_NAME", locName);
                    // The agreement number is read back from the result field that the success
                    // branch filled from the reply.
                    reportParameters.put("P_AGREEMENT_NUMBER", this.agreementNumberTextField.getText());
                    // The serial number field is passed as the device id, and the product
                    // description and coverage end date come from the public fields the caller
                    // set.
                    reportParameters.put("P_DEVICE_ID", this.serialNoTextField.getText());            //device id
                    // These two values are the public fields that the caller set. They reach the
                    // report exactly as they are, or as empty strings if the caller never set
                    // them.
                    reportParameters.put("P_PRODUCT_DESCRIPTION", this.productDescription);   //product description
                    reportParameters.put("P_COVERAGE_END_DATE", this.coverageEndDate);       //warranty enddate
                    // An exception thrown while printing is not handled by the catch above, which
                    // has already run or been skipped. It leaves this handler uncaught.
                    EpbPosLogicEx.printIReport(null, EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRaeCertFileName, reportParameters, false);
                }
            }
        }
    }

    /**
     * Exit always clears the success flag and marks the dialog cancelled, whatever happened
     * before.
     */
    private void doExitButtonActionPerformed() {
        try {
            // Exit clears isSuccess and sets cancelled, whatever earlier attempts did, so the
            // caller sees a cancelled, unsuccessful result.
            isSuccess = false;
            this.cancelled = true;
            this.dispose();
        } catch (Throwable th) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Window closing reuses the Exit handler, so both paths leave the same state.
     */
    private void doformWindowClosingActionPerformed() {
        // The event argument is null because the exit handler never reads it.
        this.exitButtonActionPerformed(null);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel addressLine1Label;
    /**
     * Nearly all component fields are public, so code that holds the dialog can prefill or read
     * the form. upperJPanel and upperJScrollPane are the two private ones.
     */
    public javax.swing.JTextField addressLine1TextField;
    public javax.swing.JLabel addressLine2Label;
    public javax.swing.JTextField addressLine2TextField;
    public javax.swing.JLabel agreementNumberLabel;
    /**
     * This field is filled from the reply and later read by the certificate printing.
     */
    public javax.swing.JTextField agreementNumberTextField;
    public javax.swing.JLabel alternateDeviceIdLabel;
    public javax.swing.JTextField alternateDeviceIdTextField;
    public javax.swing.JLabel availabilityLabel;
    public javax.swing.JTextField availabilityTextField;
    public javax.swing.JPanel buttonPanel;
    public com.solrolin.epblovext.ui.GeneralLovButton cityIdLovButton;
    public javax.swing.JLabel cityLabel;
    public javax.swing.JTextField cityTextField;
    public javax.swing.JLabel companyNameLabel;
    public javax.swing.JTextField companyNameTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton countryIdLovButton;
    public javax.swing.JLabel countryLabel;
    public javax.swing.JTextField countryTextField;
    public javax.swing.JLabel countyLabel;
    public javax.swing.JTextField countyTextField;
    public javax.swing.JLabel coverageDurationStatementLabel;
    public javax.swing.JTextField coverageDurationStatementTextField;
    public javax.swing.JButton createOrderButton;
    public javax.swing.JLabel currencyLabel;
    public javax.swing.JTextField currencyTextField;
    /**
     * The picker defaults to today in postInit. Its date is formatted with the GSX date format
     * setting when the order is built.
     */
    public org.jdesktop.swingx.JXDatePicker dateOfPurchaseDatePicker;
    public javax.swing.JLabel dateOfPurchaseLabel;
    public javax.swing.JLabel dateOfPurchaseOriLabel;
    public javax.swing.JTextField dateOfPurchaseOriTextField;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JLabel dualLabel5;
    public javax.swing.JLabel emailAddressLabel;
    public javax.swing.JTextField emailAddressTextField;
    public javax.swing.JButton exitButton;
    public javax.swing.JLabel firstNameLabel;
    public javax.swing.JTextField firstNameTextField;
    public javax.swing.JLabel lastNameLabel;
    public javax.swing.JTextField lastNameTextField;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JLabel netPriceLabel;
    public javax.swing.JLabel netPriceNumLabel;
    public javax.swing.JTextField netPriceNumTextField;
    public javax.swing.JTextField netPriceTextField;
    public javax.swing.JLabel operationIdLabel;
    public javax.swing.JTextField operationIdTextField;
    public javax.swing.JLabel partNumberLabel;
    public javax.swing.JTextField partNumberTextField;
    public javax.swing.JLabel partTypeLabel;
    public javax.swing.JTextField partTypeTextField;
    /**
     * The three combos are declared without a type argument and hold String codes. getSelectedItem
     * returns Object, so the order builder calls toString on it.
     */
    public javax.swing.JComboBox pocDeliveryPreferenceComboBox;
    public javax.swing.JLabel pocDeliveryPreferenceLabel;
    public javax.swing.JComboBox pocLanguageComboBox;
    public javax.swing.JLabel pocLanguageLabel;
    public javax.swing.JLabel primaryPhoneLabel;
    public javax.swing.JTextField primaryPhoneTextField;
    public javax.swing.JComboBox purchaseModeComboBox;
    public javax.swing.JLabel purchaseModeLabel;
    public javax.swing.JLabel purchaseOrderLabel;
    public javax.swing.JTextField purchaseOrderTextField;
    public javax.swing.JLabel quantityLabel;
    public javax.swing.JTextField quantityTextField;
    public javax.swing.JLabel rPartNumberLabel;
    public javax.swing.JTextField rPartNumberTextField;
    public javax.swing.JPanel returnMsgPanel;
    public javax.swing.JLabel secondarySerialNumberLabel;
    public javax.swing.JTextField secondarySerialNumberTextField;
    public javax.swing.JSeparator separator;
    public javax.swing.JLabel serialNoLabel;
    /**
     * This field is read twice, once as the order's serial number and once as the report's device
     * id.
     */
    public javax.swing.JTextField serialNoTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stateIdLovButton;
    public javax.swing.JLabel stateLabel;
    public javax.swing.JTextField stateTextField;
    public javax.swing.JLabel taxLabel;
    public javax.swing.JLabel taxNumLabel;
    public javax.swing.JTextField taxNumTextField;
    public javax.swing.JTextField taxTextField;
    public javax.swing.JLabel totalFromOrderLabel;
    public javax.swing.JLabel totalFromOrderNumLabel;
    public javax.swing.JTextField totalFromOrderNumTextField;
    public javax.swing.JTextField totalFromOrderTextField;
    /**
     * These two are the only private components. The form panel is reached only through the scroll
     * pane that displays it.
     */
    private javax.swing.JPanel upperJPanel;
    private javax.swing.JScrollPane upperJScrollPane;
    public javax.swing.JPanel upperPanel;
    public javax.swing.JLabel urlLabel;
    public javax.swing.JTextField urlTextField;
    public javax.swing.JSplitPane verticalSplitPane;
    public javax.swing.JLabel warningMessageLabel;
    public javax.swing.JTextField warningMessageTextField;
    public javax.swing.JLabel zipCodeLabel;
    public javax.swing.JTextField zipCodeTextField;
    // End of variables declaration//GEN-END:variables
}
