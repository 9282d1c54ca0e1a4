/*
 * Runs as a buffering job that looks up supplier information for one stock item and fires it as a
 * one-element buffer. The stock id comes from the first stkId criterion with a non-null value.
 * GetSuppInfo.getSuppInfo then receives the home application code, organisation and location, the
 * current time and that id.
 */
package com.solrolin.app.son.ginputb2b;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.solrolin.epbett.util.GetSuppInfo;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the supplier price of the stock item that the input view names by its stkId criterion, for
 * one unit on today's date; no stkId criterion loads nothing.
 */
public class SuppInfoBeanBufferingThread extends BufferingThread {

    @Override
    public void doHeavyJob() {
        try {
            ApplicationHome applicationHome = super.findApplicationHome();
            String stkId = null;
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName()) && criteriaItem.getValue() != null) {
                    stkId = criteriaItem.getValue().toString();
                    break;
                }
            }
            // With no home or no stock id, the job ends without firing anything. A throwable from
            // the lookup is caught and logged below, so it never reaches the caller.
            if (applicationHome == null || stkId == null) {
                return;
            }
            super.fireBufferLoaded(new Object[]{GetSuppInfo.getSuppInfo(applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), new Date(), stkId, null, null, null, null, null, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, false)});
        } catch (Throwable t) {
            LOG.error("error loading", t);
        }
    }

    @Override
    public void cleanup() {
    }

    public SuppInfoBeanBufferingThread(Block block) {
        super(block);
    }
    private static final Log LOG = LogFactory.getLog(SuppInfoBeanBufferingThread.class);
    private static final String PROPERTY_STK_ID = "stkId";
}
