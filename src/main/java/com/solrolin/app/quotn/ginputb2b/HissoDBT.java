package com.solrolin.app.quotn.ginputb2b;

import com.bririren.framework.Block;

/**
 * The B2B input's own HissoDBT of the sales order (com.solrolin.app.son.ginputb2b), for the quotation's
 * B2B input.
 */
public class HissoDBT extends com.solrolin.app.son.ginputb2b.HissoDBT {

    /**
     * Adds no behaviour; every call goes to the sales order's version.
     */
    public HissoDBT(Block block) {
        super(block);
    }
}
