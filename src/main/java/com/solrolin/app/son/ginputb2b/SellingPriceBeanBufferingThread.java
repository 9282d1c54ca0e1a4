/*
 * Runs as a buffering job that looks up one selling price and fires it to the block as a
 * one-element buffer. It scans the criteria for the first stkId item with a non-null value, then
 * calls EpSalespbutl.getSellingPrice with the home organisation and location, the current time and
 * that stock id. Any throwable is caught and logged, and then no buffer is fired.
 */
package com.solrolin.app.son.ginputb2b;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.solrolin.epbett.util.EpSalespbutl;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the selling price of the stock item that the input view names by its stkId criterion, for
 * one unit on today's date; no stkId criterion loads nothing.
 */
public class SellingPriceBeanBufferingThread extends BufferingThread {

    @Override
    public void doHeavyJob() {
        try {
            ApplicationHome applicationHome = super.findApplicationHome();
            String stkId = null;
            // The first match wins. An stkId item whose value is null is skipped, so a later stkId
            // item that has a value can still supply the id.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName()) && criteriaItem.getValue() != null) {
                    stkId = criteriaItem.getValue().toString();
                    break;
                }
            }
            if (applicationHome == null || stkId == null) {
                return;
            }
            super.fireBufferLoaded(new Object[]{EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, null, new Date(), null, null, BigDecimal.ONE, null, stkId, BigDecimal.ONE, null, BigDecimal.ONE, BigDecimal.ONE, false)});
        } catch (Throwable t) {
            LOG.error("error loading", t);
        }
    }

    @Override
    public void cleanup() {
    }

    public SellingPriceBeanBufferingThread(Block block) {
        super(block);
    }
    private static final Log LOG = LogFactory.getLog(SellingPriceBeanBufferingThread.class);
    private static final String PROPERTY_STK_ID = "stkId";
}
