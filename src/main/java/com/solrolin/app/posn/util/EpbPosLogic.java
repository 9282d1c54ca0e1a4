package com.solrolin.app.posn.util;

import com.bririren.persistence.DatabaseRecordControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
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
    public final EpbPosVip epbPosVip = new EpbPosVip();
    public final EpbPosPlu epbPosPlu = new EpbPosPlu();
    // the discount id and name chosen for a change of price, and the number of the document to print
    public String posDiscId = "";
    public String posDiscName = "";
    public String printDocId;

    private static final String INSERT_POSLINE = "INSERT INTO POSLINE (REC_KEY, TRACE_REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, DOC_ID, DOC_DATE, LINE_NO, LINE_TYPE, TRANS_TYPE, ORG_ID, LOC_ID, SHOP_ID, STORE_ID, PLU_ID, STK_ID, NAME, STK_QTY, LIST_PRICE, NET_PRICE, LINE_TOTAL_AFTDISC, LINE_TOTAL_NET, LINE_TAX, DEPOSIT, VIP_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    private static final String INSERT_POSMAS_HOLD = "INSERT INTO POSMAS_HOLD (REC_KEY, DOC_ID, DOC_DATE, POS_NO, SHOP_ID, ORG_ID, LOC_ID, TRANS_TYPE, VIP_ID, EMP_ID1, EMP_ID2, TABLE_ID, HEAD_COUNT, CHECK_IN, CHECK_OUT, REF_NO, TAX_REF_NO, REMARK, GRANT_TOTAL, LINE_COUNT, LASTUPDATE_USER_ID, LASTUPDATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    private static final String INSERT_POSLINE_HOLD = "INSERT INTO POSLINE_HOLD (REC_KEY, MAS_REC_KEY, DOC_ID, LINE_NO, LINE_TYPE, PLU_ID, STK_ID, NAME, UOM_ID, STKATTR1_ID, STKATTR1, STKATTR2_ID, STKATTR2, STKATTR3_ID, STKATTR3, STKATTR4_ID, STKATTR4, STKATTR5_ID, STKATTR5, STK_QTY, LIST_PRICE, NET_PRICE, DISC_NUM, DISC_TYPE, LINE_TOTAL_AFTDISC, VIP_DISC_FLG, TAX_ID, TAX_RATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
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
        public String pmId;
        public String vipName = "";
        public String vipCardNo = "";
        public String vipChristianName = "";
        public String vipClassId = "";
        public BigDecimal vipDisc;
        public BigDecimal vipPointCoef = BigDecimal.ONE;
        public String empId1;
        public String empName1;
        public String empId2;
        public String empName2;
        public String tableId;
        public Integer headCount;
        public Date checkIn;
        public Date checkOut;
        public String holdDocId;
        public String returnId;
        public String refDocId;
        public BigDecimal grandTotal = BigDecimal.ZERO;
        public BigDecimal totalConsumePts = BigDecimal.ZERO;
        public BigDecimal totalDeposit = BigDecimal.ZERO;
        public String inputDeposit = "N";
        public String calCamStatus = "";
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
            public BigDecimal lineTotalAftDisc = BigDecimal.ZERO;
            public BigDecimal lineTotalTax = BigDecimal.ZERO;
            public BigDecimal discNum = BigDecimal.ZERO;
            public String discType = "P";
            public BigDecimal minPrice = BigDecimal.ZERO;
            public String transType;
            public String uomId;
            public String ref1 = "";
            public String ref3 = "";
            public String stkattr1Id;
            public String stkattr1;
            public String stkattr2Id;
            public String stkattr2;
            public String stkattr3Id;
            public String stkattr3;
            public String stkattr4Id;
            public String stkattr4;
            public String stkattr5Id;
            public String stkattr5;
            public String model;
            public String srnId;
            public String mcId = "";
            public String subMcId = "";
            public String subMcRemark = "";
            public String headdiscMcId = "";
            public String headFlg = "N";
            public Character cashCarryFlg = new Character('Y');
            public String vipDiscFlg = "N";
            public BigDecimal vipDisc;
            public BigDecimal vipPointCoef = BigDecimal.ONE;
            public String taxId;
            public BigDecimal taxRate = BigDecimal.ZERO;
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
     * The customer of the sale (POS_VIP_MAS of the organisation): name, card, class, birthday
     * (POS_VIP_MAS_ORG_VIEW), the points gathered on the posted documents and the discount the
     * shop gives a customer.
     */
    public class EpbPosVip {

        public String name;
        public String cardNo;
        public String christianName;
        public String classId;
        public String specialNote;
        public String dobMonth;
        public String dobDay;
        public BigDecimal vipDisc;
        public BigDecimal vipPointCoef = BigDecimal.ONE;
        public BigDecimal cumPts = BigDecimal.ZERO;

        /**
         * Loads the customer vipId; an unknown customer throws.
         */
        public void getVip(String vipId) {
            final PosVipMas posVipMas = EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class,
                "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",
                    Arrays.asList(new Object[]{vipId, epbPosSetting.orgId}));
            if (posVipMas == null) {
                throw new IllegalArgumentException("No such vip: " + vipId);
            }
            name = posVipMas.getName();
            cardNo = posVipMas.getCardNo();
            christianName = posVipMas.getChristianName();
            classId = posVipMas.getClassId();
            vipDisc = epbPosSetting.vipDisc;
            vipPointCoef = BigDecimal.ONE;
            final Vector dob = EpbApplicationUtility.getSingleResult("SELECT DOB_MONTH, DOB_DAY FROM POS_VIP_MAS_ORG_VIEW WHERE VIP_ID = ? AND ORG_ID = ?",
                Arrays.asList(new Object[]{vipId, epbPosSetting.orgId}));
            dobMonth = dob == null || dob.get(0) == null ? null : dob.get(0).toString();
            dobDay = dob == null || dob.get(1) == null ? null : dob.get(1).toString();
            final Vector pts = EpbApplicationUtility.getSingleResult("SELECT SUM(TOTAL_PTS) FROM POSMAS WHERE VIP_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'E'",
                Arrays.asList(new Object[]{vipId, epbPosSetting.orgId}));
            cumPts = pts == null || pts.get(0) == null ? BigDecimal.ZERO : new BigDecimal(pts.get(0).toString());
        }
    }

    /**
     * The item being rung up: its tax (the organisation's output tax of the stock, else the
     * shop's) at its rate on the working date.
     */
    public class EpbPosPlu {

        public String pluId;
        public String stkId;
        public String taxId;
        public BigDecimal taxRate;

        public void epbPosPluInit() {
            pluId = "";
            stkId = "";
            taxId = null;
            taxRate = BigDecimal.ZERO;
        }

        public void getTaxInfo() {
            final Vector stkTax = EpbApplicationUtility.getSingleResult("SELECT OUTPUT_TAX_ID FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ?",
                Arrays.asList(new Object[]{stkId, epbPosSetting.orgId}));
            taxId = stkTax == null || stkTax.get(0) == null || stkTax.get(0).toString().length() == 0 ? epbPosSetting.taxId : stkTax.get(0).toString();
            taxRate = taxId == null ? BigDecimal.ZERO : EpbCommonQueryUtility.getTaxRate(epbPosSetting.orgId, taxId, epbPosSetting.adjustDate);
            if (taxRate == null) {
                taxRate = BigDecimal.ZERO;
            }
        }
    }

    /**
     * Loads the settings of this station (its shop and register rows must be there).
     */
    public EpbPosLogic() {
        epbPosSetting = new EpbPosSetting();
        epbPosMas.vipDisc = epbPosSetting.vipDisc;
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
        // a deposit of which the customer pays the part put in (inputDeposit) now
        final BigDecimal due = "G".equals(epbPosMas.transType) && "Y".equals(epbPosMas.inputDeposit) ? epbPosMas.totalDeposit : grandTotal;
        final BigDecimal receivable = due.subtract(roundAmt);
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
     * the next sale. False when it could not be written, and then nothing of it is stored.
     */
    public boolean addDocument() {
        epbPosSetting.addingDocument = true;
        Connection connection = null;
        try {
            calDocumentPay();
            final Date docDate = BusinessUtility.today();
            epbPosSetting.getMaxMasNo(docDate);
            final String masNo = String.valueOf(epbPosSetting.masNo);
            final String docId = epbPosSetting.posNo + new SimpleDateFormat("yyMMdd").format(docDate) + masNo;
            final BigDecimal masRecKey = DatabaseRecordControl.nextRecKey();

            BigDecimal totalStkQty = BigDecimal.ZERO;
            BigDecimal totalTax = BigDecimal.ZERO;
            for (EpbPosLine.StructEpbPosLine line : epbPosLineList) {
                totalStkQty = totalStkQty.add(line.stkQty);
                totalTax = totalTax.add(line.lineTotalTax);
            }
            BigDecimal roundAmt = BigDecimal.ZERO;
            for (EpbPosPay.StructPosPay pay : epbPosPayList) {
                roundAmt = roundAmt.add(pay.roundAmt == null ? BigDecimal.ZERO : pay.roundAmt);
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
            posmas.setTotalTax(totalTax);
            posmas.setReceivable(epbPosMas.screenReceivable);
            posmas.setReceive(epbPosMas.screenReceive);
            posmas.setChange(epbPosMas.screenChange);
            posmas.setRoundAmt(EpbPosArith.round(roundAmt, 2));
            posmas.setPayMoney(epbPosMas.screenReceive.subtract(epbPosMas.screenChange));
            posmas.setRefNo(epbPosMas.refNo);
            posmas.setTaxRefNo(epbPosMas.taxRefNo);
            posmas.setRemark(epbPosMas.remark);
            posmas.setPmId(epbPosMas.pmId);
            posmas.setEmpId1(epbPosMas.empId1);
            posmas.setEmpId2(epbPosMas.empId2);
            posmas.setRefDocId(epbPosMas.refDocId);
            posmas.setLastupdate(new Date());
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
                pospay.setLastupdate(new Date());
                pospay.setLastupdateUserId(epbPosSetting.userId);
                entities.add(pospay);
            }
            // The header, payments, lines (and a deposit's rows) are written uncommitted on the
            // shared connection and committed together at the end, so a failure leaves nothing of
            // the document stored.
            connection = LocalPersistence.getSharedConnection();
            connection.setAutoCommit(false);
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
                    lineRecKey, lineRecKey, masRecKey, masRecKey, docId, docDate, new BigDecimal(++lineNo), line.lineType,
                    epbPosMas.transType, epbPosSetting.orgId, epbPosSetting.locId, epbPosSetting.shopId, epbPosSetting.storeId,
                    line.pluId, line.stkId, line.name, line.stkQty, line.listPrice, line.netPrice, line.lineTotal, line.lineTotal,
                    line.lineTotalTax, deposit == null ? line.lineTotal : deposit, epbPosMas.vipID}))) {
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
                    epbPosMas.refNo, epbPosMas.remark, epbPosSetting.userId, new Date(), epbPosSetting.userId, new Date()}))) {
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
            connection.commit();
            epbPosMas.docId = docId;
            printDocId = docId;
            epbPosSetting.masNo = epbPosSetting.masNo + 1;
            newDocument();
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        } finally {
            epbPosSetting.addingDocument = false;
            rollBack(connection);
        }
    }

    /**
     * Rolls back what is not committed on the connection (if any) and lets each statement commit
     * by itself again.
     */
    private static void rollBack(Connection connection) {
        if (connection == null) {
            return;
        }
        try {
            connection.rollback();
            connection.setAutoCommit(true);
        } catch (SQLException ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
        }
    }

    /**
     * The price after the discount disc of the list price: with the discount format "A" disc is
     * the percentage off, else the percentage paid.
     */
    private BigDecimal getDiscountedPrice(BigDecimal listPrice, BigDecimal disc) {
        final BigDecimal percent = "A".equals(epbPosSetting.discCalType) ? new BigDecimal(100).subtract(disc) : disc;
        return EpbPosArith.round(listPrice.multiply(percent).divide(new BigDecimal(100)), 2);
    }

    /**
     * Works out the document's totals: each line's total is its total after discount, and the
     * totals and payments as calDocumentPay.
     */
    public void calDocumentMasTotal() {
        for (EpbPosLine.StructEpbPosLine line : epbPosLineList) {
            line.lineTotal = line.lineTotalAftDisc;
        }
        calDepositRelatedMasTotal();
    }

    /**
     * The totals of a document whose lines come from a deposit (collection, deposit return): the
     * lines keep their totals.
     */
    public void calDepositRelatedMasTotal() {
        calDocumentPay();
        epbPosMas.grandTotal = epbPosMas.screenGrandTotal;
    }

    /**
     * The line campaigns: the campaign tables (POS_MC_MAS, POS_MC_ITEM) name campaigns and their
     * items but no price or discount, so a line keeps its own price; its VIP discount is the
     * document's when the item takes one.
     */
    public void calCampaignExceptHeadDisc() {
        for (EpbPosLine.StructEpbPosLine line : epbPosLineList) {
            if ("Y".equals(line.vipDiscFlg) && epbPosMas.vipDisc != null && line.subMcId.length() == 0) {
                line.vipDisc = epbPosMas.vipDisc;
                line.netPrice = getDiscountedPrice(line.listPrice, line.vipDisc);
                line.lineTotalAftDisc = EpbPosArith.round(line.netPrice.multiply(line.stkQty), 2);
            }
        }
        epbPosMas.calCamStatus = "";
    }

    /**
     * The head discount campaign: none gives a discount (see calCampaignExceptHeadDisc), so no
     * line carries one.
     */
    public void calCampaignForHeadDisc() {
        for (EpbPosLine.StructEpbPosLine line : epbPosLineList) {
            line.headdiscMcId = "";
            line.headFlg = "N";
        }
    }

    public void calCampaignForHeadDiscOrNo() {
        calCampaignForHeadDisc();
    }

    /**
     * The new price of the line at listIndex (all lines with applyAll): type "T" the amount is
     * the line's total, else its net price; the discount is what it leaves of the list price.
     */
    public void changePrice(boolean applyAll, String type, BigDecimal amount, int listIndex, String empId, String discId) {
        for (int i = 0; i < epbPosLineList.size(); i++) {
            final EpbPosLine.StructEpbPosLine line = epbPosLineList.get(i);
            if ((applyAll || i == listIndex) && line.subMcId.length() == 0 && !"C".equals(line.lineType)) {
                if ("T".equals(type)) {
                    line.lineTotalAftDisc = EpbPosArith.round(amount, 2);
                    line.netPrice = line.stkQty.signum() == 0 ? amount : amount.divide(line.stkQty, 2, BigDecimal.ROUND_HALF_UP);
                } else {
                    line.netPrice = EpbPosArith.round(amount, 2);
                    line.lineTotalAftDisc = EpbPosArith.round(line.netPrice.multiply(line.stkQty), 2);
                }
                line.discType = "P";
                line.discNum = line.listPrice.signum() == 0 ? EpbCommonSysUtility.getDefDiscNum() : getDiscNum(line.listPrice, line.netPrice);
                line.vipDiscFlg = "N";
            }
        }
        calDocumentMasTotal();
    }

    private BigDecimal getDiscNum(BigDecimal listPrice, BigDecimal netPrice) {
        final BigDecimal paid = netPrice.multiply(new BigDecimal(100)).divide(listPrice, 2, BigDecimal.ROUND_HALF_UP);
        return "A".equals(epbPosSetting.discCalType) ? new BigDecimal(100).subtract(paid) : paid;
    }

    /**
     * The new quantity of the line at listIndex (all lines with applyAll) at the line's net price.
     */
    public void changeQty(boolean applyAll, BigDecimal qty, int listIndex) {
        for (int i = 0; i < epbPosLineList.size(); i++) {
            final EpbPosLine.StructEpbPosLine line = epbPosLineList.get(i);
            if ((applyAll || i == listIndex) && line.subMcId.length() == 0) {
                line.stkQty = qty;
                line.lineTotalAftDisc = EpbPosArith.round(line.netPrice.multiply(qty), 2);
            }
        }
        calDocumentMasTotal();
    }

    /**
     * Takes the line at listIndex (all lines with applyAll) off the document.
     */
    public void deleteLine(boolean applyAll, int listIndex) {
        if (applyAll) {
            epbPosLineList.clear();
        } else {
            epbPosLineList.remove(listIndex);
        }
        EpbPosLogicEx.createServiceChargeItem();
        calDocumentMasTotal();
    }

    /**
     * Shows the cashier what is noted for the customer, if anything.
     */
    public void setWizard(String specialNote) {
        if (specialNote != null && specialNote.trim().length() > 0) {
            EpbSimpleMessenger.showSimpleMessage(specialNote);
        }
    }

    public boolean addHoldDocument() {
        return addHoldDocument(null);
    }

    /**
     * Keeps the sale held (POSMAS_HOLD, POSLINE_HOLD) under a hold number of this station, or
     * under refIdOfHoldenDocument, the held document it was taken from, which it replaces; then
     * starts the next sale. False when it could not be written, and then the held document it was
     * taken from stays as it was.
     */
    public boolean addHoldDocument(String refIdOfHoldenDocument) {
        Connection connection = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            connection.setAutoCommit(false);
            final BigDecimal masRecKey = DatabaseRecordControl.nextRecKey();
            final String docId = refIdOfHoldenDocument == null || refIdOfHoldenDocument.length() == 0 ? epbPosSetting.posNo + "H" + masRecKey.toPlainString() : refIdOfHoldenDocument;
            EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD WHERE DOC_ID = ?", Arrays.asList(new Object[]{docId}));
            EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD WHERE DOC_ID = ?", Arrays.asList(new Object[]{docId}));
            calDocumentMasTotal();
            final Date now = new Date();
            if (!EpbApplicationUtility.execute(INSERT_POSMAS_HOLD, Arrays.asList(new Object[]{
                masRecKey, docId, BusinessUtility.today(), epbPosSetting.posNo, epbPosSetting.shopId, epbPosSetting.orgId, epbPosSetting.locId,
                epbPosMas.transType, epbPosMas.vipID, epbPosMas.empId1, epbPosMas.empId2, epbPosMas.tableId,
                epbPosMas.headCount == null ? null : new BigDecimal(epbPosMas.headCount.intValue()), epbPosMas.checkIn, epbPosMas.checkOut,
                epbPosMas.refNo, epbPosMas.taxRefNo, epbPosMas.remark, epbPosMas.grandTotal, new BigDecimal(epbPosLineList.size()), epbPosSetting.userId, now}))) {
                return false;
            }
            int lineNo = 0;
            for (EpbPosLine.StructEpbPosLine line : epbPosLineList) {
                if (!EpbApplicationUtility.execute(INSERT_POSLINE_HOLD, Arrays.asList(new Object[]{
                    DatabaseRecordControl.nextRecKey(), masRecKey, docId, new BigDecimal(++lineNo), line.lineType, line.pluId, line.stkId, line.name, line.uomId,
                    line.stkattr1Id, line.stkattr1, line.stkattr2Id, line.stkattr2, line.stkattr3Id, line.stkattr3, line.stkattr4Id, line.stkattr4, line.stkattr5Id, line.stkattr5,
                    line.stkQty, line.listPrice, line.netPrice, line.discNum, line.discType, line.lineTotalAftDisc, line.vipDiscFlg, line.taxId, line.taxRate}))) {
                    return false;
                }
            }
            connection.commit();
            epbPosMas.docId = docId;
            newDocument();
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            return false;
        } finally {
            rollBack(connection);
        }
    }

    /**
     * The cash drawer on a COM port printer: this station opens no port (a device), so nothing
     * is sent.
     */
    public void openDrawerWithCOMPortPrinter(boolean onlyWithCashBox) {
        openDrawer(onlyWithCashBox);
    }

    /**
     * The cash drawer of this station (POS_REG_MAS.CASHBOX_FLG): a device, so nothing is sent.
     */
    public void openDrawer(boolean onlyWithCashBox) {
        Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "open drawer " + epbPosSetting.cashPort);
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
        epbPosMas.pmId = null;
        epbPosMas.vipName = "";
        epbPosMas.vipCardNo = "";
        epbPosMas.vipChristianName = "";
        epbPosMas.vipClassId = "";
        epbPosMas.vipDisc = epbPosSetting.vipDisc;
        epbPosMas.vipPointCoef = BigDecimal.ONE;
        epbPosMas.empId1 = null;
        epbPosMas.empName1 = null;
        epbPosMas.empId2 = null;
        epbPosMas.empName2 = null;
        epbPosMas.tableId = null;
        epbPosMas.headCount = null;
        epbPosMas.checkIn = null;
        epbPosMas.checkOut = null;
        epbPosMas.holdDocId = null;
        epbPosMas.returnId = null;
        epbPosMas.refDocId = null;
        epbPosMas.totalConsumePts = BigDecimal.ZERO;
        epbPosMas.totalDeposit = BigDecimal.ZERO;
        epbPosMas.inputDeposit = "N";
        epbPosMas.calCamStatus = "";
        calDepositRelatedMasTotal();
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
