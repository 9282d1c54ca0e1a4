/*
 * Colors and labels table rows by the bean property hhGoodsInFlg. getIndicationColor maps "Y" to
 * green and any other value to yellow. getIndicationHint returns a label from the "mlsch" resource
 * bundle, followed by ": " and the flag value. Both methods log any error and return null.
 */
package com.solrolin.app.mlsch;

import com.bririren.framework.BundleControl;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class GoodsInIndicationSwitch implements IndicationSwitch {

    public GoodsInIndicationSwitch() {
    }

    public void cleanup() {

    }

    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            // Concatenating with "" turns a null property into the text "null", which is neither
            // empty nor "Y", so such a row falls through to yellow.
            String hhGoodsInFlg = PropertyUtils.getSimpleProperty(rowObject, PROPERTY_HH_GOODS_IN_FLG) + "";
            if (hhGoodsInFlg == null || hhGoodsInFlg.isEmpty()) {
                return null;
            }
            
            if ("Y".equals(hhGoodsInFlg)) {
                return warningColor1;
            } else {
                return warningColor2;
            }
        } catch (Throwable throwable) {
            LOG.error("error getting suggested color", throwable);
            return null;
        }
    }


    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            String hhGoodsInFlg = PropertyUtils.getSimpleProperty(rowObject, PROPERTY_HH_GOODS_IN_FLG) + "";
            if (hhGoodsInFlg == null || hhGoodsInFlg.isEmpty()) {
                return null;
            }
            
            // For flag "N" the hint is the bundle text for STRING_HH_GOODS_IN_FLG plus ": N". A
            // missing key throws and ends in the catch below.
            final String msg = bundle.getString("STRING_HH_GOODS_IN_FLG");
            if ("Y".equals(hhGoodsInFlg)) {
                return msg + COLON + hhGoodsInFlg;
            } else {
                return msg + COLON + hhGoodsInFlg;
            }
        } catch (Throwable throwable) {
            LOG.error("error getting getting indication hint", throwable);
            return null;
        }
    }

    private static final Log LOG = LogFactory.getLog(GoodsInIndicationSwitch.class);
    /**
     * Each instance loads the bundle once, through the application's bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mlsch", BundleControl.getAppBundleControl());
    private static final String PROPERTY_HH_GOODS_IN_FLG = "hhGoodsInFlg";
    private static final String COLON =": ";
    private final Color warningColor1=Color.GREEN;
    private final Color warningColor2=Color.YELLOW;
}
