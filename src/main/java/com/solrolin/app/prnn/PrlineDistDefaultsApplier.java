/*
 * Sets storeId on a new PrlineDist from the home location held by the ApplicationHomeVariable
 * given at construction. initialize and cleanup do nothing.
 */
package com.solrolin.app.prnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PrlineDist;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

/**
 * Fills a new distribution row with the default store of the home location.
 */
public class PrlineDistDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public PrlineDistDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] vcs) {
    }

    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        PrlineDist prlineDist = (PrlineDist) o;
        // The lookup runs on every call with the current home location id, and a bean of any other
        // type fails at the cast with ClassCastException.
        prlineDist.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
    }

    @Override public void cleanup() {
    }

}
