/*
 * Opens the WHDTL application for the one selected row, which is passed to it through a value
 * context. The menu label comes from the whsum resource bundle.
 */
package com.solrolin.app.whsum;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GotoEnquiryAction extends SingleSelectAction{

    private final static Log LOG = LogFactory.getLog(GotoEnquiryAction.class);

    /**
     * The bundle is loaded once per instance, and the application's bundle control chooses how it
     * is looked up.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("whsum", BundleControl.getAppBundleControl());


    /**
     * Does nothing when no row is selected or when the action has no application home, so WHDTL is
     * launched only when both are present.
     */
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        ApplicationHome app = super.getApplicationHome();
        if (app == null) {
            return;
        }
        final Map<String, Object> extra = new HashMap<>();
        final ValueContext vc = new GotoEnquiryActionValueContext(bean);
        // The selected row's value context goes into the extra map under the ValueContext class
        // name as its key, and the map is then passed to the WHDTL call.
        extra.put(ValueContext.class.getName(), vc);
        final ApplicationHomeVariable appVar = new ApplicationHomeVariable(app);
        EpbApplicationUtility.callEpbApplication("WHDTL", extra, appVar);
    }

    public GotoEnquiryAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    private void postInit(){
        super.putValue(Action.NAME, bundle.getString("ACTION_GOTO_ENQUIRY"));
    }
}
