package com.solrolin.app.quotn.ginputb2b;

import com.bririren.framework.Block;

/**
 * The B2B input's own SellingPriceBeanBufferingThread of the sales order (com.solrolin.app.son.ginputb2b), for the quotation's
 * B2B input.
 */
public class SellingPriceBeanBufferingThread extends com.solrolin.app.son.ginputb2b.SellingPriceBeanBufferingThread {

    /**
     * Adds no behaviour; every call goes to the sales order's selling price thread.
     */
    public SellingPriceBeanBufferingThread(Block block) {
        super(block);
    }
}
