/*
 * Action that opens the GLDTL application for the selected row, handing the row over inside a
 * value context.
 */
package com.solrolin.app.tb;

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
    
    /**
     * Does nothing without a selected bean or an application home; otherwise the bean is wrapped
     * in GotoEnquiryActionValueContext and put in the parameter map under the ValueContext class
     * name.
     */
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        GotoEnquiryActionValueContext valueContext = new GotoEnquiryActionValueContext(bean);
        parameters.put(ValueContext.class.getName(), valueContext);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.callEpbApplication("GLDTL", parameters, applicationHomeVariable);
    }
    
    /**
     * Called from the constructor after super returns, because instance fields such as bundle are
     * only initialised at that point; the label comes from the tb bundle.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GOTO_ENQUIRY"));
    }
    
    private static final Log LOG = LogFactory.getLog(GotoEnquiryAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("tb", BundleControl.getAppBundleControl());

    public GotoEnquiryAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
    
}
