package com.solrolin.app.posn.util;

import com.bririren.persistence.DatabaseRecordControl;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

/**
 * The sale of this station: its settings, the document's header, its lines and its payments, the
 * totals worked out from them, and the document written to the database when it is paid.
 * A line or a payment is worked on as the current one (epbPosLine.structEpbPosLine,
 * epbPosPay.structPosPay): add makes a new current one, getPosLine/getPosPay make the one of the
 * list current, and addPosLineToList/addPosPayToList put the current one in the list.
 */
public class EpbPosLogic {

    public final EpbPosSetting epbPosSetting;
    public final EpbPosMas epbPosMas = new EpbPosMas();
    public final EpbPosLine epbPosLine = new EpbPosLine();
    public final EpbPosPay epbPosPay = new EpbPosPay();
    public final List<EpbPosLine.StructEpbPosLine> epbPosLineList = new ArrayList<EpbPosLine.StructEpbPosLine>();
    public final List<EpbPosPay.StructPosPay> epbPosPayList = new ArrayList<EpbPosPay.StructPosPay>();

    private static final String INSERT_POSLINE = "INSERT INTO POSLINE (REC_KEY, TRACE_REC_KEY, MAS_REC_KEY, DOC_ID, DOC_DATE, LINE_NO, LINE_TYPE, TRANS_TYPE, ORG_ID, LOC_ID, SHOP_ID, STORE_ID, PLU_ID, STK_ID, NAME, STK_QTY, LIST_PRICE, NET_PRICE, LINE_TOTAL_AFTDISC, LINE_TOTAL_NET, LINE_TAX, DEPOSIT, VIP_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    private static final String INSERT_POSDEPOSITMAS = "INSERT INTO POSDEPOSITMAS (REC_KEY, DOC_ID, MAS_NO, DOC_DATE, TRANS_TYPE, VIP_ID, TOTAL_DEPOSIT, RECEIVABLE, GRANT_TOTAL, ORG_ID, LOC_ID, SHOP_ID, SHOP_NAME, REF_NO, REMARK, CREATE_USER_ID, CREATE_DATE, LASTUPDATE_USER_ID, LASTUPDATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    private static final String INSERT_POSDEPOSITLINE = "INSERT INTO POSDEPOSITLINE (REC_KEY, TRACE_REC_KEY, MAS_REC_KEY, DOC_ID, LINE_NO, TRANS_TYPE, LINE_TYPE, PLU_ID, STK_ID, NAME, STK_QTY, LIST_PRICE, NET_PRICE, LINE_TOTAL, LINE_TOTAL_AFTDISC, LINE_TOTAL_NET, LINE_TAX, DEPOSIT, COLLECTION_QTY, TRANS_FLG, ORG_ID, LOC_ID, STORE_ID, VIP_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    public static class EpbPosMas {

        public String transType = "A";
        public String screenTransType = "A";
        public String vipID = "";
        public String refPmId;
        public String refNo;
        public String taxRefNo;
        public String remark;
        public String docId;
        public BigDecimal mustPay = BigDecimal.ZERO;
        public BigDecimal screenBeforeDisc = BigDecimal.ZERO;
        public BigDecimal screenTotalDisc = BigDecimal.ZERO;
        public BigDecimal screenGrandTotal = BigDecimal.ZERO;
        public BigDecimal screenReceive = BigDecimal.ZERO;
        public BigDecimal screenReceivable = BigDecimal.ZERO;
        public BigDecimal screenMustPay = BigDecimal.ZERO;
        public BigDecimal screenChange = BigDecimal.ZERO;
    }

    public static class EpbPosLine {

        public StructEpbPosLine structEpbPosLine = new StructEpbPosLine();

        public static class StructEpbPosLine {

            public String lineType = "S";
            public String pluId = "";
            public String stkId;
            public String name;
            public String ref2 = "";
            public String ref4 = "";
            public BigDecimal stkQty = BigDecimal.ONE;
            public BigDecimal listPrice = BigDecimal.ZERO;
            public BigDecimal netPrice = BigDecimal.ZERO;
            public BigDecimal lineTotal = BigDecimal.ZERO;
        }
    }

    public static class EpbPosPay {

        public StructPosPay structPosPay = new StructPosPay();

        public static class StructPosPay {

