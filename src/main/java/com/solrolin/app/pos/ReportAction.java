/*
 * Starts a report for the selected record. act reads the bean's recKey and copies the application
 * home's code, charset, org, location and user into an ApplicationHomeVariable. It passes that
 * variable, with a nested report-parameter map, to the application called EPRPTOL. Every failure
 * inside act is caught and logged rather than thrown, and the constructor sets the action's Name
 * from the shoppos bundle.
 */
package com.solrolin.app.pos;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportAction extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        BigDecimal recKey;
        try {
            // A null bean or a missing application home ends the action silently, without logging.
            if (bean == null) {
                return;
            }
            
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            
            try {
                // BeanUtils.getProperty returns a String. A null property makes toString throw,
                // and non-numeric text makes the BigDecimal constructor throw; either one is
                // logged and ends the action. For example, "1001" becomes BigDecimal 1001.
                recKey = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_REC_KEY).toString());
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            applicationHomeVariable.setHomeAppCode(applicationHome.getAppCode());
            applicationHomeVariable.setHomeCharset(applicationHome.getCharset());
            applicationHomeVariable.setHomeOrgId(applicationHome.getOrgId());
            applicationHomeVariable.setHomeLocId(applicationHome.getLocId());
            applicationHomeVariable.setHomeUserId(applicationHome.getUserId());
            
            // parameters holds the home variable under HOME_VARIABLE and the report map under
            // REP_PARM_MAPS. With recKey 1001, both P_REC_KEY and P_STR_WHERE hold 1001.
            Map<String, Object> parameters = new HashMap<String, Object>();
            Map<String, Object> repParameters = new HashMap<String, Object>();
            parameters.put("HOME_VARIABLE", applicationHomeVariable);
            repParameters.put("P_REC_KEY", recKey);
            repParameters.put("P_STR_WHERE", recKey);
            parameters.put("REP_PARM_MAPS", repParameters);
            
            EpbApplicationUtility.callEpbApplication(
                    "EPRPTOL",
                    parameters,
                    false,
                    applicationHomeVariable);
        } catch (Throwable ex) {
            // Catching Throwable means errors as well as exceptions from the report call are
            // logged here and never reach the caller.
            LOG.error("error reporting", ex);
        }        
    }

    private void postInit() {
        // Called from the constructor after super returns, so bundle is already set when this
        // runs.
        putValue("Name", bundle.getString("ACTION_REPORT_ACTION"));
    }
    /**
     * Field initialisers run after the superclass constructor and before postInit, which is what
     * lets postInit read bundle.
     */
    private final ResourceBundle bundle = java.util.ResourceBundle.getBundle("shoppos", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(ReportAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";

    public ReportAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
