/*
 * Opens a report for the selected row. act reads the row's recKey and copies the current
 * application home values into an ApplicationHomeVariable. It then calls
 * EpbApplicationUtility.callEpbApplication with the code EPRPTOL, passing the key in a nested
 * report-parameter map.
 */
package com.solrolin.app.shoppos;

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

import javax.swing.Action;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportAction extends SingleSelectAction {

    private final ResourceBundle bundle = ResourceBundle.getBundle("shoppos", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(ReportAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";

    public ReportAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            BigDecimal recKey;
            try {
                // BeanUtils.getProperty returns the value as a String, which is parsed into a
                // BigDecimal; a missing or null property, or non-numeric text, is logged and
                // aborts the report.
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
            // parameters holds the home variable and the nested report map; P_REC_KEY and
            // P_STR_WHERE both receive the same key value.
            Map<String, Object> parameters = new HashMap<>();
            Map<String, Object> repParameters = new HashMap<>();
            parameters.put("HOME_VARIABLE", applicationHomeVariable);
            repParameters.put("P_REC_KEY", recKey);
            repParameters.put("P_STR_WHERE", recKey);
            parameters.put("REP_PARM_MAPS", repParameters);
            EpbApplicationUtility.callEpbApplication("EPRPTOL", parameters, false, applicationHomeVariable);
        } catch (Throwable ex) {
            LOG.error("error reporting", ex);
        }
    }

    private void postInit() {
        // A missing ACTION_REPORT_ACTION key throws from the constructor, since postInit runs
        // there.
        putValue(Action.NAME, bundle.getString("ACTION_REPORT_ACTION"));
    }
}
