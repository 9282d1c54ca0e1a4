/*
 * Fills in the defaults on a new take slip header. Organisation, location, user and employee come
 * from the home variables. Status and type are both 'A', and the document date is today. The store
 * comes from the DEFSTORE app setting if it is non-empty, otherwise from the home location's
 * default store. The warehouse is set only when the DEFWH setting is non-empty. Settings are read
 * again on each applyDefaults call, so a changed setting applies to the next new header.
 */
package com.solrolin.app.invtakeslipn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invtakeslipmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class InvtakeslipmasDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * One Character instance is shared by statusFlg and type.
     */
    private final Character characterA = new Character('A');

    public InvtakeslipmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Any applicant that is not an Invtakeslipmas throws ClassCastException.
        Invtakeslipmas invtakeslipmas = (Invtakeslipmas) applicant;
        
        invtakeslipmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        invtakeslipmas.setLocId(applicationHomeVariable.getHomeLocId());
        invtakeslipmas.setUserId(applicationHomeVariable.getHomeUserId());
        invtakeslipmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        invtakeslipmas.setStatusFlg(characterA);
        invtakeslipmas.setDocDate(BusinessUtility.today());
        invtakeslipmas.setType(characterA);
        
        
        //special handling for DEFSTORE

        String defStore =  EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFSTORE");
        if (defStore == null || defStore.length() == 0) {   //default store specified at home location table has a lower priority than app setting
            invtakeslipmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        } else {                            //Default store specified at app setting always has highest priority
            invtakeslipmas.setStoreId(defStore);
        }
        
        //special handling for DEFWH

        String defWh =  EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFWH");
        // Unlike the store, the warehouse has no fallback: an empty DEFWH leaves whId untouched.
        if (defWh!=null && defWh.length()!=0) {
            invtakeslipmas.setWhId(defWh);
        }

    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
