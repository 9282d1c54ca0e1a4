package com.solrolin.app.quotn.ginputb2b;

import com.bririren.framework.Block;

/**
 * The B2B input's own InvStoreAttrDBT of the sales order (com.solrolin.app.son.ginputb2b), for the quotation's
 * B2B input.
 */
public class InvStoreAttrDBT extends com.solrolin.app.son.ginputb2b.InvStoreAttrDBT {

    /**
     * Adds no behaviour; every call goes to the sales order's version.
     */
    public InvStoreAttrDBT(Block block) {
        super(block);
    }
}
