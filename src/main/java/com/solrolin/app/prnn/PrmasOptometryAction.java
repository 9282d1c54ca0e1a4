/*
 * Opens the POSVIP application for the customer of the selected header. act reads custId, ignores
 * a null or empty value, and passes it as VIP_ID in a one-entry parameter map. postInit takes the
 * label from the prnn bundle.
 */
package com.solrolin.app.prnn;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Action on the header of a purchase request (where the OPTOMETRY setting is "Y") that opens the
 * member application on the request's customer, whose optometry records the lines are made to.
 */
public class PrmasOptometryAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(PrmasOptometryAction.class);
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PARAMETER_VIP_ID = "VIP_ID";
    /**
     * Initialised before the constructor body runs, so postInit can read it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("prnn", BundleControl.getAppBundleControl());

    public PrmasOptometryAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void act(Object bean) {
        try {
            // BeanUtils returns the property as a String.
            String custId = BeanUtils.getProperty(bean, PROPERTY_CUST_ID);
            // Example: custId "" or null stops here, but a value of spaces is not empty and is
            // sent.
            if (custId == null || custId.length() == 0) {
                return;
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put(PARAMETER_VIP_ID, custId);
            // The map holds only the VIP_ID entry, and the third argument is null.
            EpbApplicationUtility.callEpbApplication("POSVIP", parameters, null);
        } catch (Exception ex) {
            // Any failure, including an unreadable custId, is only logged, and nothing is shown to
            // the user.
            LOG.error("error acting", ex);
        }
    }

    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_OPTOMETRY"));
    }
}
