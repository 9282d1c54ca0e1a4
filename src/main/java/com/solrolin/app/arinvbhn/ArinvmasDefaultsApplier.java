/*
 * Fills a new invoice header from the home variable given at construction. initialize and cleanup
 * do nothing, so applyDefaults depends only on that variable, today's date from BusinessUtility
 * and a home-currency lookup by org.
 */
package com.solrolin.app.arinvbhn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Arinvmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new invoice from the logged-in home org, location, user, employee
 * and department, with status A, today's date and the home currency at rate 1.
 */
public class ArinvmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * The same two Character instances are set on every header this applier fills.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');

    public ArinvmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be an Arinvmas; any other type raises ClassCastException.
        Arinvmas arinvmas = (Arinvmas) applicant;
        arinvmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        arinvmas.setLocId(applicationHomeVariable.getHomeLocId());
        arinvmas.setUserId(applicationHomeVariable.getHomeUserId());
        arinvmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        arinvmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        arinvmas.setStatusFlg(characterA);
        arinvmas.setPrintFlg(characterN);
        arinvmas.setDocDate(BusinessUtility.today());
        // The currency is looked up on each call for the home org. Rate 1 makes
        // CustomizeCurrInvAmtAutomator's home amounts equal the invoice-currency amounts until the
        // rate is changed.
        arinvmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        arinvmas.setCurrRate(BigDecimal.ONE);
    }

    @Override
    public void cleanup() {
    }
}
