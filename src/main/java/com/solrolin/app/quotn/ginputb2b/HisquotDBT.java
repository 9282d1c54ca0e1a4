package com.solrolin.app.quotn.ginputb2b;

import com.bririren.framework.Block;

/**
 * The B2B input's own HisquotDBT of the sales order (com.solrolin.app.son.ginputb2b), for the quotation's
 * B2B input.
 */
public class HisquotDBT extends com.solrolin.app.son.ginputb2b.HisquotDBT {

    /**
     * Adds no behaviour; every call goes to the sales order's version.
     */
    public HisquotDBT(Block block) {
        super(block);
    }
}
