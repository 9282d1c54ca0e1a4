/*
 * Keeps a bean's start date and start user in step with its optId property. The automator names
 * optId as its source and the two start fields as its targets, and action reads the source by
 * reflection and rewrites both targets; initialize and cleanup do nothing.
 */
package com.solrolin.app.ojobn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;

import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When an option of the job is chosen, it starts now by the session's user; when the option is
 * cleared, its start is cleared too. The read-only end fields and the duration are left alone.
 */
class CustomizeOptIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeOptIdAutomator.class);
    /**
     * These names are used as bean property names through PropertyUtils, so they must match the
     * bean's getters and setters exactly.
     */
    private final String optIdFieldName = "optId";
    private final String startDateFieldName = "startDate";
    private final String startUserIdFieldName = "startUserId";

    public String getSourceFieldName() {
        return optIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{startDateFieldName, startUserIdFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            String optId = (String) PropertyUtils.getProperty(bean, optIdFieldName);
            // An empty string counts as cleared, the same as null.
            if (optId == null || optId.length() == 0) {
                PropertyUtils.setProperty(bean, startDateFieldName, null);
                PropertyUtils.setProperty(bean, startUserIdFieldName, null);
                return;
            }
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            PropertyUtils.setProperty(bean, startDateFieldName, new Date());
            // With no ApplicationHome among the value contexts, the date is still set but the user
            // is left null.
            PropertyUtils.setProperty(bean, startUserIdFieldName, applicationHome == null ? null : applicationHome.getUserId());
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
}
