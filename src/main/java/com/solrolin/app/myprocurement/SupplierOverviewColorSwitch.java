/*
 * Chooses a supplier summary row color from two count properties on the row bean. Any positive
 * minimum-level count gives red and takes precedence. Otherwise a positive reorder count gives the
 * reorder warning color, and anything else gives null. Read errors are logged and also yield null.
 */
package com.solrolin.app.myprocurement;

import com.bririren.framework.ColorSwitch;
import com.bririren.framework.ValueContext;

import java.awt.Color;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class SupplierOverviewColorSwitch implements ColorSwitch {
    private static final Log LOG = LogFactory.getLog(SupplierOverviewColorSwitch.class);
    private static final String PROPERTY_NO_OF_REORDER = "noOfReorder";
    private static final String PROPERTY_NO_OF_MINLEVEL = "noOfMinlevel";
    private final Color reorderWarningColor = new Color(0xFF, 0xC9, 0x0E);
    private final Color minLevelWarningColor = Color.RED;

    @Override
    public Color getSuggestedColor(Object rowObject, ValueContext[] valueContexts) {
        try {
            // Both properties must hold Integer values; another type throws ClassCastException,
            // which the catch turns into null.
            Integer noOfMinlevel = (Integer) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_NO_OF_MINLEVEL);
            Integer noOfReorder = (Integer) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_NO_OF_REORDER);

            if (noOfMinlevel == null && noOfReorder == null) {
                return null;
            }

            // Each count is null-checked on its own because one can be set while the other is
            // null; e.g. noOfMinlevel 0 with noOfReorder 3 gives the reorder color, while zero or
            // negative counts give none.
            if (noOfMinlevel != null && noOfMinlevel > 0) {
                return minLevelWarningColor;
            }

            if (noOfReorder != null && noOfReorder > 0) {
                return reorderWarningColor;
            }

            return null;
        } catch (Throwable throwable) {
            LOG.error("error getting suggested color", throwable);
            return null;
        }
    }
}
