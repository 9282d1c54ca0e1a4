/*
 * Sets currRate from a rate lookup whenever currId changes on the target line. initialize takes
 * the application home from the value contexts, action reads the currency by property name and
 * writes the rate found for the home org, the current date and kind 'P', and cleanup drops the
 * home again. Between cleanup and the next initialize, action returns at once and changes nothing.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * On an other-charge line: a new currency gives its purchase rate at today's date.
 */
class CustomizeCurrIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCurrIdAutomator.class);
    /**
     * These names are resolved on the target bean by reflection through PropertyUtils, so they
     * must match its property names exactly.
     */
    private static final String CURR_ID = "currId";
    private static final String CURR_RATE = "currRate";

    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        return CURR_ID;
    }

    public String[] getTargetFieldNames() {
        return new String[]{CURR_RATE};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Any error is only logged, so the caller never sees a failure.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // Without a home there is no org id to key the lookup on.
            if (applicationHome == null) {
                return;
            }
            final String currId = (String) PropertyUtils.getProperty(target, CURR_ID);
            // A cleared currency leaves currRate as it was rather than clearing it.
            if (currId == null) {
                return;
            }
            // The date is taken at each call, not from any date held on the line.
            PropertyUtils.setProperty(target, CURR_RATE, BusinessUtility.getCurrRate(applicationHome.getOrgId(), currId, new Date(), new Character('P')));
        } catch (Throwable t) {
            LOG.error("error in action", t);
        }
    }

    public void cleanup() {
        applicationHome = null;
    }
}
