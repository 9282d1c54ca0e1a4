package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.Pospay;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.MagneticCardScannerListener;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbrui.PosPmIdComboBox;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    private StrucPayMethod structPayMethod = new StrucPayMethod();
    private BigDecimal amount;      //付款金額
    private String ref;          //付款參考
    private final Map<JToggleButton, String> toggleButtonToPmIdMapping = new HashMap<JToggleButton, String>();

    public JTextField amountTextField;
    public JTextField balanceTextField;
    public JTextField changeTextField;
    public JTextField discountTextField;
    public JTextField grossTotalTextField;
    public PosPmIdComboBox posPmIdComboBox;
    private List<Pospay> pospayList;
    public JTextField receivableTextField;
    public JTextField receiveTextField;
    public JTextField refCurrAmount1TextField;
    public JTextField refCurrAmount2TextField;
    public JLabel refCurrId1Label;
    public JLabel refCurrId2Label;
    public JTextField refCurrRate1TextField;
    public JTextField refCurrRate2TextField;
    public JFormattedTextField refFormattedTextField;
    public JTextField totalTextField;
    private void inputZoreMoney(){
        if (EpbPosGloabl.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) != 0) {
            return;
        }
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

            if (EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrId1 != null && !EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrId1.equals("")) {
                refCurrAmount1TextField.setText("0.00");
            }
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrId2 != null && !EpbPosGloabl.epbPoslogic.epbPosSetting.refCurrId2.equals("")) {
                refCurrAmount2TextField.setText("0.00");
            }
        } else {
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

            if ((structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y")) {
                refFormattedTextField.requestFocus();
            } else {
                amountTextField.requestFocus();
                amountTextField.setSelectionStart(0);
            }
        }
    }

}
