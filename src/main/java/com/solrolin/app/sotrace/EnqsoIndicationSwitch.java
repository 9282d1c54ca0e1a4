/*
 * Marks rows whose mpsDocId property is a non-empty string: they get an amber indication color and
 * a hint made of the localized label, a colon and the id. Rows without the value, and any failure
 * to read it, give null for both.
 */
package com.solrolin.app.sotrace;

import com.bririren.framework.BundleControl;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class EnqsoIndicationSwitch implements IndicationSwitch {

    @Override
    public Color getIndicationColor(final Object bean, final ValueContext[] valueContexts, final TransformSupport[] transformSupports) {
        // A missing property or a non-String value throws here; it is logged and treated like a
        // row with no id.
        try {
            final String mpsDocId = (String) PropertyUtils.getSimpleProperty(bean, PROPERTY_MPS_DOC_ID);
            return null != mpsDocId && mpsDocId.length() > 0 ? warningColor : null;
        } catch (final Throwable e) {
            LOG.error("error getting suggested color", e);
            return null;
        }
    }

    @Override
    public String getIndicationHint(final Object bean, final ValueContext[] valueContexts, final TransformSupport[] transformSupports) {
        try {
            final String mpsDocId = (String) PropertyUtils.getSimpleProperty(bean, PROPERTY_MPS_DOC_ID);
            // For example, id M100 gives the STRING_MPS_DOC_ID text followed by ": M100".
            return null != mpsDocId && mpsDocId.length() > 0 ? bundle.getString("STRING_MPS_DOC_ID") + COLON + mpsDocId : null;
        } catch (final Throwable e) {
            LOG.error("error getting getting indication hint", e);
            return null;
        }
    }

    @Override
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(EnqsoIndicationSwitch.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("sotrace", BundleControl.getAppBundleControl());
    private static final String PROPERTY_MPS_DOC_ID = "mpsDocId";
    private static final String COLON = ": ";
    /**
     * RGB 255, 201, 14, the one color returned for every marked row.
     */
    private final Color warningColor = new Color(255, 201, 14);
}
