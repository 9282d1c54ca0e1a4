package com.solrolin.app.consignn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Follows the standard supplier automator: once a supplier has set the header's tax code, the tax
 * rate beside it is taken for that code at the document date.
 */
class CustomizeSuppIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeSuppIdAutomator.class);
    private static final String suppIdFieldName = "suppId";
    private static final String taxIdFieldName = "taxId";
    private static final String taxRateFieldName = "taxRate";
    private static final String docDateFieldName = "docDate";

    public String getSourceFieldName() {
        return suppIdFieldName;
    }

    public String[] getTargetFieldNames() {
        // Only taxRate is written. taxId is read from the target, so its value must already be in
        // place when this runs.
        return new String[]{taxRateFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object target, ValueContext[] valueContexts) {
        // Any failure is logged and swallowed, leaving the rate unchanged, so a lookup error never
        // stops the supplier from being entered.
        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String taxId = (String) PropertyUtils.getProperty(target, taxIdFieldName);
            // Without a home or a tax code there is nothing to look up and the rate is kept.
            if (applicationHome == null || taxId == null || taxId.length() == 0) {
                return;
            }
            // A missing document date falls back to the current time, so the rate in force now is
            // used.
            Date docDate = (Date) PropertyUtils.getProperty(target, docDateFieldName);
            // The rate is looked up for the org of the application home, not for the document's
            // own org.
            PropertyUtils.setProperty(target, taxRateFieldName, EpbCommonQueryUtility.getTaxRate(applicationHome.getOrgId(), taxId, docDate == null ? new Date() : docDate));
        } catch (Throwable throwable) {
            LOG.error("error customizing supplier", throwable);
        }
    }

    public void cleanup() {
    }
}
