package com.solrolin.app.posn.ui;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.BankmasBinno;
import com.bririren.pst.entity.BankmasSurcharge;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosSubPayMethod;
import com.bririren.pst.entity.Pospay;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.MagneticCardScannerListener;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.PosPmIdComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTable;

public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    private PosPayDialog.StrucPayMethod structPayMethod   = new PosPayDialog.StrucPayMethod();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private boolean isSubPayment(String pmId) {
        //判断在付款方式下是否存在二级付款方式
        if (pmId == null || pmId.length() == 0) {
            return false;
        }
        //查询{POS_PAY_METHOD(PM_ID)}
        PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(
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
        final Bankmas bankmas = (Bankmas) EpbApplicationUtility.getSingleEntityBeanResult(
                Bankmas.class,
                "SELECT * FROM BANKMAS WHERE BANK_ID = ?",
                Arrays.asList(bankId));
        if (bankmas == null) {
            return null;
        }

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
        subPaymentMenu.show(mainPanel, getMousePosition().x, getMousePosition().y);
    }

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
                    exit = true;
                }
            } while (exit == false);
        }

        return surcharge;
    }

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

    private final RefFormattedTextFieldKeyAdapter refFormattedTextFieldKeyAdapter = new RefFormattedTextFieldKeyAdapter();

    public JTextField amountTextField;
    public JButton backSpaceButton;
    public JLabel balanceLabel;
    public JTextField balanceTextField;
    public JLabel changeLabel;
    public JTextField changeTextField;
    public JButton deleteButton;
    public JLabel discountLabel;
    public JTextField discountTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton eightButton;
    public JButton exitButton;
    public JButton fiveButton;
    public JButton fourButton;
    public JLabel grossTotalLabel;
    public JTextField grossTotalTextField;
    public JPanel leftPanel;
    public JPanel mainPanel;
    public JButton nineButton;
    public JPanel numberPanel;
    public JLabel numberPanelBottomDualLabel;
    public JLabel numberPanelLeftDualLabel;
    public JLabel numberPanelRightDualLabel;
    public JLabel numberPanelTopDualLabel;
    public JButton oneButton;
    public JButton payButton;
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
    public JPanel payMethodPanel;
    public JLabel payMethodPanelBottomDualLabel;
    private ButtonGroup payMethodPanelButtonGroup;
    public JLabel payMethodPanelLeftDualLabel;
    public JLabel payMethodPanelRightDualLabel;
    public JLabel payMethodPanelTopDualLabel;
    public JButton pointButton;
    public PosPmIdComboBox posPmIdComboBox;
    private List<Pospay>   pospayList;
    public JXTable pospayTable;
    public JLabel receivableLabel;
    public JTextField receivableTextField;
    public JLabel receiveLabel;
    public JTextField receiveTextField;
    public JTextField refCurrAmount1TextField;
    public JTextField refCurrAmount2TextField;
    public JLabel refCurrId1Label;
    public JLabel refCurrId2Label;
    public JTextField refCurrRate1TextField;
    public JTextField refCurrRate2TextField;
    public JFormattedTextField refFormattedTextField;
    public JButton refNoButton;
    public JScrollPane scrollPane;
    public JButton sevenButton;
    public JButton sixButton;
    public JButton threeButton;
    public JLabel totalLabel;
    public JTextField totalTextField;
    public JButton twoButton;
    public JButton zeroButton;
    private BindingGroup bindingGroup;
}
