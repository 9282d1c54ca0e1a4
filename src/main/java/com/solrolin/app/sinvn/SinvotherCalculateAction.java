/*
 * Reads the header's totalNet from the Sinvmas value context and writes up to four amount
 * properties onto the bean copy passed to update, by property name through reflection, so the
 * bean's class is not fixed here. Construction loads the sinvn bundle and names the action from
 * it. update can run any number of times. It returns without changes when the application home,
 * the header context or its total is absent.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.pst.entity.Sinvmas;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Calculates the selected other-charge line on its invoice: the invoice's net total is the line's
 * source amount, in the currency and at home, and the line's tax rate gives its debit.
 */
public class SinvotherCalculateAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(SinvotherCalculateAction.class);
    /**
     * Tax rates are percentages, so each debit is divided by this. Division by 100 always ends, so
     * BigDecimal.divide cannot throw here.
     */
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private final ResourceBundle bundle = ResourceBundle.getBundle("sinvn", BundleControl.getAppBundleControl());

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            final ValueContext sinvmasValueContext = ValueContextUtility.findValueContext(super.getValueContexts(), Sinvmas.class.getName());
            if (applicationHome == null || sinvmasValueContext == null) {
                return;
            }
            final BigDecimal totalNet = (BigDecimal) sinvmasValueContext.getContextValue("totalNet");
            if (totalNet == null) {
                return;
            }
            final String orgId = applicationHome.getOrgId();
            final BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, "currRate");
            final BigDecimal taxRate = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, "taxRate");
            // A missing currRate counts as 1. Example: totalNet 1000 at currRate 7.8 gives 7800,
            // which is then rounded to home precision.
            final BigDecimal srcAmt = Calculator.getHomeRoundedValue(orgId, totalNet.multiply(currRate == null ? BigDecimal.ONE : currRate));
            PropertyUtils.setProperty(beanCopyToUpdate, "currSrcAmt", totalNet);
            PropertyUtils.setProperty(beanCopyToUpdate, "srcAmt", srcAmt);
            if (taxRate != null) {
                // The foreign debit is left unrounded: taxRate 5 on totalNet 1000 gives 50.
                PropertyUtils.setProperty(beanCopyToUpdate, "currDr", totalNet.multiply(taxRate).divide(HUNDRED));
                // The home debit comes from the rounded home amount, not from currDr: 7800 × 5 /
                // 100 = 390, then rounded. Without a taxRate both debits keep their old values.
                PropertyUtils.setProperty(beanCopyToUpdate, "dr", Calculator.getHomeRoundedValue(orgId, srcAmt.multiply(taxRate).divide(HUNDRED)));
            }
        } catch (Exception ex) {
            // Failures are only logged. Properties set before the failure keep their new values.
            LOG.error("error calculating", ex);
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_CALCULATE"));
    }

    public SinvotherCalculateAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
