/*
 * Fills a newly created Ospbchgmas header from the home settings supplied at construction:
 * organisation, location, user and employee ids, plus the currency looked up for the home
 * organisation. It then sets the status to 'A', both LocLimit and PbPriority to 'N', and the
 * document, start and end dates from today(). initialize and cleanup do nothing.
 */
package com.solrolin.app.ospbchgn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ospbchgmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class OspbchgmasDefaultsApplier implements DefaultsApplier {
    
    /**
     * Home settings are set once in the constructor and shared by every applyDefaults call on this
     * instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public OspbchgmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
        
    @Override public void initialize(ValueContext[] valueContexts) {
    }
        
    @Override public void cleanup() {
    }
    
    final private Character characterA = new Character('A');
    final private Character characterN = new Character('N');
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Ospbchgmas ospbchgmas = (Ospbchgmas) applicant;
        
        ospbchgmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        ospbchgmas.setLocId(applicationHomeVariable.getHomeLocId());
        ospbchgmas.setUserId(applicationHomeVariable.getHomeUserId());
        ospbchgmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        // The currency is not read from the home settings directly. It is queried by the home org
        // id, so it follows that organisation's home currency.
        ospbchgmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        ospbchgmas.setStatusFlg(characterA);
        
        ospbchgmas.setLocLimit(characterN);
        ospbchgmas.setPbPriority(characterN);
        
        // The document, start and end dates each come from a separate today() call, so a new
        // header starts with all three on the current day.
        ospbchgmas.setDocDate(BusinessUtility.today());
        ospbchgmas.setStartDate(BusinessUtility.today());
        ospbchgmas.setEndDate(BusinessUtility.today());

    }
}
