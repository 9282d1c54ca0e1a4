/*
 * A modal Swing dialog that sends an order cancellation to a JSON web service, shows the fields
 * that come back, and can then print a report built from those fields or email it as a file. The
 * constructor runs preInit to fill the dialog's own ApplicationHomeVariable, then initComponents
 * to build the form, then postInit to set the title, the reason-code choices and the button
 * states. The field processStatus drives the flow: at STATUS_START only Cancel Order is enabled,
 * and a successful reply moves it to STATUS_CREATED, after which setScreen may enable Print and
 * Email depending on pocDeliveryPreference. The input text fields cannot be edited and, like the
 * public fields stkId, docId and secondarySerialNumber, are never given values in this class, so
 * those values must be set from outside before the user presses a button. After the modal dialog
 * closes, callers read the outcome through isCancelled, isSuccess and getErrorMsg.
 */
package com.solrolin.app.posn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epb_applecare.AppleCancelOrder;
import com.bririren.epb_applecare.AppleCancelOrderReturn;
import com.bririren.framework.ApplicationHome;
import com.bririren.pst.entity.EpMsg;
import com.bririren.tls.util.MailByLineUtl;
import com.solrolin.app.posn.POSN;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogicEx;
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
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.jdesktop.swingx.JXDatePicker;

/**
 * The dialog is modal and owned by the shell frame, so a caller that shows it stays blocked until
 * dispose runs from Exit or from the window-closing handler.
 */
public class PosRAEJsonCancelOrderDialog extends JDialog implements EpbApplication {

    /**
     * The dialog reports POSN's simple class name as its application code. preInit stores that
     * name as the home app code, and every message lookup in this class then uses it as the
     * app-code key, so the texts come from the same message set as the POSN module.
     */
    @Override
    public String getAppCode() {
        return POSN.class.getSimpleName();
    }

