/*
 * Fills a new PosVipNote row's vipId from the PosVipMas value context, so each note belongs to the
 * current VIP. initialize finds that context by the PosVipMas class name and must run before
 * applyDefaults; cleanup clears it, after which only the inherited defaults are applied.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.PosVipNote;

public class PosVipNoteDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_VIP_ID = "vipId";
    /**
     * Set by initialize and cleared by cleanup; while it is null, applyDefaults leaves vipId
     * untouched.
     */
    private ValueContext posVipMasValueContext;

    @Override
    public void applyDefaults(Object instance, ValueContext[] valueContexts) {
        super.applyDefaults(instance, valueContexts);
        if (posVipMasValueContext != null) {
            PosVipNote posVipNote = (PosVipNote) instance;
            posVipNote.setVipId((String) posVipMasValueContext.getContextValue(PROPERTY_VIP_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        posVipMasValueContext = ValueContextUtility.findValueContext(valueContexts, PosVipMas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        posVipMasValueContext = null;
    }
}
