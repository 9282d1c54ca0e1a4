/*
 * The home org is read from the ApplicationHomeVariable given at construction, and its currency is
 * looked up on each call.
 */
package com.solrolin.app.invn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invpay;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new invpay: the home currency at a rate of 1 and a zero amount.
 */
public class InvpayDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public InvpayDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Invpay invpay = (Invpay) o;
        
        // Paying in the home currency is what makes the fixed rate of 1 correct.
        invpay.setPayCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        invpay.setPayCurrRate(BigDecimal.ONE);
        // Both amounts start at zero, which keeps them consistent at rate 1 until a value is
        // entered.
        invpay.setPayCurrAmt(BigDecimal.ZERO);
        invpay.setPayAmt(BigDecimal.ZERO);
    }
    
    @Override public void cleanup() {
    }
    
}
