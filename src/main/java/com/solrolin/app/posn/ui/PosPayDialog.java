/*
 * Runs the tender step of a point-of-sale sale. The cashier picks a pay method from twelve toggle
 * buttons or the pay method combo box, then keys an amount, and a reference where the method needs
 * one, by keyboard or on-screen keypad. Each accepted tender becomes a pay line in the shared
 * EpbPosGloabl.epbPoslogic state. selectChanged loads the chosen POS_PAY_METHOD row into
 * structPayMethod and prefills the rounded balance; inputMoney checks the tender against mustPay,
 * merges or appends a pay line and calls calDocumentPay; setScreen then repaints the totals and
 * rebuilds the bound payment table. doCheckForOK keeps taking tenders until mustPay is zero, then
 * checks sub payments and saves through addDocument. Card references can be parsed or masked,
 * matched to bank BIN prefixes for surcharges, and filled from a magnetic card scanner on Windows.
 */
package com.solrolin.app.posn.ui;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.BankmasBinno;
import com.bririren.pst.entity.BankmasSurcharge;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosShopPayMethod;
import com.bririren.pst.entity.PosSubPayMethod;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.posn.internal.ScaledIdImageGetter;
import com.solrolin.app.posn.util.COMPortParameters;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.MagneticCardScanner;
import com.solrolin.app.posn.util.MagneticCardScannerListener;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.renderer.NumberToStringRenderer;
import com.solrolin.epbrui.PosPmIdComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.border.EtchedBorder;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXTable;

/**
 * Payment dialog. Handles the pay method toggle buttons, the numeric keypad input,
 * enabling and disabling of the controls, and the quick-pay and function key dispatch.
 */
