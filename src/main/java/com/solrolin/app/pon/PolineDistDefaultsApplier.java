/*
 * Sets a new PolineDist's stock quantity to zero and its store to the default store of the user's
 * home location; nothing else is touched.
 */
package com.solrolin.app.pon;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PolineDist;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new distribution line: no quantity yet, in the home location's store.
 */
public class PolineDistDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public PolineDistDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * Casts to PolineDist, so another type throws ClassCastException; the value contexts are
     * ignored and the store lookup runs on every call.
     */
    public void applyDefaults(Object object, ValueContext[] vca) {
        PolineDist polineDist = (PolineDist) object;
        polineDist.setStkQty(BigDecimal.ZERO);
        polineDist.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
    }

    public void initialize(ValueContext[] vca) {
    }

    public void cleanup() {
    }
}
