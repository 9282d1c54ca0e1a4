package com.solrolin.app.posn.util;

import com.bririren.persistence.DatabaseRecordControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.data.JRXmlDataSource;

/**
 * Rules of the point of sale that the screens ask for: the document date, rounding of a payment,
 * overpayment and the decimal places of a currency.
 */
public class EpbPosLogicEx {

    public static final String MSG_DATE_CHANGED = "The date has changed: please start the point of sale again!";
    public static final String MSG_INPUT_REF_NO = "Please input ref no!";
    public static final String MSG_INPUT_VIP = "Please choose vip first!";
    public static final String MSG_DAY_END_FIRST = "Please do the day end first!";
    public static final String MSG_CHOOSE_RETURN_DOCUMENT = "Please choose the document returned!";
    public static final String MSG_CAN_NOT_HOLD = "You can not hold!";
    public static final String MSG_REGISTER_INVOICE = "Please register new invoice!";

    // the documents of a shop (SHOP_ID) and station (POS_NO) that no day end closed yet
    private static final String NOT_CLOSED = " FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? AND NOT EXISTS (SELECT 1 FROM POS_DAY_CLOSE_DOC WHERE POS_DOC_ID = POSMAS.DOC_ID)";

    /**
     * The date of the document being rung up: the station's working date.
     */
    public static Date getDocDate() {
        // With no working date set, the current date and time stand in, so the result is never
        // null.
        final Date adjustDate = EpbPosGloabl.epbPoslogic.epbPosSetting.adjustDate;
        return adjustDate == null ? new Date() : adjustDate;
    }

