/*
 * Opens the POSVIP application for the VIP in the selected row. act() reads vipId from the
 * selected bean and passes it as the VIP_ID parameter. The SYS_NEW_FACE system setting decides
 * which of two launch calls is used. The action's label comes from the enqvip resource bundle.
 */
package com.solrolin.app.enqvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GoToPosvipAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(GoToPosvipAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_SRC_CODE_VIPID = "vipId";
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqvip", BundleControl.getAppBundleControl());

    @Override
    public void act(Object master) {
        // With no selected row or no application home, the action returns quietly and logs
        // nothing.
        if (master == null) {
            return;
        }

        ApplicationHome applicationHome = super.getApplicationHome();

        if (applicationHome == null) {
            return;
        }

        BigInteger recKey;
        String vipId;

        // A missing property or a value of the wrong type throws here, including a
        // ClassCastException from the casts. The action then logs the error and opens nothing.
        try {
            recKey = (BigInteger) PropertyUtils.getProperty(master, PROPERTY_REC_KEY);
            vipId = (String) PropertyUtils.getProperty(master, PROPERTY_SRC_CODE_VIPID);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }

        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("VIP_ID", vipId);
        String newfaceSetting = BusinessUtility.getSetting("SYS_NEW_FACE");
        // Only an exact "Y" selects the new-face launch. That launch also passes a value context
        // built from the selected row, keyed by the ValueContext class name, together with the
        // application home wrapper. Any other value, null included, uses the plain call.
        if("Y".equals(newfaceSetting)){
            GotoEnquiryActionValueContext valueContext = new GotoEnquiryActionValueContext(master);
            parameters.put(ValueContext.class.getName(), valueContext);
            EpbApplicationUtility.callEpbApplication("POSVIP", parameters, applicationHomeVariable);
        }else{
            EpbApplicationUtility.callEpbApplication("POSVIP", parameters);
        }
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_VIEW_POSVIP_SOURCE"));
    }

    /** Creates a new instance of GoToPosvipAction */
    public GoToPosvipAction(View compoundView, Block block) {
        super(compoundView, block);
        // Field initializers run once super() returns, so the bundle field is ready by the time
        // postInit reads from it.
        postInit();
    }
}
