/*
 * Holds one stock adjustment between a source store and a target store: the item's id, name and
 * attributes, both stores' ids and names, their quantities and the adjustment quantity.
 */
package com.solrolin.app.pinvbsching.internal;

import java.math.BigDecimal;

public class Adjustment {

    public final String stkId, name, stkattr1, stkattr1Name, stkattr2, stkattr2Name, stkattr3, stkattr4, stkattr5, sourceStoreId, sourceStoreName, targetStoreId, targetStoreName;
    /**
     * Unlike the string fields, these quantities are not final, so they can be reassigned after
     * construction.
     */
    public BigDecimal sourceQuantity, targetQuantity, adjustmentQuantity;

    /**
     * Each store's quantity comes right after its id and name here, an order that differs from the
     * field declarations; arguments are stored as given, without checks.
     */
    public Adjustment(String stkId, String name, String stkattr1, String stkattr1Name, String stkattr2, String stkattr2Name, String stkattr3, String stkattr4, String stkattr5, String sourceStoreId, String sourceStoreName, BigDecimal sourceQuantity, String targetStoreId, String targetStoreName, BigDecimal targetQuantity, BigDecimal adjustmentQuantity) {
        this.stkId = stkId;
        this.name = name;
        this.stkattr1 = stkattr1;
        this.stkattr1Name = stkattr1Name;
        this.stkattr2 = stkattr2;
        this.stkattr2Name = stkattr2Name;
        this.stkattr3 = stkattr3;
        this.stkattr4 = stkattr4;
        this.stkattr5 = stkattr5;
        this.sourceStoreId = sourceStoreId;
        this.sourceStoreName = sourceStoreName;
        this.sourceQuantity = sourceQuantity;
        this.targetStoreId = targetStoreId;
        this.targetStoreName = targetStoreName;
        this.targetQuantity = targetQuantity;
        this.adjustmentQuantity = adjustmentQuantity;
    }

}