            public String pmId;
            public String name;
            public String payCurrId;
            public BigDecimal payCurrRate = BigDecimal.ONE;
            public BigDecimal payCurrMoney = BigDecimal.ZERO;
            public BigDecimal payReceive = BigDecimal.ZERO;
            public BigDecimal payChange = BigDecimal.ZERO;
            public BigDecimal roundAmt = BigDecimal.ZERO;
            public String payRef;
            public String subPmId;
            public String changeFlg;
            public String defaultFlg;
            public String voucherFlg;
            public String refFlg;
            public String refType;
            public String roundingFlg;
            public int roundingType;
            public String cardNo1Flg;
            public String cardNo2Flg;
            public String cardNo3Flg;
            public String cardNo4Flg;
            public String cashBoxFlg;
            public String excessFlg;
        }
    }

    /**
     * Loads the settings of this station (its shop and register rows must be there).
     */
    public EpbPosLogic() {
        epbPosSetting = new EpbPosSetting();
    }

    public void addPosLine() {
        epbPosLine.structEpbPosLine = new EpbPosLine.StructEpbPosLine();
    }

    public void addPosLineToList() {
        epbPosLineList.add(epbPosLine.structEpbPosLine);
    }

    public void getPosLine(int index) {
        epbPosLine.structEpbPosLine = epbPosLineList.get(index);
    }

    public void addPosPay() {
        epbPosPay.structPosPay = new EpbPosPay.StructPosPay();
    }

    public void addPosPayToList() {
        epbPosPayList.add(epbPosPay.structPosPay);
    }

    public void getPosPay(int index) {
        epbPosPay.structPosPay = epbPosPayList.get(index);
    }

    /**
     * Works out the document's totals from its lines and payments: gross (list price times
     * quantity), discount, total, the receivable (total less the payments' rounding), what is
     * received (each payment in the home currency at its rate), what is still to pay and the
     * change. The change goes on the last payment whose method gives change.
     */
    public void calDocumentPay() {
        BigDecimal beforeDisc = BigDecimal.ZERO;
        BigDecimal grandTotal = BigDecimal.ZERO;
        for (EpbPosLine.StructEpbPosLine line : epbPosLineList) {
            beforeDisc = beforeDisc.add(line.listPrice.multiply(line.stkQty));
            grandTotal = grandTotal.add(line.lineTotal);
        }
        BigDecimal roundAmt = BigDecimal.ZERO;
        BigDecimal receive = BigDecimal.ZERO;
        EpbPosPay.StructPosPay changePay = null;
        for (EpbPosPay.StructPosPay pay : epbPosPayList) {
            final BigDecimal rate = pay.payCurrRate == null ? BigDecimal.ONE : pay.payCurrRate;
            pay.payReceive = EpbPosArith.round(pay.payCurrMoney.multiply(rate), 2);
            pay.payChange = BigDecimal.ZERO;
            roundAmt = roundAmt.add(pay.roundAmt == null ? BigDecimal.ZERO : pay.roundAmt);
            receive = receive.add(pay.payReceive);
            if ("Y".equals(pay.changeFlg)) {
                changePay = pay;
            }
        }
        final BigDecimal receivable = grandTotal.subtract(roundAmt);
        final BigDecimal balance = receivable.subtract(receive);
        epbPosMas.screenBeforeDisc = EpbPosArith.round(beforeDisc, 2);
        epbPosMas.screenGrandTotal = EpbPosArith.round(grandTotal, 2);
        epbPosMas.screenTotalDisc = epbPosMas.screenBeforeDisc.subtract(epbPosMas.screenGrandTotal);
        epbPosMas.screenReceivable = EpbPosArith.round(receivable, 2);
        epbPosMas.screenReceive = EpbPosArith.round(receive, 2);
        if (balance.compareTo(BigDecimal.ZERO) > 0) {
            epbPosMas.mustPay = EpbPosArith.round(balance, 2);
            epbPosMas.screenChange = BigDecimal.ZERO;
        } else {
            epbPosMas.mustPay = BigDecimal.ZERO;
            epbPosMas.screenChange = EpbPosArith.round(balance.negate(), 2);
            if (changePay != null) {
                changePay.payChange = epbPosMas.screenChange;
            }
        }
        epbPosMas.screenMustPay = epbPosMas.mustPay;
    }

