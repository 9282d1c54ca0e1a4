/*
 * Colors and hints table rows by the copyCounts bean property. Both public answers read the count
 * through getCopyCounts, which turns a null row, an unreadable or non-numeric property and any
 * read failure into 0, so those rows get neither a color nor a hint.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Marks rows whose document has already been copied to another one (copyCounts above zero), with
 * the count as the hint.
 */
public final class CopyCountIndicationSwitch implements IndicationSwitch {

    private static final Log LOG = LogFactory.getLog(CopyCountIndicationSwitch.class);
    private static final String PROPERTY_COPY_COUNTS = "copyCounts"; // NOI18N
    /**
     * Orange (RGB 255, 153, 0), returned for each row whose count is above zero.
     */
    private static final Color COPIED_COLOR = new Color(255, 153, 0);
    private static final String HINT_COPIED = "Copied: "; // NOI18N

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        return getCopyCounts(rowObject) > 0 ? COPIED_COLOR : null;
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        int copyCounts = getCopyCounts(rowObject);
        // A row with copyCounts 3 gets the hint "Copied: 3"; a count of 0 or below gives null,
        // just as the color does.
        return copyCounts > 0 ? HINT_COPIED + copyCounts : null;
    }

    @Override
    public void cleanup() {
    }

    private int getCopyCounts(Object rowObject) {
        try {
            if (rowObject == null || !PropertyUtils.isReadable(rowObject, PROPERTY_COPY_COUNTS)) {
                return 0;
            }
            Object copyCounts = PropertyUtils.getProperty(rowObject, PROPERTY_COPY_COUNTS);
            // A Long or BigDecimal count is cut to int by intValue, so 2.7 becomes 2; a String
            // such as "2" is not a Number and counts as 0.
            return copyCounts instanceof Number ? ((Number) copyCounts).intValue() : 0;
        } catch (Throwable throwable) {
            LOG.error("error getting copy counts", throwable); // NOI18N
            return 0;
        }
    }
}
