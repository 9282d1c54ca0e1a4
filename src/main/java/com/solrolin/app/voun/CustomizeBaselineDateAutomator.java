/*
 * Recomputes dueDate whenever baselineDate changes, and hands the date arithmetic to
 * CustomizeTermIdAutomator.dueDate so that both triggers follow one rule. initialize must run
 * before action, because it caches the application home whose organisation id scopes the term
 * lookup. While that home is null, action does nothing.
 */
package com.solrolin.app.voun;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A new baseline date moves the due date of the line by its payment term.
 */
public class CustomizeBaselineDateAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeBaselineDateAutomator.class);
    private ApplicationHome applicationHome;


    public String getSourceFieldName() {
        return "baselineDate";
    }

    public String[] getTargetFieldNames() {
        return new String[]{"dueDate"};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            if (applicationHome != null) {
                // A null from dueDate (no term, no date or unknown term) is written too, which
                // clears any earlier due date.
                PropertyUtils.setProperty(bean, "dueDate", CustomizeTermIdAutomator.dueDate(bean, applicationHome.getOrgId()));
            }
        } catch (Throwable throwable) {
            // Failures are only logged, and nothing is rethrown to the caller.
            LOG.error("error in action", throwable);
        }
    }

    public void cleanup() {
    }
}
