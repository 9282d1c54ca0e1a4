package com.solrolin.epbett.util;

import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Finds the supplier of a stock item and what buying from it costs. When the application takes the
 * supplier from the price books (setting PBSUPPID = Y), the supplier of the latest purchase price
 * book of the item is taken; otherwise, or when there is none, the item's first supplier
 * (STKMAS_SUPP). The currency and tax come from the price book or the supplier.
 */
public class GetSuppInfo {

    /**
     * Null when no supplier qualifies.
     */
    public static SuppInfoBean getSuppInfo(String appCode, String orgId, String locId, Date docDate, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, boolean pricePerUom) {
        if (stkId == null || stkId.length() == 0) {
            return null;
        }
        String suppId = null;
        String currId = null;
        // Only the exact value "Y" turns on the price-book lookup.
        if ("Y".equals(BusinessUtility.getAppSetting(appCode, locId, orgId, "PBSUPPID"))) {
            // Newest book first; among books of the same date, the higher record key wins. A book
            // with several suppliers in scope gives one row per supplier, and the first row
            // returned is used.
            final List<Object[]> rows = EpbCommonQueryUtility.queryRows("SELECT S.SUPP_ID, M.CURR_ID FROM PURPB_ITEM I, PURPB_MAS M, PURPB_SUPP_SCOPE S"
                + " WHERE I.MAS_REC_KEY = M.REC_KEY AND S.MAS_REC_KEY = M.REC_KEY AND I.STK_ID = ? AND M.ORG_ID = ? ORDER BY M.DOC_DATE DESC, M.REC_KEY DESC", stkId, orgId);
            if (!rows.isEmpty()) {
                suppId = (String) rows.get(0)[0];
                currId = (String) rows.get(0)[1];
            }
        }
        // This is also reached when price books are used but none holds the item.
        if (suppId == null) {
            suppId = (String) EpbCommonQueryUtility.queryValue("SELECT SUPP_ID FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? ORDER BY REC_KEY", stkId, orgId);
        }
        if (suppId == null) {
            return null;
        }
        final List<Map<String, Object>> suppliers = EpbCommonQueryUtility.queryMaps("SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", suppId, orgId);
        final Map<String, Object> supplier = suppliers.isEmpty() ? null : suppliers.get(0);
        // A currency from the price book is kept. Otherwise the supplier's currency is used, then
        // the home currency.
        if (currId == null) {
            currId = supplier == null || supplier.get("CURR_ID") == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : supplier.get("CURR_ID").toString();
        }
        // A missing supplier row gives no tax, and therefore a tax rate of zero.
        final String taxId = supplier == null || supplier.get("TAX_ID") == null ? null : supplier.get("TAX_ID").toString();
        final PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, null, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, pricePerUom);
        final SuppInfoBean suppInfoBean = new SuppInfoBean();
        suppInfoBean.setSuppId(suppId);
        // The supplier id doubles as the account id.
        suppInfoBean.setAccId(suppId);
        suppInfoBean.setCurrId(currId);
        suppInfoBean.setTaxId(taxId);
        suppInfoBean.setTaxRate(EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate));
        suppInfoBean.setPbCode(purchasePriceBean.getPbCode());
        suppInfoBean.setPbPrice(purchasePriceBean.getPbPrice());
        suppInfoBean.setListPrice(purchasePriceBean.getListPrice());
        suppInfoBean.setDiscChr(purchasePriceBean.getDiscChr());
        suppInfoBean.setDiscNum(purchasePriceBean.getDiscNum());
        suppInfoBean.setNetPrice(purchasePriceBean.getNetPrice());
        return suppInfoBean;
    }

    /**
     * A line counted in the stock's own unit.
     */
    public static SuppInfoBean getSuppInfo(String appCode, String orgId, String locId, Date docDate, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, boolean pricePerUom) {
        // A null uom means the line is counted in the stock's own unit.
        return getSuppInfo(appCode, orgId, locId, docDate, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, null, uomRatio, stkQty, pricePerUom);
    }
}
