package com.solrolin.app.grn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Grmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets starting values on a new grmas: the home org, location, user, employee and department,
 * today's date, status A, the home currency at rate 1, the system default discount, and flags N.
 */
public class GrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;

    public GrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] vcs) {
    }

    /**
     * Every field below is overwritten on each call, whatever the row held. The vcs argument is
     * not read.
     */
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Grmas grmas = (Grmas) o;
        grmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        grmas.setLocId(applicationHomeVariable.getHomeLocId());
        grmas.setStatusFlg(characterA);
        grmas.setUserId(applicationHomeVariable.getHomeUserId());
        // The date is taken when the row is created, not when it is saved.
        grmas.setDocDate(BusinessUtility.today());
        // The home currency is used, so a rate of 1 follows.
        grmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        grmas.setCurrRate(bigdecimalONE);
        // These are the same system defaults that new lines receive, so a new document and its
        // lines start with the same discount.
        grmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        grmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // The employee and department come straight from the home variables, with no lookup.
        grmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        grmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The consignment, completion, tax and print flags all start at N.
        grmas.setConsignmentFlg(characterN);
        grmas.setTtCompletFlg(characterN);
        grmas.setTaxFlg(characterN);
        grmas.setPrintFlg(characterN);
    }

    @Override public void cleanup() {
    }
}
