/*
 * Recomputes the selected line's converted amounts from its voucher-currency amounts. currDr,
 * currCr and currSrcAmt are each multiplied by currRate and rounded half up to two decimals into
 * dr, cr and srcAmt. lineTotal is then set to dr minus cr. A null rate counts as one, and a null
 * source amount gives a null result.
 */
package com.solrolin.app.voun;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Calculates the selected line again from its amounts in the voucher currency: debit, credit and
 * source amount at the line's rate (two decimals), with the line total as debit less credit.
 */
public class VoulineCalculateAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(VoulineCalculateAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("voun", BundleControl.getAppBundleControl());

    public VoulineCalculateAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, "currRate");
            // Example: currDr 100.00 at rate 7.8 gives dr 780.00; with currCr null, cr stays null
            // and lineTotal is 780.00.
            BigDecimal rate = currRate == null ? BigDecimal.ONE : currRate;
            BigDecimal dr = times((BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, "currDr"), rate);
            BigDecimal cr = times((BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, "currCr"), rate);
            PropertyUtils.setProperty(beanCopyToUpdate, "dr", dr);
            PropertyUtils.setProperty(beanCopyToUpdate, "cr", cr);
            PropertyUtils.setProperty(beanCopyToUpdate, "srcAmt", times((BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, "currSrcAmt"), rate));
            // Null sides count as zero only here, so lineTotal is never null even when dr and cr
            // are, and a credit-only line of 50.00 gets -50.00.
            PropertyUtils.setProperty(beanCopyToUpdate, "lineTotal", (dr == null ? BigDecimal.ZERO : dr).subtract(cr == null ? BigDecimal.ZERO : cr));
        } catch (Exception ex) {
            // Failures are only logged; steps already set on the copy before the failure stay set.
            LOG.error("error acting", ex);
        }
    }

    /**
     * A null amount stays null instead of becoming 0.00, so an empty side remains empty.
     */
    private static BigDecimal times(BigDecimal amount, BigDecimal rate) {
        return amount == null ? null : amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_CALCULATE"));
    }
}
