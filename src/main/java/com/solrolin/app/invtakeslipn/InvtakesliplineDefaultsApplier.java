/*
 * Fills in defaults on a new take slip line. The actual stock quantity is set to zero. The bin is
 * set from the DEFCYCBIN app setting when that setting is non-empty.
 */
package com.solrolin.app.invtakeslipn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invtakeslipline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class InvtakesliplineDefaultsApplier implements DefaultsApplier {
    /**
     * BigDecimal is immutable, so this single zero instance can be given to every line.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final ApplicationHomeVariable applicationHomeVariable;

    
    public InvtakesliplineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Invtakeslipline invtakeslipline = (Invtakeslipline) applicant;
        BigDecimal actStkQty = bigDecimalZERO;
        invtakeslipline.setActStkQty(actStkQty);

        //special handling for DEFCYCBIN
        String defBin = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFCYCBIN"); //default bin
        // A null or empty setting leaves binId as it was.
        if (defBin!=null && defBin.length()!=0) {
            invtakeslipline.setBinId(defBin);
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
