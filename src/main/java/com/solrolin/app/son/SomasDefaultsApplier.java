/*
 * Fills the header fields of a new Somas when the framework creates one. applyDefaults casts the
 * bean, then copies org, location, user, employee and department from the home variable given to
 * the constructor. It stamps today's date and takes currency and discount defaults from the shared
 * query and system utilities. initialize and cleanup are empty, so there is no state between calls
 * apart from the constant flag values.
 */
package com.solrolin.app.son;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Sets header defaults for a new somas from the logged-in home org, location, user, employee and
 * department, with status A, today's date and the home currency.
 */
public class SomasDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Constant flag values kept as fields, so each new header gets these same instances.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;
    
    public SomasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Somas somas = (Somas) o;
        
        somas.setOrgId(applicationHomeVariable.getHomeOrgId());
        somas.setLocId(applicationHomeVariable.getHomeLocId());
        somas.setStatusFlg(characterA);
        somas.setUserId(applicationHomeVariable.getHomeUserId());
        somas.setDocDate(BusinessUtility.today());
        // The currency is looked up for the home org, and the rate is set to one to match it. So
        // an order amount of 100 stands for 100 in home currency until the user changes either
        // field.
        somas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        somas.setCurrRate(bigdecimalONE);
        // The discount character and discount number come from the system-wide defaults, not from
        // any customer data.
        somas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        somas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        somas.setEmpId(applicationHomeVariable.getHomeEmpId());
        somas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The consignment, print and tax-only flags all start at N.
        somas.setConsignmentFlg(characterN);
        somas.setPrintFlg(characterN);
    }
    
    @Override public void cleanup() {
    }
    
}
