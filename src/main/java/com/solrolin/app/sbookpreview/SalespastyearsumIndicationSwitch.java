/*
 * Colours master rows whose months-to-clear figure is large relative to the average monthly sales.
 * The threshold and the colour are read from app settings once, in the constructor, and each falls
 * back to its default when the setting is missing or any error occurs. getIndicationColor then
 * compares each row against them; no hint text is ever produced.
 */
package com.solrolin.app.sbookpreview;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.Arrays;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class SalespastyearsumIndicationSwitch implements IndicationSwitch {

    public void cleanup() {
    }

    /**
     * A row is flagged when mthToClear exceeds avgSellQtyPerMth times the threshold. With the
     * default of 6 and an average of 10, a value of 61 gets the warning colour and 60 does not. A
     * null in either property yields null, meaning no colour. Any error reading them, such as a
     * value that is not a BigDecimal, is logged and also yields null.
     */
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            BigDecimal avgSellQtyPerMth = (BigDecimal) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_AVG_SELL_QTY_PER_MTH);
            BigDecimal mthToClear = (BigDecimal) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_MTH_TO_CLEAR);
            if (avgSellQtyPerMth != null && mthToClear != null) {
                if (mthToClear.doubleValue() > avgSellQtyPerMth.doubleValue() * warningThreshold) {
                    return warningColor;
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error getting suggested color", throwable);
        }
        return null;
    }

    public String getIndicationHint(Object o, ValueContext[] vcs, TransformSupport[] tss) {
        return null;
    }

    /**
     * Reads MONTH_TO_CLEAR_WARNING_THRESHOLD as a trimmed integer. A missing or empty setting, or
     * text that is not an integer, gives DEFAULT_WARNING_THRESHOLD.
     */
    private int getWarningThreshold() {
        try {
            String warningThresholdSetting = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "MONTH_TO_CLEAR_WARNING_THRESHOLD");
            if (warningThresholdSetting == null || warningThresholdSetting.isEmpty()) {
                return DEFAULT_WARNING_THRESHOLD;
            } else {
                return Integer.parseInt(warningThresholdSetting.trim());
            }
        } catch (Throwable throwable) {
            LOG.error("error getting warning threshold", throwable);
            return DEFAULT_WARNING_THRESHOLD;
        }
    }

    /**
     * Expects MONTH_TO_CLEAR_WARNING_COLOR as "r,g,b", for example "255, 0, 0". Parts are trimmed
     * and extra parts are ignored. Fewer than three parts, non-numeric parts or values outside 0
     * to 255 throw and fall back to DEFAULT_WARNING_COLOR.
     */
    private Color getWarningColor() {
        try {
            String warningColorSetting = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "MONTH_TO_CLEAR_WARNING_COLOR");
            if (warningColorSetting == null || warningColorSetting.isEmpty()) {
                return DEFAULT_WARNING_COLOR;
            } else {
                String[] rgb = warningColorSetting.split(",", -1);//r, g, b
                Color color = new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
                Arrays.fill(rgb, null);
                return color;
            }
        } catch (Throwable throwable) {
            LOG.error("error getting warning color", throwable);
            return DEFAULT_WARNING_COLOR;
        }
    }
    private static final Log LOG = LogFactory.getLog(SalespastyearsumIndicationSwitch.class);
    private static final int DEFAULT_WARNING_THRESHOLD = 6;
    private static final Color DEFAULT_WARNING_COLOR = new Color(255, 201, 14);
    private static final String PROPERTY_MTH_TO_CLEAR = "mthToClear";
    private static final String PROPERTY_AVG_SELL_QTY_PER_MTH = "avgSellQtyPerMth";
    private final ApplicationHome applicationHome;
    private final int warningThreshold;
    private final Color warningColor;

    /**
     * applicationHome is assigned first because both setting lookups read it, and the values read
     * stay fixed for the life of this instance.
     */
    SalespastyearsumIndicationSwitch(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        warningThreshold = getWarningThreshold();
        warningColor = getWarningColor();
    }
}
