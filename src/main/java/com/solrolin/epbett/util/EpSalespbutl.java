package com.solrolin.epbett.util;

import com.solrolin.epbett.bean.SellingPriceBean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Prices a sales line from the sales price books (SALEPB_MAS with its SALEPB_ITEM lines). A book
 * applies when it is of the organisation and the line's currency and its location, customer and
 * salesman scopes (when it has any) take the line; the latest such book wins. Without a book the
 * stock master's list price, in home currency, is converted at the line's rate.
 */
public class EpSalespbutl {

    public static SellingPriceBean getSellingPrice(String orgId, String locId, String empId, String custId, Date docDate, String saletypeId, String currId, BigDecimal currRate, String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, boolean pricePerUom) {
        return getSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, pricePerUom);
    }

    /**
     * Never null: a line without any price gets zero prices and the default discount. With
     * pricePerUom the prices are for one unit of uom (uomRatio stock units).
     */
    public static SellingPriceBean getSellingPrice(String orgId, String locId, String empId, String custId, Date docDate, String saletypeId, String currId, BigDecimal currRate, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, boolean pricePerUom) {
        final SellingPriceBean sellingPriceBean = new SellingPriceBean();
        // Only the organisation, location, salesman, customer, currency and rate choose the price;
        // the date, sale type, attributes, line type and quantities do not.
        final PriceFigures figures = findPrice(orgId, locId, empId, custId, currId, currRate, stkId);
        // A null uomRatio prices per stock unit even with pricePerUom.
        final BigDecimal factor = pricePerUom && uomRatio != null ? uomRatio : BigDecimal.ONE;
        sellingPriceBean.setPbCode(figures.pbCode);
        sellingPriceBean.setPbPrice(PriceFigures.times(figures.pbPrice, factor));
        sellingPriceBean.setListPrice(PriceFigures.times(figures.listPrice, factor));
        sellingPriceBean.setDiscChr(figures.discChr);
        sellingPriceBean.setDiscNum(figures.discNum);
        sellingPriceBean.setNetPrice(PriceFigures.times(figures.netPrice, factor));
        sellingPriceBean.setMinPrice(PriceFigures.times(figures.minPrice, factor));
        sellingPriceBean.setPbItemRemark(figures.remark);
        return sellingPriceBean;
    }

    static PriceFigures findPrice(String orgId, String locId, String empId, String custId, String currId, BigDecimal currRate, String stkId) {
        if (stkId == null || stkId.length() == 0) {
            return PriceFigures.of(null, null, null);
        }
        // Each scope is checked on its own: a book with no rows in a scope applies to anyone
        // there, and with rows only to those listed. A null locId, custId or empId matches no
        // scope row in SQL, so only books without that scope apply.
        final List<Map<String, Object>> rows = EpbCommonQueryUtility.queryMaps("SELECT M.DOC_ID AS PB_CODE, I.* FROM SALEPB_ITEM I, SALEPB_MAS M"
            + " WHERE I.MAS_REC_KEY = M.REC_KEY AND I.STK_ID = ? AND M.ORG_ID = ? AND M.CURR_ID = ?"
            + " AND (NOT EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE S WHERE S.MAS_REC_KEY = M.REC_KEY) OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE S WHERE S.MAS_REC_KEY = M.REC_KEY AND S.LOC_ID = ?))"
            + " AND (NOT EXISTS (SELECT 1 FROM SALEPB_CUST_SCOPE S WHERE S.MAS_REC_KEY = M.REC_KEY) OR EXISTS (SELECT 1 FROM SALEPB_CUST_SCOPE S WHERE S.MAS_REC_KEY = M.REC_KEY AND S.CUST_ID = ?))"
            + " AND (NOT EXISTS (SELECT 1 FROM SALEPB_EMP_SCOPE S WHERE S.MAS_REC_KEY = M.REC_KEY) OR EXISTS (SELECT 1 FROM SALEPB_EMP_SCOPE S WHERE S.MAS_REC_KEY = M.REC_KEY AND S.EMP_ID = ?))"
            + " ORDER BY M.DOC_DATE DESC, M.REC_KEY DESC",
            stkId, orgId, currId, locId, custId, empId);
        // The latest DOC_DATE wins, then the highest REC_KEY among books of one date; the document
        // date is not compared.
        if (!rows.isEmpty()) {
            return PriceFigures.fromPriceBookRow(rows.get(0));
        }
        final List<Map<String, Object>> stkmasRows = EpbCommonQueryUtility.queryMaps("SELECT * FROM STKMAS WHERE STK_ID = ?", stkId);
        // An unknown stock id gives empty figures, as does a missing stock id.
        if (stkmasRows.isEmpty()) {
            return PriceFigures.of(null, null, null);
        }
        final String homeCurrId = EpbCommonQueryUtility.getHomeCurrId(orgId);
        // The stock master price is in home currency and is divided by the line's rate. Home
        // currency, no currency, or a missing or zero rate divide by one, which also avoids
        // dividing by zero. For example, a LIST_PRICE of 78 at rate 7.8 gives 10.
        final BigDecimal rate = currId == null || currId.equals(homeCurrId) || currRate == null || currRate.signum() == 0 ? BigDecimal.ONE : currRate;
        final Map<String, Object> stkmas = stkmasRows.get(0);
        return PriceFigures.of(PriceFigures.dividedBy(EpbCommonQueryUtility.toBigDecimal(stkmas.get("LIST_PRICE")), rate),
            PriceFigures.dividedBy(EpbCommonQueryUtility.toBigDecimal(stkmas.get("MIN_PRICE")), rate), null);
    }
}
