/*
 * Marks rows whose comStkQty is not zero. For such rows getIndicationColor returns a fixed colour
 * and getIndicationHint returns a message from the sbooking resource bundle; for other rows both
 * return null. Both use getComStkQty, which reads the property by reflection and turns a read
 * failure into null, so a row without the property gets no marking. The valueContexts and
 * transformSupports arguments are not used.
 */
package com.solrolin.app.sbooking;

import com.bririren.framework.BundleControl;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class SbookinglingIndicationSwitch implements IndicationSwitch {

    private static final Log LOG = LogFactory.getLog(SbookinglingIndicationSwitch.class);
    /**
     * The bundle loads once per instance when it is constructed. A missing bundle makes
     * ResourceBundle throw MissingResourceException during construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sbooking", BundleControl.getAppBundleControl());
    private static final String PROPERTY_COM_STK_QTY = "comStkQty";
    private final Color colorYellow = new Color(0xff, 0xc9, 0x0e);

    public SbookinglingIndicationSwitch() {
    }

    public void cleanup() {
    }

    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            Number comStkQty = getComStkQty(rowObject);
            // longValue truncates, so a quantity of 0.4 counts as zero and gets no colour, while
            // 1.2 becomes 1 and is coloured.
            return (comStkQty != null && comStkQty.longValue() != 0) ? colorYellow : null;
        } catch (Throwable t) {
            LOG.error("error getting suggested color", t);
            return null;
        }
    }

    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            Number comStkQty = getComStkQty(rowObject);
            // A missing key makes getString throw MissingResourceException. That is caught below,
            // logged, and gives no hint.
            return (comStkQty != null && comStkQty.longValue() != 0) ? bundle.getString("STRING_COMSTKQTY_NO_ZERO") : null;
        } catch (Throwable t) {
            LOG.error("error getting getting indication hint", t);
            return null;
        }
    }

    /**
     * Catching Throwable also covers a ClassCastException when the property holds something other
     * than a Number; that case logs and returns null.
     */
    private Number getComStkQty(Object rowObject) {
        try {
            return (Number) PropertyUtils.getProperty(rowObject, PROPERTY_COM_STK_QTY);
        } catch (Throwable t) {
            LOG.error("error getting com stk qty", t);
            return null;
        }
    }
}
