package com.solrolin.app.grn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.GrlineDist;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new distribution row: the home location's default store and a zero
 * quantity (the distribution fills the quantity).
 */
public class GrlineDistDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public GrlineDistDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] vcs) {
    }

    /**
     * Nothing is taken from the parent line or from vcs. The store comes from the home location,
     * looked up on every call.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        GrlineDist grlineDist = (GrlineDist) o;
        grlineDist.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        grlineDist.setStkQty(BigDecimal.ZERO); // DEFAULT is 0
    }

    @Override public void cleanup() {
    }
}
