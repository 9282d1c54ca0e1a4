/*
 * Gives every new GenInv bean a tax flag of 'N' when defaults are applied; initialize and cleanup
 * do nothing, and the value contexts are ignored.
 */
package com.solrolin.app.batchgeninv;

import com.bririren.beans.GenInv;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;

public class GenInvDefaultsApplier implements DefaultsApplier {
    private final Character characterN = new Character('N');
    
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        GenInv genInv = (GenInv) applicant;
        genInv.setTaxFlg(characterN);
    }

    public void initialize(ValueContext[] valueContexts) {
        // do nothing
    }

    public void cleanup() {
        // do nothing
    }
}
