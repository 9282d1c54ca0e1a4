package com.solrolin.app.voun;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Voumas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Defaults of a new voucher: the database defaults, then the home organisation, location, user,
 * employee and department, today as the document date and an active status.
 */
public class VoumasDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Database defaults are applied first, so the values set below override them.
        super.applyDefaults(applicant, valueContexts);
        Voumas voumas = (Voumas) applicant;
        // These override the database defaults, even when a home value is null.
        voumas.setOrgId(applicationHomeVariable.getHomeOrgId());
        voumas.setLocId(applicationHomeVariable.getHomeLocId());
        voumas.setUserId(applicationHomeVariable.getHomeUserId());
        voumas.setEmpId(applicationHomeVariable.getHomeEmpId());
        voumas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // Today at the time the defaults apply, not at saving.
        voumas.setDocDate(BusinessUtility.today());
        voumas.setStatusFlg(defaultStatusFlg);
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character defaultStatusFlg;

    public VoumasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        // Every new voucher gets status 'A', whatever the database default is.
        this.defaultStatusFlg = Character.valueOf('A');
    }
}
