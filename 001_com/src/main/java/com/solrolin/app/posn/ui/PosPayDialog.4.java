package com.solrolin.app.posn.ui;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.MagneticCardScannerListener;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.PosPmIdComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    public class StrucPayMethod {

        public String pmId;
        public String name;
        public String currId;
        public BigDecimal currRate;
        public String changeFlg;
        public String defaultFlg;
        public String refFlg;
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
    public JTextField amountTextField;
    public PosPmIdComboBox posPmIdComboBox;
    public JFormattedTextField refFormattedTextField;

    /**
     * 选择付款方式
     *
     * @param pmId
     * @param defaultFlg
     */
    public void selectChanged(String pmId, boolean defaultFlg) {
        try {
            // 重置付款方式按钮，并高亮当前选择
            for (JToggleButton button : toggleButtonToPmIdMapping.keySet()) {
                button.setSelected(false);
                button.setForeground(Color.BLACK);
            }
            JToggleButton button = pmIdToToggleButtonMapping.get(pmId);
            if (button != null) {
                button.setSelected(true);
                button.setForeground(Color.RED);
            }

            // 清空金额
            amountTextField.setText("");

            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                    "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ",
                    Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, pmId));
            if (posPayMethod != null) {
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
                structPayMethod.payRoundingAmt = EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.subtract(mustPayAfterRounding);

                if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingReturnCont)) {
                    amountTextField.setText(mustPayAfterRounding + "");
                } else if (structPayMethod.currRate.compareTo(BigDecimal.ONE) == 0) {
                    // 默认应收多少
                    amountTextField.setText((mustPayAfterRounding) + "");
                } else {
                    // 默认应收多少
                    EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(structPayMethod.currId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId));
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
                refFormattedTextField.setValue("");
            }
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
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
        try {
            BigDecimal ppPayAmt = BigDecimal.ZERO;
            String ppPayRef = "";

            // check is ppcard pm_id
            PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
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
    private boolean returnFirstPayFlg = true;

    private boolean isPpCard(String pmId) {
        // check is ppcard pm_id
        PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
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
        try {
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if ((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null) && !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId.equals("")) {
                    // GET PREPAYCARD SETTING
                    if ((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null) && !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref4.equals("")) {

                        if ("C".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType == null ? "S" : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            // select STKMAS
                            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId));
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
                            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId));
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
    private StrucPayMethod structPayMethod = new StrucPayMethod();
    private boolean isDoingFormatRefJob = false;
    private BigDecimal amount;
    private String ref;
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, JToggleButton> pmIdToToggleButtonMapping = new HashMap<>();
    private final Map<JToggleButton, String> toggleButtonToPmIdMapping = new HashMap<>();

}
