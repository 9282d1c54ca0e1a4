/*
 * Intercepts the loaded rows on their way to the listeners: each loaded object is copied, property
 * by property, into a new TempStkqtyInfoBean, and the copies are passed on in the same order. The
 * rows keep their values but reach the listeners as the subclass type.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.Block;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the per-store totals of the enquired stock as StkqtyInfoBeanBufferingThread does, and hands
 * them over as TempStkqtyInfoBean rows.
 */
public class TempStkqtyInfoBeanBufferingThread extends StkqtyInfoBeanBufferingThread {

    private static final Log LOG = LogFactory.getLog(TempStkqtyInfoBeanBufferingThread.class);

    public TempStkqtyInfoBeanBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    @Override
    protected void fireBufferLoaded(Object[] loadedObjects) {
        // Same length and index as the loaded rows, so row i of the input becomes row i of the
        // output.
        final Object[] tempBeans = new Object[loadedObjects.length];
        try {
            for (int i = 0; i < loadedObjects.length; i++) {
                tempBeans[i] = new TempStkqtyInfoBean();
                // copyProperties(dest, orig) takes the target first; it copies each readable
                // property of the loaded row that the new bean can write.
                PropertyUtils.copyProperties(tempBeans[i], loadedObjects[i]);
            }
        } catch (Exception ex) {
            LOG.error("error copying properties", ex);
            // One failed copy drops the whole batch: nothing is passed on, not even the rows
            // already copied.
            return;
        }
        // An empty load still passes on an empty array.
        super.fireBufferLoaded(tempBeans);
    }
}
