/*
 * Works on any bean that exposes the four named amount properties, reading and writing them by
 * name through PropertyUtils. Both hooks report success as true and any failure as a logged false.
 */
package com.solrolin.app.clrbhn;

import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.framework.DefaultSelectionControl;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Selection of the open receivable items to clear in the batch (the batch's recKey): a selected item is cleared for
 * its whole open amount, and a deselected one for nothing.
 */
class TransferFromArapdtlSelectionControl extends DefaultSelectionControl {

    private static final Log LOG = LogFactory.getLog(TransferFromArapdtlSelectionControl.class);
    /**
     * The clear fields pair with the open fields: clrCurrOpenAmt takes currOpenAmt, and clrOpenAmt
     * takes openAmt.
     */
    private static final String PROPERTY_CURR_OPEN_AMT = "currOpenAmt";
    private static final String PROPERTY_OPEN_AMT = "openAmt";
    private static final String PROPERTY_CLR_CURR_OPEN_AMT = "clrCurrOpenAmt";
    private static final String PROPERTY_CLR_OPEN_AMT = "clrOpenAmt";

    @Override
    public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // For a receivable item with currOpenAmt 120.00 and openAmt 96.00, selecting it sets
            // clrCurrOpenAmt to 120.00 and clrOpenAmt to 96.00. Both pairs move together so that
            // the item's two clear amounts agree.
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_OPEN_AMT));
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_AMT));
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }

    @Override
    public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // Both clear fields are set to BigDecimal.ZERO, so an item selected at 120.00 and then
            // deselected shows 0 in each.
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, BigDecimal.ZERO);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }

    public TransferFromArapdtlSelectionControl(BigDecimal recKey) {
        super();
    }
}
