/*
 * Opens another application, named "STOREDTL", for the bean selected in a block. It wraps the bean
 * in a GotoEnquiryActionValueContext and passes that with the current ApplicationHome to
 * EpbApplicationUtility.callEpbApplication. The action's display name is read from the "perror"
 * resource bundle when the action is constructed.
 */
package com.solrolin.app.perror;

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

public class GotoEnquiryAction extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        // With no selected bean there is nothing to pass on, so nothing is launched.
        if (bean == null) {
            return;
        }

        ApplicationHome appHome = super.getApplicationHome();
        // The launch needs the home from the owning application; if none is set, the call is
        // skipped.
        if (appHome == null) {
            return;
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        GotoEnquiryActionValueContext valueContext = new GotoEnquiryActionValueContext(bean);
        // The context is keyed by the ValueContext class name, which is the key the called
        // application is handed under.
        paramMap.put(ValueContext.class.getName(), valueContext);

        ApplicationHomeVariable appHomeValueContext = new ApplicationHomeVariable(appHome);

        EpbApplicationUtility.callEpbApplication("STOREDTL", paramMap, appHomeValueContext);
    }
    private static final Log LOG = LogFactory.getLog(GotoEnquiryAction.class);

    public GotoEnquiryAction(View compoundView, Block block) {
        super(compoundView, block);

        // Field initializers run after super() but before this line, so bundle is already loaded
        // when postInit reads it.
        postInit();
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GOTO_ENQUIRY"));
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("perror",BundleControl.getAppBundleControl());
}
