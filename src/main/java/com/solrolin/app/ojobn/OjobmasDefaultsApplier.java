package com.solrolin.app.ojobn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Ojobmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new optical job from the home org, location, user, employee and
 * department, with status A, today's date, the home currency, the organisation's output tax, no
 * discount and the print flag off.
 */
public class OjobmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public OjobmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Ojobmas ojobmas = (Ojobmas) applicant;

        // All identity fields come from the home variable given to the constructor; the value
        // contexts are not read.
        ojobmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        ojobmas.setLocId(applicationHomeVariable.getHomeLocId());
        ojobmas.setUserId(applicationHomeVariable.getHomeUserId());
        ojobmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        ojobmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        ojobmas.setStatusFlg(characterA);
        ojobmas.setPrintFlg(characterN);
        // The date must be set before the tax lookup, which reads it back through getDocDate();
        // moved below, the rate would be looked up with no date.
        ojobmas.setDocDate(BusinessUtility.today());
        // The home currency at rate one, the organisation's output tax at its rate, no discount.
        ojobmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // Rate one because the currency is the organisation's home currency.
        ojobmas.setCurrRate(bigDecimalONE);
        EpTax epTax = EpbCommonQueryUtility.getDefaultOutTax(applicationHomeVariable.getHomeOrgId());
        // With no default output tax, taxId and taxRate are left unset.
        if (epTax != null) {
            ojobmas.setTaxId(epTax.getTaxId());
            ojobmas.setTaxRate(EpbCommonQueryUtility.getTaxRate(applicationHomeVariable.getHomeOrgId(), epTax.getTaxId(), ojobmas.getDocDate()));
        }
        // Zero discount, whatever the tax outcome.
        ojobmas.setDiscNum(bigDecimalZERO);
    }

    @Override
    public void cleanup() {
    }
}