public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    
    /**
     * Holds the pay method currently chosen. getDefaultPayMethod or selectChanged fill it, and
     * inputMoney, inputZoreMoney, doRefFormattedJob and the surcharge lookups read it. The one
     * instance is reused, so a field that a later selection does not reassign keeps its earlier
     * value.
     */
    private StrucPayMethod structPayMethod = new StrucPayMethod();
    /**
     * Starts true, and after postInit stays true only when transType is null, E or J. On the first
     * OK with appSettingRetPayChangeMoney Y, doCheckForOK clears it and enters a tender even if
     * mustPay is already zero, so only a later OK can save.
     */
    private boolean returnFirstPayFlg = true;
    
    /**
     * Private and filled only by setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Carries org, location, charset, user and app code. preInit sets them and
     * overWriteApplicationHomeVariable may replace them. The charset and app code select the text
     * in every getMessage call, and the user id drives applyUiProperties.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * One adapter instance, attached to the reference field by setupListeners; it runs
     * doRefFormattedJob when Enter is pressed.
     */
    private final RefFormattedTextFieldKeyAdapter refFormattedTextFieldKeyAdapter = new RefFormattedTextFieldKeyAdapter();
    
    public JTextField amountTextField;
    public JButton deleteButton;
    public JButton exitButton;
    public JButton payButton;
    public PosPmIdComboBox posPmIdComboBox;
    /**
     * Observable list bound to pospayTable in initComponents. setScreen clears and refills it from
     * the pay lines, so rows added to it elsewhere are lost at the next repaint. doKeyF2 reads it
     * by model index.
     */
    private List<Pospay> pospayList;
    public JXTable pospayTable;
    public JFormattedTextField refFormattedTextField;
    public JButton refNoButton;
    /**
     * Set to true only after addDocument succeeds in doCheckForOK, so a caller can tell a saved
     * sale from an exit once the dialog has closed.
     */
    public boolean success = false;
    
    /**
     * POSN becomes the home app code in preInit and keys every message lookup in this dialog.
     */
    @Override
    public String getAppCode() {
        return "POSN";
    }

    /**
     * Hands the caller's home variable to copyApplicationHomeVariable with this dialog's instance
     * as the target, so message lookups made afterwards use whatever it writes there.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    /**
     * The dialog itself is the view handed to the framework.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * No output map is produced; completion is reported through the public success field instead.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    /** Creates new form PosPayDialog */
    public PosPayDialog() {
        // preInit runs first so the home variables are ready, initComponents builds the widgets,
        // and postInit needs both. DO_NOTHING_ON_CLOSE replaces the DISPOSE_ON_CLOSE that
        // initComponents sets, so the window's close box does not dispose the dialog by itself;
        // the exit button is wired through setupTriggersForExitButton.
        super("Pay");
        preInit();
        initComponents();
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // Centres the dialog on screen once pack in initComponents has sized it.
        setLocationRelativeTo(null);
        postInit();
    }
    
    /**
     * Runs on each OK (pay) press. It first parses or masks the reference and refreshes the
     * customer display. It then does one of two things: it records the keyed tender through
     * inputMoney and returns false, keeping the dialog open; or, once mustPay is zero and the
     * first-pay pass for returns is used up, it adds a zero tender if needed, checks sub payments
     * and saves with addDocument. Only a successful save returns true. Every error path returns
     * false after logging and showing the error.
     */
    @Override
    public boolean doCheckForOK() {
        try {
            // Runs first so that inputMoney reads the reference after it has been cut down or
            // masked.
            this.doRefFormattedJob();
            EpbPosGloabl.epbPoslogic.singleCustDisp("PAY");
            // Saving needs mustPay at zero and either the first-pay pass already used or the
            // return setting off. Example: a return opened with mustPay 0 and
            // appSettingRetPayChangeMoney Y takes the else branch on the first OK, which clears
            // returnFirstPayFlg; only the second OK reaches the save.
            if (EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0 && (!this.returnFirstPayFlg || !EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney.equals("Y"))) {
                // While addingDocument is true, OK returns false without touching the pay lines or
                // the pay button.
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.addingDocument) {
                    return false;
                } else {
                    // must 0 money
                    inputZoreMoney();
                    // Pay stays disabled during the save and is re-enabled only when addDocument
                    // fails. A failed sub-payment check returns with it still disabled.
                    payButton.setEnabled(false);
                    if (doCheckSubPayment()) {
                        if (EpbPosGloabl.epbPoslogic.addDocument()){
                            // OK will return true so dialog will be dispose; success tells the caller the sale is saved.
                            success = true;
                            return true;
                        } else {
                            payButton.setEnabled(true);
                            return false;
                        }
                    }
                    else return false;
                }
            } else {
                // For returns with the change-money setting on, the first OK only uses up the
                // first-pay flag; the keyed tender is still entered below.
                if (this.returnFirstPayFlg
                        && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney.equals("Y")) {
                    this.returnFirstPayFlg = false;
                }
                // The result of inputMoney is ignored. OK never closes the dialog on this path,
                // even when the tender brings mustPay to zero, so another OK is needed to save.
                inputMoney();
                return false;
            }
        } catch (Throwable ex) {
            // Any failure is logged at the configured level and shown to the cashier, and the
            // dialog stays open.
            Logger.getLogger(PosPayDialog.class.getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        return false;
    }
    
    /**
     * Opens PosRefNoDialog preloaded with the document's ref no, tax ref no and remark. The edited
     * values are written back to epbPosMas only when that dialog reports success; a cancel leaves
     * the document unchanged.
     */
    @Override
    public void doKeyF1() {
        PosRefNoDialog dialog = new PosRefNoDialog();
        dialog.refNoTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.refNo);
        dialog.taxRefNoTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.taxRefNo);
        dialog.remarkTextArea.setText(EpbPosGloabl.epbPoslogic.epbPosMas.remark);
        dialog.setVisible(true);
        if (dialog.success) {
            EpbPosGloabl.epbPoslogic.epbPosMas.refNo = dialog.refNo;
            EpbPosGloabl.epbPoslogic.epbPosMas.taxRefNo = dialog.taxRefNo;
            EpbPosGloabl.epbPoslogic.epbPosMas.remark = dialog.remark;
        }
    }
    
    /**
     * Deletes the pay line behind the selected table row. The view row is converted to a model
     * index into pospayList. The first pay line whose pmId and payRef both match that row, with
     * null treated as empty, is then removed and the totals recalculated. setScreen hides
     * zero-money lines, so table positions can differ from positions in epbPosPayList; that is why
     * the line is found by content.
     */
    @Override
    public void doKeyF2() {
        try {
            // Exactly one selected row is required; no selection or several selected rows show
            // MSG_ID_10 instead.
            if(this.pospayTable.getSelectedRowCount() == 1){
                int viewIndex = pospayTable.getSelectedRow();
                if(viewIndex < 0){
                    return;
                }
                int modelIndex = pospayTable.convertRowIndexToModel(viewIndex);
                if(modelIndex < 0 || modelIndex >= pospayTable.getRowCount()){
                    return;
                }
                Pospay pospay = this.pospayList.get(modelIndex);
                if(pospay == null){
                    return;
                }
                //Delete a value to the array of pos payment details
                for(int i = 0; i < EpbPosGloabl.epbPoslogic.epbPosPayList.size(); i++){
                    // getPosPay(i) is called before each read of epbPosPay, which then describes
                    // pay line i. Every loop over the pay list in this dialog follows the same
                    // load-then-read pattern.
                    EpbPosGloabl.epbPoslogic.getPosPay(i);
                    if ((EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.pmId == null ? "" : EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.pmId)
                            .equals(pospay.getPmId() == null ? "" : pospay.getPmId())
                            && (EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef == null ? "" : EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef)
                            .equals(pospay.getPayRef() == null ? "" : pospay.getPayRef())) {
                        // Only the first matching line is removed before the method returns, so
                        // two lines with the same method and reference need two deletions.
                        EpbPosGloabl.epbPoslogic.epbPosPayList.remove(i);
                        EpbPosGloabl.epbPoslogic.calDocumentPay();
                        // change input of pay amt if 0 dollar then unable
                        if(EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0){
                            amountTextField.setEnabled(false);
                            posPmIdComboBox.setEnabled(false);
                            this.freeze();
                        }else{
                            amountTextField.setEnabled(true);
                            posPmIdComboBox.setEnabled(true);
                            this.unfreeze();
                            payButton.setEnabled(true);
                        }
                        setScreen();
                        return;
                    }
                }
            }else{
                final EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_10", MSG_ID_10, null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                return;
            }
        }catch(Throwable ex){
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    /**
     * Applies the user's saved column settings to the payment table; setupTriggers makes the same
     * call again later.
     */
    private void customizeUI() {
        //Update the columns dynamically based on persistent user settings.
        EpbApplicationUtility.setCustomizedColumnControl(pospayTable);
    }


    /**
     * Attaches the Enter key adapter to the reference field. An error is logged and shown rather
     * than stopping postInit.
     */
    private void setupListeners() {
        try {
            this.refFormattedTextField.addKeyListener(this.refFormattedTextFieldKeyAdapter);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Wires the combo box listener, the OK, exit, F1 and F2 triggers inherited from the parent
     * class, the Alt+F hot keys, a key listener for every focusable component, and a window
     * listener that changes the global tooltip delay.
     */
    private void setupTriggers(){
        this.posPmIdComboBox.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                // Only comboBoxChanged events act. A change runs selectChanged with defaultFlg
                // false, so a method with sub payments shows its popup. It then runs
                // selectPpAction, which opens the prepay card or cash voucher dialog when the
                // method needs one.
                if("comboBoxChanged".equals(e.getActionCommand())){
                    selectChanged(posPmIdComboBox.getSelectedItem() + "", false);
                    selectPpAction(posPmIdComboBox.getSelectedItem() + "");
                }
            }
        });
        EpbApplicationUtility.setCustomizedColumnControl(pospayTable);
        super.setupTriggersForOkButton(this.payButton);
        super.setupTriggersForExitButton(this.exitButton);
        super.setupTriggersForF1(this.refNoButton);
        super.setupTriggersForF2(this.deleteButton);
        // Needs the twelve toggle buttons from initComponents, since each one gets its own Alt+F
        // binding.
        setupPayHotKey();
        super.addKeyListenerForAllFocusableComponent();
        
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                super.windowClosing(e);
                // ToolTipManager's shared instance serves the whole application. The zero initial
                // delay set while this dialog is open is put back to 750 ms, Swing's default, when
                // the window closes.
                ToolTipManager.sharedInstance().setInitialDelay(750);
            }

            public void windowOpened(WindowEvent e) {
                super.windowOpened(e);
                ToolTipManager.sharedInstance().setInitialDelay(0);
            }
        });
    }
    
    /**
     * Mutable record of one pay method's settings read from POS_PAY_METHOD, plus working values.
     * The Y/N flags are held as strings made from the entity's character fields, so every
     * comparison in this dialog is against string literals such as "Y".
     */
    public class StrucPayMethod {
        public String pmId;		// Basic field
        public String name;		// Basic field
        public String currId;		// Basic field
        public BigDecimal currRate;	// Basic field
        public String changeFlg;	// Basic field
        public String defaultFlg;	// Basic field
        public String refFlg;		// Basic field
        /**
         * Reference kind. A means free text with no formatter. B means a 16-digit mask
         * ####-####-####-####. Any other value means a 15-digit mask. It is only read when refFlg
         * is Y.
         */
        public String refType;
        public String ptsFlg;
        
        /**
         * selectChanged resets payMoney to zero on each method change.
         */
        public BigDecimal payMoney;
        public BigDecimal change;
        
        /**
         * Passed with roundingType to getPayRoundingTypeAmt to get the rounded balance. A value of
         * Y also lets inputMoney record a rounding amount on the pay line.
         */
        public String roundingFlg;
        /**
         * Both loaders in this dialog set voucherFlg to N.
         */
        public String voucherFlg;
        
        /**
         * The four card-number show flags and cashBoxFlg are copied unchanged onto each new pay
         * line; this dialog does not read them otherwise.
         */
        public String cardNo1Flg;
        public String cardNo2Flg;
        public String cardNo3Flg;
        public String cardNo4Flg;
        
        public String cashBoxFlg;
        /**
         * ppcardFlg and svFlg default to N when unset. inputMoney merges a prepay or stored value
         * tender into an existing line only when the reference also matches.
         */
        public String ppcardFlg;
        public String svFlg;
        /**
         * Numeric rounding type taken from the entity's short value; 0 when it is unset.
         */
        public int roundingType;
        
        /**
         * mustPay minus the rounded balance, worked out in selectChanged. Example: a balance of
         * 100.03 that rounds to 100.00 gives 0.03.
         */
        public BigDecimal payRoundingAmt;
        
        /**
         * Y lets a method that gives no change still accept more than mustPay, within the overpay
         * limit checked in inputMoney. It defaults to N.
         */
        public String excessFlg;
        
        /**
         * Sub payment chosen from doExtendSubPayment's popup. It is cleared on every method change
         * and copied to new pay lines unless a bank surcharge id takes its place.
         */
        public String subPmId;
        /**
         * Mask built by getCardFormat, with # for shown digits and * for hidden ones.
         * doRefFormattedJob applies it only when the typed reference has exactly its length.
         */
        public String cardFormat;
    }
    
    /**
     * Seeds the home variables from the POS settings and the shared session objects. It runs
     * before anything else so postInit and the message lookups find them filled.
     */
    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }
    
    /**
     * Finishes setup once the widgets exist. It chooses the starting pay method, wires listeners
     * and triggers, links the toggle buttons, paints the totals and sets focus. It then starts the
     * card scanner and, for returns, may lock the inputs to the starting method.
     */
    private void postInit() {
        // The starting method is the document's refPmId when one is set, otherwise the shop
        // default pmId from the settings.
        final String defPmId = (EpbPosGloabl.epbPoslogic.epbPosMas.refPmId != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosMas.refPmId)) ? EpbPosGloabl.epbPoslogic.epbPosMas.refPmId : EpbPosGloabl.epbPoslogic.epbPosSetting.pmId;
        this.posPmIdComboBox.setSpecifiedShopId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
        this.posPmIdComboBox.setSpecifiedOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        // This selection happens before setupTriggers adds the combo box listener, so it triggers
        // nothing. selectChanged is called directly below instead, with defaultFlg true so no sub
        // payment popup appears at start.
        this.posPmIdComboBox.setSelectedItem(defPmId); 
        // getDefaultPayMethod also checks that the shop offers the method. When that fails, the
        // combo box's selected item is used instead.
        if (getDefaultPayMethod(defPmId)) {
            this.selectChanged(this.structPayMethod.pmId + "",true);
        } else {
            this.selectChanged(this.posPmIdComboBox.getSelectedItem() + "",true);
        }
        customizeUI();
        setupListeners();
        setupTriggers();
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        
        // The selectChanged call above ran while no toggle button was linked yet, so it
        // highlighted nothing. linkPayMethods highlights the combo box choice itself once the
        // buttons are linked.
        this.linkPayMethods();
        this.setScreen();

        EpbPosGloabl.epbPoslogic.custDispPay();

        if ((this.structPayMethod.refFlg == null ? "" : this.structPayMethod.refFlg).equals("Y")) {
            this.refFormattedTextField.requestFocus();
        } else {
            this.amountTextField.requestFocus();
        }

        // Registers this dialog with the card scanner, so a swipe fills the reference field
        // whenever that field is enabled.
        this.setupMagneticCardScanner();
        
        // Only return transactions (E / J) keep the first-pay flag
        if (EpbPosGloabl.epbPoslogic.epbPosMas.transType != null && !"E".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType)) {
            this.returnFirstPayFlg = false;
        }
        
        // For returns with appSettingRetPayChangeMoney N, only the starting method's toggle button
        // stays enabled. Amount, reference, combo box, delete and keypad are locked, so the tender
        // can only be the prefilled amount in that method.
        if (EpbPosGloabl.epbPoslogic.epbPosMas.transType != null && ("E".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType))) {
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney.equals("N")) {
                // should only allow: same pay method
                this.amountTextField.setEnabled(false);
                this.refFormattedTextField.setEnabled(false);
                this.posPmIdComboBox.setEnabled(false);
                this.deleteButton.setEnabled(false);
                this.freeze(defPmId);
            }
        }
    }

    /**
     * Static, so the first dialog that finds valid port settings creates and launches the scanner.
     * Every later PosPayDialog reuses it and only registers itself as a listener.
     */
    private static MagneticCardScanner scanner = null;
    /**
     * Fallback English texts, each passed with its key name to EpbCommonQueryUtility.getMessage.
     */
    public static final String MSG_ID_1 = "Can't get default pay method!";
    public static final String MSG_ID_2 = "Please input amount!";
    public static final String MSG_ID_3 = "Input money can't more than sale amount!";
    public static final String MSG_ID_4 = "You must select customer!";
    public static final String MSG_ID_5 = "Please input ref!";
    public static final String MSG_ID_6 = "The number of digits must be 4!";
    public static final String MSG_ID_7 = "Please switch to prepay card pay dialog or change pay method!";
    public static final String MSG_ID_8 = "No pay method!";
    public static final String MSG_ID_9 = "Not allowed to pay prepay card, Please change pay method!";
    public static final String MSG_ID_10 = "Please select a record.";
    public static final String MSG_ID_11 = "Not allowed to pay cash voucher, Please change pay method!";
    public static final String MSG_ID_12 = "the difference between input money and sale amount is greater than setting amount!";
    public static final String MSG_ID_13 = "Can not get a sub payment ID.";
    public static final String MSG_ID_14 = "Overpay for return!";
    public static final String MSG_ID_15 = "Return payment method is different from POS sales";
    
    /**
     * Sets up a scanner only when os.name starts with windows; elsewhere it prints a notice and
     * returns. The port name and serial parameters come from the POS settings, and missing
     * parameters leave scanner null. A launch exception is only printed; the scanner stays
     * assigned and is still registered below.
     */
    private void setupMagneticCardScanner() {

        if (!System.getProperty("os.name").toLowerCase().startsWith("windows")) {
            System.out.println("System only supports magnetic card scanner of COM port on Windows platforms");
            return;
        }

        if (scanner == null) {
            final COMPortParameters parameters = EpbPosGloabl.epbPoslogic.epbPosSetting.getMagneticCardScannerCOMPortParameters();
            if (parameters == null) {
                System.out.println("Magnetic Card scanner COM port parameters hasn't been set or has been wrongly set!");
                return;
            }

            scanner = new MagneticCardScanner();
            scanner.setBaudRate(parameters.getBaudRates());
            scanner.setComPortName(EpbPosGloabl.epbPoslogic.epbPosSetting.getMagneticCardScannerCOMPortName());
            scanner.setDataBits(parameters.getDataBits());
            scanner.setFlowControl(parameters.getFlowControl());
            scanner.setStopBits(parameters.getStopBits());
            scanner.setParitySchema(parameters.getParitySchema());

            try {
                scanner.lauch();
            } catch (Exception e) {
                System.out.println("Exception in the process of initializing and launching magnetic card scanner");
            }

        }

        if (scanner != null) {
            scanner.registerMagneticCardScannerListener(this);
        }

    }

    /**
     * Called with the swiped text. The text is dropped while the reference field is disabled, as
     * it is for methods without references, after the balance is settled, or after a prepay dialog
     * has filled it.
     */
    @Override
    public void handleMagneticCardString(String magneticCardString) {
        if (this.refFormattedTextField.isEnabled()) {
            this.refFormattedTextField.setText(magneticCardString);
        }
    }
    
    /**
     * Loads the starting pay method into structPayMethod and returns true. It shows MSG_ID_1 and
     * returns false when the method is missing for the org or is not listed in POS_SHOP_PAY_METHOD
     * for the shop. An empty defPmId falls back to the settings' pmId. Unlike selectChanged, it
     * always marks the method as default, fills svFlg and defaults refFlg to N. An error also
     * returns false.
     */
    private Boolean getDefaultPayMethod(String defPmId){ 
        try {
            PosPayMethod posPayMethod = EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? AND PM_ID IN (SELECT PM_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ? )", Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (defPmId != null && !"".equals(defPmId)) ? defPmId : EpbPosGloabl.epbPoslogic.epbPosSetting.pmId, EpbPosGloabl.epbPoslogic.epbPosSetting.shopId));
            if(posPayMethod != null){
                structPayMethod.pmId = posPayMethod.getPmId();
                structPayMethod.name = posPayMethod.getName();
                structPayMethod.changeFlg = posPayMethod.getChangeFlg() == null ? null : posPayMethod.getChangeFlg().toString();
                structPayMethod.currId = posPayMethod.getCurrId();
                
                // The rate is the retail POS rate for the method's currency on the document date,
                // as given by getRetailPosCurrRate.
                BigDecimal currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, structPayMethod.currId, EpbPosLogicEx.getDocDate());
                structPayMethod.currRate = currRate;
                structPayMethod.refFlg = posPayMethod.getRefFlg() == null ? "N" : posPayMethod.getRefFlg().toString();
                structPayMethod.refType = posPayMethod.getRefType() == null ? null : posPayMethod.getRefType().toString();
                structPayMethod.defaultFlg = "Y";
                structPayMethod.voucherFlg = "N";
                
                structPayMethod.cardNo1Flg = posPayMethod.getCardnoShowFlg1() == null ? null : posPayMethod.getCardnoShowFlg1().toString();
                structPayMethod.cardNo2Flg = posPayMethod.getCardnoShowFlg2() == null ? null : posPayMethod.getCardnoShowFlg2().toString();
                structPayMethod.cardNo3Flg = posPayMethod.getCardnoShowFlg3() == null ? null : posPayMethod.getCardnoShowFlg3().toString();
                structPayMethod.cardNo4Flg = posPayMethod.getCardnoShowFlg4() == null ? null : posPayMethod.getCardnoShowFlg4().toString();
                structPayMethod.cashBoxFlg = posPayMethod.getCashboxFlg() == null ? null : posPayMethod.getCashboxFlg().toString();
                structPayMethod.ppcardFlg = posPayMethod.getPpcardFlg() == null ? "N" : posPayMethod.getPpcardFlg().toString();
                structPayMethod.svFlg = posPayMethod.getSvFlg() == null ? "N" : posPayMethod.getSvFlg().toString();
                
                structPayMethod.roundingFlg = posPayMethod.getRoundingFlg() == null ? null : posPayMethod.getRoundingFlg().toString();
                structPayMethod.roundingType = posPayMethod.getRoundType() == null ? 0 : (int) posPayMethod.getRoundType().shortValue();
                
                structPayMethod.excessFlg = posPayMethod.getExcessFlg() == null ? "N" : posPayMethod.getExcessFlg().toString();
                return true;
            } else {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_1", PosPayDialog.MSG_ID_1, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }
    /**
     * Shared between inputMoney, which parses it, and inputZoreMoney, which reads the last parsed
     * value and treats null as zero.
     */
    private BigDecimal amount;      //付款金額
    /**
     * Last reference read by inputMoney; it is copied onto the pay lines that inputMoney and
     * inputZoreMoney create.
     */
    private String ref;          //付款參考

    /**
     * Checks and records one tender, in this order: commit any pending reference edit; switch to
     * the pay method the reference belongs to, if different; parse the amount to two decimals;
     * apply the overpay rules against mustPay; ask for a reference where needed. The amount is
     * then either added to an existing line of the same method or appended as a new pay line with
     * rounding and surcharge, followed by a recalculation and repaint. With no amount it only
     * checks that nothing is owed. It returns true when the step passed or focus merely moved to
     * the reference field.
     */
    private boolean inputMoney() {
        try {
            amountTextField.setText(amountTextField.getText().trim());

            // Reset on each call, so an empty field counts as zero and inputZoreMoney later sees
            // the latest value.
            amount = new BigDecimal(0);

            Object refValue;
            // commitEdit is needed only while the reference field has focus, because its latest
            // typing may not yet be committed to its value. An invalid edit rejects the tender
            // without a message.
            if (refFormattedTextField.hasFocus()) {
                try {
                    refFormattedTextField.commitEdit();     //commit the pending edit
                } catch (ParseException pe) {
                    //Edit is invalid
                    return (false);
                }
            }
            ref = refFormattedTextField.getText();
            refValue = refFormattedTextField.getValue();

            // When getMatchPmId names another method for the reference, the combo box switches to
            // it. That switch runs selectChanged, which clears the reference, so the text and
            // value are put back and the cashier confirms again.
            if (ref != null && ref.trim().length() > 0) {
                String matchPmId = EpbPosLogicEx.getMatchPmId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.shopId, structPayMethod.pmId, ref);
                if (matchPmId != null && !matchPmId.equals(structPayMethod.pmId)) {
                    posPmIdComboBox.setSelectedItem(matchPmId);
                    refFormattedTextField.setText(ref);
                    refFormattedTextField.setValue(refValue);
                    return (false);
                }
            }

            // Text that is not a number shows MSG_ID_2. The value is rounded to two decimals by
            // EpbPosArith.round before any comparison.
            if (!((amountTextField.getText() == null ? "" : amountTextField.getText()).equals(""))) {
                try {
                    amount = new BigDecimal(amountTextField.getText());
                    amount = EpbPosArith.round(amount, 2);
                } catch (Exception ex) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_2",
                            "Please input amount!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }
            }

            // The overpay rules apply only when the amount exceeds mustPay. For a return (E)
            // without appSettingRetCont Y the allowed overpay is zero; otherwise it comes from
            // getOverpayAmount and may be null.
            if (amount.compareTo(EpbPosGloabl.epbPoslogic.epbPosMas.mustPay) == 1) {
                BigDecimal overpayAmount = "E".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType)
                        && !"Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetCont)
                        ? BigDecimal.ZERO
                        : EpbPosLogicEx.getOverpayAmount();
                // A method that gives neither change nor vouchers, and has no excessFlg, may never
                // be overpaid. Both branches below show the same MSG_ID_3 text with must pay and
                // input money appended.
                if (!((structPayMethod.changeFlg == null ? "" : structPayMethod.changeFlg).equals("Y")
                        || (structPayMethod.voucherFlg == null ? "" : structPayMethod.voucherFlg).equals("Y"))
                        && !(structPayMethod.excessFlg == null ? "" : structPayMethod.excessFlg).equals("Y")) {

                    if (EpbPosLogicEx.canExcessPayAmt()) {

                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_3",
                                "Input money can't more than sale amount!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()
                                + " must pay:" + EpbPosGloabl.epbPoslogic.epbPosMas.mustPay
                                + ",input money:" + amount, epMsg.getMsgTitle());
                        return false;

                    } else {// NOT EXCESS PAY AND NOT ALLOW CHANGE

                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_3",
                                "Input money can't more than sale amount!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()
                                + " must pay:" + EpbPosGloabl.epbPoslogic.epbPosMas.mustPay
                                + ",input money:" + amount, epMsg.getMsgTitle());
                        return false;

                    }
                } else if (!(structPayMethod.changeFlg == null ? "" : structPayMethod.changeFlg).equals("Y")
                        && overpayAmount != null) {//ALLOW EXCESS PAY BUT NOT ALLOW CHANGE
                    // This branch is for excess allowed without change: the tender may reach
                    // mustPay plus the overpay limit. Example: mustPay 100.00 with a limit of 5.00
                    // accepts 105.00 and refuses 105.01. A return without appSettingRetCont gets
                    // MSG_ID_14; everything else gets MSG_ID_12.
                    if (amount.compareTo(EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.add(overpayAmount)) > 0) {
                        if ("E".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType)
                                && !"Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetCont)) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                    applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_14",
                                    "Overpay for return!", "Stop");
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        } else {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                    applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_12",
                                    "the difference between input money and sale amount is greater than setting amount!", "Stop");
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        }
                        return false;
                    }
                } else {
                    // This branch is reached for change-giving methods, or when the limit is null.
                    // The excess must not exceed the limit's absolute value. Example: mustPay
                    // 100.00, limit 20.00 and amount 150.00 give an excess of 50.00, which is
                    // refused. A null limit counts as zero, so any excess is refused here.
                    if (amount.subtract(EpbPosGloabl.epbPoslogic.epbPosMas.mustPay).abs().compareTo(
                            overpayAmount == null ? BigDecimal.ZERO : overpayAmount.abs()) > 0) {

                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_12",
                                "the difference between input money and sale amount is greater than setting amount!", "Stop");
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return false;
                    }
                }
            }

            // From here a non-zero amount is recorded. An empty or zero amount skips to the final
            // checks further down.
            if (amountTextField.getText() != null && !amountTextField.getText().equals("")
                    && amount.compareTo(new BigDecimal(0)) != 0) {
                // With a method that needs a reference, Enter in the amount field only moves focus
                // to the reference field and reports success; the tender is taken on the next
                // confirm.
                if ((structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y")
                        && amountTextField.isFocusOwner()) {
                    refFormattedTextField.requestFocus();
                    return true;
                } else if ((structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y")
                        && amount.compareTo(new BigDecimal(0)) != 0) {
                    // Type A needs non-blank text. Types B and C check the formatter's committed
                    // value rather than the displayed text. Either way, a missing reference shows
                    // MSG_ID_5.
                    if ((refFormattedTextField.getText() == null ? "" : refFormattedTextField.getText()).trim().equals("") && (structPayMethod.refType == null ? "" : structPayMethod.refType).equals("A")) {

                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_5",
                                "Please input ref!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    } else if ((refFormattedTextField.getValue() == null ? "" : refFormattedTextField.getValue().toString()).equals("") && ("B".equals(structPayMethod.refType) || "C".equals(structPayMethod.refType))) {

                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_5",
                                "Please input ref!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                }

                // The fields are cleared before the line is written; amount and ref already hold
                // the values to record.
                amountTextField.setText("");
                refFormattedTextField.setValue("");

                // Merge step for methods without references. The tender is added to the first
                // existing line of the same method. A prepay card or stored value line is merged
                // only when its payRef equals the current ref.
                if (EpbPosGloabl.epbPoslogic.epbPosPayList.size() > 0 && !(structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y")) {
                    for (int i = 0; i < EpbPosGloabl.epbPoslogic.epbPosPayList.size(); i++) {
                        EpbPosGloabl.epbPoslogic.getPosPay(i);
                        if ((EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.pmId == null ? "" : EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.pmId).equals(structPayMethod.pmId == null ? "" : structPayMethod.pmId)
                                && (((structPayMethod.ppcardFlg.equals("N")) && (structPayMethod.svFlg.equals("N")))
                                || (((structPayMethod.ppcardFlg.equals("Y")) || (structPayMethod.svFlg.equals("Y")))
                                && ((EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef == null ? "" : EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef).equals(ref == null ? "" : ref))))) {
                            EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.add(amount);
                            // Rounding rules. Paying exactly the rounded balance records mustPay
                            // minus amount as roundAmt; for example, 100.00 against 100.03 gives
                            // 0.03. Paying more with a change-giving method records mustPay minus
                            // the rounded balance instead; for example, 200.00 against 100.03,
                            // when getPayRoundingTypeAmt returns 100.00, also gives 0.03.
                            BigDecimal mustPayAfterRounding = EpbPosLogicEx.getPayRoundingTypeAmt(structPayMethod.roundingFlg, structPayMethod.roundingType, EpbPosGloabl.epbPoslogic.epbPosMas.mustPay);

                            System.out.println("----mustPay2:" + EpbPosGloabl.epbPoslogic.epbPosMas.mustPay);
                            System.out.println("----roundingFlg:" + structPayMethod.roundingFlg);
                            System.out.println("----roundingType:" + structPayMethod.roundingType);
                            System.out.println("----mustPayAfterRounding2:" + mustPayAfterRounding);

                            if (amount.compareTo(mustPayAfterRounding) == 0 && structPayMethod.roundingFlg.equals("Y")) {
                                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.subtract(amount);
                            } else if (structPayMethod.changeFlg.equals("Y")
                                    && amount.compareTo(EpbPosGloabl.epbPoslogic.epbPosMas.mustPay) > 0
                                    && EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.compareTo(mustPayAfterRounding) != 0
                                    && structPayMethod.roundingFlg.equals("Y")) {
                                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.subtract(mustPayAfterRounding);
                            }

                            // calDocumentPay recomputes mustPay from the pay lines. A zero result
                            // locks the amount, reference, combo box, toggle buttons and keypad.
                            EpbPosGloabl.epbPoslogic.calDocumentPay();
                            if (EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.compareTo(new BigDecimal(0)) == 0) {
                                amountTextField.setEnabled(false);
                                refFormattedTextField.setEnabled(false);
                                posPmIdComboBox.setEnabled(false);
                                freeze();
                            }
                            setScreen();
                            return true;
                        }
                    }

                }
                // A prepay card method needs a reference from its own dialog. Without one, the
                // balance is put back in the amount field and MSG_ID_7 points the cashier to that
                // dialog.
                if (isPpCard(structPayMethod.pmId)) {
                    if (ref == null || "".equals(ref)) {
                        amountTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.mustPay + "");

                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_7",
                                "Please switch to prepay card pay dialog or change pay method!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                }

                // An empty pmId, as when no method could be loaded, stops the tender with
                // MSG_ID_8.
                if (structPayMethod.pmId == null || "".equals(structPayMethod.pmId)) {

                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_8",
                            "No pay method!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }

                //look up the surcharge id that matches the ref
                String surchargeId = "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingBankBinnoCont)
                        ? doGetRefFormattedForSurcharge(ref) : null;
                // addPosPay starts the line in epbPosPay, the assignments below fill it, and
                // addPosPayToList appends it, so these steps must stay in this order.
                EpbPosGloabl.epbPoslogic.addPosPay();
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.pmId = structPayMethod.pmId;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.name = structPayMethod.name;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payCurrId = structPayMethod.currId;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payCurrRate = structPayMethod.currRate;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.changeFlg = structPayMethod.changeFlg;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.defaultFlg = structPayMethod.defaultFlg;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.voucherFlg = structPayMethod.voucherFlg;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.refFlg = structPayMethod.refFlg;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = amount;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef = ref;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.roundingFlg = structPayMethod.roundingFlg;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.refType = structPayMethod.refType;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cardNo1Flg = structPayMethod.cardNo1Flg;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cardNo2Flg = structPayMethod.cardNo2Flg;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cardNo3Flg = structPayMethod.cardNo3Flg;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cardNo4Flg = structPayMethod.cardNo4Flg;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cashBoxFlg = structPayMethod.cashBoxFlg;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.roundingType = structPayMethod.roundingType;
                EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.excessFlg = structPayMethod.excessFlg;
                // A non-empty surcharge id from the bank lookup takes the place of the chosen sub
                // payment. The empty string returned when the surcharge list is cancelled keeps
                // structPayMethod.subPmId.
                if (surchargeId != null && !surchargeId.isEmpty()) {
                    EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.subPmId = surchargeId;
                } else {
                    EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.subPmId = structPayMethod.subPmId;
                }

                BigDecimal mustPayAfterRounding = EpbPosLogicEx.getPayRoundingTypeAmt(structPayMethod.roundingFlg,
                        structPayMethod.roundingType, EpbPosGloabl.epbPoslogic.epbPosMas.mustPay);
                System.out.println("----mustPay1:" + EpbPosGloabl.epbPoslogic.epbPosMas.mustPay);
                System.out.println("----amount1:" + amount);
                System.out.println("----mustPayAfterRounding1:" + mustPayAfterRounding);
                if (amount.compareTo(mustPayAfterRounding) == 0 && structPayMethod.roundingFlg.equals("Y")) {
                    EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.subtract(amount);
                } else if (structPayMethod.changeFlg.equals("Y")
                        && amount.compareTo(EpbPosGloabl.epbPoslogic.epbPosMas.mustPay) > 0
                        && EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.compareTo(mustPayAfterRounding) != 0
                        && structPayMethod.roundingFlg.equals("Y")) {
                    EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.subtract(mustPayAfterRounding);
                }
                // The line is appended before calDocumentPay so the recalculated mustPay includes
                // it. setScreen then shows the new balance and table row.
                EpbPosGloabl.epbPoslogic.addPosPayToList();
                EpbPosGloabl.epbPoslogic.calDocumentPay();

                setScreen();
                System.out.println("----amount1:" + EpbPosLogicEx.excessPayAmt());
                return true;
            }

            System.out.println("----must pay1:" + EpbPosGloabl.epbPoslogic.epbPosMas.mustPay);
            // An empty or zero amount is acceptable only when nothing is owed; otherwise MSG_ID_2
            // asks for an amount.
            if (EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.compareTo(new BigDecimal(0)) != 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_2",
                        "Please input amount!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }

            // A transaction of type G with no vipID cannot finish and shows MSG_ID_4.
            if ((EpbPosGloabl.epbPoslogic.epbPosMas.transType == null ? "" : EpbPosGloabl.epbPoslogic.epbPosMas.transType).equals("G")
                    && (EpbPosGloabl.epbPoslogic.epbPosMas.vipID == null || EpbPosGloabl.epbPoslogic.epbPosMas.vipID.equals(""))) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_4",
                        "You must select customer!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }

            // A settled return with the change-money setting on gets its inputs and delete button
            // locked here, because setScreen leaves them enabled in that case.
            if (EpbPosGloabl.epbPoslogic.epbPosMas.transType != null
                    && ("E".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType))
                    && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney.equals("Y")
                    && EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.compareTo(new BigDecimal(0)) == 0) {
                amountTextField.setEnabled(false);
                refFormattedTextField.setEnabled(false);
                posPmIdComboBox.setEnabled(false);
                deleteButton.setEnabled(false);
                freeze();
            }
            // Reaching this point means no tender was recorded but the state checks passed.
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        return false;
    }
    /**
     * link fills this map for each toggle button that gets a pay method. Buttons never linked are
     * absent, so loops over its keys skip them and a click on them finds no pmId.
     */
    private final Map<JToggleButton, String> toggleButtonToPmIdMapping = new HashMap<JToggleButton, String>();
    public JTextField balanceTextField;
    public JTextField changeTextField;
    public JTextField discountTextField;
    public JTextField grossTotalTextField;
    public JTextField receivableTextField;
    public JTextField receiveTextField;
    public JTextField refCurrAmount1TextField;
    public JTextField refCurrAmount2TextField;
    public JLabel refCurrId1Label;
    public JLabel refCurrId2Label;
    public JTextField refCurrRate1TextField;
    public JTextField refCurrRate2TextField;
    public JTextField totalTextField;
    /**
     * Writes a single zero-value pay line for the current method when a non-return sale owes
     * nothing and no amount was keyed, replacing any existing lines. In every other case it does
     * nothing. The line never appears in the table, because setScreen lists only non-zero lines.
     */
    private void inputZoreMoney(){
        if (EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) != 0) {
            return;
        }
        // amount keeps the value parsed by the last inputMoney call, so a sale settled by an
        // earlier non-zero tender is left alone.
        if ((amount == null ? BigDecimal.ZERO : amount).compareTo(BigDecimal.ZERO) != 0) {
            return;
        }
        if ("E".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType)) {
            return;
        }
       
        if(EpbPosGloabl.epbPoslogic.epbPosPayList.size() > 0){
            EpbPosGloabl.epbPoslogic.epbPosPayList.clear();
        }
        
        EpbPosGloabl.epbPoslogic.addPosPay();
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.pmId = structPayMethod.pmId;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.name = structPayMethod.name;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payCurrId = structPayMethod.currId;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payCurrRate = structPayMethod.currRate;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.changeFlg = structPayMethod.changeFlg;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.defaultFlg = structPayMethod.defaultFlg;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.voucherFlg = structPayMethod.voucherFlg;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.refFlg = structPayMethod.refFlg;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = (amount == null ? BigDecimal.ZERO : amount);
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef = ref;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.roundingFlg = structPayMethod.roundingFlg;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.refType = structPayMethod.refType;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cardNo1Flg = structPayMethod.cardNo1Flg;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cardNo2Flg = structPayMethod.cardNo2Flg;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cardNo3Flg = structPayMethod.cardNo3Flg;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cardNo4Flg = structPayMethod.cardNo4Flg;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cashBoxFlg = structPayMethod.cashBoxFlg;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.roundingType = structPayMethod.roundingType;
        EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.subPmId=structPayMethod.subPmId;
        EpbPosGloabl.epbPoslogic.addPosPayToList();
    }
    /**
     * Repaints the totals, rebuilds the payment table and sets the input state from epbPosMas.
     * Return screens (screenTransType E or J) show every total negated; for example, a grand total
     * of -50.00 displays as 50.00.
     */
    private void setScreen() {
        if ((EpbPosGloabl.epbPoslogic.epbPosMas.screenTransType == null ? "" : EpbPosGloabl.epbPoslogic.epbPosMas.screenTransType).equals("E") ||
                (EpbPosGloabl.epbPoslogic.epbPosMas.screenTransType == null ? "" : EpbPosGloabl.epbPoslogic.epbPosMas.screenTransType).equals("J")) {
            grossTotalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGloabl.epbPoslogic.epbPosMas.screenBeforeDisc.multiply(new BigDecimal("-1"))) + "");
            discountTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGloabl.epbPoslogic.epbPosMas.screenTotalDisc.multiply(new BigDecimal("-1"))) + "");
            totalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGloabl.epbPoslogic.epbPosMas.screenGrandTotal.multiply(new BigDecimal("-1"))) + "");
            receiveTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGloabl.epbPoslogic.epbPosMas.screenReceive.multiply(new BigDecimal("-1"))) + "");
            receivableTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGloabl.epbPoslogic.epbPosMas.screenReceivable.multiply(new BigDecimal("-1"))) + "");
            balanceTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGloabl.epbPoslogic.epbPosMas.screenMustPay.multiply(new BigDecimal("-1"))) + "");
            changeTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGloabl.epbPoslogic.epbPosMas.screenChange.multiply(new BigDecimal("-1"))) + "");
        } else {
            grossTotalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGloabl.epbPoslogic.epbPosMas.screenBeforeDisc) + "");
            discountTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGloabl.epbPoslogic.epbPosMas.screenTotalDisc) + "");
            totalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGloabl.epbPoslogic.epbPosMas.screenGrandTotal) + "");
            receiveTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGloabl.epbPoslogic.epbPosMas.screenReceive) + "");
            receivableTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGloabl.epbPoslogic.epbPosMas.screenReceivable) + "");
            balanceTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGloabl.epbPoslogic.epbPosMas.screenMustPay) + "");
            changeTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGloabl.epbPoslogic.epbPosMas.screenChange) + "");
        }

        // The table list is rebuilt from the pay lines on every call, leaving out lines with zero
        // money, such as the one written by inputZoreMoney.
        pospayList.clear();
        for (int i = 0; i < EpbPosGloabl.epbPoslogic.epbPosPayList.size(); i++) {
            EpbPosGloabl.epbPoslogic.getPosPay(i);
            if (EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.compareTo(BigDecimal.ZERO) != 0) {
                Pospay pospay = new Pospay();
                pospay.setPmId(EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.pmId);
                pospay.setName(EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.name);
                pospay.setPayCurrId(EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payCurrId);
                pospay.setPayCurrRate(EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payCurrRate);
                pospay.setPayCurrMoney(EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payCurrMoney);
                pospay.setPayReceive(EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payReceive);
                pospay.setPayChange(EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payChange);
                pospay.setPayRef(EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef);
                pospay.setSubPmId(EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.subPmId);
                pospayList.add(pospay);
            }
        }

        if (EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0) { //應付等于零
            // A settled balance locks the amount, reference and combo box. Returns with the
            // change-money setting on are the exception; there inputMoney applies that lock. The
            // toggle buttons and keypad are locked in both cases.
            if ((EpbPosGloabl.epbPoslogic.epbPosMas.transType == null ? false : 
                ("E".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType))) 
                && (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney.equals("Y"))){
                
            } else {
                amountTextField.setEnabled(false);
                refFormattedTextField.setEnabled(false);
                posPmIdComboBox.setEnabled(false);
            }
            for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
                toggleButton.setEnabled(false);
                freeze();
            }

            // Reference currency amounts read 0.00 once nothing is owed.
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrId1 != null && !EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrId1.equals("")) {
                refCurrAmount1TextField.setText("0.00");
            }
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrId2 != null && !EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrId2.equals("")) {
                refCurrAmount2TextField.setText("0.00");
            }
        } else {
            // Shows the balance in each configured reference currency: mustPay divided by the rate
            // at ten decimals, half up, then rounded by EpbPosArith.round to that currency's round
            // point. Example: 100.00 at rate 7.8 gives 12.8205128205 before the round point is
            // applied.
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrId1 != null && !EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrId1.equals("")) {
                int roundPoint = EpbPosLogicEx.getCurrRoundPoint(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrId1);
                refCurrId1Label.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrId1);
                refCurrRate1TextField.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrRate1 + "");
                BigDecimal amount1 = EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.divide(EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrRate1, 10, BigDecimal.ROUND_HALF_UP);
                amount1 = EpbPosArith.round(amount1, roundPoint);
                refCurrAmount1TextField.setText(EpbSharedObjects.getAmountFormat().format(amount1) + "");
            }
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrId2 != null && !EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrId2.equals("")) {
                int roundPoint = EpbPosLogicEx.getCurrRoundPoint(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrId2);
                refCurrId2Label.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrId2);
                refCurrRate2TextField.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrRate2 + "");
                BigDecimal amount2 = EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.divide(EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrRate2, 10, BigDecimal.ROUND_HALF_UP);
                amount2 = EpbPosArith.round(amount2, roundPoint);
                refCurrAmount2TextField.setText(EpbSharedObjects.getAmountFormat().format(amount2) + "");
            }

            // Focus goes where the next input is expected, and the amount field's selection start
            // moves to the beginning.
            if ((structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y")) {
                refFormattedTextField.requestFocus();
            } else {
                amountTextField.requestFocus();
                amountTextField.setSelectionStart(0);
            }
        }
    }

    /**
     * 选择付款方式
     *
     * @param pmId
     * @param defaultFlg
     */
    public void selectChanged(String pmId, boolean defaultFlg) {
        // Makes pmId the current method. It highlights the method's toggle button and reloads
        // structPayMethod from POS_PAY_METHOD for the org, without the shop check that
        // getDefaultPayMethod makes. It also prefills the amount with the rounded balance, sets or
        // removes the reference field's mask, and focuses the next input. defaultFlg true only
        // skips the sub payment popup. structPayMethod.defaultFlg is separate and is Y only for
        // the settings' pmId.
        try {
            // 重置付款方式按钮，并高亮当前选择
            for (JToggleButton button : toggleButtonToPmIdMapping.keySet()) {
                button.setSelected(false);
                button.setForeground(Color.BLACK);
            }
            // A pmId with no linked button, such as a shop method past the twelfth, leaves every
            // button unhighlighted.
            JToggleButton button = pmIdToToggleButtonMapping.get(pmId);
            if (button != null) {
                button.setSelected(true);
                button.setForeground(Color.RED);
            }

            // 清空金额
            amountTextField.setText("");

            PosPayMethod posPayMethod = EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                    "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ",
                    Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, pmId));
            // An unknown pmId leaves structPayMethod and the reference field as they were, with
            // the amount field emptied.
            if (posPayMethod != null) {
                // subPmId is cleared before the popup appears. The popup does not block, so a sub
                // payment picked later is written after this method has set pmId, and it survives.
                structPayMethod.subPmId = null;
                if (!defaultFlg) {
                    this.doExtendSubPayment(posPayMethod.getPmId());
                }
                structPayMethod.pmId = posPayMethod.getPmId();
                structPayMethod.name = posPayMethod.getName();
                structPayMethod.currId = posPayMethod.getCurrId();
                structPayMethod.currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, structPayMethod.currId, EpbPosLogicEx.getDocDate());
                structPayMethod.refFlg = (posPayMethod.getRefFlg() == null) ? null : posPayMethod.getRefFlg().toString();
                structPayMethod.refType = (posPayMethod.getRefType() == null) ? null : posPayMethod.getRefType().toString();
                structPayMethod.changeFlg = (posPayMethod.getChangeFlg() == null) ? null : posPayMethod.getChangeFlg().toString();
                structPayMethod.ptsFlg = (posPayMethod.getPtsFlg() == null) ? null : posPayMethod.getPtsFlg().toString();
                structPayMethod.roundingFlg = (posPayMethod.getRoundingFlg() == null) ? null : posPayMethod.getRoundingFlg().toString();
                structPayMethod.voucherFlg = "N";
                structPayMethod.cardNo1Flg = (posPayMethod.getCardnoShowFlg1() == null) ? null : posPayMethod.getCardnoShowFlg1().toString();
                structPayMethod.cardNo2Flg = (posPayMethod.getCardnoShowFlg2() == null) ? null : posPayMethod.getCardnoShowFlg2().toString();
                structPayMethod.cardNo3Flg = (posPayMethod.getCardnoShowFlg3() == null) ? null : posPayMethod.getCardnoShowFlg3().toString();
                structPayMethod.cardNo4Flg = (posPayMethod.getCardnoShowFlg4() == null) ? null : posPayMethod.getCardnoShowFlg4().toString();
                structPayMethod.cashBoxFlg = (posPayMethod.getCashboxFlg() == null) ? null : posPayMethod.getCashboxFlg().toString();
                structPayMethod.ppcardFlg = (posPayMethod.getPpcardFlg() == null) ? "N" : posPayMethod.getPpcardFlg().toString();
                structPayMethod.roundingType = (posPayMethod.getRoundType() == null) ? 0 : (int) posPayMethod.getRoundType().shortValue();
                structPayMethod.excessFlg = (posPayMethod.getExcessFlg() == null) ? "N" : posPayMethod.getExcessFlg().toString();
                // 计算
                BigDecimal mustPayAfterRounding = EpbPosLogicEx.getPayRoundingTypeAmt(structPayMethod.roundingFlg, structPayMethod.roundingType, EpbPosGloabl.epbPoslogic.epbPosMas.mustPay);
                // payRoundingAmt is the part of the balance that rounding removes.
                structPayMethod.payRoundingAmt = EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.subtract(mustPayAfterRounding);

                // Prefill rules. With appSettingReturnCont Y, or a rate of 1, the amount is the
                // rounded balance as it is. Otherwise it is the balance in the method's currency:
                // divided by the rate and rounded up to the currency's round point, or to six
                // places when none is found. Example: 100.00 at rate 7.8 with round point 2 gives
                // 12.83.
                if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingReturnCont)) {
                    amountTextField.setText(mustPayAfterRounding + "");
                } else if (structPayMethod.currRate.compareTo(BigDecimal.ONE) == 0) {
                    // 默认应收多少
                    amountTextField.setText((mustPayAfterRounding) + "");
                } else {
                    // 默认应收多少
                    EpCurr epCurr = EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(structPayMethod.currId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId));
                    amountTextField.setText((mustPayAfterRounding.divide(structPayMethod.currRate, epCurr != null && epCurr.getRoundPoint() != null ? epCurr.getRoundPoint().intValue() : 6, RoundingMode.UP)) + "");
                }
                if (((EpbPosGloabl.epbPoslogic.epbPosSetting.pmId == null) ? "" : EpbPosGloabl.epbPoslogic.epbPosSetting.pmId).equals((pmId == null) ? "" : pmId)) {
                    structPayMethod.defaultFlg = "Y";
                } else {
                    structPayMethod.defaultFlg = "N";
                }
                structPayMethod.payMoney = BigDecimal.ZERO;
                // try to detect current type of payment
                if ((structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y")) {
                    if ((structPayMethod.refType == null ? "" : structPayMethod.refType).equals("A")) {
                        refFormattedTextField.setEnabled(true);
                        refFormattedTextField.setFormatterFactory(null);
                    } else {
                        refFormattedTextField.setEnabled(true);
                        MaskFormatter m;
                        if ("B".equals(structPayMethod.refType)) {
                            m = new MaskFormatter("####-####-####-####");
                            // get current card format setting
                            structPayMethod.cardFormat = getCardFormat(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, 16);

                        } else {
                            m = new MaskFormatter("####-####-####-###");
                            // get current card format setting
                            structPayMethod.cardFormat = getCardFormat(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, 15);
                        }
                        DefaultFormatterFactory dff = new DefaultFormatterFactory(m);
                        refFormattedTextField.setFormatterFactory(dff);
                    }

                } else {
                    refFormattedTextField.setFormatterFactory(null);
                    refFormattedTextField.setEnabled(false);
                }
                // Clearing the value here is why inputMoney and doScanningTextFieldActionPerformed
                // put the reference text back after switching methods.
                refFormattedTextField.setValue("");
            }
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            // Focus is set even after an error, based on whatever refFlg structPayMethod holds at
            // that point.
            if ((structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y")) {
                refFormattedTextField.requestFocus();
            } else {
                amountTextField.requestFocus();
            }
        }
    }

    /**
     * 点击prepay button 弹出prepay 对话框
     *
     * @param pmId
     */
    public void selectPpAction(String pmId) {
        // For a prepay card method (ppcard flag Y), opens PosPpDialog with the balance once
        // canPayPpcard allows it. For a stored value method (sv flag Y), opens
        // PosCashVoucherPayDialog once canPayCashVoucher allows it. A successful dialog fills the
        // amount and reference, locks the reference field and runs doCheckForOK to record the
        // tender. A cancelled one leaves 0 in the amount field. Other methods do nothing.
        try {
            BigDecimal ppPayAmt = BigDecimal.ZERO;
            String ppPayRef = "";

            // check is ppcard pm_id
            PosPayMethod pospaymetod = EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                    "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ",
                    Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, pmId));
            if (pospaymetod == null) {
                return;
            }

            if ((pospaymetod.getPpcardFlg() != null) && pospaymetod.getPpcardFlg().equals(new Character('Y'))) {

                // check is allowed
                if (!canPayPpcard()) {
                    return;
                }
                amountTextField.setText("");
                com.solrolin.app.posn.ui.PosPpDialog dialog = new PosPpDialog();
                dialog.totalAmtTextField.setText((EpbPosGloabl.epbPoslogic.epbPosMas.mustPay) + "");
                dialog.setVisible(true);
                if (dialog.success) {
                    ppPayAmt = new BigDecimal(dialog.getPayAmt());
                    ppPayRef = dialog.getPpCardId();
                    amountTextField.setText(ppPayAmt + "");
                    refFormattedTextField.setValue(ppPayRef);
                    refFormattedTextField.setEnabled(false);
                    // doCheckForOK records the tender through inputMoney, keeping the dialog open,
                    // or saves at once if the balance was already zero.
                    doCheckForOK();
                } else {
                    // failed
                    amountTextField.setText(BigDecimal.ZERO + "");
                }
                return;
            }

            // SV Card
            if ((pospaymetod.getSvFlg() == null ? "" : pospaymetod.getSvFlg()).equals(new Character('Y'))) {

                // check is allowed
                if (!canPayCashVoucher()) {
                    return;
                }

                amountTextField.setText("");
                com.solrolin.app.posn.ui.PosCashVoucherPayDialog dialog = new PosCashVoucherPayDialog();
                dialog.totalAmtTextField.setText((EpbPosGloabl.epbPoslogic.epbPosMas.mustPay) + "");
                dialog.setVisible(true);
                if (dialog.success) {
                    ppPayAmt = new BigDecimal(dialog.getPayAmt());
                    ppPayRef = dialog.getPpCardId();
                    amountTextField.setText(ppPayAmt + "");
                    refFormattedTextField.setValue(ppPayRef);
                    refFormattedTextField.setEnabled(false);
                    doCheckForOK();

                } else {
                    // failed
                    amountTextField.setText(BigDecimal.ZERO + "");
                }
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    private boolean bLsumdiscFlg = false;

    /**
     * Reads the method again on each call; true only when the method exists and its ppcard flag is
     * Y.
     */
    private boolean isPpCard(String pmId) {
        // check is ppcard pm_id
        PosPayMethod pospaymetod = EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ",
                Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, pmId));
        if ((pospaymetod != null) && (pospaymetod.getPpcardFlg() != null) && pospaymetod.getPpcardFlg().equals(new Character('Y'))) {
            return true;
        }
        return false;
    }

    /**
     * 付款是否允许使用PREPAY模式
     *
     * @return 是否可以使用
     */
    private boolean canPayPpcard() {
        // Blocks prepay card payment when a sale line has a pluId and a non-empty ref4, is of
        // lineType C (a null lineType counts as S), and its STKMAS item has refFlg4 Y. The first
        // such line shows MSG_ID_9 and returns false. A lookup error also returns false.
        try {
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < listSize; i++) {
                // getPosLine(i) makes line i current in epbPosLine before its fields are read.
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if ((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null) && !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId.equals("")) {
                    // GET PREPAYCARD SETTING
                    if ((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null) && !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref4.equals("")) {

                        if ("C".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType == null ? "S" : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            // select STKMAS
                            Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId));
                            if ((stkmas != null) && (stkmas.getRefFlg4() != null) && stkmas.getRefFlg4().equals(new Character('Y'))) {
                                // prepay card payment not allowed for this item
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_9", "Not allowed to pay prepay card, Please change pay method!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            }

                        }
                    }
                }
            }

        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
        return true;
    }

    /**
     * Same scan as canPayPpcard, but for cash vouchers: it uses ref2 and STKMAS refFlg2 and shows
     * MSG_ID_11.
     */
    private boolean canPayCashVoucher() {
        try {
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if ((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null) && !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId.equals("")) {
                    // ref2
                    if ((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref2 != null) && !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref2.equals("")) {

                        if ("C".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType == null ? "S" : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            // select STKMAS
                            Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId));
                            if ((stkmas != null) && (stkmas.getRefFlg2() != null) && stkmas.getRefFlg2().equals(new Character('Y'))) {
                                // cash voucher payment not allowed for this item
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_11", "Not allowed to pay cash voucher, Please change pay method!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            }

                        }
                    }
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
        return true;
    }

    /**
     * Runs on Enter in the reference field. A trimmed reference longer than 15 characters is
     * checked with getMatchPmId after pausing the calling thread for 100 ms. When the reference
     * belongs to another method, the combo box switches to that method and the text is restored,
     * since the switch clears the field. Shorter or empty references are ignored.
     */
    private void doScanningTextFieldActionPerformed() {

        try {
            String scanningRef = refFormattedTextField.getText();
            if (scanningRef == null || scanningRef.length() == 0) {
                return;
            }

            if (scanningRef != null && scanningRef.trim().length() > 15) {
                Thread.sleep(100);
                String matchPmId = EpbPosLogicEx.getMatchPmId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.shopId, structPayMethod.pmId, scanningRef);
                if (matchPmId != null && !matchPmId.equals(structPayMethod.pmId)) {
                    posPmIdComboBox.setSelectedItem(matchPmId);
                    refFormattedTextField.setText(scanningRef);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    private boolean isDoingFormatRefJob = false;
    /**
     * Reverse of toggleButtonToPmIdMapping. It is used to highlight the button for a pmId chosen
     * through the combo box, at start or by selectChanged.
     */
    private final Map<String, JToggleButton> pmIdToToggleButtonMapping = new HashMap<>();

    /**
     * Binds Alt+F1 to Alt+F12 to the twelve toggle buttons in order. Each binding works while any
     * part of the window has focus, and the same action is also added as the button's action
     * listener. A key binding fires with the button as the event source, which
     * payMethodToggleButtonActionPerformed uses to look up the pmId. The action key string repeats
     * on every button without clashing, because each button has its own input and action maps.
     */
    private void setupPayHotKey() {
        String actionKeyAltF1 = "theAction";
        KeyStroke strokeAltF1 = KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.ALT_MASK, false);
        Action actionAltF1 = new MyActionListener("ALT+F1");
        payMethod1ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF1, actionKeyAltF1);
        payMethod1ToggleButton.getActionMap().put(actionKeyAltF1, actionAltF1);
        payMethod1ToggleButton.addActionListener(actionAltF1);

        String actionKeyAltF2 = "theAction";
        KeyStroke strokeAltF2 = KeyStroke.getKeyStroke(KeyEvent.VK_F2, InputEvent.ALT_MASK, false);
        Action actionAltF2 = new MyActionListener("ALT+F2");
        payMethod2ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF2, actionKeyAltF2);
        payMethod2ToggleButton.getActionMap().put(actionKeyAltF2, actionAltF2);
        payMethod2ToggleButton.addActionListener(actionAltF2);

        String actionKeyAltF3 = "theAction";
        KeyStroke strokeAltF3 = KeyStroke.getKeyStroke(KeyEvent.VK_F3, InputEvent.ALT_MASK, false);
        Action actionAltF3 = new MyActionListener("ALT+F3");
        payMethod3ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF3, actionKeyAltF3);
        payMethod3ToggleButton.getActionMap().put(actionKeyAltF3, actionAltF3);
        payMethod3ToggleButton.addActionListener(actionAltF3);

        String actionKeyAltF4 = "theAction";
        KeyStroke strokeAltF4 = KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_MASK, false);
        Action actionAltF4 = new MyActionListener("ALT+F4");
        payMethod4ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF4, actionKeyAltF4);
        payMethod4ToggleButton.getActionMap().put(actionKeyAltF4, actionAltF4);
        payMethod4ToggleButton.addActionListener(actionAltF4);

        String actionKeyAltF5 = "theAction";
        KeyStroke strokeAltF5 = KeyStroke.getKeyStroke(KeyEvent.VK_F5, InputEvent.ALT_MASK, false);
        Action actionAltF5 = new MyActionListener("ALT+F5");
        payMethod5ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF5, actionKeyAltF5);
        payMethod5ToggleButton.getActionMap().put(actionKeyAltF5, actionAltF5);
        payMethod5ToggleButton.addActionListener(actionAltF5);

        String actionKeyAltF6 = "theAction";
        KeyStroke strokeAltF6 = KeyStroke.getKeyStroke(KeyEvent.VK_F6, InputEvent.ALT_MASK, false);
        Action actionAltF6 = new MyActionListener("ALT+F6");
        payMethod6ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF6, actionKeyAltF6);
        payMethod6ToggleButton.getActionMap().put(actionKeyAltF6, actionAltF6);
        payMethod6ToggleButton.addActionListener(actionAltF6);

        String actionKeyAltF7 = "theAction";
        KeyStroke strokeAltF7 = KeyStroke.getKeyStroke(KeyEvent.VK_F7, InputEvent.ALT_MASK, false);
        Action actionAltF7 = new MyActionListener("ALT+F7");
        payMethod7ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF7, actionKeyAltF7);
        payMethod7ToggleButton.getActionMap().put(actionKeyAltF7, actionAltF7);
        payMethod7ToggleButton.addActionListener(actionAltF7);

        String actionKeyAltF8 = "theAction";
        KeyStroke strokeAltF8 = KeyStroke.getKeyStroke(KeyEvent.VK_F8, InputEvent.ALT_MASK, false);
        Action actionAltF8 = new MyActionListener("ALT+F8");
        payMethod8ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF8, actionKeyAltF8);
        payMethod8ToggleButton.getActionMap().put(actionKeyAltF8, actionAltF8);
        payMethod8ToggleButton.addActionListener(actionAltF8);

        String actionKeyAltF9 = "theAction";
        KeyStroke strokeAltF9 = KeyStroke.getKeyStroke(KeyEvent.VK_F9, InputEvent.ALT_MASK, false);
        Action actionAltF9 = new MyActionListener("ALT+F9");
        payMethod9ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF9, actionKeyAltF9);
        payMethod9ToggleButton.getActionMap().put(actionKeyAltF9, actionAltF9);
        payMethod9ToggleButton.addActionListener(actionAltF9);

        String actionKeyAltF10 = "theAction";
        KeyStroke strokeAltF10 = KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.ALT_MASK, false);
        Action actionAltF10 = new MyActionListener("ALT+F10");
        payMethod10ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF10, actionKeyAltF10);
        payMethod10ToggleButton.getActionMap().put(actionKeyAltF10, actionAltF10);
        payMethod10ToggleButton.addActionListener(actionAltF10);

        String actionKeyAltF11 = "theAction";
        KeyStroke strokeAltF11 = KeyStroke.getKeyStroke(KeyEvent.VK_F11, InputEvent.ALT_MASK, false);
        Action actionAltF11 = new MyActionListener("ALT+F11");
        payMethod11ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF11, actionKeyAltF11);
        payMethod11ToggleButton.getActionMap().put(actionKeyAltF11, actionAltF11);
        payMethod11ToggleButton.addActionListener(actionAltF11);

        String actionKeyAltF12 = "theAction";
        KeyStroke strokeAltF12 = KeyStroke.getKeyStroke(KeyEvent.VK_F12, InputEvent.ALT_MASK, false);
        Action actionAltF12 = new MyActionListener("ALT+F12");
        payMethod12ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF12, actionKeyAltF12);
        payMethod12ToggleButton.getActionMap().put(actionKeyAltF12, actionAltF12);
        payMethod12ToggleButton.addActionListener(actionAltF12);
    }

    /**
     * Action whose name records its hot key. Every listed name leads to
     * payMethodToggleButtonActionPerformed; any other name does nothing.
     */
    class MyActionListener extends AbstractAction {

        MyActionListener(String actionName) {
            super(actionName);
        }

        @Override
        public void actionPerformed(ActionEvent the) {
            if (getValue(Action.NAME).equals("ALT+F1")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F2")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F3")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F4")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F5")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F6")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F7")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F8")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F9")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F10")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F11")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F12")) {
                payMethodToggleButtonActionPerformed(the);
            }
        }
    }

    /**
     * Disables all twelve toggle buttons, then links the shop's pay methods, in SORT_NUM order, to
     * buttons one to twelve. Buttons beyond the shop's method count stay disabled showing N/A, and
     * methods past the twelfth get no button. A shop with no methods returns with every button
     * disabled.
     */
    private void linkPayMethods() {
        try {
            payMethod1ToggleButton.setEnabled(false);
            payMethod2ToggleButton.setEnabled(false);
            payMethod3ToggleButton.setEnabled(false);
            payMethod4ToggleButton.setEnabled(false);
            payMethod5ToggleButton.setEnabled(false);
            payMethod6ToggleButton.setEnabled(false);
            payMethod7ToggleButton.setEnabled(false);
            payMethod8ToggleButton.setEnabled(false);
            payMethod9ToggleButton.setEnabled(false);
            payMethod10ToggleButton.setEnabled(false);
            payMethod11ToggleButton.setEnabled(false);
            payMethod12ToggleButton.setEnabled(false);

            List<PosShopPayMethod> posShopPayMethods;

            posShopPayMethods = EpbApplicationUtility.getEntityBeanResultList(PosShopPayMethod.class,
                    "SELECT * FROM POS_SHOP_PAY_METHOD"
                    + " WHERE ORG_ID = ?"
                    + " AND SHOP_ID = ?"
                    + " ORDER BY SORT_NUM",
                    Arrays.asList(
                            new Object[]{
                                EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                                EpbPosGloabl.epbPoslogic.epbPosSetting.shopId
                            }));

            if (posShopPayMethods == null || posShopPayMethods.isEmpty()) {
                return;
            }

            for (int i = 0; i < posShopPayMethods.size(); i++) {
                PosShopPayMethod posShopPayMethod = posShopPayMethods.get(i);
                PosPayMethod posPayMethod = EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                        "SELECT * FROM POS_PAY_METHOD"
                        + " WHERE ORG_ID = ?"
                        + " AND PM_ID = ? ",
                        Arrays.asList(
                                new Object[]{
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                                    posShopPayMethod.getPmId()
                                }));
                // A shop entry whose method is missing from POS_PAY_METHOD still gets a button,
                // labelled ? and keyed by the shop row's pmId.
                String pmId = posPayMethod == null ? posShopPayMethod.getPmId() : posPayMethod.getPmId();
                // Names longer than seven characters are split into two HTML lines after the
                // seventh character. Example: CreditCard shows CreditC on the first line and ard
                // centred below.
                String pmName = posPayMethod == null ? "?"
                        : posPayMethod.getName().length() > 7
                        ? "<html>" + posPayMethod.getName().substring(0, 7) + "<br><center>" + posPayMethod.getName().substring(7) + "</center></html>"
                        : posPayMethod.getName();

                if (i == 0) {
                    link(pmId, pmName, payMethod1ToggleButton);
                } else if (i == 1) {
                    link(pmId, pmName, payMethod2ToggleButton);
                } else if (i == 2) {
                    link(pmId, pmName, payMethod3ToggleButton);
                } else if (i == 3) {
                    link(pmId, pmName, payMethod4ToggleButton);
                } else if (i == 4) {
                    link(pmId, pmName, payMethod5ToggleButton);
                } else if (i == 5) {
                    link(pmId, pmName, payMethod6ToggleButton);
                } else if (i == 6) {
                    link(pmId, pmName, payMethod7ToggleButton);
                } else if (i == 7) {
                    link(pmId, pmName, payMethod8ToggleButton);
                } else if (i == 8) {
                    link(pmId, pmName, payMethod9ToggleButton);
                } else if (i == 9) {
                    link(pmId, pmName, payMethod10ToggleButton);
                } else if (i == 10) {
                    link(pmId, pmName, payMethod11ToggleButton);
                } else if (i == 11) {
                    link(pmId, pmName, payMethod12ToggleButton);
                }
            }

            // Highlights the button for the combo box's current method, since the earlier
            // selectChanged call in postInit ran before any button was linked.
            if (posPmIdComboBox.getSelectedItem() != null) {
                String selPayMethod = posPmIdComboBox.getSelectedItem() == null ? null : posPmIdComboBox.getSelectedItem().toString();
                JToggleButton tabtn = pmIdToToggleButtonMapping.get(selPayMethod);
                if (tabtn != null) {
                    tabtn.setSelected(true);
                    tabtn.setForeground(Color.RED);
                }
            }

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Gives a button the image that ScaledIdImageGetter returns for pmId and an 80 by 80 label,
     * using the tooltip alone for the label. Without an image the button shows text.
     * appSettingDefPay B puts the name on view and the id in the tooltip; any other value swaps
     * them. The button is then enabled and entered in both mappings.
     */
    private void link(String pmId, String pmName, JToggleButton linkedToggleButton) {
        try {
            JLabel container = new JLabel();
            container.setSize(80, 80);

            Icon idImageIcon = new ScaledIdImageGetter().getIdImage(pmId, container);
            if (idImageIcon != null) {
                linkedToggleButton.setIcon(idImageIcon);
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDefPay.equals("B")) {
                    linkedToggleButton.setToolTipText(pmId);
                } else {
                    linkedToggleButton.setToolTipText(pmName);
                }
            } else {
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDefPay.equals("B")) {
                    linkedToggleButton.setText(pmName);
                    linkedToggleButton.setToolTipText(pmId);
                } else {
                    linkedToggleButton.setText(pmId);
                    linkedToggleButton.setToolTipText(pmName);
                }

            }

            linkedToggleButton.setEnabled(true);
            pmIdToToggleButtonMapping.put(pmId, linkedToggleButton);
            toggleButtonToPmIdMapping.put(linkedToggleButton, pmId);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Applies an on-screen key to whichever of the amount or reference field has focus. The keypad
     * buttons are not focusable, so clicking them leaves that focus in place. When neither field
     * has focus, the press only moves focus to the amount field with the caret at the end.
     */
    private void numberButtonActionPerformed(ActionEvent evt) {
        try {
            JTextField targetTextField = amountTextField.isFocusOwner() ? amountTextField : refFormattedTextField.isFocusOwner() ? refFormattedTextField : null;
            if (targetTextField == null) {
                amountTextField.requestFocusInWindow();
                amountTextField.setCaretPosition(amountTextField.getText() == null ? 0 : amountTextField.getText().length());
                return;
            }

            // Maps the source button to its character. Backspace maps to null and any other source
            // to an empty string.
            String pressedValue = evt.getSource() == oneButton ? "1" : evt.getSource() == twoButton ? "2" : evt.getSource() == threeButton ? "3" : evt.getSource() == fourButton ? "4" : evt.getSource() == fiveButton ? "5" : evt.getSource() == sixButton ? "6" : evt.getSource() == sevenButton ? "7" : evt.getSource() == eightButton ? "8" : evt.getSource() == nineButton ? "9" : evt.getSource() == zeroButton ? "0" : evt.getSource() == pointButton ? "." : evt.getSource() == backSpaceButton ? null : "";
            // Starting text is empty when part of the field is selected, so the key replaces the
            // whole text. For a reference field with a mask, the dashes and spaces are removed
            // first.
            String exgText = targetTextField.getText() == null ? "" : targetTextField.getSelectionStart() == targetTextField.getSelectionEnd() ? (targetTextField instanceof JFormattedTextField ? (((JFormattedTextField) targetTextField).getFormatterFactory() == null ? targetTextField.getText() : targetTextField.getText().replace("-", "").replace(" ", "")) : targetTextField.getText()) : "";
            // Backspace drops the last character and leaves an empty field empty. A point becomes
            // 0. in an empty field and is ignored when the text already has one; for example, 12.5
            // stays 12.5 and 12 becomes 12.
            if (pressedValue == null) {
                targetTextField.setText(exgText.length() == 0 ? exgText : exgText.substring(0, exgText.length() - 1));
            } else if (pressedValue.equals(".")) {
                if (exgText.contains(".")) {
                    targetTextField.setText(exgText);
                } else if (exgText.length() == 0) {
                    targetTextField.setText("0" + pressedValue);
                } else {
                    targetTextField.setText(exgText + pressedValue);
                }
            } else {
                targetTextField.setText(exgText + pressedValue);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Handles a toggle button click or its Alt+F key. It marks the source red and every other
     * linked button black, then selects the button's pmId in the combo box and runs selectChanged
     * with defaultFlg false. An unlinked button returns right after the colour change.
     */
    private void payMethodToggleButtonActionPerformed(ActionEvent evt) {
        try {
            JToggleButton tempToggleButton = (JToggleButton) evt.getSource();
            if (tempToggleButton != null) {
                tempToggleButton.setForeground(Color.RED);

                for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
                    if (toggleButton != tempToggleButton) {
                        toggleButton.setForeground(Color.BLACK);
                    }
                }
            }

            String pmId = toggleButtonToPmIdMapping.get(evt.getSource());
            if (pmId == null) {
                return;
            }
            // The combo box is set first so selectChanged reads the pmId back from it, keeping the
            // combo box and the buttons in step.
            posPmIdComboBox.setSelectedItem(pmId);
            selectChanged(posPmIdComboBox.getSelectedItem() + "", false);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Locks every linked toggle button and the whole keypad.
     */
    private void freeze() {
        freeze(null);
    }

    /**
     * Disables the keypad and every linked toggle button except the one linked to excludedDefPmId,
     * which is enabled. A null or blank id excludes none. Text fields and the combo box are left
     * to the callers.
     */
    private void freeze(String excludedDefPmId) {
        try {
            for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
                if (excludedDefPmId != null && excludedDefPmId.trim().length() != 0 && excludedDefPmId.equals(toggleButtonToPmIdMapping.get(toggleButton) == null ? "" : toggleButtonToPmIdMapping.get(toggleButton))) {
                    toggleButton.setEnabled(true);
                } else {
                    toggleButton.setEnabled(false);
                }
            }

            oneButton.setEnabled(false);
            twoButton.setEnabled(false);
            threeButton.setEnabled(false);
            fourButton.setEnabled(false);
            fiveButton.setEnabled(false);
            sixButton.setEnabled(false);
            sevenButton.setEnabled(false);
            eightButton.setEnabled(false);
            nineButton.setEnabled(false);
            zeroButton.setEnabled(false);
            pointButton.setEnabled(false);
            backSpaceButton.setEnabled(false);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Enables every linked toggle button and the keypad. doKeyF2 enables the amount field, combo
     * box and pay button itself.
     */
    private void unfreeze() {
        try {
            for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
                toggleButton.setEnabled(true);
            }

            oneButton.setEnabled(true);
            twoButton.setEnabled(true);
            threeButton.setEnabled(true);
            fourButton.setEnabled(true);
            fiveButton.setEnabled(true);
            sixButton.setEnabled(true);
            sevenButton.setEnabled(true);
            eightButton.setEnabled(true);
            nineButton.setEnabled(true);
            zeroButton.setEnabled(true);
            pointButton.setEnabled(true);
            backSpaceButton.setEnabled(true);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Quick tender of 10, recorded at once through inputMoney, but only while the amount field is
     * enabled. Focus returns to the amount field either way.
     */
    private void pay10() {
        if (amountTextField.isEnabled()) {
            amountTextField.setText("10");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    /**
     * Same as pay10 with a tender of 50.
     */
    private void pay50() {
        if (amountTextField.isEnabled()) {
            amountTextField.setText("50");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    /**
     * Same as pay10 with a tender of 100.
     */
    private void pay100() {
        if (amountTextField.isEnabled()) {
            amountTextField.setText("100");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    /**
     * Maps an input string through inputStringToFunctionKey to a function code. F25 opens the
     * reference dialog, F28 to F30 pay 10, 50 or 100, F31 to F36 click toggle buttons one to six,
     * and F37 opens the combo box list. Other codes do nothing, and nothing at all runs when
     * doTriggerLovVerify returns false.
     */
    @Override
    public void doButtonWithMapString(String inputString) {
        if(!doTriggerLovVerify()){
            return;
        }
        for (String inputString1 : EpbPosGloabl.epbPoslogic.epbPosSetting.inputStringToFunctionKey.keySet()) {
            if (inputString1.equals(inputString)) {
                String functionKey = EpbPosGloabl.epbPoslogic.epbPosSetting.inputStringToFunctionKey.get(inputString1).toString();
                if (functionKey.equals("F25")) {
                    doKeyF1();
                } else if (functionKey.equals("F28")) {
                    pay10();
                } else if (functionKey.equals("F29")) {
                    pay50();
                } else if (functionKey.equals("F30")) {
                    pay100();
                } else if (functionKey.equals("F31")) {
                    payMethod1ToggleButton.doClick();
                } else if (functionKey.equals("F32")) {
                    payMethod2ToggleButton.doClick();
                } else if (functionKey.equals("F33")) {
                    payMethod3ToggleButton.doClick();
                } else if (functionKey.equals("F34")) {
                    payMethod4ToggleButton.doClick();
                } else if (functionKey.equals("F35")) {
                    payMethod5ToggleButton.doClick();
                } else if (functionKey.equals("F36")) {
                    payMethod6ToggleButton.doClick();
                } else if (functionKey.equals("F37")) {
                    posPmIdComboBox.showPopup();
                    posPmIdComboBox.requestFocus();
                }
            }
        }
    }
    public JButton backSpaceButton;
    public JButton eightButton;
    public JButton fiveButton;
    public JButton fourButton;
    public JButton nineButton;
    public JButton oneButton;
    public JToggleButton payMethod10ToggleButton;
    public JToggleButton payMethod11ToggleButton;
    public JToggleButton payMethod12ToggleButton;
    public JToggleButton payMethod1ToggleButton;
    public JToggleButton payMethod2ToggleButton;
    public JToggleButton payMethod3ToggleButton;
    public JToggleButton payMethod4ToggleButton;
    public JToggleButton payMethod5ToggleButton;
    public JToggleButton payMethod6ToggleButton;
    public JToggleButton payMethod7ToggleButton;
    public JToggleButton payMethod8ToggleButton;
    public JToggleButton payMethod9ToggleButton;
    public JButton pointButton;
    public JButton sevenButton;
    public JButton sixButton;
    public JButton threeButton;
    public JButton twoButton;
    public JButton zeroButton;

    /**
     * True when pmId names a method with subPmIdFlg Y for the org, and POS_SUB_PAY_METHOD has at
     * least one row for the org that is either general (PM_ID null or empty) or tied to this pmId.
     * An empty pmId gives false.
     */
    private boolean isSubPayment(String pmId) {
        //判断在付款方式下是否存在二级付款方式
        if (pmId == null || pmId.length() == 0) {
            return false;
        }
        //查询{POS_PAY_METHOD(PM_ID)}
        PosPayMethod posPayMethod = EpbApplicationUtility.getSingleEntityBeanResult(
                PosPayMethod.class,
                "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?",
                Arrays.asList(
                        pmId,
                        EpbPosGloabl.epbPoslogic.epbPosSetting.orgId
                ));
        if (posPayMethod == null || posPayMethod.getSubPmIdFlg() == null || "Y".equals(posPayMethod.getSubPmIdFlg().toString()) == false) {
            return false;
        }

        List<PosSubPayMethod> posSubPayMethods = EpbApplicationUtility.getEntityBeanResultList(
                PosSubPayMethod.class,
                "SELECT * FROM POS_SUB_PAY_METHOD WHERE ORG_ID = ? AND (PM_ID IS NULL OR PM_ID = '' OR PM_ID = ?)",
                Arrays.asList(
                        EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                        pmId
                ));
        if (posSubPayMethods.isEmpty() == true) {
            return false;
        }

        return true;
    }

    /**
     * Pre-save check. Every pay line of a sub payment method must carry a subPmId, or MSG_ID_13 is
     * shown. For a return (E) with appSettingRetPayChangeMoney N, at least one line must use the
     * document's refPmId unless that is empty, or MSG_ID_15 is shown.
     */
    private boolean doCheckSubPayment() {
        boolean isFind = false;
        for (int i = 0; i < EpbPosGloabl.epbPoslogic.epbPosPayList.size(); i ++) {
            EpbPosGloabl.epbPoslogic.getPosPay(i);
            if (isSubPayment(EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.pmId) == true && (EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.subPmId == null || EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.subPmId.length() == 0)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PosPayDialog.class.getSimpleName(), "MSG_ID_13", "Can not get a sub payment ID.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            // isFind can only turn true, so one matching line among several is enough.
            if (isFind == false && (EpbPosGloabl.epbPoslogic.epbPosMas.refPmId == null || EpbPosGloabl.epbPoslogic.epbPosMas.refPmId.length() == 0 || EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.pmId.equals(EpbPosGloabl.epbPoslogic.epbPosMas.refPmId) == true)) {
                isFind = true;
            }
        }
        if ("N".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney) == true && "E".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType) == true && isFind == false) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    PosPayDialog.class.getSimpleName(), "MSG_ID_15", "Return payment method is different from POS sales", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }

        return true;
    }

    /**
     * Resolves the reference to a bank by BIN prefix, then returns the ids of that bank's
     * surcharges whose date range covers today. It returns null at the first step that finds
     * nothing: empty reference, no BINs, no matching prefix, or no surcharges in range.
     */
    private List<String> doGetBankSurcharge(String orgId, String payRef) {
        List<String> surchargeIds = new ArrayList<>();
        //查询符合req_no前缀的bin_no是否存在
        if (payRef == null || payRef.length() == 0) {
            return null;
        }

        List<BankmasBinno> bankmasBinnos = EpbApplicationUtility.getEntityBeanResultList(
                BankmasBinno.class,
                "SELECT * FROM BANKMAS_BINNO WHERE BANK_ID IN (SELECT BANK_ID FROM BANKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?))",
                Arrays.asList(orgId)
        );
        if (bankmasBinnos == null || bankmasBinnos.isEmpty()) {
            return null;
        }

        String bankId = "";
        for (BankmasBinno bankmasBinno : bankmasBinnos) {
            // Dashes are removed before matching. The first BIN in query order that prefixes the
            // reference wins, even if a longer BIN also matches.
            if (payRef.replaceAll("-", "").startsWith(bankmasBinno.getBinNo()) == true) {
                bankId = bankmasBinno.getBankId();
                break;
            }
        }
        bankmasBinnos.clear();
        if (bankId == null || bankId.length() == 0) {
            return null;
        }

        //查询指定自定义pos.bank的费用
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // Dates are compared as yyyy/MM/dd strings, whose text order matches date order, so both
        // ends of the range are inclusive. Today is the machine's current date, not the document
        // date.
        String currDateString = yyyyMMddSimpleDateFormat.format(new Date());
        List<BankmasSurcharge> bankmasSurcharges = EpbApplicationUtility.getEntityBeanResultList(
                BankmasSurcharge.class,
                "SELECT * FROM BANKMAS_SURCHARGE WHERE BANK_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ?  AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ?",
                Arrays.asList(bankId, currDateString, currDateString));
        if (bankmasSurcharges == null || bankmasSurcharges.isEmpty()) {
            return null;
        }

        for (BankmasSurcharge bankmasSurcharge : bankmasSurcharges) {
            surchargeIds.add(bankmasSurcharge.getSurchargeId());
        }
        bankmasSurcharges.clear();
        return surchargeIds;
    }

    /**
     * Builds a MaskFormatter pattern for a reference of lenght digits. # keeps a digit, * accepts
     * any character and marks a hidden one, and a dash follows positions 4, 8 and 12. The shown
     * prefix is the longest BIN length, at least 4. The shown suffix is 3 for a lenght of 15 and 4
     * for any other. Example: 16 with a longest BIN of 6 gives ####-##**-****-####. An error
     * returns null.
     */
    private String getCardFormat(String orgId, int lenght) {
        try {
            String cardFormat = "";
            int suffixLenght;
            if (lenght == 15) {
                suffixLenght = 3;
            } else {
                suffixLenght = 4;
            }
            Vector vector = EpbApplicationUtility.getSingleResult(
                    "SELECT MAX(LENGTH(bin_no)) FROM BANKMAS_BINNO WHERE BANK_ID IN (SELECT BANK_ID FROM BANKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?))",
                    Arrays.asList(orgId)
            );
            // MAX(LENGTH(bin_no)) comes back as one value. A null or empty result counts as 0 and
            // is then raised to 4.
            int prefixLenght = (vector != null && vector.get(0) != null && (vector.get(0) + "").length() != 0) ? new BigDecimal(vector.get(0) + "").intValue() : 0;
            if (prefixLenght < 4) {
                prefixLenght = 4;
            }
            // keep the bin prefix and the last digits visible, mask the middle
            for (int i = 1; i <= lenght; i ++) {
                String sign;
                if (i <= prefixLenght || i > lenght - suffixLenght) {
                    sign = "#";
                } else {
                    sign = "*";
                }

                if (i == 4 || i == 8 || i == 12) {
                    sign = sign + "-";
                }
                cardFormat = cardFormat + sign;
            }
            return cardFormat;
        } catch (Throwable throwable) {
            // no format available
        }

        return null;
    }

    /**
     * Resolves the bank the same way doGetBankSurcharge does, then shows a BANKMASSURCHARGE list
     * of values titled surcharge ID, passing the bank id as a value context named bankId. It
     * returns the first selected value as text, or null when a step finds nothing or no value is
     * chosen.
     */
    private String doSelectSurcharge(String orgId, String payRef) {
        if (payRef == null || payRef.length() == 0) {
            return null;
        }
        List<BankmasBinno> bankmasBinnos = EpbApplicationUtility.getEntityBeanResultList(
                BankmasBinno.class,
                "SELECT * FROM BANKMAS_BINNO WHERE BANK_ID IN (SELECT BANK_ID FROM BANKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?))",
                Arrays.asList(orgId)
        );
        if (bankmasBinnos == null || bankmasBinnos.isEmpty()) {
            return null;
        }

        String bankId = "";
        for (BankmasBinno bankmasBinno : bankmasBinnos) {
            if (payRef.replaceAll("-", "").startsWith(bankmasBinno.getBinNo()) == true) {
                bankId = bankmasBinno.getBankId();
                break;
            }
        }
        bankmasBinnos.clear();
        if (bankId == null || bankId.length() == 0) {
            return null;
        }

        //查询指定自定义pos.bank的费用
        final Bankmas bankmas = EpbApplicationUtility.getSingleEntityBeanResult(
                Bankmas.class,
                "SELECT * FROM BANKMAS WHERE BANK_ID = ?",
                Arrays.asList(bankId));
        if (bankmas == null) {
            return null;
        }

        // The context answers every key with the bank id.
        ValueContext valueContext = new ValueContext() {
            @Override
            public String getConextName() {
                return "bankId";
            }

            @Override
            public Object getContextValue(String string) {
                return bankmas.getBankId();
            }
        };

        ApplicationHome applicationHome = new ApplicationHome(
                applicationHomeVariable.getHomeAppCode(),
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeUserId()
        );

        ValueContext[] valueContexts = {applicationHome, valueContext};
        Object[] selections = LOVViewBuilder.showLOVDialog(
                "surcharge ID",
                LOVBeanMarks.BANKMASSURCHARGE(),
                valueContexts, false, null, null
        );
        Arrays.fill(valueContexts, null);
        if (selections == null) {
            return null;
        }

        return selections.length > 0 ? selections[0].toString() : null;
    }

    /**
     * For a method with sub payments, shows a popup menu listing each one as id(name). Choosing
     * one sets structPayMethod.subPmId if that method is still current, and writes the id to every
     * existing pay line of the method. Methods without sub payments return without a popup.
     */
    private void doExtendSubPayment(final String pmId) {
        if (isSubPayment(pmId) == false) {
            return;
        }
        //查询POS_SUB_PAY_METHOO
        List<PosSubPayMethod> posSubPayMethods = EpbApplicationUtility.getEntityBeanResultList(
                PosSubPayMethod.class,
                "SELECT * FROM POS_SUB_PAY_METHOD WHERE ORG_ID = ? AND (PM_ID IS NULL OR PM_ID = '' OR PM_ID = ?)",
                Arrays.asList(
                        EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                        pmId
                ));
        if (posSubPayMethods.isEmpty() == true) {
            return;
        }

        JPopupMenu   subPaymentMenu     = new JPopupMenu("Sub Payment");

        Font font = new Font("SanSerif", Font.BOLD, 12);
        for (PosSubPayMethod posSubPayMethod : posSubPayMethods) {
            JMenuItem menuPriceCalculation = new JMenuItem(posSubPayMethod.getSubPmId());

            menuPriceCalculation.setText(posSubPayMethod.getSubPmId() + "(" + posSubPayMethod.getName() + ")");
            menuPriceCalculation.setFont(font);
            menuPriceCalculation.setSize(300, 30);

            menuPriceCalculation.addActionListener(new ActionListener() {

                                                       @Override
                                                       public void actionPerformed(ActionEvent e) {
                                                           // The action command defaults to the item's text, so
                                                           // the id is the part before the first opening
                                                           // bracket. Example: S1(Sub one) gives S1.
                                                           String subPmId = e.getActionCommand().substring(0, e.getActionCommand().indexOf("("));
                                                           if (structPayMethod.pmId.equals(pmId) == true) {
                                                               structPayMethod.subPmId = subPmId;
                                                           }
                                                           for (int i = 0; i < EpbPosGloabl.epbPoslogic.epbPosPayList.size(); i ++) {
                                                               EpbPosGloabl.epbPoslogic.getPosPay(i);
                                                               if (EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.pmId.equals(pmId) == true) {
                                                                   EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.subPmId = subPmId;
                                                               }
                                                           }
                                                       }
                                                   }
            );

            subPaymentMenu.add(menuPriceCalculation);
        }
        // getMousePosition is null when the pointer is outside the dialog, and the popup then
        // opens at the panel's top-left corner.
        Point mousePosition = getMousePosition();
        subPaymentMenu.show(mainPanel, mousePosition == null ? 0 : mousePosition.x, mousePosition == null ? 0 : mousePosition.y);
    }

    /**
     * Reshapes the reference text in one of two modes. With appSettingParsePayref A and a type A
     * reference, scanned data of at least 29 characters is cut to a 10-character slice. The slice
     * starts at index 18 when the data begins with a digit, otherwise at 19. For a type B or C
     * reference whose length equals cardFormat, every position marked * is replaced by *, the card
     * format becomes the field's mask, and focus moves to the pay button.
     */
    private void doRefFormattedJob() {
        try {
            String payRef = refFormattedTextField.getText();
            if ("A".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingParsePayref) == true && "Y".equals(structPayMethod.refFlg) == true && "A".equals(structPayMethod.refType) == true) {
                if (refFormattedTextField.isEditable() == false || payRef == null || payRef.trim().length() < 29) {
                    return;
                }
                if ("A".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingParsePayref) == true && "Y".equals(structPayMethod.refFlg) == true && "A".equals(structPayMethod.refType) == true) {
                    if (payRef == null || payRef.trim().length() == 0 || payRef.length() < 29) {
                        return;
                    }
                    // extract the reference from the scanned data; the offset depends on the leading character
                    String parsePayref;
                    if (payRef.startsWith("0") == true || payRef.startsWith("1") == true || payRef.startsWith("2") == true || payRef.startsWith("3") == true || payRef.startsWith("4") == true ||
                            payRef.startsWith("5") == true || payRef.startsWith("6") == true || payRef.startsWith("7") == true || payRef.startsWith("8") == true || payRef.startsWith("9") == true
                    ) {
                        parsePayref = payRef.substring(18, 28);
                    } else {
                        parsePayref = payRef.substring(19, 29);
                    }

                    refFormattedTextField.setText(parsePayref);
                }

            } else if ("A".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingParsePayref) == false && "Y".equals(structPayMethod.refFlg) == true && ("B".equals(structPayMethod.refType) == true || "C".equals(structPayMethod.refType) == true)) {
                if (payRef == null || payRef.length() == 0) {
                    return;
                }
                if (payRef.replaceAll(" ", "").replaceAll("-", "").length() == 0 || structPayMethod.cardFormat == null || structPayMethod.cardFormat.length() == 0 || payRef.length() != structPayMethod.cardFormat.length()) {
                    return;
                }
                int length = payRef.length();
                String newPayRef = "";
                // Example: 1111-2222-3333-4444 with the format ####-##**-****-#### becomes
                // 1111-22**-****-4444.
                for (int i = 0; i < length; i ++) {
                    String chr = payRef.substring(i, i + 1);
                    if ("*".equals(structPayMethod.cardFormat.substring(i, i + 1)) == true) {
                        chr = "*";
                    }
                    newPayRef = newPayRef + chr;
                }
                if (newPayRef.length() == 0) {
                    return;
                }

                // The new mask accepts any character at the hidden positions, so the masked text
                // stays valid in the field.
                MaskFormatter formatter = new MaskFormatter(structPayMethod.cardFormat);
                DefaultFormatterFactory factory = new DefaultFormatterFactory(formatter);
                refFormattedTextField.setFormatterFactory(factory);
                refFormattedTextField.setText(newPayRef);

                payButton.requestFocusInWindow();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the surcharge id for a B or C reference. It returns null when the bank BIN setting
     * is off, the method is not of those types, or no surcharge applies. With exactly one id it
     * returns that id. Otherwise it returns the cashier's choice from doSelectSurcharge, or an
     * empty string when the list is cancelled; the do-while body runs once.
     */
    private String doGetRefFormattedForSurcharge(String payRef) {
        if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingBankBinnoCont) == false) {
            return null;
        }
        //根据pay参考信息查询bankId
        List<String> surchargeIds = doGetBankSurcharge(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, payRef);

        if ("Y".equals(structPayMethod.refFlg) == false || ("B".equals(structPayMethod.refType) == false && "C".equals(structPayMethod.refType) == false) || surchargeIds == null || surchargeIds.isEmpty() == true) {
            return null;
        }

        String surcharge = "";
        if (surchargeIds.size() == 1) {
            surcharge = surchargeIds.get(0);
        } else {
            boolean exit = false;
            do {
                String surchargeId = doSelectSurcharge(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, payRef);
                if (surchargeId != null && surchargeId.length() != 0) {
                    surcharge = surchargeId;
                }
                exit = true;
            } while (exit == false);
        }

        return surcharge;
    }

    /**
     * Runs doRefFormattedJob on Enter. Swing delivers key listener events before key bindings, so
     * this runs before the field's Enter action calls doScanningTextFieldActionPerformed.
     */
    private final class RefFormattedTextFieldKeyAdapter extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
            try {
                if (e.getKeyCode() != KeyEvent.VK_ENTER) {
                    return;
                }
                doRefFormattedJob();
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    public JLabel balanceLabel;
    public JLabel changeLabel;
    public JLabel discountLabel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel grossTotalLabel;
    public JPanel leftPanel;
    public JPanel mainPanel;
    public JPanel numberPanel;
    public JLabel numberPanelBottomDualLabel;
    public JLabel numberPanelLeftDualLabel;
    public JLabel numberPanelRightDualLabel;
    public JLabel numberPanelTopDualLabel;
    public JPanel payMethodPanel;
    public JLabel payMethodPanelBottomDualLabel;
    private ButtonGroup payMethodPanelButtonGroup;
    public JLabel payMethodPanelLeftDualLabel;
    public JLabel payMethodPanelRightDualLabel;
    public JLabel payMethodPanelTopDualLabel;
    public JLabel receivableLabel;
    public JLabel receiveLabel;
    public JScrollPane scrollPane;
    public JLabel totalLabel;
    private BindingGroup bindingGroup;

    /**
     * Builds the layout. On the left: the totals, the amount and reference fields, the payment
     * table, the reference currency rows and four buttons. On the right: the twelve pay method
     * toggle buttons and the combo box, above a twelve-key keypad.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();

        // At design time the list is an empty list. At run time it is an observable list, so
        // changes made by setScreen show in the table through the binding.
        pospayList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList());
        payMethodPanelButtonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        leftPanel = new JPanel();
        dualLabel1 = new JLabel();
        scrollPane = new JScrollPane();
        pospayTable = new JXTable();
        changeLabel = new JLabel();
        receiveLabel = new JLabel();
        balanceLabel = new JLabel();
        receivableLabel = new JLabel();
        totalLabel = new JLabel();
        discountLabel = new JLabel();
        changeTextField = new JTextField();
        receiveTextField = new JTextField();
        balanceTextField = new JTextField();
        receivableTextField = new JTextField();
        totalTextField = new JTextField();
        discountTextField = new JTextField();
        grossTotalLabel = new JLabel();
        grossTotalTextField = new JTextField();
        amountTextField = new JTextField();
        payButton = new JButton();
        exitButton = new JButton();
        refFormattedTextField = new JFormattedTextField();
        dualLabel2 = new JLabel();
        refNoButton = new JButton();
        refCurrId1Label = new JLabel();
        refCurrRate1TextField = new JTextField();
        refCurrId2Label = new JLabel();
        refCurrRate2TextField = new JTextField();
        refCurrAmount1TextField = new JTextField();
        refCurrAmount2TextField = new JTextField();
        deleteButton = new JButton();
        payMethodPanel = new JPanel();
        payMethodPanelTopDualLabel = new JLabel();
        payMethodPanelLeftDualLabel = new JLabel();
        payMethod1ToggleButton = new JToggleButton();
        payMethod2ToggleButton = new JToggleButton();
        payMethod3ToggleButton = new JToggleButton();
        payMethod4ToggleButton = new JToggleButton();
        payMethod5ToggleButton = new JToggleButton();
        payMethod6ToggleButton = new JToggleButton();
        payMethod7ToggleButton = new JToggleButton();
        payMethod8ToggleButton = new JToggleButton();
        payMethod9ToggleButton = new JToggleButton();
        payMethod10ToggleButton = new JToggleButton();
        payMethod11ToggleButton = new JToggleButton();
        payMethod12ToggleButton = new JToggleButton();
        posPmIdComboBox = new PosPmIdComboBox();
        payMethodPanelRightDualLabel = new JLabel();
        payMethodPanelBottomDualLabel = new JLabel();
        numberPanel = new JPanel();
        numberPanelTopDualLabel = new JLabel();
        numberPanelLeftDualLabel = new JLabel();
        oneButton = new JButton();
        twoButton = new JButton();
        threeButton = new JButton();
        fourButton = new JButton();
        fiveButton = new JButton();
        sixButton = new JButton();
        sevenButton = new JButton();
        eightButton = new JButton();
        nineButton = new JButton();
        zeroButton = new JButton();
        pointButton = new JButton();
        backSpaceButton = new JButton();
        numberPanelRightDualLabel = new JLabel();
        numberPanelBottomDualLabel = new JLabel();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        mainPanel.setPreferredSize(new Dimension(800, 580));

        leftPanel.setBorder((BorderFactory.createEtchedBorder(EtchedBorder.RAISED)));

        scrollPane.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        scrollPane.setName("scrollPane"); // NOI18N
        scrollPane.setPreferredSize(new Dimension(362, 152));

        pospayTable.setColumnControlVisible(true);
        pospayTable.setColumnSelectionAllowed(true);
        pospayTable.setFocusable(false);
        pospayTable.setFont(new Font("SansSerif", Font.PLAIN, 14)); // NOI18N
        pospayTable.setHorizontalScrollEnabled(true);
        pospayTable.setName("pospayTable"); // NOI18N
        pospayTable.setPreferredScrollableViewportSize(new Dimension(360, 150));
        // A READ_WRITE binding of pospayList to the table, with eight columns in the order added
        // below; the renderer column indexes set afterwards depend on that order.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, pospayList, pospayTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${name}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payReceive}"));
        columnBinding.setColumnName("Pay Receive");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payChange}"));
        columnBinding.setColumnName("Pay Change");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payRef}"));
        columnBinding.setColumnName("Pay Ref");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payCurrId}"));
        columnBinding.setColumnName("Pay Curr Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payCurrRate}"));
        columnBinding.setColumnName("Pay Curr Rate");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payCurrMoney}"));
        columnBinding.setColumnName("Pay Curr Money");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${subPmId}"));
        columnBinding.setColumnName("Sub Pm Id");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);

        jTableBinding.bind();
        scrollPane.setViewportView(pospayTable);
        pospayTable.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Columns 1 and 2 (Pay Receive, Pay Change) and 6 (Pay Curr Money) use the amount format;
        // column 5 (Pay Curr Rate) uses the currency rate format.
        pospayTable.getColumnModel().getColumn(1).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.Amount));
        pospayTable.getColumnModel().getColumn(2).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.Amount));

        pospayTable.getColumnModel().getColumn(5).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.CurrencyRate));
        pospayTable.getColumnModel().getColumn(6).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.Amount));

        changeLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        changeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        changeLabel.setText("Change:");
        changeLabel.setMaximumSize(new Dimension(120, 46));
        changeLabel.setMinimumSize(new Dimension(120, 46));
        changeLabel.setName("posNoLabel"); // NOI18N
        changeLabel.setPreferredSize(new Dimension(120, 46));

        receiveLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        receiveLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        receiveLabel.setText("Tender:");
        receiveLabel.setMaximumSize(new Dimension(120, 46));
        receiveLabel.setMinimumSize(new Dimension(120, 46));
        receiveLabel.setName("posNoLabel"); // NOI18N
        receiveLabel.setPreferredSize(new Dimension(120, 46));

        balanceLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        balanceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        balanceLabel.setText("Balance:");
        balanceLabel.setMaximumSize(new Dimension(120, 46));
        balanceLabel.setMinimumSize(new Dimension(120, 46));
        balanceLabel.setName("posNoLabel"); // NOI18N
        balanceLabel.setPreferredSize(new Dimension(120, 46));

        receivableLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        receivableLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        receivableLabel.setText("Payment:");
        receivableLabel.setMaximumSize(new Dimension(120, 46));
        receivableLabel.setMinimumSize(new Dimension(120, 46));
        receivableLabel.setName("posNoLabel"); // NOI18N
        receivableLabel.setPreferredSize(new Dimension(120, 46));

        totalLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        totalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalLabel.setText("Total:");
        totalLabel.setMaximumSize(new Dimension(120, 46));
        totalLabel.setMinimumSize(new Dimension(120, 46));
        totalLabel.setName("posNoLabel"); // NOI18N
        totalLabel.setPreferredSize(new Dimension(120, 46));

        discountLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        discountLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discountLabel.setText("Discount:");
        discountLabel.setMaximumSize(new Dimension(120, 46));
        discountLabel.setMinimumSize(new Dimension(120, 46));
        discountLabel.setName("posNoLabel"); // NOI18N
        discountLabel.setPreferredSize(new Dimension(120, 46));

        changeTextField.setEditable(false);
        changeTextField.setFont(new Font("SansSerif", Font.BOLD, 18));
        changeTextField.setForeground(new Color(255, 0, 0));
        changeTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        changeTextField.setName(""); // NOI18N
        changeTextField.setPreferredSize(new Dimension(80, 23));

        receiveTextField.setEditable(false);
        receiveTextField.setFont(new Font("SansSerif", Font.BOLD, 18));
        receiveTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        receiveTextField.setName(""); // NOI18N
        receiveTextField.setPreferredSize(new Dimension(80, 23));

        balanceTextField.setEditable(false);
        balanceTextField.setFont(new Font("SansSerif", Font.BOLD, 18));
        balanceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        balanceTextField.setName(""); // NOI18N
        balanceTextField.setPreferredSize(new Dimension(80, 23));

        receivableTextField.setEditable(false);
        receivableTextField.setFont(new Font("SansSerif", Font.BOLD, 18));
        receivableTextField.setForeground(new Color(255, 0, 0));
        receivableTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        receivableTextField.setName(""); // NOI18N
        receivableTextField.setPreferredSize(new Dimension(80, 23));

        totalTextField.setEditable(false);
        totalTextField.setFont(new Font("SansSerif", Font.BOLD, 18));
        totalTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        totalTextField.setName(""); // NOI18N
        totalTextField.setPreferredSize(new Dimension(80, 23));

        discountTextField.setEditable(false);
        discountTextField.setFont(new Font("SansSerif", Font.BOLD, 18));
        discountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discountTextField.setAutoscrolls(false);
        discountTextField.setName(""); // NOI18N
        discountTextField.setPreferredSize(new Dimension(80, 23));

        grossTotalLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        grossTotalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        grossTotalLabel.setText("Gross Total:");
        grossTotalLabel.setMaximumSize(new Dimension(120, 46));
        grossTotalLabel.setMinimumSize(new Dimension(120, 46));
        grossTotalLabel.setName("grossTotalLabel"); // NOI18N
        grossTotalLabel.setPreferredSize(new Dimension(120, 46));

        grossTotalTextField.setEditable(false);
        grossTotalTextField.setFont(new Font("SansSerif", Font.BOLD, 18));
        grossTotalTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        grossTotalTextField.setName(""); // NOI18N
        grossTotalTextField.setPreferredSize(new Dimension(80, 23));

        amountTextField.setFont(new Font("SansSerif", Font.BOLD, 18));
        amountTextField.setName(""); // NOI18N
        amountTextField.setPreferredSize(new Dimension(80, 23));

        payButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        payButton.setText("Pay(Enter)");
        payButton.setMaximumSize(new Dimension(100, 23));
        payButton.setMinimumSize(new Dimension(100, 23));
        payButton.setPreferredSize(new Dimension(100, 23));
        payButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        refFormattedTextField.setFont(new Font("SansSerif", Font.BOLD, 18));
        refFormattedTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                refFormattedTextFieldActionPerformed(evt);
            }
        });
        refFormattedTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                refFormattedTextFieldFocusLost(evt);
            }
        });

        refNoButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        refNoButton.setText("TaxRefNo(F1)");
        refNoButton.setMaximumSize(new Dimension(100, 23));
        refNoButton.setMinimumSize(new Dimension(100, 23));
        refNoButton.setPreferredSize(new Dimension(100, 23));
        refNoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                refNoButtonActionPerformed(evt);
            }
        });

        refCurrId1Label.setFont(new Font("SansSerif", Font.BOLD, 18));
        refCurrId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        refCurrId1Label.setText("N/A:");
        refCurrId1Label.setMaximumSize(new Dimension(120, 46));
        refCurrId1Label.setMinimumSize(new Dimension(120, 46));
        refCurrId1Label.setName("posNoLabel"); // NOI18N
        refCurrId1Label.setPreferredSize(new Dimension(120, 46));

        refCurrRate1TextField.setEditable(false);
        refCurrRate1TextField.setFont(new Font("SansSerif", Font.BOLD, 18));
        refCurrRate1TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        refCurrRate1TextField.setName(""); // NOI18N
        refCurrRate1TextField.setPreferredSize(new Dimension(80, 23));

        refCurrId2Label.setFont(new Font("SansSerif", Font.BOLD, 18));
        refCurrId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        refCurrId2Label.setText("N/A:");
        refCurrId2Label.setMaximumSize(new Dimension(120, 46));
        refCurrId2Label.setMinimumSize(new Dimension(120, 46));
        refCurrId2Label.setName("posNoLabel"); // NOI18N
        refCurrId2Label.setPreferredSize(new Dimension(120, 46));

        refCurrRate2TextField.setEditable(false);
        refCurrRate2TextField.setFont(new Font("SansSerif", Font.BOLD, 18));
        refCurrRate2TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        refCurrRate2TextField.setName(""); // NOI18N
        refCurrRate2TextField.setPreferredSize(new Dimension(80, 23));

        refCurrAmount1TextField.setEditable(false);
        refCurrAmount1TextField.setFont(new Font("SansSerif", Font.BOLD, 18));
        refCurrAmount1TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        refCurrAmount1TextField.setName(""); // NOI18N
        refCurrAmount1TextField.setPreferredSize(new Dimension(80, 23));

        refCurrAmount2TextField.setEditable(false);
        refCurrAmount2TextField.setFont(new Font("SansSerif", Font.BOLD, 18));
        refCurrAmount2TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        refCurrAmount2TextField.setName(""); // NOI18N
        refCurrAmount2TextField.setPreferredSize(new Dimension(80, 23));

        deleteButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        deleteButton.setText("Delete(F2)");
        deleteButton.setMaximumSize(new Dimension(100, 23));
        deleteButton.setMinimumSize(new Dimension(100, 23));
        deleteButton.setPreferredSize(new Dimension(100, 23));
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(grossTotalLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(grossTotalTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE))
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(changeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(receiveLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(balanceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(receivableLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discountLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(balanceTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(changeTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(receiveTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(receivableTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(totalTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(discountTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)))
            .addComponent(amountTextField, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
            .addComponent(refFormattedTextField, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addContainerGap(66, Short.MAX_VALUE)
                .addComponent(payButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(refNoButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(28, Short.MAX_VALUE))
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, leftPanelLayout.createSequentialGroup()
                        .addComponent(refCurrId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refCurrRate2TextField, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.LEADING, leftPanelLayout.createSequentialGroup()
                        .addComponent(refCurrId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refCurrRate1TextField, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(refCurrAmount1TextField, GroupLayout.DEFAULT_SIZE, 205, Short.MAX_VALUE)
                    .addComponent(refCurrAmount2TextField, GroupLayout.DEFAULT_SIZE, 205, Short.MAX_VALUE))));
        leftPanelLayout.setVerticalGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(grossTotalLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(grossTotalTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(discountTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(discountLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(receivableTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(receivableLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(balanceLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(balanceTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(receiveTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(receiveLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(changeTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(changeLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(amountTextField, GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(refFormattedTextField, GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 109, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refCurrRate1TextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(refCurrId1Label, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(refCurrAmount1TextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refCurrRate2TextField, GroupLayout.DEFAULT_SIZE, 41, Short.MAX_VALUE)
                    .addComponent(refCurrId2Label, GroupLayout.PREFERRED_SIZE, 41, Short.MAX_VALUE)
                    .addComponent(refCurrAmount2TextField, GroupLayout.DEFAULT_SIZE, 41, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(payButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(dualLabel2)));

        payMethodPanel.setBorder((BorderFactory.createEtchedBorder(EtchedBorder.RAISED)));

        payMethod1ToggleButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        payMethod1ToggleButton.setText("N/A");
        payMethod1ToggleButton.setFocusable(false);
        payMethod1ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod1ToggleButtonActionPerformed(evt);
            }
        });

        payMethod2ToggleButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        payMethod2ToggleButton.setText("N/A");
        payMethod2ToggleButton.setFocusable(false);
        payMethod2ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod2ToggleButtonActionPerformed(evt);
            }
        });

        payMethod3ToggleButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        payMethod3ToggleButton.setText("N/A");
        payMethod3ToggleButton.setFocusable(false);
        payMethod3ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod3ToggleButtonActionPerformed(evt);
            }
        });

        payMethod4ToggleButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        payMethod4ToggleButton.setText("N/A");
        payMethod4ToggleButton.setFocusable(false);
        payMethod4ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod4ToggleButtonActionPerformed(evt);
            }
        });

        payMethod5ToggleButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        payMethod5ToggleButton.setText("N/A");
        payMethod5ToggleButton.setFocusable(false);
        payMethod5ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod5ToggleButtonActionPerformed(evt);
            }
        });

        payMethod6ToggleButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        payMethod6ToggleButton.setText("N/A");
        payMethod6ToggleButton.setFocusable(false);
        payMethod6ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod6ToggleButtonActionPerformed(evt);
            }
        });

        payMethod7ToggleButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        payMethod7ToggleButton.setText("N/A");
        payMethod7ToggleButton.setFocusable(false);
        payMethod7ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod7ToggleButtonActionPerformed(evt);
            }
        });

        payMethod8ToggleButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        payMethod8ToggleButton.setText("N/A");
        payMethod8ToggleButton.setFocusable(false);
        payMethod8ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod8ToggleButtonActionPerformed(evt);
            }
        });

        payMethod9ToggleButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        payMethod9ToggleButton.setText("N/A");
        payMethod9ToggleButton.setFocusable(false);
        payMethod9ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod9ToggleButtonActionPerformed(evt);
            }
        });

        payMethod10ToggleButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        payMethod10ToggleButton.setText("N/A");
        payMethod10ToggleButton.setFocusable(false);
        payMethod10ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod10ToggleButtonActionPerformed(evt);
            }
        });

        payMethod11ToggleButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        payMethod11ToggleButton.setText("N/A");
        payMethod11ToggleButton.setFocusable(false);
        payMethod11ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod11ToggleButtonActionPerformed(evt);
            }
        });

        payMethod12ToggleButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        payMethod12ToggleButton.setText("N/A");
        payMethod12ToggleButton.setFocusable(false);
        payMethod12ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod12ToggleButtonActionPerformed(evt);
            }
        });

        posPmIdComboBox.setFont(new Font("SansSerif", Font.BOLD, 18));
        posPmIdComboBox.setName(""); // NOI18N

        GroupLayout payMethodPanelLayout = new GroupLayout(payMethodPanel);
        payMethodPanel.setLayout(payMethodPanelLayout);
        // The toggle buttons sit in four rows of three, each 90 pixels wide, with the combo box
        // spanning the width below them.
        payMethodPanelLayout.setHorizontalGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(payMethodPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(payMethodPanelBottomDualLabel, GroupLayout.PREFERRED_SIZE, 230, GroupLayout.PREFERRED_SIZE))
            .addComponent(payMethodPanelTopDualLabel, GroupLayout.DEFAULT_SIZE, 278, Short.MAX_VALUE)
            .addGroup(payMethodPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addComponent(payMethod1ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod2ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod3ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addComponent(payMethod4ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod5ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod6ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addComponent(payMethod7ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod8ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod9ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addComponent(payMethod10ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod11ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod12ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, payMethodPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(posPmIdComboBox, GroupLayout.PREFERRED_SIZE, 272, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(payMethodPanelRightDualLabel)));
        payMethodPanelLayout.setVerticalGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(payMethodPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanelTopDualLabel)
                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(payMethodPanelLeftDualLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 303, Short.MAX_VALUE)
                            .addGroup(GroupLayout.Alignment.LEADING, payMethodPanelLayout.createSequentialGroup()
                                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod2ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod1ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod3ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod4ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod5ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod6ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod7ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod8ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod9ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod10ToggleButton, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE)
                                    .addComponent(payMethod11ToggleButton, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE)
                                    .addComponent(payMethod12ToggleButton, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE))
                                .addGap(4, 4, 4)
                                .addComponent(posPmIdComboBox, GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE)))
                        .addGap(2, 2, 2)
                        .addComponent(payMethodPanelBottomDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE))
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(payMethodPanelRightDualLabel, GroupLayout.DEFAULT_SIZE, 290, Short.MAX_VALUE)
                        .addGap(11, 11, 11)))));

        numberPanel.setBorder((BorderFactory.createEtchedBorder(EtchedBorder.RAISED)));

        oneButton.setFont(new Font("SansSerif", Font.BOLD, 14));
        oneButton.setText("1");
        // The keypad keys are not focusable, so a press keeps focus in the amount or reference
        // field that numberButtonActionPerformed looks for.
        oneButton.setFocusable(false);
        oneButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                oneButtonActionPerformed(evt);
            }
        });

        twoButton.setFont(new Font("SansSerif", Font.BOLD, 14));
        twoButton.setText("2");
        twoButton.setFocusable(false);
        twoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                twoButtonActionPerformed(evt);
            }
        });

        threeButton.setFont(new Font("SansSerif", Font.BOLD, 14));
        threeButton.setText("3");
        threeButton.setFocusable(false);
        threeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                threeButtonActionPerformed(evt);
            }
        });

        fourButton.setFont(new Font("SansSerif", Font.BOLD, 14));
        fourButton.setText("4");
        fourButton.setFocusable(false);
        fourButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fourButtonActionPerformed(evt);
            }
        });

        fiveButton.setFont(new Font("SansSerif", Font.BOLD, 14));
        fiveButton.setText("5");
        fiveButton.setFocusable(false);
        fiveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fiveButtonActionPerformed(evt);
            }
        });

        sixButton.setFont(new Font("SansSerif", Font.BOLD, 14));
        sixButton.setText("6");
        sixButton.setFocusable(false);
        sixButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sixButtonActionPerformed(evt);
            }
        });

        sevenButton.setFont(new Font("SansSerif", Font.BOLD, 14));
        sevenButton.setText("7");
        sevenButton.setFocusable(false);
        sevenButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sevenButtonActionPerformed(evt);
            }
        });

        eightButton.setFont(new Font("SansSerif", Font.BOLD, 14));
        eightButton.setText("8");
        eightButton.setFocusable(false);
        eightButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                eightButtonActionPerformed(evt);
            }
        });

        nineButton.setFont(new Font("SansSerif", Font.BOLD, 14));
        nineButton.setText("9");
        nineButton.setFocusable(false);
        nineButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nineButtonActionPerformed(evt);
            }
        });

        zeroButton.setFont(new Font("SansSerif", Font.BOLD, 14));
        zeroButton.setText("0");
        zeroButton.setFocusable(false);
        zeroButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                zeroButtonActionPerformed(evt);
            }
        });

        pointButton.setFont(new Font("SansSerif", Font.BOLD, 14));
        pointButton.setText(".");
        pointButton.setFocusable(false);
        pointButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pointButtonActionPerformed(evt);
            }
        });

        backSpaceButton.setFont(new Font("SansSerif", Font.BOLD, 14));
        backSpaceButton.setText("B/S");
        backSpaceButton.setFocusable(false);
        backSpaceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                backSpaceButtonActionPerformed(evt);
            }
        });

        GroupLayout numberPanelLayout = new GroupLayout(numberPanel);
        numberPanel.setLayout(numberPanelLayout);
        // Keypad rows from top to bottom are 1 2 3, 4 5 6, 7 8 9, and 0 . B/S.
        numberPanelLayout.setHorizontalGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addComponent(numberPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(oneButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(twoButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(threeButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(sevenButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(eightButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(nineButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(fourButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(fiveButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(sixButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(zeroButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(pointButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(backSpaceButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(numberPanelRightDualLabel))
            .addComponent(numberPanelTopDualLabel, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(numberPanelBottomDualLabel, GroupLayout.PREFERRED_SIZE, 225, GroupLayout.PREFERRED_SIZE)));
        numberPanelLayout.setVerticalGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addComponent(numberPanelTopDualLabel)
                .addGap(2, 2, 2)
                .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(twoButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(oneButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(threeButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(fiveButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(fourButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(sixButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(eightButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(sevenButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(nineButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(pointButton, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                            .addComponent(zeroButton, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                            .addComponent(backSpaceButton, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(numberPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 223, GroupLayout.PREFERRED_SIZE)
                            .addComponent(numberPanelRightDualLabel, GroupLayout.PREFERRED_SIZE, 233, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addComponent(numberPanelBottomDualLabel)));

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(numberPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(payMethodPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))));
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(numberPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Binds the group once every binding has been added. pack then sizes the dialog from the
        // preferred sizes, including the 800 by 580 main panel.
        bindingGroup.bind();
        pack();
    }

    // Pay, exit, ref no and delete work through the triggers set in setupTriggers (OK, exit, F1, F2).
    private void payButtonActionPerformed(ActionEvent evt) {
    }

    private void exitButtonActionPerformed(ActionEvent evt) {
    }

    private void refNoButtonActionPerformed(ActionEvent evt) {
    }

    private void deleteButtonActionPerformed(ActionEvent evt) {
    }

    // A reference typed or scanned and confirmed with Enter may belong to another pay method.
    private void refFormattedTextFieldActionPerformed(ActionEvent evt) {
        doScanningTextFieldActionPerformed();
    }

    private void refFormattedTextFieldFocusLost(FocusEvent evt) {
    }

    /**
     * Each of the twelve toggle handlers forwards to payMethodToggleButtonActionPerformed, which
     * tells the buttons apart by the event source.
     */
    private void payMethod1ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod2ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod3ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod4ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod5ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod6ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod7ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod8ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod9ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod10ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod11ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    private void payMethod12ToggleButtonActionPerformed(ActionEvent evt) {
        payMethodToggleButtonActionPerformed(evt);
    }

    /**
     * Each keypad handler forwards to numberButtonActionPerformed, which maps the source button to
     * its character.
     */
    private void oneButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void twoButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void threeButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void fourButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void fiveButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void sixButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void sevenButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void eightButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void nineButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void zeroButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    private void pointButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }

    /**
     * Backspace shares the same handler; numberButtonActionPerformed maps this source to null and
     * removes the last character.
     */
    private void backSpaceButtonActionPerformed(ActionEvent evt) {
        numberButtonActionPerformed(evt);
    }
}
