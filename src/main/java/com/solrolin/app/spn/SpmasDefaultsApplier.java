/*
 * Fills a new Spmas header from the logged-in session. Org, location, user, employee and
 * department come from the home variables; status is A and the document date is today. The
 * currency is the home org's currency at rate one, and the discount values are the system
 * defaults. Both the consignment and print flags start as N.
 */
package com.solrolin.app.spn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Spmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new spmas from the logged-in home org, location, user, employee and
 * department, with status A, today's date and the home currency.
 */
public class SpmasDefaultsApplier implements DefaultsApplier {

    /**
     * Supplies every home id used below; it is read on each call, not cached.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    /**
     * Used for both the consignment and print flags.
     */
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;

    public SpmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override public void initialize(ValueContext[] vcs) {
    }

    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Spmas spmas = (Spmas) o;

        // The same home org id is used again for the currency lookup below.
        spmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        spmas.setLocId(applicationHomeVariable.getHomeLocId());
        // Status A is the value that SpmasDistributeAction and SplineDistributeAction accept as
        // active.
        spmas.setStatusFlg(characterA);
        spmas.setUserId(applicationHomeVariable.getHomeUserId());
        spmas.setDocDate(BusinessUtility.today());
        // The home currency is looked up at call time for the home org.
        spmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // A rate of one goes with the home currency set on the line above.
        spmas.setCurrRate(bigdecimalONE);
        // The header takes the same system default discount pair that SplineKitDefaultsApplier
        // puts on kit lines.
        spmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        spmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        spmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        spmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // Both flags start as N on every new header.
        spmas.setConsignmentFlg(characterN);
        spmas.setPrintFlg(characterN);
    }

    @Override public void cleanup() {
    }

}
