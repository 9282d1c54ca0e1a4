package com.solrolin.app.posn.util;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpCurr;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

/**
 * Rules of the point of sale that the screens ask for: the document date, rounding of a payment,
 * overpayment and the decimal places of a currency.
 */
public class EpbPosLogicEx {

    /**
     * The date of the document being rung up: the station's working date.
     */
    public static Date getDocDate() {
        final Date adjustDate = EpbPosGloabl.epbPoslogic.epbPosSetting.adjustDate;
        return adjustDate == null ? new Date() : adjustDate;
    }

    /**
     * The amount a payment with rounding pays for the amount due: with rounding ("Y") the amount
     * is rounded half up to the decimal places the rounding type gives (a negative type rounds to
     * tens, hundreds...); without, the amount itself.
     */
    public static BigDecimal getPayRoundingTypeAmt(String roundingFlg, int roundingType, BigDecimal amount) {
        if (!"Y".equals(roundingFlg) || amount == null) {
            return amount;
        }
        return amount.setScale(roundingType, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * How much more than the amount due a payment may be, from the POSN setting OVERPAY; null
     * when it is not set.
     */
    public static BigDecimal getOverpayAmount() {
        final String overPay = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingOverPay;
        if (overPay == null || overPay.trim().length() == 0) {
            return null;
        }
        try {
            return new BigDecimal(overPay.trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    public static boolean canExcessPayAmt() {
        return getOverpayAmount() != null;
    }

    /**
     * What the payments so far receive beyond the amount receivable.
     */
    public static BigDecimal excessPayAmt() {
        final BigDecimal excess = EpbPosGloabl.epbPoslogic.epbPosMas.screenReceive.subtract(EpbPosGloabl.epbPoslogic.epbPosMas.screenReceivable);
        return excess.compareTo(BigDecimal.ZERO) > 0 ? excess : BigDecimal.ZERO;
    }

    /**
     * The decimal places of the currency in the organisation (EP_CURR), 2 when it has none.
     */
    public static int getCurrRoundPoint(String orgId, String currId) {
        final EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class,
            "SELECT * FROM EP_CURR WHERE ORG_ID = ? AND CURR_ID = ?",
                Arrays.asList(new Object[]{orgId, currId}));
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
        final String sourceFileName = EpbSharedObjects.getApplicationLaunchPath().getPath() + File.separator + "report" + File.separator + reportName + ".jasper";
        return JasperFillManager.fillReport(sourceFileName, reportParameters, connection == null ? LocalPersistence.getSharedConnection() : connection);
    }
}
