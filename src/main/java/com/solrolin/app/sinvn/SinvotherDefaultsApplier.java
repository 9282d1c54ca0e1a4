package com.solrolin.app.sinvn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Sinvmas;
import com.bririren.pst.entity.Sinvother;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new other-charge line: the invoice's currency and rate where the
 * header has them (else the home currency at rate one), and no amounts yet.
 */
public class SinvotherDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Set by initialize and cleared by cleanup; it is null outside that span.
     */
    private ValueContext sinvmasValueContext;

    public SinvotherDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * The home currency at rate one is set first. It is replaced only when the header context has
     * a currId, and the header's currRate is then copied as is, even if null.
     */
    public void applyDefaults(Object object, ValueContext[] vca) {
        Sinvother sinvother = (Sinvother) object;
        sinvother.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        sinvother.setCurrRate(BigDecimal.ONE);
        if (sinvmasValueContext != null && sinvmasValueContext.getContextValue("currId") != null) {
            sinvother.setCurrId((String) sinvmasValueContext.getContextValue("currId"));
            sinvother.setCurrRate((BigDecimal) sinvmasValueContext.getContextValue("currRate"));
        }
        // All four amounts start at zero.
        sinvother.setCurrDr(BigDecimal.ZERO);
        sinvother.setCurrCr(BigDecimal.ZERO);
        sinvother.setDr(BigDecimal.ZERO);
        sinvother.setCr(BigDecimal.ZERO);
    }

    /**
     * Must run before applyDefaults, which takes no header values while sinvmasValueContext is null.
     */
    public void initialize(ValueContext[] vca) {
        sinvmasValueContext = ValueContextUtility.findValueContext(vca, Sinvmas.class.getName());
    }

    public void cleanup() {
        sinvmasValueContext = null;
    }
}
