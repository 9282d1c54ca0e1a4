/*
 * Funnels every getSellingPrice overload into the last one, which fills in the home organisation,
 * a location, the home employee, the organisation's home currency and a rate of one. It then
 * delegates to EpSalespbutl.getSellingPrice and returns its bean unchanged. The shorter overloads
 * only supply nulls for the attributes or uom, and drop the store ids, which never reach the
 * pricing call.
 */
package com.solrolin.epbett.util;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.SellingPriceBean;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Prices an inventory line (transfers and other stock movements) at the selling price of the home
 * organisation in its home currency. A reference location, when given, is the location whose
 * price books apply instead of the home location. The stores of the line do not change the price.
 */
public class EpInvSalespbutl {

    public static SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, String storeId1, String storeId2, boolean pricePerUom) {
        // storeId1 and storeId2 are dropped here; every other argument passes through unchanged.
        return getSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, pricePerUom);
    }

    public static SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, String storeId1, String storeId2, boolean pricePerUom) {
        // No stock attributes: all five go on as null.
        return getSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, pricePerUom);
    }

    /**
     * A line counted in the stock's own unit.
     */
    public static SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, String storeId1, String storeId2, boolean pricePerUom) {
        // Like the overload above, but uom goes on as null as well as the five attributes.
        return getSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, null, null, null, null, null, uomQty, null, uomRatio, stkQty, pricePerUom);
    }

    public static SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, boolean pricePerUom) {
        // The same as the full overload with all five attributes null; no store ids are taken.
        return getSellingPrice(applicationHomeVariable, docDate, refLocId, lineType, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, pricePerUom);
    }

    public static SellingPriceBean getSellingPrice(ApplicationHomeVariable applicationHomeVariable, Date docDate, String refLocId, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, boolean pricePerUom) {
        final String orgId = applicationHomeVariable.getHomeOrgId();
        // Null or empty refLocId both fall back to the home location; for example, "" uses
        // getHomeLocId().
        final String locId = refLocId == null || refLocId.length() == 0 ? applicationHomeVariable.getHomeLocId() : refLocId;
        // The price is requested in the organisation's home currency at a rate of exactly one, and
        // the two null arguments are passed through to EpSalespbutl as they are.
        return EpSalespbutl.getSellingPrice(orgId, locId, applicationHomeVariable.getHomeEmpId(), null, docDate, null, EpbCommonQueryUtility.getHomeCurrId(orgId), BigDecimal.ONE, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, pricePerUom);
    }
}
