/*
 * Fills a new Rncrmas header from the home values in ApplicationHomeVariable: organisation,
 * location, user, employee and department. It adds today's document and delivery dates, the home
 * currency at rate one, the default discount and a zero lump-sum discount. It also sets fixed flag
 * values. Value contexts are ignored, and each call reads the home variables and utilities afresh.
 */
package com.solrolin.app.rncrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Rncrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class RncrmasDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;
    
    public RncrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void applyDefaults(Object o, ValueContext[] vcs) {
        Rncrmas rncrmas = (Rncrmas) o;
        
        // The home organisation id is read here and again for the currency lookup, so both values
        // come from the same organisation.
        rncrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        rncrmas.setLocId(applicationHomeVariable.getHomeLocId());
        // The character 'A' is used for both statusFlg and crnType, while 'N' goes to the
        // consignment, completion and print flags.
        rncrmas.setStatusFlg(characterA);
        rncrmas.setUserId(applicationHomeVariable.getHomeUserId());
        rncrmas.setDocDate(BusinessUtility.today());
        rncrmas.setDlyDate(BusinessUtility.today());
        rncrmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // The rate is fixed at one alongside the home currency chosen on the line above.
        rncrmas.setCurrRate(bigdecimalONE);
        rncrmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        rncrmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        rncrmas.setLumpsumDisc(bigdecimalZERO);
        rncrmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        rncrmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        rncrmas.setConsignmentFlg(characterN);
        rncrmas.setTtCompletFlg(characterN);
        rncrmas.setPrintFlg(characterN);
        rncrmas.setCrnType(characterA);
        
    }
    
    @Override public void cleanup() {
    }
    
}
