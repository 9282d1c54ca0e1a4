/*
 * Gives table rows a colour and a hint when their stock item has a picture, and asks an optional
 * wrapped switch first. The colour and hint methods both decide through the same check of the
 * wrapped switch's colour, so the two stay in step. Cleanup is passed on to the wrapped switch.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Marks rows whose stock item (stkId) has a picture (EpbApplicationUtility.getStockImageFilePath).
 * A wrapped switch, when given, is asked first and wins when it has an indication.
 */
public final class StockImageIndicationSwitch implements IndicationSwitch {

    private static final Log LOG = LogFactory.getLog(StockImageIndicationSwitch.class);
    private static final String PROPERTY_STK_ID = "stkId"; // NOI18N
    private static final Color IMAGE_COLOR = new Color(102, 153, 255);
    private static final String HINT_IMAGE = "Image available"; // NOI18N

    private final IndicationSwitch wrappedIndicationSwitch;

    public StockImageIndicationSwitch() {
        this(null);
    }

    public StockImageIndicationSwitch(IndicationSwitch wrappedIndicationSwitch) {
        this.wrappedIndicationSwitch = wrappedIndicationSwitch;
    }

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        // For example, a wrapped switch that answers a colour keeps that colour. If it answers
        // null, a row whose stkId has an image path gets IMAGE_COLOR, and any other row gets null.
        if (wrappedIndicationSwitch != null) {
            Color color = wrappedIndicationSwitch.getIndicationColor(rowObject, valueContexts, transformSupports);
            if (color != null) {
                return color;
            }
        }
        return hasImage(rowObject) ? IMAGE_COLOR : null;
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        // Asks the wrapped switch for its colour, not its hint, so the hint shown always belongs
        // to whichever switch chose the colour.
        if (wrappedIndicationSwitch != null && wrappedIndicationSwitch.getIndicationColor(rowObject, valueContexts, transformSupports) != null) {
            return wrappedIndicationSwitch.getIndicationHint(rowObject, valueContexts, transformSupports);
        }
        return hasImage(rowObject) ? HINT_IMAGE : null;
    }

    @Override
    public void cleanup() {
        if (wrappedIndicationSwitch != null) {
            wrappedIndicationSwitch.cleanup();
        }
    }

    private static boolean hasImage(Object rowObject) {
        try {
            // A null row, or a row without a readable stkId property, has no image.
            if (rowObject == null || !PropertyUtils.isReadable(rowObject, PROPERTY_STK_ID)) {
                return false;
            }
            Object stkId = PropertyUtils.getProperty(rowObject, PROPERTY_STK_ID);
            // A null stkId or a null path from the utility both mean no image.
            return stkId != null && EpbApplicationUtility.getStockImageFilePath(stkId.toString()) != null;
        } catch (Throwable throwable) {
            LOG.error("error checking stock image", throwable); // NOI18N
            return false;
        }
    }
}
