package com.solrolin.epbett.util;

import com.solrolin.epbett.bean.PurchasePriceBean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Prices a purchase line from the purchase price books (PURPB_MAS with its PURPB_ITEM lines). A book
 * applies when it is of the organisation and the line's currency and its supplier scope (when it
 * has one) takes the supplier; the latest such book wins. Without a book the price is zero.
 */
public class EpPurpbutl {

    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, boolean pricePerUom) {
        return getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, pricePerUom);
    }

    /**
     * Never null. With pricePerUom the prices are for one unit of uom (uomRatio stock units).
     */
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, boolean pricePerUom) {
        // Only the organisation, supplier, currency and stock id choose the book; the date,
        // location, attributes, line type and quantities do not.
        final PriceFigures figures = findPrice(orgId, suppId, currId, stkId);
        // A null uomRatio prices per stock unit even with pricePerUom. With a ratio of 12, a book
        // price of 2.50 a stock unit is given for one uom of 12 units.
        final BigDecimal factor = pricePerUom && uomRatio != null ? uomRatio : BigDecimal.ONE;
        final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
        purchasePriceBean.setPbCode(figures.pbCode);
        purchasePriceBean.setPbPrice(PriceFigures.times(figures.pbPrice, factor));
        purchasePriceBean.setListPrice(PriceFigures.times(figures.listPrice, factor));
        purchasePriceBean.setDiscChr(figures.discChr);
        // Only the four prices take the factor; the discount fields are copied unscaled.
        purchasePriceBean.setDiscNum(figures.discNum);
        purchasePriceBean.setNetPrice(PriceFigures.times(figures.netPrice, factor));
        purchasePriceBean.setMinPrice(PriceFigures.times(figures.minPrice, factor));
        purchasePriceBean.setPbItemRemark(figures.remark);
        return purchasePriceBean;
    }

    static PriceFigures findPrice(String orgId, String suppId, String currId, String stkId) {
        // No stock id gives the same empty figures as no book found.
        if (stkId == null || stkId.length() == 0) {
            return PriceFigures.of(null, null, null);
        }
        // A book without supplier scope rows applies to every supplier, and one with rows only to
        // those listed. A null suppId matches no scope row in SQL, so it gets only unscoped books.
        final List<Map<String, Object>> rows = EpbCommonQueryUtility.queryMaps("SELECT M.DOC_ID AS PB_CODE, I.* FROM PURPB_ITEM I, PURPB_MAS M"
            + " WHERE I.MAS_REC_KEY = M.REC_KEY AND I.STK_ID = ? AND M.ORG_ID = ? AND M.CURR_ID = ?"
            + " AND (NOT EXISTS (SELECT 1 FROM PURPB_SUPP_SCOPE S WHERE S.MAS_REC_KEY = M.REC_KEY) OR EXISTS (SELECT 1 FROM PURPB_SUPP_SCOPE S WHERE S.MAS_REC_KEY = M.REC_KEY AND S.SUPP_ID = ?))"
            + " ORDER BY M.DOC_DATE DESC, M.REC_KEY DESC",
            stkId, orgId, currId, suppId);
        // The latest DOC_DATE wins, then the highest REC_KEY among books of one date. The book's
        // date is never compared with the document date.
        return rows.isEmpty() ? PriceFigures.of(null, null, null) : PriceFigures.fromPriceBookRow(rows.get(0));
    }
}
