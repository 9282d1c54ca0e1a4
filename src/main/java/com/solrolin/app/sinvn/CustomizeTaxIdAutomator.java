/*
 * Keeps taxRate in step with taxId: action reads the code from the target by property name and
 * writes the rate found for the home org at the moment of the call. initialize takes the
 * application home from the value contexts and cleanup clears it, so the lookup only runs between
 * the two.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * On an other-charge line: a new tax code gives its rate at today's date.
 */
class CustomizeTaxIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeTaxIdAutomator.class);
    private static final String TAX_ID = "taxId";
    private static final String TAX_RATE = "taxRate";

    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        return TAX_ID;
    }

    public String[] getTargetFieldNames() {
        return new String[]{TAX_RATE};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Any error is only logged, so the caller never sees a failure.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            if (applicationHome == null) {
                return;
            }
            final String taxId = (String) PropertyUtils.getProperty(target, TAX_ID);
            // A cleared tax code clears taxRate too instead of leaving the old rate: taxId null
            // gives taxRate null, and any other code is looked up.
            final BigDecimal taxRate = taxId == null ? null : EpbCommonQueryUtility.getTaxRate(applicationHome.getOrgId(), taxId, new Date());
            PropertyUtils.setProperty(target, TAX_RATE, taxRate);
        } catch (Throwable t) {
            LOG.error("error in action", t);
        }
    }

    public void cleanup() {
        applicationHome = null;
    }
}
