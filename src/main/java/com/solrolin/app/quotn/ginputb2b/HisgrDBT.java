package com.solrolin.app.quotn.ginputb2b;

import com.bririren.framework.Block;

/**
 * The B2B input's own HisgrDBT of the sales order (com.solrolin.app.son.ginputb2b), for the quotation's
 * B2B input.
 */
public class HisgrDBT extends com.solrolin.app.son.ginputb2b.HisgrDBT {

    /**
     * Adds no behaviour; every call goes to the sales order's version.
     */
    public HisgrDBT(Block block) {
        super(block);
    }
}
