/*
 * Sets the starting values of a new TmpPosline row. applyDefaults first runs the base class
 * defaults. It then overwrites the org id from the supplied home variable, the site number from
 * the shared session objects, the line type with 'S', the net price with zero and the document
 * date with today. initialize and cleanup only delegate to the base class.
 */
package com.solrolin.app.bipos;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.TmpPosline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;

public class TmpPoslineDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character lineTypeCode = new Character('S');

    public TmpPoslineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContext) {
        // Runs first so that the assignments below replace any base default for the same fields.
        super.applyDefaults(applicant, valueContext);
        // An applicant that is not a TmpPosline throws ClassCastException here, and nothing
        // catches it.
        TmpPosline applied = (TmpPosline) applicant;
        applied.setOrgId(applicationHomeVariable.getHomeOrgId());
        applied.setSiteNum(new Integer(EpbSharedObjects.getSiteNum()));
        applied.setLineType(lineTypeCode);
        applied.setNetPrice(BigDecimal.ZERO);
        applied.setDocDate(BusinessUtility.today());
    }

    @Override
    public void initialize(ValueContext[] valueContext) {
        super.initialize(valueContext);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
