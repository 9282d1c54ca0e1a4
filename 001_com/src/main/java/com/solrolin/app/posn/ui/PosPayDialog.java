package com.solrolin.app.posn.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Pospay;
import com.solrolin.app.posn.util.COMPortParameters;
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
import com.solrolin.epbrui.PosPmIdComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import org.jdesktop.swingx.JXTable;

public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener{
    
    private StrucPayMethod structPayMethod = new StrucPayMethod();
    private boolean returnFirstPayFlg = true;
    
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final RefFormattedTextFieldKeyAdapter refFormattedTextFieldKeyAdapter = new RefFormattedTextFieldKeyAdapter();
    
    public JTextField amountTextField;
    public JButton deleteButton;
    public JButton exitButton;
    public JButton payButton;
    public PosPmIdComboBox posPmIdComboBox;
    private List<Pospay> pospayList;
    public JXTable pospayTable;
    public JFormattedTextField refFormattedTextField;
    public JButton refNoButton;
    
    @Override
    public String getAppCode() {
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    /** Creates new form PosPayDialog */
    public PosPayDialog() {
        super("Pay");
        preInit();
        initComponents();
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        postInit();
    }
    
    @Override
    public boolean doCheckForOK() {
        try {
            this.doRefFormattedJob();
            EpbPosGloabl.epbPoslogic.singleCustDisp("PAY");
            if (EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0 && (!this.returnFirstPayFlg || !EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney.equals("Y"))) {
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.addingDocument) {
                    return false;
                } else {
                    // must 0 money
                    inputZoreMoney();
                    payButton.setEnabled(false);
                    if (doCheckSubPayment()) {
                        if (EpbPosGloabl.epbPoslogic.addDocument()){
                            // OK will return true so dialog will be dispose.
                            return true;
                        } else {
                            payButton.setEnabled(true);
                            return false;
                        }
                    }
                    else return false;
                }
            } else {
                if (this.returnFirstPayFlg
                        && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney.equals("Y")) {
                    this.returnFirstPayFlg = false;
                }
                inputMoney();
                return false;
            }
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName())
                    .log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        return false;
    }
    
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
    
    @Override
    public void doKeyF2() {
        try {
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
                    EpbPosGloabl.epbPoslogic.getPosPay(i);
                    if ((EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.pmId == null ? "" : EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.pmId)
                            .equals(pospay.getPmId() == null ? "" : pospay.getPmId())
                            && (EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef == null ? "" : EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef)
                            .equals(pospay.getPayRef() == null ? "" : pospay.getPayRef())) {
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
    
    private void customizeUI() {
        //Update the columns dynamically based on persistent user settings.
        EpbApplicationUtility.setCustomizedColumnControl(pospayTable);
    }


    private void setupListeners() {
        try {
            this.refFormattedTextField.addKeyListener(this.refFormattedTextFieldKeyAdapter);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void setupTriggers(){
        this.posPmIdComboBox.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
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
        setupPayHotKey();
        super.addKeyListenerForAllFocusableComponent();
        
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                super.windowClosing(e);
                ToolTipManager.sharedInstance().setInitialDelay(750);
            }

            public void windowOpened(WindowEvent e) {
                super.windowOpened(e);
                ToolTipManager.sharedInstance().setInitialDelay(0);
            }
        });
    }
    
    public class StrucPayMethod {
        public String pmId;		// Basic field
        public String name;		// Basic field
        public String currId;		// Basic field
        public BigDecimal currRate;	// Basic field
        public String changeFlg;	// Basic field
        public String defaultFlg;	// Basic field
        public String refFlg;		// Basic field
        public String refType;
        public String ptsFlg;
        
        public BigDecimal payMoney;
        public BigDecimal change;
        
        public String roundingFlg;
        public String voucherFlg;
        
        public String cardNo1Flg;
        public String cardNo2Flg;
        public String cardNo3Flg;
        public String cardNo4Flg;
        
        public String cashBoxFlg;
        public String ppcardFlg;
        public String svFlg;
        public int roundingType;
        
        public BigDecimal payRoundingAmt;
        
        public String excessFlg;
        
        public String subPmId;
        public String cardFormat;
    }
    
    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }
    
    private void postInit() {
        final String defPmId = (EpbPosGloabl.epbPoslogic.epbPosMas.refPmId != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosMas.refPmId)) ? EpbPosGloabl.epbPoslogic.epbPosMas.refPmId : EpbPosGloabl.epbPoslogic.epbPosSetting.pmId;
        this.posPmIdComboBox.setSpecifiedShopId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
        this.posPmIdComboBox.setSpecifiedOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        this.posPmIdComboBox.setSelectedItem(defPmId); 
        if (getDefaultPayMethod(defPmId)) {
            this.selectChanged(this.structPayMethod.pmId + "",true);
        } else {
            this.selectChanged(this.posPmIdComboBox.getSelectedItem() + "",true);
        }
        customizeUI();
        setupListeners();
        setupTriggers();
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        
        this.linkPayMethods();
        this.setScreen();

        EpbPosGloabl.epbPoslogic.custDispPay();

        if ((this.structPayMethod.refFlg == null ? "" : this.structPayMethod.refFlg).equals("Y")) {
            this.refFormattedTextField.requestFocus();
        } else {
            this.amountTextField.requestFocus();
        }

        this.setupMagneticCardScanner();
        
        // Only return transactions (E / J) keep the first-pay flag
        if (EpbPosGloabl.epbPoslogic.epbPosMas.transType != null && !"E".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType)) {
            this.returnFirstPayFlg = false;
        }
        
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

    private static MagneticCardScanner scanner = null;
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

    @Override
    public void handleMagneticCardString(String magneticCardString) {
        if (this.refFormattedTextField.isEnabled()) {
            this.refFormattedTextField.setText(magneticCardString);
        }
    }
    
    private Boolean getDefaultPayMethod(String defPmId){ 
        try {
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? AND PM_ID IN (SELECT PM_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ? )", Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (defPmId != null && !"".equals(defPmId)) ? defPmId : EpbPosGloabl.epbPoslogic.epbPosSetting.pmId, EpbPosGloabl.epbPoslogic.epbPosSetting.shopId));
            if(posPayMethod != null){
                structPayMethod.pmId = posPayMethod.getPmId();
                structPayMethod.name = posPayMethod.getName();
                structPayMethod.changeFlg = posPayMethod.getChangeFlg() == null ? null : posPayMethod.getChangeFlg().toString();
                structPayMethod.currId = posPayMethod.getCurrId();
                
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
}
