package com.solrolin.app.quotn.ginputb2b;

import com.bririren.framework.Block;

/**
 * The B2B input's own HispoDBT of the sales order (com.solrolin.app.son.ginputb2b), for the quotation's
 * B2B input.
 */
public class HispoDBT extends com.solrolin.app.son.ginputb2b.HispoDBT {

    /**
     * Adds no behaviour; every call goes to the sales order's version.
     */
    public HispoDBT(Block block) {
        super(block);
    }
}
