package com.solrolin.epbett.util;

import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.Rectangle;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JTable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Defaults and small helpers shared by the documents: default discount, payment due dates, the
 * default supplier of an item, time text, the status ("wizard") line.
 */
public class EpbCommonSysUtility {

    private static final Log LOG = LogFactory.getLog(EpbCommonSysUtility.class);

    private static final String DISC_FORMAT_AMOUNT_OFF = "A";

    /**
     * The neutral discount as text: with the discount format "A" (percentage taken off) it is 0,
     * otherwise (percentage paid) 100.
     */
    public static String getDefDiscChr() {
        // A missing DiscFormat setting counts as "percentage paid", so it gives 100.
        return DISC_FORMAT_AMOUNT_OFF.equals(EpbCommonQueryUtility.getSetting("DiscFormat")) ? "0" : "100";
    }

    /**
     * The neutral discount as a number, as getDefDiscChr.
     */
    public static BigDecimal getDefDiscNum() {
        return new BigDecimal(getDefDiscChr());
    }

    /**
     * A time typed as "H:mm", "HH:mm", "Hmm" or "HHmm" written as "HH:mm"; null when it is no time
     * of day.
     */
    public static String convertToHHmm(String text) {
        if (text == null) {
            return null;
        }
        // Example: "9:05" gives digits 905, which is hours 9 and minutes 05, written as "09:05".
        // "930" gives "09:30".
        final String digits = text.trim().replace(":", "");
        // Only three or four digits are accepted. A colon is allowed only as the third character
        // from the end, so "12:3" and "1:2:30" give null.
        if (digits.length() < 3 || digits.length() > 4 || !digits.chars().allMatch(Character::isDigit)
            || text.indexOf(':') >= 0 && text.trim().indexOf(':') != text.trim().length() - 3) {
            return null;
        }
        // The last two digits are the minutes and the rest are the hours.
        final int hours = Integer.parseInt(digits.substring(0, digits.length() - 2));
        final int minutes = Integer.parseInt(digits.substring(digits.length() - 2));
        if (hours > 23 || minutes > 59) {
            return null;
        }
        return String.format("%02d:%02d", hours, minutes);
    }

    /**
     * Tells the user what happened to the last scan or entry; the line is logged.
     */
    public static void setWizard(String text) {
        LOG.info(text);
    }

    /**
     * The due date of a customer ("C") or supplier ("S") document dated baseDate under the payment
     * terms termId (EP_TERM.DUE_DAYS days after the date). The due date is null without terms.
     */
    public static TermsInfoBean getTermsDueDate(String orgId, String accType, String accId, String termId, Date baseDate) {
        final TermsInfoBean termsInfoBean = new TermsInfoBean();
        // Blank terms or no base date leave the due date null.
        if (termId == null || termId.length() == 0 || baseDate == null) {
            return termsInfoBean;
        }
        final Object dueDays = EpbCommonQueryUtility.queryValue("SELECT DUE_DAYS FROM EP_TERM WHERE TERM_ID = ? AND ORG_ID = ?", termId, orgId);
        if (dueDays == null) {
            return termsInfoBean;
        }
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(baseDate);
        // Whole days are added in the default time zone and any fraction of DUE_DAYS is dropped.
        // Example: 30 days after 31 January gives 2 March in a non-leap year.
        calendar.add(Calendar.DATE, EpbCommonQueryUtility.toBigDecimal(dueDays).intValue());
        termsInfoBean.setDueDate(calendar.getTime());
        return termsInfoBean;
    }

    /**
     * The default supplier of a stock item for the home application, with its currency, tax and
     * price for one stock unit; null when the item has no supplier.
     */
    public static StkAccInfoBean getStkAccInfoBean(ApplicationHomeVariable applicationHomeVariable, String stkId, Date docDate) {
        // Quantity, ratio and stock quantity of one, with no unit, price exactly one stock unit.
        final SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), docDate, stkId, null, null, null, null, null, BigDecimal.ONE, null, BigDecimal.ONE, BigDecimal.ONE, true);
        if (suppInfoBean == null) {
            return null;
        }
        final StkAccInfoBean stkAccInfoBean = new StkAccInfoBean();
        stkAccInfoBean.setSuppId(suppInfoBean.getSuppId());
        stkAccInfoBean.setAccId(suppInfoBean.getAccId());
        stkAccInfoBean.setCurrId(suppInfoBean.getCurrId());
        stkAccInfoBean.setTaxId(suppInfoBean.getTaxId());
        stkAccInfoBean.setTaxRate(suppInfoBean.getTaxRate());
        stkAccInfoBean.setPbCode(suppInfoBean.getPbCode());
        stkAccInfoBean.setPbPrice(suppInfoBean.getPbPrice());
        stkAccInfoBean.setListPrice(suppInfoBean.getListPrice());
        stkAccInfoBean.setDiscChr(suppInfoBean.getDiscChr());
        stkAccInfoBean.setDiscNum(suppInfoBean.getDiscNum());
        stkAccInfoBean.setNetPrice(suppInfoBean.getNetPrice());
        return stkAccInfoBean;
    }

    /**
     * Whether a document may be generated on the date: the date must lie in a fiscal period of the
     * home organisation. The user is told when it does not.
     */
    public static boolean checkGenDoc(ApplicationHomeVariable applicationHomeVariable, Date genDocDate) {
        // A missing date is checked as today.
        if (BusinessUtility.getFperiod(applicationHomeVariable.getHomeOrgId(), genDocDate == null ? new Date() : genDocDate) != null) {
            return true;
        }
        final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), EpbCommonSysUtility.class.getSimpleName(), "MSG_ID_1", "The document date is not in any fiscal period", null);
        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
        return false;
    }

    /**
     * Selects the cell of a model row and column in the table and scrolls it into view.
     */
    public static void tableScrollToSelectedField(JTable table, int rowModelIndex, int columnModelIndex) {
        // convertRowIndexToView throws for a model index outside the model, so such rows are
        // ignored here.
        if (rowModelIndex < 0 || rowModelIndex >= table.getModel().getRowCount()) {
            return;
        }
        final int viewRow = table.convertRowIndexToView(rowModelIndex);
        final int viewColumn = columnModelIndex < 0 ? 0 : table.convertColumnIndexToView(columnModelIndex);
        // A row hidden by the table's filter has no view row, so nothing is selected.
        if (viewRow < 0) {
            return;
        }
        // A hidden or negative column falls back to the first view column. Both flags false
        // replace the current selection with this one cell.
        table.changeSelection(viewRow, viewColumn < 0 ? 0 : viewColumn, false, false);
        final Rectangle cellRect = table.getCellRect(viewRow, viewColumn < 0 ? 0 : viewColumn, true);
        table.scrollRectToVisible(cellRect);
    }

    /**
     * The record key of the document of an application with the document number given; null when
     * there is none. The table is the application's main document table (DOC_TABLE).
     */
    public static BigDecimal getDocRecKey(String appCode, String docId) {
        final Object tableName = EpbCommonQueryUtility.queryValue("SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = 'Y'", appCode);
        // A table name cannot be a bound parameter, so it is pasted into the SQL. Anything that is
        // not a plain identifier gives null instead.
        if (tableName == null || !tableName.toString().matches("[A-Za-z_][A-Za-z0-9_]*")) {
            return null;
        }
        return EpbCommonQueryUtility.toBigDecimal(EpbCommonQueryUtility.queryValue("SELECT REC_KEY FROM " + tableName + " WHERE DOC_ID = ?", docId));
    }
}
