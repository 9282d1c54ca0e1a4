/*
 * Marks list rows whose transCount property is a positive BigInteger. Such rows get a blue
 * indication colour and a hint text from the "rncrn" bundle. Rows with a null, zero or negative
 * count, and rows whose count can't be read, get null from both methods.
 */
package com.solrolin.app.rncrn;

import com.bririren.framework.BundleControl;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.math.BigInteger;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TransferIndicationSwitch implements IndicationSwitch {

    private static final Log LOG = LogFactory.getLog(TransferIndicationSwitch.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("rncrn", BundleControl.getAppBundleControl());
    private static final String PROPERTY_TRANS_COUNT = "transCount";
    private final Color warningColor = Color.BLUE;

    public void cleanup() {
    }

    /**
     * A count of 3 returns BLUE and a count of 0 returns null. The cast requires transCount to be
     * a BigInteger; any other type causes a ClassCastException, which is logged, and null is
     * returned.
     */
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            BigInteger transCount = (BigInteger) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_TRANS_COUNT);
            if (transCount == null || transCount.compareTo(BigInteger.ZERO) <= 0) {
                return null;
            }
            return warningColor;
        } catch (Throwable t) {
            LOG.error("error getting indication color", t);
        }
        return null;
    }

    /**
     * Uses the same positive-count test as getIndicationColor, so a coloured row also gets a hint.
     * The text comes from the MESSAGE_ITEM_TRANSFERRED key, and a missing key is logged and gives
     * null.
     */
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            BigInteger transCount = (BigInteger) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_TRANS_COUNT);
            if (transCount == null || transCount.compareTo(BigInteger.ZERO) <= 0) {
                return null;
            }
            return bundle.getString("MESSAGE_ITEM_TRANSFERRED");
        } catch (Throwable t) {
            LOG.error("error getting indication hint", t);
        }
        return null;
    }
}
