package com.solrolin.app.palletn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Palletmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new pallet document from the home org, location, user, employee and
 * department, with status A, today's date and zero totals.
 */
public class PalletmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;

    public PalletmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Palletmas palletmas = (Palletmas) applicant;

        palletmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        palletmas.setLocId(applicationHomeVariable.getHomeLocId());
        palletmas.setUserId(applicationHomeVariable.getHomeUserId());
        palletmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        palletmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        palletmas.setStatusFlg(characterA);
        palletmas.setPrintFlg(characterN);
        palletmas.setDocDate(BusinessUtility.today());
        // The totals are read only and start at zero until lines are added.
        palletmas.setTotalQty(bigDecimalZERO);
        palletmas.setTotalNetWt(bigDecimalZERO);
        palletmas.setTotalVolumn(bigDecimalZERO);
    }

    @Override
    public void cleanup() {
    }
}
