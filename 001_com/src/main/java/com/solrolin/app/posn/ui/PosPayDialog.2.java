package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.util.EpbPosArith;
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
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    private StrucPayMethod structPayMethod = new StrucPayMethod();
    private BigDecimal amount;
    private String ref;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    public JTextField amountTextField;
    public JButton deleteButton;
    public PosPmIdComboBox posPmIdComboBox;
    public JFormattedTextField refFormattedTextField;

    private boolean inputMoney() {
        try {
            amountTextField.setText(amountTextField.getText().trim());

            amount = new BigDecimal(0);

            Object refValue;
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

            if (ref != null && ref.trim().length() > 0) {
                String matchPmId = EpbPosLogicEx.getMatchPmId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.shopId, structPayMethod.pmId, ref);
                if (matchPmId != null && !matchPmId.equals(structPayMethod.pmId)) {
                    posPmIdComboBox.setSelectedItem(matchPmId);
                    refFormattedTextField.setText(ref);
                    refFormattedTextField.setValue(refValue);
                    return (false);
                }
            }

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

            if (amount.compareTo(EpbPosGloabl.epbPoslogic.epbPosMas.mustPay) == 1) {
                BigDecimal overpayAmount = "E".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType)
                        && !"Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetCont)
                        ? BigDecimal.ZERO
                        : EpbPosLogicEx.getOverpayAmount();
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

            if (amountTextField.getText() != null && !amountTextField.getText().equals("")
                    && amount.compareTo(new BigDecimal(0)) != 0) {
                if ((structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y")
                        && amountTextField.isFocusOwner()) {
                    refFormattedTextField.requestFocus();
                    return true;
                } else if ((structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y")
                        && amount.compareTo(new BigDecimal(0)) != 0) {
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

                amountTextField.setText("");
                refFormattedTextField.setValue("");

                if (EpbPosGloabl.epbPoslogic.epbPosPayList.size() > 0 && !(structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y")) {
                    for (int i = 0; i < EpbPosGloabl.epbPoslogic.epbPosPayList.size(); i++) {
                        EpbPosGloabl.epbPoslogic.getPosPay(i);
                        if ((EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.pmId == null ? "" : EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.pmId).equals(structPayMethod.pmId == null ? "" : structPayMethod.pmId)
                                && (((structPayMethod.ppcardFlg.equals("N")) && (structPayMethod.svFlg.equals("N")))
                                || (((structPayMethod.ppcardFlg.equals("Y")) || (structPayMethod.svFlg.equals("Y")))
                                && ((EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef == null ? "" : EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef).equals(ref == null ? "" : ref))))) {
                            EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.add(amount);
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
                EpbPosGloabl.epbPoslogic.addPosPayToList();
                EpbPosGloabl.epbPoslogic.calDocumentPay();

                setScreen();
                System.out.println("----amount1:" + EpbPosLogicEx.excessPayAmt());
                return true;
            }

            System.out.println("----must pay1:" + EpbPosGloabl.epbPoslogic.epbPosMas.mustPay);
            if (EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.compareTo(new BigDecimal(0)) != 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_2",
                        "Please input amount!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }

            if ((EpbPosGloabl.epbPoslogic.epbPosMas.transType == null ? "" : EpbPosGloabl.epbPoslogic.epbPosMas.transType).equals("G")
                    && (EpbPosGloabl.epbPoslogic.epbPosMas.vipID == null || EpbPosGloabl.epbPoslogic.epbPosMas.vipID.equals(""))) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_4",
                        "You must select customer!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }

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
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        return false;
    }

}
