/*
 * Sets a line's tax rate when its tax ID changes, looking the rate up for the application home's
 * organisation as at the line's item date. It then hands the line to
 * CustomizeCurrInvAmtAutomator.applyTaxRate, the same step CustomizeTaxRateAutomator runs. A
 * failure or a missing application home stops before that step.
 */
package com.solrolin.app.arinvbhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A line's tax gives its tax rate as at the item date (today without one), then the tax amount
 * and the totals.
 */
class CustomizeTaxIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeTaxIdAutomator.class);
    private static final String TAX_ID = "taxId";

    @Override
    public String getSourceFieldName() {
        return TAX_ID;
    }

    @Override
    public String[] getTargetFieldNames() {
        // The rate comes first, followed by the currency and home tax and total amounts that are
        // rederived from it.
        return new String[]{CustomizeCurrInvAmtAutomator.TAX_RATE, CustomizeCurrInvAmtAutomator.CURR_TAX_AMT, CustomizeCurrInvAmtAutomator.CURR_TOT_AMT, CustomizeCurrInvAmtAutomator.HOME_TAX_AMT, CustomizeCurrInvAmtAutomator.HOME_TOT_AMT};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object line, ValueContext[] valueContexts) {
        try {
            final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            final String taxId = (String) PropertyUtils.getProperty(line, TAX_ID);
            final Date itemDate = (Date) PropertyUtils.getProperty(line, CustomizeItemDateAutomator.ITEM_DATE);
            // Both properties are read before this check, so a missing property is logged even
            // when there is no home. With no home, nothing is set and the amounts stay as they
            // were.
            if (applicationHome == null) {
                return;
            }
            // A null or empty tax ID clears the rate without a lookup. For example, taxId "" sets
            // taxRate to null, and the amounts are still recomputed afterwards.
            PropertyUtils.setProperty(line, CustomizeCurrInvAmtAutomator.TAX_RATE, taxId == null || taxId.length() == 0
                    ? null
                    : EpbCommonQueryUtility.getTaxRate(applicationHome.getOrgId(), taxId, itemDate == null ? BusinessUtility.today() : itemDate));
        } catch (Throwable throwable) {
            // Any failure, including a bad property name or a failed lookup, is logged here and
            // skips the amount step below.
            LOG.error("error in action", throwable);
            return;
        }
        CustomizeCurrInvAmtAutomator.applyTaxRate(line, valueContexts);
    }

    @Override
    public void cleanup() {
    }
}
