/*
 * Fills defaults on a new Svmas: after the superclass's database defaults, it sets status flag
 * 'A', amount zero and the org id from the home variable, overwriting whatever the superclass put
 * in those three fields.
 */
package com.solrolin.app.svmas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Svmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Applier for setting default value to a new {@link Svmas}.
 */
public class SvmasDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        // The cast requires the applicant to be a Svmas; any other bean throws ClassCastException.
        Svmas svmas = (Svmas) applicant;

        // generic defaults
        svmas.setStatusFlg(defaultStatusFlg);
        svmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        svmas.setSvAmt(defaultSvAmt);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character defaultStatusFlg;
    private final BigDecimal defaultSvAmt;

    /**
     * Create an instance of <code>SvmasDefaultsApplier</code>.
     * @param applicationHomeVariable the home variables
     */
    public SvmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        // Both defaults are fixed per instance, so every record this applier fills shares the same
        // immutable Character and BigDecimal values.
        this.defaultStatusFlg=Character.valueOf('A');
        this.defaultSvAmt=BigDecimal.ZERO;
    }
}
