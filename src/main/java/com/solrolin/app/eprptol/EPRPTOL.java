package com.solrolin.app.eprptol;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OnlineReportView;

import java.awt.Container;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The online report of its caller: the report dialog of the caller's home (HOME_VARIABLE) and
 * application, its reports filled with the report parameters the caller gives (REP_PARM_MAPS).
 * It has no view of its own; the dialog opens as the parameters are set.
 */
public class EPRPTOL implements EpbApplication {

    private static final Log LOG = LogFactory.getLog(EPRPTOL.class);

    @Override
    public String getAppCode() {
        return "EPRPTOL";
    }

    /**
     * HOME_VARIABLE must be present: it is dereferenced for the log message before the dialog
     * opens. REP_PARM_MAPS is passed through as given.
     */
    @Override
    public void setParameters(Map<String, Object> parameters) {
        final ApplicationHomeVariable applicationHomeVariable = (ApplicationHomeVariable) parameters.get("HOME_VARIABLE");
        final Map<String, Object> reportParameters = (Map<String, Object>) parameters.get("REP_PARM_MAPS");
        LOG.debug("online report of " + applicationHomeVariable.getHomeAppCode() + ": " + reportParameters);
        OnlineReportView.showOnlineReportDialog(EpbApplicationUtility.buildApplicationTitleString(applicationHomeVariable), applicationHomeVariable, null, null, null, reportParameters);
    }

    /**
     * Left empty; the home comes from HOME_VARIABLE in setParameters.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    /**
     * Returns null because this application has no view; the dialog opened in setParameters is its
     * only window.
     */
    @Override
    public Container getApplicationView() {
        return null;
    }

    @Override
    public Map<String, Object> getOutputs() {
        return new HashMap<String, Object>();
    }
}
