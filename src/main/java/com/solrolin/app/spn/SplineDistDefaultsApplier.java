/*
 * Fills a new SplineDist with a zero stock quantity and the default store of the user's home
 * location, looked up each time defaults are applied.
 */
package com.solrolin.app.spn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SplineDist;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new distribution line: no quantity yet, in the home location's store.
 */
public class SplineDistDefaultsApplier implements DefaultsApplier {

    /**
     * Source of the home location id used for the store lookup.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    public SplineDistDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object object, ValueContext[] vca) {
        SplineDist splineDist = (SplineDist) object;
        splineDist.setStkQty(BigDecimal.ZERO);
        // The store is looked up at call time, so a change of home location between calls is
        // picked up.
        splineDist.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
    }

    public void initialize(ValueContext[] vca) {
    }

    public void cleanup() {
    }
}
