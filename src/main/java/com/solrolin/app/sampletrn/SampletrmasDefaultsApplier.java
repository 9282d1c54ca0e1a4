/*
 * Holds only the home wrapper given at construction, so every header it fills gets the same
 * organisation, location and user. Only applyDefaults does any work, and it casts its applicant,
 * so it must be handed a Sampletrmas.
 */
package com.solrolin.app.sampletrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sampletrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new sample transfer return header from the home organisation, location and user of the
 * running application, dated today with status A.
 */
public class SampletrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public SampletrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] valueContexts) {
    }

    @Override public void cleanup() {
    }

    /**
     * One Character instance is shared by every header this applier fills.
     */
    final private Character characterA = new Character('A');

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any applicant that is not a Sampletrmas.
        Sampletrmas sampletrmas = (Sampletrmas) applicant;

        sampletrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        sampletrmas.setLocId(applicationHomeVariable.getHomeLocId());
        sampletrmas.setUserId(applicationHomeVariable.getHomeUserId());
        sampletrmas.setStatusFlg(characterA);
        // The date is read on each call, so a header filled after midnight gets the new day.
        sampletrmas.setDocDate(BusinessUtility.today());
    }
}