    /**
     * Writes the paid document: its header (POSMAS), its lines (POSLINE) and its payments
     * (POSPAY) under one document number of this station, day and receipt number, then starts
     * the next sale. False when it could not be written.
     */
    public boolean addDocument() {
        epbPosSetting.addingDocument = true;
        try {
            calDocumentPay();
            final Date docDate = new Date();
            epbPosSetting.getMaxMasNo(docDate);
            final String masNo = String.valueOf(epbPosSetting.masNo);
            final String docId = epbPosSetting.posNo + new SimpleDateFormat("yyMMdd").format(docDate) + masNo;
            final BigDecimal masRecKey = DatabaseRecordControl.nextRecKey();

            BigDecimal totalStkQty = BigDecimal.ZERO;
            for (EpbPosLine.StructEpbPosLine line : epbPosLineList) {
                totalStkQty = totalStkQty.add(line.stkQty);
            }
            final Posmas posmas = new Posmas();
            posmas.setRecKey(masRecKey);
            posmas.setDocId(docId);
            posmas.setDocDate(docDate);
            posmas.setMasNo(masNo);
            posmas.setPosNo(epbPosSetting.posNo);
            posmas.setTransType(epbPosMas.transType.charAt(0));
            posmas.setStatusFlg('E');
            posmas.setOrgId(epbPosSetting.orgId);
            posmas.setLocId(epbPosSetting.locId);
            posmas.setShopId(epbPosSetting.shopId);
            posmas.setVipId(epbPosMas.vipID);
            posmas.setCurrId(epbPosSetting.currId);
            posmas.setTaxId(epbPosSetting.taxId);
            posmas.setLineCount(epbPosLineList.size());
            posmas.setTotalStkQty(totalStkQty);
            posmas.setBeforeDisc(epbPosMas.screenBeforeDisc);
            posmas.setTotalDisc(epbPosMas.screenTotalDisc);
            posmas.setGrantTotal(epbPosMas.screenGrandTotal);
            posmas.setTotalNet(epbPosMas.screenGrandTotal);
            posmas.setReceivable(epbPosMas.screenReceivable);
            posmas.setReceive(epbPosMas.screenReceive);
            posmas.setChange(epbPosMas.screenChange);
            posmas.setRoundAmt(epbPosMas.screenGrandTotal.subtract(epbPosMas.screenReceivable));
            posmas.setPayMoney(epbPosMas.screenReceive.subtract(epbPosMas.screenChange));
            posmas.setRefNo(epbPosMas.refNo);
            posmas.setTaxRefNo(epbPosMas.taxRefNo);
            posmas.setRemark(epbPosMas.remark);
            posmas.setLastupdate(docDate);
            posmas.setLastupdateUserId(epbPosSetting.userId);

            final List<Object> entities = new ArrayList<Object>();
            entities.add(posmas);
            int lineNo = 0;
            for (EpbPosPay.StructPosPay pay : epbPosPayList) {
                if (pay.payCurrMoney.compareTo(BigDecimal.ZERO) == 0 && epbPosPayList.size() > 1) {
                    continue;
                }
                final Pospay pospay = new Pospay();
                pospay.setRecKey(DatabaseRecordControl.nextRecKey());
                pospay.setMasRecKey(masRecKey.toBigInteger());
                pospay.setLineNo(new BigDecimal(++lineNo));
                pospay.setDocId(docId);
                pospay.setDocDate(docDate);
                pospay.setOrgId(epbPosSetting.orgId);
                pospay.setLocId(epbPosSetting.locId);
                pospay.setShopId(epbPosSetting.shopId);
                pospay.setPmId(pay.pmId);
                pospay.setName(pay.name);
                pospay.setPayCurrId(pay.payCurrId);
                pospay.setPayCurrRate(pay.payCurrRate);
                pospay.setPayCurrMoney(pay.payCurrMoney);
                pospay.setPayReceive(pay.payReceive);
                pospay.setPayChange(pay.payChange);
                pospay.setPayMoney(pay.payReceive.subtract(pay.payChange));
                pospay.setPayRef(pay.payRef);
                pospay.setSubPmId(pay.subPmId);
                pospay.setRefFlg(pay.refFlg == null || pay.refFlg.length() == 0 ? null : pay.refFlg.charAt(0));
                pospay.setLastupdate(docDate);
                pospay.setLastupdateUserId(epbPosSetting.userId);
                entities.add(pospay);
            }
            if (!EpbApplicationUtility.persistEntityBeanWithRecKey(entities)) {
                return false;
            }
            // a line's own key is its trace key, which the deposit line of a deposit shares
            final List<BigDecimal> lineRecKeys = new ArrayList<BigDecimal>();
            final BigDecimal deposit = "G".equals(epbPosMas.transType) ? null : BigDecimal.ZERO;
            lineNo = 0;
            for (EpbPosLine.StructEpbPosLine line : epbPosLineList) {
                final BigDecimal lineRecKey = DatabaseRecordControl.nextRecKey();
                lineRecKeys.add(lineRecKey);
                if (!EpbApplicationUtility.execute(INSERT_POSLINE, Arrays.asList(new Object[]{
                    lineRecKey, lineRecKey, masRecKey, docId, docDate, new BigDecimal(++lineNo), line.lineType,
                    epbPosMas.transType, epbPosSetting.orgId, epbPosSetting.locId, epbPosSetting.shopId, epbPosSetting.storeId,
                    line.pluId, line.stkId, line.name, line.stkQty, line.listPrice, line.netPrice, line.lineTotal, line.lineTotal,
                    BigDecimal.ZERO, deposit == null ? line.lineTotal : deposit, epbPosMas.vipID}))) {
                    return false;
                }
            }
            // A deposit ("G") is kept open for collection: its header and lines, nothing collected yet.
            if ("G".equals(epbPosMas.transType)) {
                final BigDecimal depositRecKey = DatabaseRecordControl.nextRecKey();
                if (!EpbApplicationUtility.execute(INSERT_POSDEPOSITMAS, Arrays.asList(new Object[]{
                    depositRecKey, docId, new BigDecimal(masNo), docDate, epbPosMas.transType, epbPosMas.vipID,
                    epbPosMas.screenReceivable, epbPosMas.screenReceivable, epbPosMas.screenGrandTotal,
                    epbPosSetting.orgId, epbPosSetting.locId, epbPosSetting.shopId, epbPosSetting.shopName,
                    epbPosMas.refNo, epbPosMas.remark, epbPosSetting.userId, docDate, epbPosSetting.userId, docDate}))) {
                    return false;
                }
                lineNo = 0;
                for (EpbPosLine.StructEpbPosLine line : epbPosLineList) {
                    if (!EpbApplicationUtility.execute(INSERT_POSDEPOSITLINE, Arrays.asList(new Object[]{
                        DatabaseRecordControl.nextRecKey(), lineRecKeys.get(lineNo), depositRecKey, docId, new BigDecimal(++lineNo), epbPosMas.transType, line.lineType,
                        line.pluId, line.stkId, line.name, line.stkQty, line.listPrice, line.netPrice, line.lineTotal, line.lineTotal, line.lineTotal,
                        BigDecimal.ZERO, line.lineTotal, BigDecimal.ZERO, "N", epbPosSetting.orgId, epbPosSetting.locId, epbPosSetting.storeId, epbPosMas.vipID}))) {
                        return false;
                    }
                }
            }
            epbPosMas.docId = docId;
            epbPosSetting.masNo = epbPosSetting.masNo + 1;
            newDocument();
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        } finally {
            epbPosSetting.addingDocument = false;
        }
    }

    /**
     * Clears the lines and payments for the next sale; the number of the document just written
     * stays in epbPosMas.docId.
     */
    public void newDocument() {
        epbPosLineList.clear();
        epbPosPayList.clear();
        final String docId = epbPosMas.docId;
        epbPosMas.transType = "A";
        epbPosMas.screenTransType = "A";
        epbPosMas.vipID = "";
        epbPosMas.refPmId = null;
        epbPosMas.refNo = null;
        epbPosMas.taxRefNo = null;
        epbPosMas.remark = null;
        calDocumentPay();
        epbPosMas.docId = docId;
    }

    /**
     * The customer display shows what is to pay; this station has no customer display port set
     * (POS_IO_MODEL.CUST_DISP_PORT) and so nothing is sent.
     */
    public void custDispPay() {
        singleCustDisp("PAY");
    }

    public void singleCustDisp(String type) {
        if (!"Y".equals(epbPosSetting.isCustDisp) || epbPosSetting.getCustomerDisplayCOMPortName() == null) {
            return;
        }
        Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "customer display " + type + ": " + epbPosMas.mustPay);
    }
}