    @Override
    public void setParameters(Map<String, Object> InputMap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Container getApplicationView() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Fills this.applicationHomeVariable before any component exists. With a null argument it is
     * set up from the shared session values (org, location, charset, user) plus getAppCode.
     * Otherwise the caller's values are copied in and only the app code is replaced.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, // application home variable object
                        EpbSharedObjects.getOrgId(), // org id
                        EpbSharedObjects.getLocId(), // loc id
                        EpbSharedObjects.getCharset(), // charset
                        EpbSharedObjects.getUserId(), // user id
                        getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                // The copy brings over the caller's app code, so it is overwritten here; the
                // message lookups in customizeUI and the button handlers depend on this dialog's
                // code.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable ex) {
            // The error is logged and shown but not rethrown, so the constructor still goes on to
            // initComponents and postInit even when the home variable was only partly filled.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Must run after initComponents, because every step here touches components: the title is set
     * on the dialog, customizeUI fills the combo box and sets the buttons, and customizeSplitPane
     * needs verticalSplitPane to exist. Before that, those fields are still null.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            setupListeners();
            customizeUI();
            // Runs after customizeUI, so the per-user UI properties see the combo box already
            // filled and the buttons already set.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
        } catch (Throwable t) {
            // As in preInit, a failure here is only reported, so the dialog can still be shown
            // with a partly set-up screen.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Sets the first button states, then fills the reason combo with the codes "01" to "05" as
     * items, while a custom renderer shows a looked-up description for each code. The item values
     * stay the bare codes, so doCancelRAEOrderButtonActionPerformed sends the code and not the
     * text.
     */
    private void customizeUI() {
        try {
            // Called first so the buttons match STATUS_START (Cancel on, Print and Email off) even
            // if a later step here throws.
            setScreen();

            // Clearing first leaves the combo holding exactly the five codes added below, in
            // order, and prevents duplicates if this method runs again.
            cancelReasonCodeComboBox.removeAllItems();   // remove all items

            // The map is final because the anonymous renderer below captures it. It is built once
            // here and read every time a cell is painted.
            final Map<String, String> keyToValuesMapping = new HashMap<String, String>();
            // Loop step i maps to key "0i" and to message id "MSG_ID_1i". For example, i = 3 gives
            // key "03", and that key is shown with the text looked up for "MSG_ID_13", with the
            // constant MSG_ID_13 passed as its built-in text. Adding a sixth code needs a new
            // branch in both chains, because the final else handles any i of 5 or more.
            for (int i = 1; i <= 5; i++) {
                String key = i == 1 ? "01"
                        : i == 2 ? "02"
                        : i == 3 ? "03"
                        : i == 4 ? "04"
                        : "05";
                // With the default combo model, the first item added becomes the selection, so
                // "01" is selected when the dialog opens.
                cancelReasonCodeComboBox.addItem(key);  // add key only

                if (i == 1) {
                    // The lookup takes charset, app code, this class's simple name and the message
                    // id, and the constant passed last is the built-in text for that id.
                    String msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                            this.getClass().getSimpleName(), "MSG_ID_11", MSG_ID_11);
                    keyToValuesMapping.put(key, msg);
                } else if (i == 2) {
                    String msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                            this.getClass().getSimpleName(), "MSG_ID_12", MSG_ID_12);
                    keyToValuesMapping.put(key, msg);
                } else if (i == 3) {
                    String msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                            this.getClass().getSimpleName(), "MSG_ID_13", MSG_ID_13);
                    keyToValuesMapping.put(key, msg);
                } else if (i == 4) {
                    String msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                            this.getClass().getSimpleName(), "MSG_ID_14", MSG_ID_14);
                    keyToValuesMapping.put(key, msg);
                } else {
                    String msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                            this.getClass().getSimpleName(), "MSG_ID_15", MSG_ID_15);
                    keyToValuesMapping.put(key, msg);
                }
            }

            // The renderer swaps only the visible text: the value it gets is the code item, which
            // is looked up in keyToValuesMapping. JComboBox also uses the renderer, with index -1,
            // for the closed box, so the selected code shows as its description there too. A value
            // that is not a key, such as null when nothing is selected, gives a null text and an
            // empty label.
            cancelReasonCodeComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    // Calling super first keeps the default selection colours and font; only the
                    // label text is replaced.
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(keyToValuesMapping.get(value));
                    return label;
                }
            });


        } catch (Throwable t) {
            // If a lookup fails part way, the combo keeps only the codes added so far, and the
            // renderer has no text for any code whose lookup did not finish.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * No listeners are added here; every button and window listener in the dialog is wired in
     * initComponents.
     */
    private void setupListeners() {
    }

    /**
     * Builds a cancel request from the POS settings and the form, posts it as JSON to the
     * configured cancel URL, and checks the result at two levels: the transport result in rvm,
     * then the msgId inside the parsed reply. On success it fills the result fields and moves to
     * STATUS_CREATED. The finally block calls setScreen, so the buttons follow processStatus on
     * every exit path, including early returns and exceptions.
     */
    private void doCancelRAEOrderButtonActionPerformed() {
        try {
            // Guard against running twice: once a cancellation has succeeded, processStatus is
            // STATUS_CREATED and further presses do nothing, even if the button were enabled.
            if (!STATUS_START.equals(processStatus)) {
                return;
            }

            SimpleDateFormat sdf = null;

            // An empty or null date-format setting falls back to "yy-MM-dd", which gives a
            // two-digit year, month and day joined by hyphens. Otherwise the configured pattern is
            // used as given, and an invalid pattern throws here and is reported by the catch
            // below.
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat == null
                    || EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat.length() == 0) {
                sdf = new SimpleDateFormat("yy-MM-dd");
            } else {
                sdf = new SimpleDateFormat(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat);
            }

            AppleCancelOrder cancelOrder = new AppleCancelOrder();
            // These three values come from the POS setting object shared through EpbPosGloabl, not
            // from the form, so they stay the same for every request until the settings change.
            cancelOrder.shipTo = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo;
            cancelOrder.timeZone = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxUserTimeZone;
            cancelOrder.langCode = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxLanguageCode;

            // Both text fields are read-only in this dialog, so they carry whatever was placed on
            // them from outside. Empty fields are sent as empty strings.
            cancelOrder.deviceId = deviceIdTextField.getText();
            cancelOrder.purchaseOrderNumber = purchaseOrderTextField.getText();
            // When the picker holds no date, getDate gives null and formatting throws. The catch
            // below reports it, and processStatus stays STATUS_START, so the user can pick a date
            // and press Cancel Order again.
            cancelOrder.cancellationDate = sdf.format(returnDateDatePicker.getDate());
            // With no selection an empty code is sent. Otherwise the selected item, one of "01" to
            // "05", is sent as text.
            cancelOrder.cancelReasonCode = (cancelReasonCodeComboBox.getSelectedItem() == null) ? ""
                    : cancelReasonCodeComboBox.getSelectedItem().toString();

            String jsonStr = cancelOrder.beanToJson();

            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();

            // Arguments, in order: charset, site number, user id, the client certificate file and
            // its password from the POS settings, the cancel URL, and the JSON body. Keep that
            // order if the call is changed.
            ReturnValueManager rvm = epbWebServiceConsumer.consumeEpbAppleCareJsonEx(applicationHomeVariable.getHomeCharset(),
                    EpbSharedObjects.getSiteNum(),
                    applicationHomeVariable.getHomeUserId(),
                    EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRaeJsonCertfile,
                    EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRaeJsonCertpwd,
                    EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRaeJsonCancelurl, jsonStr);
            // A null result means no answer was obtained. A result whose msg id is not "OK" is
            // shown in formatted form. Both cases return without touching the state, so the user
            // can retry, and finally still calls setScreen.
            if (rvm == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            } else if (!rvm.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return;
            }

            // ok
            AppleCancelOrderReturn appleCancelOrderReturn = new AppleCancelOrderReturn();
            // The body of a transport-level "OK" is itself JSON, parsed into the return bean. Its
            // own msgId is checked next, because a delivered reply can still report a failed
            // cancellation.
            appleCancelOrderReturn.jsonToBean(rvm.getMsg());
            appleCancelOrderReturn.print();

            // Success path: the flags are set before the fields are filled, so a failure while
            // filling them still leaves the dialog in STATUS_CREATED. Setting cancelled to false
            // here is what later makes isCancelled report false, whichever way the dialog is
            // closed.
            if ("OK".equals(appleCancelOrderReturn.msgId)) {
                isSuccess = true;
                msg = "";
                cancelled = false;
                processStatus = STATUS_CREATED;

                // These result fields feed later steps: the email address becomes the email
                // recipient, and the agreement number, serial number and product description
                // become report parameters in doPrintOrEmailOrderButtonActionPerformed.
                rCancellationDescTextField.setText(appleCancelOrderReturn.cancellationDesc);
                rAgreementNumberTextField.setText(appleCancelOrderReturn.agreementNumber);
                rApplecareSalesDateTextField.setText(appleCancelOrderReturn.applecareSalesDate);
                rCustomerEmailIdTextField.setText(appleCancelOrderReturn.customerEmailId);
                rPartNumberTextField.setText(appleCancelOrderReturn.partNumber);
                rProductDescriptionTextField.setText(appleCancelOrderReturn.productDescription);
                rSerialNumberTextField.setText(appleCancelOrderReturn.serialNumber);

                // This overload returns an EpMsg carrying both text and title. MSG_ID_1 is passed
                // as the built-in text for id "MSG_ID_1".
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        PosRAEJsonCancelOrderDialog.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            } else {
                // Error order
                EpbSimpleMessenger.showSimpleMessage(appleCancelOrderReturn.msgId + ":" + appleCancelOrderReturn.msg);
            }
        } catch (Throwable t) {
            // Any throwable, including a parse failure or the null date case above, is logged and
            // shown. The finally block then refreshes the buttons from whatever processStatus was
            // reached.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            setScreen();
        }
    }

    /**
     * Shared by the Print (false) and Email (true) buttons. It returns silently unless a
     * cancellation has succeeded and the report file name setting appSettingRaeCertFileName is
     * non-empty. It builds one parameter map, then either prints the report directly or renders it
     * to a file and emails that file to the customer address returned by the service.
     */
    private void doPrintOrEmailOrderButtonActionPerformed(boolean printEmail) {
        try {
            if (!isSuccess
                    || !STATUS_CREATED.equals(processStatus)
                    || EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRaeCertFileName == null
                    || EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRaeCertFileName.length() == 0) {
                return;
            }

            SimpleDateFormat sdf = null;

            // Same fallback as in the cancel handler, but here the format only affects
            // P_CREATE_DATE, which is taken from the current clock when the button is pressed.
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat == null
                    || EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat.length() == 0) {
                sdf = new SimpleDateFormat("yy-MM-dd");
            } else {
                sdf = new SimpleDateFormat(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat);
            }

            Map reportParameters = new HashMap();

            // The ids for the report come from the POS setting object. The email context built
            // further down uses applicationHomeVariable instead, so the two sources are kept
            // apart.
            String userId = EpbPosGloabl.epbPoslogic.epbPosSetting.userId;
            String orgId = EpbPosGloabl.epbPoslogic.epbPosSetting.orgId;
            String locId = EpbPosGloabl.epbPoslogic.epbPosSetting.locId;
            String createDate = sdf.format(new Date());

            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);

            // Display names are looked up from the ids, so the report receives both each id and
            // its name.
            String userName = EpbCommonQueryUtility.getUserName(userId);
            String orgName = EpbCommonQueryUtility.getOrgName(orgId);
            String locName = EpbCommonQueryUtility.getLocName(locId);
            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);
            reportParameters.put("P_LOC_NAME", locName);
            // The transaction type is a fixed literal for every report produced by this dialog.
            reportParameters.put("P_TRANS_TYPE", "E");

            reportParameters.put("P_AGREEMENT_NUMBER", rAgreementNumberTextField.getText());
            // P_DEVICE_ID takes the serial number returned by the service, not the device id typed
            // into the request, so the report reflects the reply.
            reportParameters.put("P_DEVICE_ID", rSerialNumberTextField.getText());
            reportParameters.put("P_PRODUCT_DESCRIPTION", rProductDescriptionTextField.getText());
            // These public fields are null unless set from outside. HashMap accepts null values,
            // so the map is still built and passed on.
            reportParameters.put("P_STK_ID", stkId);
            reportParameters.put("P_DOC_ID", docId);
            reportParameters.put("P_SECONDARY_SERIAL_NUMBER", secondarySerialNumber);
            reportParameters.put("P_CREATE_DATE", createDate);

            // Print path: the report file is printed with the built parameters, and the method
            // returns. The finally block still calls setScreen.
            if (!printEmail) {
                EpbPosLogicEx.printIReport(null, EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRaeCertFileName,
                        reportParameters, false);
                return;
            }

            // Email path: the report is rendered instead of printed, and the result is emailed
            // only if it is a File. Anything else, including null, ends the method without a
            // message.
            Object obj = EpbPosLogicEx.getPrintIReport(null, EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRaeCertFileName,
                    reportParameters);
            if (!(obj instanceof File)) {
                return;
            }

            // The constructor argument order here is app code, charset, loc id, org id, user id,
            // which differs from the order used in preInit. Keep it as shown when editing.
            final ApplicationHome clientApplicationHome = new ApplicationHome(
                    applicationHomeVariable.getHomeAppCode(),
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeLocId(),
                    applicationHomeVariable.getHomeOrgId(),
                    applicationHomeVariable.getHomeUserId());

            String to = rCustomerEmailIdTextField.getText();

            // An empty or null recipient skips the send and prompts for an address below.
            if (to != null && !to.isEmpty()) {
                // Arguments: context, recipient, null for the third address argument, fixed
                // subject and body strings, and the report file. The boolean result chooses
                // between the success and failure messages.
                boolean isOK = MailByLineUtl.emailByLine(
                        clientApplicationHome,
                        to,
                        null,
                        "Apple Care",
                        "Please find attachments",
                        (File) obj);

                if (isOK) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                            PosRAEJsonCancelOrderDialog.class.getSimpleName(), "MSG_ID_17", MSG_ID_17, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                } else {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                            PosRAEJsonCancelOrderDialog.class.getSimpleName(), "MSG_ID_16", MSG_ID_16, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                }
            } else {
                // With no address, the user is asked for one, and the email field is made editable
                // and focused, so they can type it and press Email Order again. The field stays
                // editable afterwards, and the next press reads the typed text.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        PosRAEJsonCancelOrderDialog.class.getSimpleName(), "MSG_ID_18", MSG_ID_18, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());

                rCustomerEmailIdTextField.setEditable(true);
                rCustomerEmailIdTextField.requestFocusInWindow();
            }
        } catch (Throwable t) {
            // Failures in report building, rendering or sending are logged and shown, and the
            // state fields are left as they were.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            setScreen();
        }
    }

    /**
     * Maps processStatus to the three action buttons. At STATUS_START only Cancel Order is
     * enabled. At STATUS_CREATED, Cancel is off, and Print and Email are on unless
     * pocDeliveryPreference is "H" or "E". For example, the default empty preference enables both
     * after a successful cancellation. Any other status leaves the buttons unchanged, and Exit is
     * never touched.
     */
    private void setScreen() {
        if (STATUS_START.equals(processStatus)) {
            cancelOrderButton.setEnabled(true);
            printOrderButton.setEnabled(false);
            emailOrderButton.setEnabled(false);
        } else if (STATUS_CREATED.equals(processStatus)) {
            cancelOrderButton.setEnabled(false);
            // Calling equals on the literal also covers a null preference, which falls to the else
            // branch and enables both buttons.
            if ("H".equals(pocDeliveryPreference) || "E".equals(pocDeliveryPreference)) {
                printOrderButton.setEnabled(false);
                emailOrderButton.setEnabled(false);
            } else {
                printOrderButton.setEnabled(true);
                emailOrderButton.setEnabled(true);
            }

        }
    }

    private void doExitButtonActionPerformed() {
        try {
            // dispose ends the modal wait in the caller, which can then read the result getters.
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doformWindowClosingActionPerformed() {
        // Closing from the title bar marks the dialog as cancelled only when no cancellation has
        // succeeded, so a successful cancellation keeps cancelled false. The Exit button does not
        // touch the flag, so leaving with Exit after success keeps cancelled false.
        if (!isSuccess) {
            cancelled = true;
        }
        // Because the close operation is DO_NOTHING_ON_CLOSE, this dispose call is what actually
        // closes the window when the title-bar close is used.
        dispose();
    }

    /**
     * Field initialisers run after super returns and before preInit, so applicationHomeVariable
     * already holds a fresh object for preInit to fill. The order preInit, then initComponents,
     * then postInit is needed because postInit both uses the components and looks up messages
     * through the filled home variable.
     */
    public PosRAEJsonCancelOrderDialog(ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
    /**
     * Owned by this dialog and filled in preInit. Every message lookup and the email context read
     * from it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true and is set false only by a successful cancel reply; the window-closing handler
     * sets it true again only while no cancellation has succeeded.
     */
    private boolean cancelled = true;
    /**
     * Set true only by a successful cancel reply. It gates printing and emailing and is returned
     * by isSuccess.
     */
    private boolean isSuccess = false;
    /**
     * Returned by getErrorMsg. The only assignment in this class is the reset to empty on success.
     */
    private String msg = "";
    /**
     * The two process states compared in the handlers and setScreen. processStatus moves from
     * STATUS_START to STATUS_CREATED once, and nothing here moves it back.
     */
    private static final String STATUS_START = "A";
    private static final String STATUS_CREATED = "B";
    private String processStatus = STATUS_START;
    /**
     * Read only by setScreen. The values "H" and "E" keep Print and Email disabled after success,
     * and any other value enables them.
     */
    public String pocDeliveryPreference = "";
    /**
     * Passed to the report as P_SECONDARY_SERIAL_NUMBER. It defaults to empty, not null, unlike
     * stkId and docId.
     */
    public String secondarySerialNumber = "";
    public String stkId;
    public String docId;

    /**
     * Meant to be read after the modal dialog closes. It is false only when a cancellation
     * succeeded.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getErrorMsg() {
        return msg;
    }

    /**
     * Built-in texts passed to the message lookups under ids of the form "MSG_ID_n". Numbers 11 to
     * 15 label the reason codes "01" to "05", and numbers 1 and 16 to 18 are dialog messages. Keep
     * each id string in step with its constant.
     */
    public static final String MSG_ID_1 = "Cancel Order successful";
    public static final String MSG_ID_11 = "DOA / Device Failure";
    public static final String MSG_ID_12 = "Customer Remorse";
    public static final String MSG_ID_13 = "Device Upgrade";
    public static final String MSG_ID_14 = "Non-Payment MRC";
    public static final String MSG_ID_15 = "Order input error";
    public static final String MSG_ID_16 = "Failed to sent email";
    public static final String MSG_ID_17 = "Email sent successfully";
    public static final String MSG_ID_18 = "Please key in email";

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();
        verticalSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        upperJScrollPane = new JScrollPane();
        upperJPanel = new JPanel();
        deviceIdTextField = new JTextField();
        deviceIdLabel = new JLabel();
        purchaseOrderLabel = new JLabel();
        purchaseOrderTextField = new JTextField();
        cancellationDateLabel = new JLabel();
        returnDateDatePicker = new JXDatePicker();
        cancelReasonCodeLabel = new JLabel();
        cancelReasonCodeComboBox = new JComboBox<String>();
        secondarySerialNumberLabel = new JLabel();
        secondarySerialNumberTextField = new JTextField();
        lowerPanel = new JPanel();
        returnMsgPanel = new JPanel();
        dualLabel5 = new JLabel();
        rCancellationDescLabel = new JLabel();
        rCancellationDescTextField = new JTextField();
        rAgreementNumberTextField = new JTextField();
        rAgreementNumberLabel = new JLabel();
        rApplecareSalesDateLabel = new JLabel();
        rApplecareSalesDateTextField = new JTextField();
        rCustomerEmailIdLabel = new JLabel();
        rCustomerEmailIdTextField = new JTextField();
        rPartNumberLabel = new JLabel();
        rPartNumberTextField = new JTextField();
        rProductDescriptionLabel = new JLabel();
        rProductDescriptionTextField = new JTextField();
        rSerialNumberLabel = new JLabel();
        rSerialNumberTextField = new JTextField();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        cancelOrderButton = new JButton();
        exitButton = new JButton();
        dualLabel4 = new JLabel();
        printOrderButton = new JButton();
        emailOrderButton = new JButton();

        // The close box does nothing by itself; the window listener below sends the closing event
        // to formWindowClosing, which sets the flag and disposes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Cancel Order");
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        verticalSplitPane.setBorder(null);
        // The divider position equals the default height, 82, that upperPanel's vertical layout
        // gives the scroll pane further down, so the input area opens at that size.
        verticalSplitPane.setDividerLocation(82);
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        upperPanel.setPreferredSize(new Dimension(800, 37));
        upperJScrollPane.setPreferredSize(new Dimension(780, 32));

        upperJPanel.setPreferredSize(new Dimension(500, 32));
        upperJPanel.setRequestFocusEnabled(false);

        // The request inputs cannot be edited, so their contents must be set from outside the
        // form.
        deviceIdTextField.setEditable(false);
        deviceIdTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        deviceIdLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        deviceIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deviceIdLabel.setText("Device ID:");
        deviceIdLabel.setToolTipText("Device ID");
        deviceIdLabel.setMaximumSize(new Dimension(120, 46));
        deviceIdLabel.setMinimumSize(new Dimension(120, 46));
        deviceIdLabel.setName("posNoLabel"); // NOI18N
        deviceIdLabel.setPreferredSize(new Dimension(120, 46));

        purchaseOrderLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        purchaseOrderLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purchaseOrderLabel.setText("Purchase Order:");
        purchaseOrderLabel.setToolTipText("Purchase Order");
        purchaseOrderLabel.setMaximumSize(new Dimension(120, 46));
        purchaseOrderLabel.setMinimumSize(new Dimension(120, 46));
        purchaseOrderLabel.setName("posNoLabel"); // NOI18N
        purchaseOrderLabel.setPreferredSize(new Dimension(120, 46));

        purchaseOrderTextField.setEditable(false);
        purchaseOrderTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        cancellationDateLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        cancellationDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cancellationDateLabel.setText("Cancellation Date:");
        cancellationDateLabel.setToolTipText("Cancellation Date");
        cancellationDateLabel.setMaximumSize(new Dimension(120, 46));
        cancellationDateLabel.setMinimumSize(new Dimension(120, 46));
        cancellationDateLabel.setName("posNoLabel"); // NOI18N
        cancellationDateLabel.setPreferredSize(new Dimension(120, 46));

        returnDateDatePicker.setEditable(false);
        returnDateDatePicker.setName("returnDateDatePicker"); // NOI18N

        cancelReasonCodeLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        cancelReasonCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cancelReasonCodeLabel.setText("Cancel Reason Code:");
        cancelReasonCodeLabel.setToolTipText("Cancel Reason Code");
        cancelReasonCodeLabel.setMaximumSize(new Dimension(120, 46));
        cancelReasonCodeLabel.setMinimumSize(new Dimension(120, 46));
        cancelReasonCodeLabel.setName("posNoLabel"); // NOI18N
        cancelReasonCodeLabel.setPreferredSize(new Dimension(120, 46));

        cancelReasonCodeComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cancelReasonCodeComboBox.setName("accId2ComboBox"); // NOI18N

        secondarySerialNumberLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        secondarySerialNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        secondarySerialNumberLabel.setText("Secondary Serial NO:");
        secondarySerialNumberLabel.setToolTipText("Secondary Serial Number");
        secondarySerialNumberLabel.setMaximumSize(new Dimension(120, 46));
        secondarySerialNumberLabel.setMinimumSize(new Dimension(120, 46));
        secondarySerialNumberLabel.setName("posNoLabel"); // NOI18N
        secondarySerialNumberLabel.setPreferredSize(new Dimension(120, 46));

        secondarySerialNumberTextField.setEditable(false);
        secondarySerialNumberTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        GroupLayout upperJPanelLayout = new GroupLayout(upperJPanel);
        upperJPanel.setLayout(upperJPanelLayout);
        // Two columns of label and field pairs with a gap of 18 between them. Labels are 150 wide
        // and fields 220, except the combo box at 221. The secondary serial row sits alone under
        // the first column.
        upperJPanelLayout.setHorizontalGroup(upperJPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(upperJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, upperJPanelLayout.createSequentialGroup()
                        .addGroup(upperJPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(upperJPanelLayout.createSequentialGroup()
                                .addComponent(deviceIdLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(deviceIdTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperJPanelLayout.createSequentialGroup()
                                .addComponent(purchaseOrderLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(purchaseOrderTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addGroup(upperJPanelLayout.createParallelGroup(Alignment.TRAILING)
                            .addGroup(upperJPanelLayout.createSequentialGroup()
                                .addComponent(cancellationDateLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(returnDateDatePicker, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperJPanelLayout.createSequentialGroup()
                                .addComponent(cancelReasonCodeLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(cancelReasonCodeComboBox, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(upperJPanelLayout.createSequentialGroup()
                        .addComponent(secondarySerialNumberLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(secondarySerialNumberTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, 393, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(26, Short.MAX_VALUE))
        );
        upperJPanelLayout.setVerticalGroup(upperJPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, upperJPanelLayout.createSequentialGroup()
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(deviceIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deviceIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancellationDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(returnDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(purchaseOrderLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purchaseOrderTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelReasonCodeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelReasonCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(secondarySerialNumberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondarySerialNumberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        upperJScrollPane.setViewportView(upperJPanel);

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(upperJScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        upperPanelLayout.setVerticalGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(upperJScrollPane, GroupLayout.DEFAULT_SIZE, 82, Short.MAX_VALUE)
        );

        verticalSplitPane.setTopComponent(upperPanel);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        lowerPanel.setName("middlePanel"); // NOI18N
        lowerPanel.setPreferredSize(new Dimension(800, 400));

        returnMsgPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        returnMsgPanel.setName("upperPanel"); // NOI18N

        dualLabel5.setName("dualLabel1"); // NOI18N

        rCancellationDescLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rCancellationDescLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rCancellationDescLabel.setText("Cancellation Desc:");
        rCancellationDescLabel.setToolTipText("Cancellation Desc");
        rCancellationDescLabel.setMaximumSize(new Dimension(120, 46));
        rCancellationDescLabel.setMinimumSize(new Dimension(120, 46));
        rCancellationDescLabel.setName("posNoLabel"); // NOI18N
        rCancellationDescLabel.setPreferredSize(new Dimension(120, 46));

        rCancellationDescTextField.setEditable(false);
        rCancellationDescTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rAgreementNumberTextField.setEditable(false);
        rAgreementNumberTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rAgreementNumberLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rAgreementNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rAgreementNumberLabel.setText("Agreement Number:");
        rAgreementNumberLabel.setToolTipText("");
        rAgreementNumberLabel.setMaximumSize(new Dimension(120, 46));
        rAgreementNumberLabel.setMinimumSize(new Dimension(120, 46));
        rAgreementNumberLabel.setName("posNoLabel"); // NOI18N
        rAgreementNumberLabel.setPreferredSize(new Dimension(120, 46));

        rApplecareSalesDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rApplecareSalesDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rApplecareSalesDateLabel.setText("Sales Date:");
        rApplecareSalesDateLabel.setToolTipText("Applecare Sales Date");
        rApplecareSalesDateLabel.setMaximumSize(new Dimension(120, 46));
        rApplecareSalesDateLabel.setMinimumSize(new Dimension(120, 46));
        rApplecareSalesDateLabel.setName("posNoLabel"); // NOI18N
        rApplecareSalesDateLabel.setPreferredSize(new Dimension(120, 46));

        rApplecareSalesDateTextField.setEditable(false);
        rApplecareSalesDateTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rCustomerEmailIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rCustomerEmailIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rCustomerEmailIdLabel.setText("Email ID:");
        rCustomerEmailIdLabel.setToolTipText("Customer Email ID");
        rCustomerEmailIdLabel.setMaximumSize(new Dimension(120, 46));
        rCustomerEmailIdLabel.setMinimumSize(new Dimension(120, 46));
        rCustomerEmailIdLabel.setName("posNoLabel"); // NOI18N
        rCustomerEmailIdLabel.setPreferredSize(new Dimension(120, 46));

        // Starts read-only; the email handler makes it editable when the returned address is
        // empty.
        rCustomerEmailIdTextField.setEditable(false);
        rCustomerEmailIdTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rPartNumberLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rPartNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rPartNumberLabel.setText("Part Number:");
        rPartNumberLabel.setToolTipText("");
        rPartNumberLabel.setMaximumSize(new Dimension(120, 46));
        rPartNumberLabel.setMinimumSize(new Dimension(120, 46));
        rPartNumberLabel.setName("posNoLabel"); // NOI18N
        rPartNumberLabel.setPreferredSize(new Dimension(120, 46));

        rPartNumberTextField.setEditable(false);
        rPartNumberTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rProductDescriptionLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rProductDescriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rProductDescriptionLabel.setText("Product Description:");
        rProductDescriptionLabel.setToolTipText("Product Description");
        rProductDescriptionLabel.setMaximumSize(new Dimension(120, 46));
        rProductDescriptionLabel.setMinimumSize(new Dimension(120, 46));
        rProductDescriptionLabel.setName("posNoLabel"); // NOI18N
        rProductDescriptionLabel.setPreferredSize(new Dimension(120, 46));

        rProductDescriptionTextField.setEditable(false);
        rProductDescriptionTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        rSerialNumberLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rSerialNumberLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rSerialNumberLabel.setText("Serial Number:");
        rSerialNumberLabel.setToolTipText("Serial Number");
        rSerialNumberLabel.setMaximumSize(new Dimension(120, 46));
        rSerialNumberLabel.setMinimumSize(new Dimension(120, 46));
        rSerialNumberLabel.setName("posNoLabel"); // NOI18N
        rSerialNumberLabel.setPreferredSize(new Dimension(120, 46));

        rSerialNumberTextField.setEditable(false);
        rSerialNumberTextField.setFont(new Font("SansSerif", 1, 12)); // NOI18N

        GroupLayout returnMsgPanelLayout = new GroupLayout(returnMsgPanel);
        returnMsgPanel.setLayout(returnMsgPanelLayout);
        returnMsgPanelLayout.setHorizontalGroup(
            returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(rAgreementNumberLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rCancellationDescLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rApplecareSalesDateLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(rApplecareSalesDateTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rAgreementNumberTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rCancellationDescTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                                .addComponent(rPartNumberLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(rPartNumberTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE))
                            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                                .addComponent(rProductDescriptionLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(rProductDescriptionTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE))
                            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                                .addComponent(rSerialNumberLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(rSerialNumberTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addComponent(rCustomerEmailIdLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(rCustomerEmailIdTextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(16, Short.MAX_VALUE))
        );
        returnMsgPanelLayout.setVerticalGroup(
            returnMsgPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addComponent(dualLabel5)
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(rCancellationDescTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rCancellationDescLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPartNumberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPartNumberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(rProductDescriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rProductDescriptionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rAgreementNumberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rAgreementNumberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(rApplecareSalesDateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rApplecareSalesDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rSerialNumberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rSerialNumberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(rCustomerEmailIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rCustomerEmailIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        cancelOrderButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cancelOrderButton.setText("Cancel Order");
        cancelOrderButton.setToolTipText("Cancel Order");
        cancelOrderButton.setMaximumSize(new Dimension(100, 23));
        cancelOrderButton.setMinimumSize(new Dimension(100, 23));
        cancelOrderButton.setPreferredSize(new Dimension(100, 23));
        // Each button forwards to a small event method, which calls the matching do method holding
        // the logic.
        cancelOrderButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelOrderButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new Dimension(80, 23));
        exitButton.setMinimumSize(new Dimension(80, 23));
        exitButton.setPreferredSize(new Dimension(80, 23));
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2"); // NOI18N

        printOrderButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        printOrderButton.setText("Print Order");
        printOrderButton.setToolTipText("Print Order");
        printOrderButton.setMaximumSize(new Dimension(100, 23));
        printOrderButton.setMinimumSize(new Dimension(100, 23));
        printOrderButton.setPreferredSize(new Dimension(100, 23));
        printOrderButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                printOrderButtonActionPerformed(evt);
            }
        });

        emailOrderButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        emailOrderButton.setText("Email Order");
        emailOrderButton.setToolTipText("Email Order");
        emailOrderButton.setMaximumSize(new Dimension(100, 23));
        emailOrderButton.setMinimumSize(new Dimension(100, 23));
        emailOrderButton.setPreferredSize(new Dimension(100, 23));
        emailOrderButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                emailOrderButtonActionPerformed(evt);
            }
        });

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addGroup(Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addGap(222, 222, 222)
                .addComponent(cancelOrderButton, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(printOrderButton, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(emailOrderButton, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cancelOrderButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(printOrderButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(emailOrderButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(returnMsgPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(returnMsgPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(14, 14, 14))
        );

        verticalSplitPane.setBottomComponent(lowerPanel);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the non-resizable dialog to the preferred sizes given by the layouts above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doformWindowClosingActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    private void cancelOrderButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelOrderButtonActionPerformed
        doCancelRAEOrderButtonActionPerformed();
    }//GEN-LAST:event_cancelOrderButtonActionPerformed

    private void printOrderButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_printOrderButtonActionPerformed
        // Print and Email share one handler, and the boolean chooses direct printing (false) or
        // rendering to a file and emailing it (true).
        doPrintOrEmailOrderButtonActionPerformed(false);
    }//GEN-LAST:event_printOrderButtonActionPerformed

    private void emailOrderButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_emailOrderButtonActionPerformed
        doPrintOrEmailOrderButtonActionPerformed(true);
    }//GEN-LAST:event_emailOrderButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JPanel buttonPanel;
    public JButton cancelOrderButton;
    public JComboBox cancelReasonCodeComboBox;
    public JLabel cancelReasonCodeLabel;
    public JLabel cancellationDateLabel;
    public JLabel deviceIdLabel;
    public JTextField deviceIdTextField;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel5;
    public JButton emailOrderButton;
    public JButton exitButton;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JButton printOrderButton;
    public JLabel purchaseOrderLabel;
    public JTextField purchaseOrderTextField;
    public JLabel rAgreementNumberLabel;
    public JTextField rAgreementNumberTextField;
    public JLabel rApplecareSalesDateLabel;
    public JTextField rApplecareSalesDateTextField;
    public JLabel rCancellationDescLabel;
    public JTextField rCancellationDescTextField;
    public JLabel rCustomerEmailIdLabel;
    public JTextField rCustomerEmailIdTextField;
    public JLabel rPartNumberLabel;
    public JTextField rPartNumberTextField;
    public JLabel rProductDescriptionLabel;
    public JTextField rProductDescriptionTextField;
    public JLabel rSerialNumberLabel;
    public JTextField rSerialNumberTextField;
    public JXDatePicker returnDateDatePicker;
    public JPanel returnMsgPanel;
    public JLabel secondarySerialNumberLabel;
    public JTextField secondarySerialNumberTextField;
    private JPanel upperJPanel;
    private JScrollPane upperJScrollPane;
    public JPanel upperPanel;
    public JSplitPane verticalSplitPane;
    // End of variables declaration//GEN-END:variables
}
