/*
 * Chooses a row highlight from two flag properties on the row bean. A minimum-stock flag of 'Y'
 * gives red and takes precedence. Otherwise a reorder flag of 'Y' gives the reorder warning color,
 * and anything else gives no color (null). Any error is logged and also yields null.
 */
package com.solrolin.app.myprocurement;

import com.bririren.framework.ColorSwitch;
import com.bririren.framework.ValueContext;

import java.awt.Color;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ProcurementColorSwitch implements ColorSwitch {
    private static final Log LOG = LogFactory.getLog(ProcurementColorSwitch.class);
    private static final String PROPERTY_REORDER_FLG = "reorderFlg";
    private static final String PROPERTY_MIN_STK_FLG = "minStkFlg";
    /**
     * Flags are compared with equals, so only an uppercase 'Y' counts; 'y', 'N' or null do not.
     */
    private static final Character YES = new Character('Y');
    private final Color reorderWarningColor = new Color(0xFF, 0xC9, 0x0E);
    private final Color minLevelWarningColor = Color.RED;

    @Override
    public Color getSuggestedColor(Object rowObject, ValueContext[] valueContexts) {
        try {
            // Both properties must hold Character values; another type throws ClassCastException,
            // which the catch turns into null.
            Character minStkFlg = (Character) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_MIN_STK_FLG);
            Character reorderFlg = (Character) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_REORDER_FLG);

            if (minStkFlg == null && reorderFlg == null) {
                return null;
            }

            // Checked first, so a row with both flags 'Y' shows red; minStkFlg 'N' with reorderFlg
            // 'Y' falls through to the reorder color.
            if (YES.equals(minStkFlg)) {
                return minLevelWarningColor;
            }

            if (YES.equals(reorderFlg)) {
                return reorderWarningColor;
            }

            return null;
        } catch (Throwable throwable) {
            LOG.error("error getting suggested color", throwable);
            return null;
        }
    }
}
