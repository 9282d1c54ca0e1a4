/*
 * Opens the MRPDTL application for the stock of a selected row. It reads the bean's stkId and
 * copies the current application home's organisation, location, charset and user into a new home
 * variable. It then passes the stock id both as SRC_DOC_ID and inside a value context. The
 * action's display label comes from the mrpoversupply resource bundle.
 */
package com.solrolin.app.mrpoversupply;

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

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GotoEnquiryAction extends SingleSelectAction {

    public GotoEnquiryAction(View compoundView, Block block) {
        super(compoundView, block);
        // Field initializers run before this call, so bundle is already loaded when the label is
        // read.
        postInit();
    }
    private static final Log LOG = LogFactory.getLog(GotoEnquiryAction.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private final ResourceBundle bundle = ResourceBundle.getBundle("mrpoversupply", BundleControl.getAppBundleControl());

    @Override
    public void act(Object bean) {
        // A null selection or a missing application home ends the action quietly, without opening
        // anything.
        if (bean == null) {
            return;
        }
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        final String stkId;
        try {
            // A missing stkId property throws, and a null value throws from toString(); both are
            // logged and abort the action.
            stkId = BeanUtils.getProperty(bean, PROPERTY_STK_ID).toString();
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        // The same application code is used here and in the call below, so the home variable
        // describes the application being opened.
        applicationHomeVariable.setHomeAppCode("MRPDTL");
        applicationHomeVariable.setHomeOrgId(applicationHome.getOrgId());
        applicationHomeVariable.setHomeLocId(applicationHome.getLocId());
        applicationHomeVariable.setHomeCharset(applicationHome.getCharset());
        applicationHomeVariable.setHomeUserId(applicationHome.getUserId());
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("SRC_DOC_ID", stkId);
        // The stock id is the only non-null argument given to the context.
        GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(null, null, stkId);
        // The context is stored under the fully qualified name of ValueContext, next to the plain
        // SRC_DOC_ID entry.
        parameters.put(ValueContext.class.getName(), context);
        EpbApplicationUtility.callEpbApplication("MRPDTL", parameters, applicationHomeVariable);
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_GOTO_ENQUIRY"));
    }
}
