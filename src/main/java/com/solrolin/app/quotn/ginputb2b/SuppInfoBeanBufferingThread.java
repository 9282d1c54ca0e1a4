package com.solrolin.app.quotn.ginputb2b;

import com.bririren.framework.Block;

/**
 * The B2B input's own SuppInfoBeanBufferingThread of the sales order (com.solrolin.app.son.ginputb2b), for the quotation's
 * B2B input.
 */
public class SuppInfoBeanBufferingThread extends com.solrolin.app.son.ginputb2b.SuppInfoBeanBufferingThread {

    /**
     * Adds no behaviour; every call goes to the sales order's supplier info thread.
     */
    public SuppInfoBeanBufferingThread(Block block) {
        super(block);
    }
}
