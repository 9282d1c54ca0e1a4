/*
 * Marks stock rows that have an image file on record and offers an HTML hint showing that image.
 * Both methods map the row's stkId to a path through EpbApplicationUtility.getStockImageFilePath.
 * A null or empty path means no indication color and no hint. Any error is logged and returns
 * null. cleanup has nothing to release because the switch keeps no state.
 */
package com.solrolin.app.myprocurement;

import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.io.File;
import java.net.URI;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StockViewImageSwitch implements IndicationSwitch {
    private static final Log LOG = LogFactory.getLog(StockViewImageSwitch.class);
    private static final Color IMAGE_INDICATION_COLOR = new Color(215, 175, 255);
    /**
     * Prefix and suffix wrap the image URI in an img tag fixed at 150 by 150.
     */
    private static final String URI_PREFIX = "<html><body><img src='";
    private static final String URI_SUFFIX = "' width = 150 height = 150></body></html>";
    private static final String PROPERTY_STK_ID = "stkId";

    @Override
    public void cleanup() {
    }

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            // BeanUtils returns the property converted to a String, so stkId needs no cast.
            String stkId = BeanUtils.getProperty(rowObject, PROPERTY_STK_ID);
            String stockImageFilePath = EpbApplicationUtility.getStockImageFilePath(stkId);

            // The same path test is used in getIndicationHint, so a row gets the color only when
            // it can also get a hint.
            if (stockImageFilePath == null || stockImageFilePath.isEmpty()) {
                return null;
            }

            return IMAGE_INDICATION_COLOR;
        } catch (Throwable throwable) {
            LOG.error("error getting indication color", throwable);
            return null;
        }
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            String stkId = BeanUtils.getProperty(rowObject, PROPERTY_STK_ID);
            String stockImageFilePath = EpbApplicationUtility.getStockImageFilePath(stkId);

            if (stockImageFilePath == null || stockImageFilePath.isEmpty()) {
                return null;
            }

            // File.toURI yields an absolute file URI with unsafe characters escaped, e.g. a space
            // in the path becomes %20 inside the src attribute.
            URI uri = new File(stockImageFilePath).toURI();

            return URI_PREFIX + uri + URI_SUFFIX;
        } catch (Throwable throwable) {
            LOG.error("error getting indication hint", throwable);
            return null;
        }
    }
}
