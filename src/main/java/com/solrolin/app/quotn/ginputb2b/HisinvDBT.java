package com.solrolin.app.quotn.ginputb2b;

import com.bririren.framework.Block;

/**
 * The B2B input's own HisinvDBT of the sales order (com.solrolin.app.son.ginputb2b), for the quotation's
 * B2B input.
 */
public class HisinvDBT extends com.solrolin.app.son.ginputb2b.HisinvDBT {

    /**
     * Adds no behaviour; every call goes to the sales order's version.
     */
    public HisinvDBT(Block block) {
        super(block);
    }
}