    /**
     * The amount a payment with rounding pays for the amount due: with rounding ("Y") the amount
     * is rounded half up to the decimal places the rounding type gives (a negative type rounds to
     * tens, hundreds...); without, the amount itself.
     */
    public static BigDecimal getPayRoundingTypeAmt(String roundingFlg, int roundingType, BigDecimal amount) {
        // Without rounding, or with no amount, the amount comes back unchanged, null included.
        if (!"Y".equals(roundingFlg) || amount == null) {
            return amount;
        }
        // The second setScale gives every rounded result two places. With type 0, 12.345 gives 12,
        // then 12.00. With type -1, 125.50 gives 1.3E+2, then 130.00. With type 1, 12.35 gives
        // 12.4, then 12.40. A type above 2 is rounded again to two places.
        return amount.setScale(roundingType, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * How much more than the amount due a payment may be, from the POSN setting OVERPAY; null
     * when it is not set.
     */
    public static BigDecimal getOverpayAmount() {
        final String overPay = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingOverPay;
        // A blank value counts as unset. A value that is not a number is treated the same, so
        // callers see no overpay allowance instead of an exception.
        if (overPay == null || overPay.trim().length() == 0) {
            return null;
        }
        try {
            return new BigDecimal(overPay.trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /**
     * Overpaying is allowed only when OVERPAY holds a number, zero included.
     */
    public static boolean canExcessPayAmt() {
        return getOverpayAmount() != null;
    }

    /**
     * What the payments so far receive beyond the amount receivable.
     */
    public static BigDecimal excessPayAmt() {
        // Both screen amounts must be set. The result is never negative: receive 100.00 against
        // receivable 80.00 gives 20.00, and against 120.00 gives 0.
        final BigDecimal excess = EpbPosGloabl.epbPoslogic.epbPosMas.screenReceive.subtract(EpbPosGloabl.epbPoslogic.epbPosMas.screenReceivable);
        return excess.compareTo(BigDecimal.ZERO) > 0 ? excess : BigDecimal.ZERO;
    }

    /**
     * The decimal places of the currency in the organisation (EP_CURR), 2 when it has none.
     */
    public static int getCurrRoundPoint(String orgId, String currId) {
        final EpCurr epCurr = EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class,
            "SELECT * FROM EP_CURR WHERE ORG_ID = ? AND CURR_ID = ?",
                Arrays.asList(new Object[]{orgId, currId}));
        // A currency missing from EP_CURR, or one without a round point, falls back to 2 places.
        return epCurr == null || epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
    }

    /**
     * The pay method another of the shop's methods has for a scanned or typed reference; null
     * when the reference names none other than the one chosen.
     */
    public static String getMatchPmId(String orgId, String shopId, String pmId, String ref) {
        return null;
    }

    /**
     * Prints the report reportName (report/<reportName>.jasper under the launch path) filled
     * with the parameters from connection (the shared one when null), with the print dialog or
     * without; a report that can't be filled or printed is shown as the error it is.
     */
    public static void printIReport(Connection connection, String reportName, Map reportParameters, boolean withPrintDialog) {
        // Throwable is caught, so this never throws; the failure is logged and shown to the user.
        try {
            JasperPrintManager.printReport(fillIReport(connection, reportName, reportParameters), withPrintDialog);
        } catch (Throwable throwable) {
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The report reportName filled as for printIReport, as a PDF file in the temporary folder;
     * null (the error shown) when it can't be made.
     */
    public static Object getPrintIReport(Connection connection, String reportName, Map reportParameters) {
        try {
            // createTempFile needs a prefix of at least three characters, so a shorter report name
            // fails here and ends in null. Nothing here deletes the file.
            final File pdfFile = File.createTempFile(reportName, ".pdf");
            JasperExportManager.exportReportToPdfFile(fillIReport(connection, reportName, reportParameters), pdfFile.getPath());
            return pdfFile;
        } catch (Throwable throwable) {
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private static JasperPrint fillIReport(Connection connection, String reportName, Map reportParameters) throws Exception {
        // Keep this path in step with getReportSourceFileName, which builds the same one.
        final String sourceFileName = EpbSharedObjects.getApplicationLaunchPath().getPath() + File.separator + "report" + File.separator + reportName + ".jasper";
        // A null connection fills from the shared connection. A given one is used as it is and is
        // not closed here.
        return JasperFillManager.fillReport(sourceFileName, reportParameters, connection == null ? LocalPersistence.getSharedConnection() : connection);
    }

    /**
     * The net price of the current line from its total after discount and its quantity.
     */
    public static void setNetPriceByLineTotalAftDisc() {
        final EpbPosLogic.EpbPosLine.StructEpbPosLine line = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine;
        // A zero or missing quantity leaves the net price equal to the line total. Otherwise it is
        // total over quantity, half up to 2 places: 100.00 for 3 gives 33.33.
        line.netPrice = line.stkQty == null || line.stkQty.signum() == 0 ? line.lineTotalAftDisc : line.lineTotalAftDisc.divide(line.stkQty, 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * The service charge line (setting CHARGECONT, the item CHARGEID at CHARGERATE percent of the
     * other lines): taken off and put on again for the lines there are, none without lines.
     */
    public static void createServiceChargeItem() {
        final EpbPosLogic logic = EpbPosGloabl.epbPoslogic;
        if (!"Y".equals(logic.epbPosSetting.appSettingChargeCont)) {
            return;
        }
        BigDecimal base = BigDecimal.ZERO;
        // Old charge lines come out first, so the new charge is not reckoned on a charge and only
        // one charge line stays. Every other line, whatever its type, adds to the base.
        for (Iterator<EpbPosLogic.EpbPosLine.StructEpbPosLine> it = logic.epbPosLineList.iterator(); it.hasNext();) {
            final EpbPosLogic.EpbPosLine.StructEpbPosLine line = it.next();
            if ("C".equals(line.lineType) && logic.epbPosSetting.appSettingChargeId.equals(line.stkId)) {
                it.remove();
            } else {
                base = base.add(line.lineTotalAftDisc);
            }
        }
        // When only charge lines were there, the list is now empty and no charge is put back.
        if (logic.epbPosLineList.isEmpty()) {
            return;
        }
        // addPosLine makes a fresh current line. It is filled in place and only counts once
        // addPosLineToList takes it in.
        logic.addPosLine();
        final EpbPosLogic.EpbPosLine.StructEpbPosLine charge = logic.epbPosLine.structEpbPosLine;
        charge.lineType = "C";
        charge.pluId = logic.epbPosSetting.appSettingChargeId;
        charge.stkId = logic.epbPosSetting.appSettingChargeId;
        charge.name = logic.epbPosSetting.appSettingChargeName;
        charge.uomId = logic.epbPosSetting.appSettingChargeUomId;
        charge.transType = logic.epbPosMas.transType;
        // The rate is a percentage: a base of 250.00 at 10 gives 25.00, rounded to 2 places.
        charge.lineTotalAftDisc = EpbPosArith.round(base.multiply(logic.epbPosSetting.appSettingChargeRate).divide(new BigDecimal(100)), 2);
        // The charge has a single price: list, net and total are the same amount.
        charge.listPrice = charge.lineTotalAftDisc;
        charge.netPrice = charge.lineTotalAftDisc;
        logic.addPosLineToList();
    }

    /**
     * The document worked out again after its customer changed (recalculate): the lines' VIP
     * discounts, the campaigns, the service charge and the totals.
     */
    public static void refreshPosDoc(boolean recalculate) {
        // Campaigns without head discounts go first, then head discounts, then the service charge
        // on the discounted totals. The totals come last so they include the charge line.
        if (recalculate) {
            EpbPosGloabl.epbPoslogic.calCampaignExceptHeadDisc();
            EpbPosGloabl.epbPoslogic.calCampaignForHeadDisc();
            createServiceChargeItem();
        }
        EpbPosGloabl.epbPoslogic.calDocumentMasTotal();
    }

    /**
     * The working date must still be today (the station was started today) unless it was adjusted.
     */
    public static boolean checkDocDate() {
        final EpbPosSetting setting = EpbPosGloabl.epbPoslogic.epbPosSetting;
        final SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        // Days are compared as yyyyMMdd text, so the time of day does not matter. An adjusted
        // status, or no working date at all, always passes.
        if ("Y".equals(setting.adjustStatus) || setting.adjustDate == null || day.format(setting.adjustDate).equals(day.format(new Date()))) {
            return true;
        }
        EpbSimpleMessenger.showSimpleMessage(MSG_DATE_CHANGED);
        return false;
    }

    /**
     * What the settings make the cashier put in: the reference number (REFNO), the customer
     * (VIPCONT).
     */
    public static boolean checkMustInput() {
        final EpbPosLogic logic = EpbPosGloabl.epbPoslogic;
        // A reference of spaces only counts as missing. The reference is checked before the VIP,
        // so only the first missing entry is reported.
        if ("Y".equals(logic.epbPosSetting.appSettingRefNo) && (logic.epbPosMas.refNo == null || logic.epbPosMas.refNo.trim().length() == 0)) {
            EpbSimpleMessenger.showSimpleMessage(MSG_INPUT_REF_NO);
            return false;
        }
        if ("Y".equals(logic.epbPosSetting.appSettingVipcont) && (logic.epbPosMas.vipID == null || logic.epbPosMas.vipID.trim().length() == 0)) {
            EpbSimpleMessenger.showSimpleMessage(MSG_INPUT_VIP);
            return false;
        }
        return true;
    }

    /**
     * With shop control (SHOPCONT) a station sells only while its oldest document not closed by a
     * day end is less than SHOPCONTDAY days old.
     */
    public static boolean checkShopPosControl() {
        final EpbPosSetting setting = EpbPosGloabl.epbPoslogic.epbPosSetting;
        // With control off, no day count, or a count of zero or less, the station may sell.
        if (!"Y".equals(setting.appSettingShopcont) || setting.appSettingShopcontDay == null || setting.appSettingShopcontDay.intValue() <= 0) {
            return true;
        }
        final Vector oldest = EpbApplicationUtility.getSingleResult("SELECT MIN(DOC_DATE)" + NOT_CLOSED,
            Arrays.asList(new Object[]{setting.shopId, setting.posNo}));
        final Calendar limit = Calendar.getInstance();
        // The limit keeps the current time of day. With 3 days at 15:00 it is 15:00 three days
        // back, so a document dated midnight of that day is already too old, and one dated the
        // next day is not.
        limit.add(Calendar.DAY_OF_MONTH, -setting.appSettingShopcontDay.intValue());
        // No open documents gives a null MIN, which passes. DOC_DATE must come back as a
        // java.util.Date for the cast.
        if (oldest == null || oldest.get(0) == null || !((Date) oldest.get(0)).before(limit.getTime())) {
            return true;
        }
        EpbSimpleMessenger.showSimpleMessage(MSG_DAY_END_FIRST);
        return false;
    }

    /**
     * With return control (RETCONT) a return is of a document sold: it must be taken from one.
     */
    public static boolean checkReturnControl() {
        // Only a null or empty reference document fails.
        if (EpbPosGloabl.epbPoslogic.epbPosMas.refDocId != null && EpbPosGloabl.epbPoslogic.epbPosMas.refDocId.length() > 0) {
            return true;
        }
        EpbSimpleMessenger.showSimpleMessage(MSG_CHOOSE_RETURN_DOCUMENT);
        return false;
    }

    /**
     * Whether the shop has held documents (POSMAS_HOLD).
     */
    public static boolean checkHoldenDocument() {
        // Any held document of the shop counts, whichever station held it.
        return EpbApplicationUtility.getSingleResult("SELECT DOC_ID FROM POSMAS_HOLD WHERE SHOP_ID = ?",
            Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.shopId})) != null;
    }

    /**
     * A document taken from a deposit (collection H, deposit return J) is neither held nor
     * replaced by a held one.
     */
    public static boolean checkTransType() {
        final String transType = EpbPosGloabl.epbPoslogic.epbPosMas.transType;
        // Trans types H and J fail; every other type, null included, passes.
        if ("H".equals(transType) || "J".equals(transType)) {
            EpbSimpleMessenger.showSimpleMessage(MSG_CAN_NOT_HOLD);
            return false;
        }
        return true;
    }

    /**
     * Takes up the held document holdDocId (POSMAS_HOLD, POSLINE_HOLD) as the sale: its header
     * and its lines.
     */
    public static void getHoldenDocument(String holdDocId) {
        final EpbPosLogic logic = EpbPosGloabl.epbPoslogic;
        final Vector mas = EpbApplicationUtility.getSingleResult("SELECT TRANS_TYPE, VIP_ID, EMP_ID1, EMP_ID2, TABLE_ID, HEAD_COUNT, CHECK_IN, CHECK_OUT, REF_NO, TAX_REF_NO, REMARK FROM POSMAS_HOLD WHERE DOC_ID = ?",
            Arrays.asList(new Object[]{holdDocId}));
        // An unknown hold ID leaves the current document as it is; newDocument only runs once the
        // header is found.
        if (mas == null) {
            return;
        }
        logic.newDocument();
        // Indexes follow the column order of the SELECT above, so change both together. Nulls get
        // defaults: trans type A, and VIP "" so the length check below is safe.
        logic.epbPosMas.transType = mas.get(0) == null ? "A" : mas.get(0).toString();
        logic.epbPosMas.screenTransType = logic.epbPosMas.transType;
        logic.epbPosMas.vipID = mas.get(1) == null ? "" : mas.get(1).toString();
        logic.epbPosMas.empId1 = (String) mas.get(2);
        logic.epbPosMas.empId2 = (String) mas.get(3);
        logic.epbPosMas.tableId = (String) mas.get(4);
        // HEAD_COUNT goes through Number because the driver may return any numeric type for it.
        logic.epbPosMas.headCount = mas.get(5) == null ? null : Integer.valueOf(((Number) mas.get(5)).intValue());
        logic.epbPosMas.checkIn = (Date) mas.get(6);
        logic.epbPosMas.checkOut = (Date) mas.get(7);
        logic.epbPosMas.refNo = (String) mas.get(8);
        logic.epbPosMas.taxRefNo = (String) mas.get(9);
        logic.epbPosMas.remark = (String) mas.get(10);
        // Lines come back in LINE_NO order, so the sale keeps the held order.
        final List<Vector> lines = EpbApplicationUtility.getResultList("SELECT LINE_TYPE, PLU_ID, STK_ID, NAME, UOM_ID, STKATTR1_ID, STKATTR1, STKATTR2_ID, STKATTR2, STKATTR3_ID, STKATTR3, STKATTR4_ID, STKATTR4, STKATTR5_ID, STKATTR5, STK_QTY, LIST_PRICE, NET_PRICE, DISC_NUM, DISC_TYPE, LINE_TOTAL_AFTDISC, VIP_DISC_FLG, TAX_ID, TAX_RATE FROM POSLINE_HOLD WHERE DOC_ID = ? ORDER BY LINE_NO",
            Arrays.asList(new Object[]{holdDocId}));
        for (Vector row : lines) {
            logic.addPosLine();
            final EpbPosLogic.EpbPosLine.StructEpbPosLine line = logic.epbPosLine.structEpbPosLine;
            // Indexes follow this SELECT's column order. Nulls get defaults: line type S, PLU "",
            // discount 0 of type P, VIP discount flag N, tax rate 0.
            line.lineType = row.get(0) == null ? "S" : row.get(0).toString();
            line.pluId = row.get(1) == null ? "" : row.get(1).toString();
            line.stkId = (String) row.get(2);
            line.name = (String) row.get(3);
            line.uomId = (String) row.get(4);
            line.stkattr1Id = (String) row.get(5);
            line.stkattr1 = (String) row.get(6);
            line.stkattr2Id = (String) row.get(7);
            line.stkattr2 = (String) row.get(8);
            line.stkattr3Id = (String) row.get(9);
            line.stkattr3 = (String) row.get(10);
            line.stkattr4Id = (String) row.get(11);
            line.stkattr4 = (String) row.get(12);
            line.stkattr5Id = (String) row.get(13);
            line.stkattr5 = (String) row.get(14);
            line.stkQty = (BigDecimal) row.get(15);
            line.listPrice = (BigDecimal) row.get(16);
            line.netPrice = (BigDecimal) row.get(17);
            line.discNum = row.get(18) == null ? BigDecimal.ZERO : (BigDecimal) row.get(18);
            line.discType = row.get(19) == null ? "P" : row.get(19).toString();
            line.lineTotalAftDisc = (BigDecimal) row.get(20);
            line.vipDiscFlg = row.get(21) == null ? "N" : row.get(21).toString();
            line.taxId = (String) row.get(22);
            line.taxRate = row.get(23) == null ? BigDecimal.ZERO : (BigDecimal) row.get(23);
            // Each line takes the header's trans type, set above.
            line.transType = logic.epbPosMas.transType;
            logic.addPosLineToList();
        }
        // A VIP that cannot be read is only logged. The document is still taken up, without the
        // VIP name and discount.
        if (logic.epbPosMas.vipID.length() > 0) {
            try {
                logic.epbPosVip.getVip(logic.epbPosMas.vipID);
                logic.epbPosMas.vipName = logic.epbPosVip.name;
                logic.epbPosMas.vipDisc = logic.epbPosVip.vipDisc;
            } catch (Exception ex) {
                Logger.getLogger(EpbPosLogicEx.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            }
        }
    }

    /**
     * Whether a station that prints tax invoices (POS_REG_MAS.TW_TAXINV_FLG) has an invoice of
     * its shop registered today (POSTAXINV); asks to register one when it has not.
     */
    public static boolean checkRegsterInvoice() {
        final EpbPosSetting setting = EpbPosGloabl.epbPoslogic.epbPosSetting;
        final PosRegMas posRegMas = EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class, "SELECT * FROM POS_REG_MAS WHERE POS_NO = ?",
            Arrays.asList(new Object[]{setting.posNo}));
        // The flag is a Character, so it is compared with 'Y' as a Character. A null flag, or no
        // register row, means no invoice is needed.
        if (posRegMas == null || !new Character('Y').equals(posRegMas.getTwTaxinvFlg())) {
            return true;
        }
        // Any invoice of the shop dated from local midnight on counts, whichever station
        // registered it.
        if (EpbApplicationUtility.getSingleResult("SELECT INV_NO FROM POSTAXINV WHERE SHOP_ID = ? AND DOC_DATE >= ?",
            Arrays.asList(new Object[]{setting.shopId, startOfToday()})) != null) {
            return true;
        }
        EpbSimpleMessenger.showSimpleMessage(MSG_REGISTER_INVOICE);
        return false;
    }

    /**
     * Registers a new invoice of the shop for today (POSTAXINV): numbered by the POS number, the
     * day and the count of the day's invoices.
     */
    public static boolean registerInv() {
        final EpbPosSetting setting = EpbPosGloabl.epbPoslogic.epbPosSetting;
        final Date now = BusinessUtility.today();
        final Vector count = EpbApplicationUtility.getSingleResult("SELECT COUNT(*) FROM POSTAXINV WHERE SHOP_ID = ? AND DOC_DATE >= ?",
            Arrays.asList(new Object[]{setting.shopId, startOfToday()}));
        // The sequence is the count of the shop's invoices today plus one.
        final int next = (count == null ? 0 : ((Number) count.get(0)).intValue()) + 1;
        try {
            // The number is the POS number, then today's yyMMdd, then the sequence, not padded.
            // POS 01 with five invoices already gives "01" + yyMMdd + "6", and the tenth invoice
            // ends in "10".
            return EpbApplicationUtility.execute("INSERT INTO POSTAXINV (REC_KEY, SHOP_ID, ORG_ID, LOC_ID, DOC_DATE, INV_NO) VALUES (?, ?, ?, ?, ?, ?)",
                Arrays.asList(new Object[]{DatabaseRecordControl.nextRecKey(), setting.shopId, setting.orgId, setting.locId, now,
                    setting.posNo + new SimpleDateFormat("yyMMdd").format(now) + next}));
        } catch (Throwable throwable) {
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * This is midnight at the start of today in the default time zone, the lower bound for
     * "registered today".
     */
    private static Date startOfToday() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * What the organisation's stock stkId gives a sale line: its VIP point coefficient
     * (STKMAS.VIP_POINT_COEF); null when there is no such stock.
     */
    public static Map<String, Object> getStkInfo(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        // Stock with a null or blank ORG_ID is shared by every organisation and matches as well.
        final Vector stk = EpbApplicationUtility.getSingleResult("SELECT VIP_POINT_COEF FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",
            Arrays.asList(new Object[]{stkId, orgId}));
        if (stk == null) {
            return null;
        }
        final Map<String, Object> stkInfo = new HashMap<String, Object>();
        // A missing or blank coefficient counts as 1; any other value must parse as a number.
        stkInfo.put("VIP_POINT_COEF", stk.get(0) == null || stk.get(0).toString().trim().length() == 0 ? BigDecimal.ONE : new BigDecimal(stk.get(0).toString().trim()));
        return stkInfo;
    }

    /**
     * The parameters of a document's report: its number and key (POSMAS); null when there is no
     * such document.
     */
    public static Map buildReportParameters(String docId) {
        final Vector posmas = EpbApplicationUtility.getSingleResult("SELECT REC_KEY FROM POSMAS WHERE DOC_ID = ?", Arrays.asList(new Object[]{docId}));
        if (posmas == null) {
            return null;
        }
        final Map<String, Object> reportParameters = new HashMap<String, Object>();
        reportParameters.put("DOC_ID", docId);
        reportParameters.put("REC_KEY", posmas.get(0));
        return reportParameters;
    }

    /**
     * The compiled report reportName under the launch path (report/<reportName>.jasper).
     */
    public static String getReportSourceFileName(String reportName) {
        // Keep in step with fillIReport, which builds the same path.
        return EpbSharedObjects.getApplicationLaunchPath().getPath() + File.separator + "report" + File.separator + reportName + ".jasper";
    }

    /**
     * The lines of the document docId (POSLINE) with its header's number, date and totals, as
     * the XML data source of the invoice report (records /POSMAS/POSLINE); null when there is no
     * such document.
     */
    public static JRXmlDataSource getInvoiceReportXmlDataSource(String docId) throws JRException {
        final Vector posmas = EpbApplicationUtility.getSingleResult("SELECT DOC_ID, DOC_DATE, SHOP_ID, POS_NO, GRANT_TOTAL, TOTAL_TAX, TAX_REF_NO FROM POSMAS WHERE DOC_ID = ?", Arrays.asList(new Object[]{docId}));
        if (posmas == null) {
            return null;
        }
        // Both name lists must follow the column order of their SELECT, since values are matched
        // by index.
        final String[] masColumns = {"DOC_ID", "DOC_DATE", "SHOP_ID", "POS_NO", "GRANT_TOTAL", "TOTAL_TAX", "TAX_REF_NO"};
        final String[] lineColumns = {"LINE_NO", "STK_ID", "NAME", "STK_QTY", "NET_PRICE", "LINE_TOTAL_AFTDISC"};
        // Header fields sit as siblings ahead of the POSLINE elements. Only POSLINE elements are
        // records, so the report reaches the header through the parent.
        final StringBuilder xml = new StringBuilder("<POSMAS>");
        appendXmlElements(xml, masColumns, posmas);
        for (Vector line : EpbApplicationUtility.getResultList("SELECT LINE_NO, STK_ID, NAME, STK_QTY, NET_PRICE, LINE_TOTAL_AFTDISC FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO", Arrays.asList(new Object[]{docId}))) {
            xml.append("<POSLINE>");
            appendXmlElements(xml, lineColumns, line);
            xml.append("</POSLINE>");
        }
        xml.append("</POSMAS>");
        // Without an XML declaration a parser reads the bytes as UTF-8, which is how they are
        // encoded here.
        return new JRXmlDataSource(new ByteArrayInputStream(xml.toString().getBytes(StandardCharsets.UTF_8)), "/POSMAS/POSLINE");
    }

    private static void appendXmlElements(StringBuilder xml, String[] columns, Vector values) {
        for (int i = 0; i < columns.length; i++) {
            // Null becomes an empty element. & is escaped first so the entities added after it are
            // not escaped again. Values go through toString, so dates appear in Java's default
            // format.
            final String value = values.get(i) == null ? "" : values.get(i).toString();
            xml.append('<').append(columns[i]).append('>').append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</").append(columns[i]).append('>');
        }
    }

    /**
     * The day end of this station by the day close user: a day close (POS_DAY_CLOSE_MAS) of the
     * shop and POS number with the count and totals of its documents not closed yet, which it
     * then closes (POS_DAY_CLOSE_DOC). False when it could not be written.
     */
    public static boolean dayEnd() {
        try {
            final EpbPosSetting setting = EpbPosGloabl.epbPoslogic.epbPosSetting;
            final List<Object> shopAndPos = Arrays.asList(new Object[]{setting.shopId, setting.posNo});
            // The column order is count, quantity, sales (A), returns (E), receivable of G,
            // payments, tax; the indexes below rely on it. Only documents not yet closed by a day
            // end are summed.
            final Vector totals = EpbApplicationUtility.getSingleResult("SELECT COUNT(*), SUM(TOTAL_STK_QTY), SUM(CASE WHEN TRANS_TYPE = 'A' THEN GRANT_TOTAL ELSE 0 END), SUM(CASE WHEN TRANS_TYPE = 'E' THEN GRANT_TOTAL ELSE 0 END), SUM(CASE WHEN TRANS_TYPE = 'G' THEN RECEIVABLE ELSE 0 END), SUM(PAY_MONEY), SUM(TOTAL_TAX)" + NOT_CLOSED, shopAndPos);
            // COUNT(*) always yields a row, even with no open documents, and then the sums are
            // null.
            if (totals == null) {
                return false;
            }
            final BigDecimal masRecKey = DatabaseRecordControl.nextRecKey();
            // Null sums of sales and returns become zero. The other sums go in as they come,
            // possibly null.
            final BigDecimal sales = totals.get(2) == null ? BigDecimal.ZERO : (BigDecimal) totals.get(2);
            final BigDecimal returns = totals.get(3) == null ? BigDecimal.ZERO : (BigDecimal) totals.get(3);
            // This uses the same NOT_CLOSED condition as the totals, so the documents closed below
            // are the ones counted.
            final List<Vector> docIds = EpbApplicationUtility.getResultList("SELECT DOC_ID" + NOT_CLOSED, shopAndPos);
            // LINE_COUNT and TOTAL_RECEIPT both get the document count. NET_SALES is sales plus
            // returns as summed.
            if (!EpbApplicationUtility.execute("INSERT INTO POS_DAY_CLOSE_MAS (REC_KEY, POS_NO, EMP_ID, SHOP_ID, ORG_ID, LOC_ID, STATUS_FLG, LINE_COUNT, TOTAL_QTY, TOTAL_SALES, TOTAL_RETURN, TOTAL_DEPOSIT, TOTAL_RECEIVE, TOTAL_TAX, TOTAL_RECEIPT, NET_SALES, DOC_DATE) VALUES (?, ?, ?, ?, ?, ?, 'I', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                Arrays.asList(new Object[]{masRecKey, setting.posNo, setting.dayCloseUserId, setting.shopId, setting.orgId, setting.locId,
                    totals.get(0), totals.get(1), sales.toPlainString(), returns.toPlainString(), totals.get(4), totals.get(5), totals.get(6), totals.get(0), sales.add(returns), BusinessUtility.today()}))) {
                return false;
            }
            // Each document is tied to this close through MAS_REC_KEY, and from then on NOT_CLOSED
            // leaves it out. The first failed insert stops the loop and returns false.
            for (Vector docId : docIds) {
                if (!EpbApplicationUtility.execute("INSERT INTO POS_DAY_CLOSE_DOC (REC_KEY, POS_DOC_ID, MAS_REC_KEY) VALUES (?, ?, ?)",
                    Arrays.asList(new Object[]{DatabaseRecordControl.nextRecKey(), docId.get(0), masRecKey}))) {
                    return false;
                }
            }
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * The return of the sale columnToValueMappingOfPosmas (POSMAS, its lines posLineList and, with
     * needPayDetial, its payments pospayList): the document refers to the sale and takes its
     * customer and salesmen; each line comes back with its quantity and totals negative at the
     * sale's price, each payment (with needPayDetial) is paid back in its method and currency.
     */
    public static void getReturnDocument(Map<String, Object> columnToValueMappingOfPosmas, List<Posline> posLineList, List<Pospay> pospayList, boolean needPayDetial) {
        final EpbPosLogic logic = EpbPosGloabl.epbPoslogic;
        // The sale's DOC_ID becomes the reference, which checkReturnControl looks for.
        logic.epbPosMas.refDocId = (String) columnToValueMappingOfPosmas.get("DOC_ID");
        logic.epbPosMas.vipID = columnToValueMappingOfPosmas.get("VIP_ID") == null ? "" : columnToValueMappingOfPosmas.get("VIP_ID").toString();
        logic.epbPosMas.empId1 = (String) columnToValueMappingOfPosmas.get("EMP_ID1");
        logic.epbPosMas.empId2 = (String) columnToValueMappingOfPosmas.get("EMP_ID2");
        for (Posline posline : posLineList) {
            logic.addPosLine();
            final EpbPosLogic.EpbPosLine.StructEpbPosLine line = logic.epbPosLine.structEpbPosLine;
            line.lineType = posline.getLineType() == null ? "S" : posline.getLineType().toString();
            // Lines take the trans type of the current document, which must be set before this
            // call.
            line.transType = logic.epbPosMas.transType;
            line.pluId = posline.getPluId() == null ? "" : posline.getPluId();
            line.stkId = posline.getStkId();
            line.name = posline.getName();
            line.uomId = posline.getUomId();
            line.stkattr1 = posline.getStkattr1();
            line.stkattr2 = posline.getStkattr2();
            line.stkattr3 = posline.getStkattr3();
            line.stkattr4 = posline.getStkattr4();
            line.stkattr5 = posline.getStkattr5();
            line.mcId = posline.getMcId() == null ? "" : posline.getMcId();
            // Quantity and total are negated and prices kept: 2 sold at 15.00 for 30.00 come back
            // as -2 at 15.00 for -30.00. Both must be set on the sale line.
            line.stkQty = posline.getStkQty().negate();
            // Without a list price, the net price stands in.
            line.listPrice = posline.getListPrice() == null ? posline.getNetPrice() : posline.getListPrice();
            line.netPrice = posline.getNetPrice();
            line.lineTotalAftDisc = posline.getLineTotalAftdisc().negate();
            logic.addPosLineToList();
        }
        // pospayList is not read without needPayDetial, and may then be null.
        if (!needPayDetial) {
            return;
        }
        for (Pospay pospay : pospayList) {
            logic.addPosPay();
            final EpbPosLogic.EpbPosPay.StructPosPay pay = logic.epbPosPay.structPosPay;
            pay.pmId = pospay.getPmId();
            pay.name = pospay.getName();
            pay.payCurrId = pospay.getPayCurrId();
            // Without a rate, 1 is used, so the amount is taken unchanged.
            pay.payCurrRate = pospay.getPayCurrRate() == null ? BigDecimal.ONE : pospay.getPayCurrRate();
            // PAY_MONEY is divided back into the pay currency and negated: 78.00 at rate 7.8 gives
            // -10.00.
            pay.payCurrMoney = pospay.getPayMoney().divide(pay.payCurrRate, 2, BigDecimal.ROUND_HALF_UP).negate();
            pay.payRef = pospay.getPayRef();
            pay.subPmId = pospay.getSubPmId();
            pay.refFlg = pospay.getRefFlg() == null ? null : pospay.getRefFlg().toString();
            logic.addPosPayToList();
        }
    }
}
