/*
 * With one master selected, launches the SA application, passing an enquiry context that wraps
 * that master together with the current application home.
 */
package com.solrolin.app.san;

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

/**
 * Opens the SA enquiry on the selected document.
 */
public class GoToSaAction extends SingleSelectAction {

    /**
     * Initialized after super returns but before the constructor body, so postInit can already
     * read it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("san", BundleControl.getAppBundleControl());

    @Override
    public void act(Object master) {
        // Nothing happens without a master or without an application home.
        if (master == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        // The enquiry context is stored under the fully qualified ValueContext class name as its
        // key.
        parameters.put(ValueContext.class.getName(), new GotoEnquiryActionValueContext(master));
        EpbApplicationUtility.callEpbApplication("SA", parameters, new ApplicationHomeVariable(applicationHome));
    }

    private void postInit() {
        // The action's display name is the bundle text for ACTION_GOTO_SA; a missing key makes
        // getString throw MissingResourceException.
        putValue(NAME, bundle.getString("ACTION_GOTO_SA"));
    }

    public GoToSaAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
