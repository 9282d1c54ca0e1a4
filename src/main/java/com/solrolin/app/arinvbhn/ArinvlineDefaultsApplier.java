/*
 * Prefills a new Arinvline's description with the master's description. initialize caches the
 * value context found under the Arinvmas class name, applyDefaults reads "description" from it,
 * and cleanup clears it. Without initialize, or after cleanup, the cached context is null and no
 * default is applied.
 */
package com.solrolin.app.arinvbhn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Arinvline;
import com.bririren.pst.entity.Arinvmas;

public class ArinvlineDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The valueContexts argument is not used; only the context cached by initialize is read,
        // and the cast fails for any non-Arinvline applicant.
        Arinvline arinvline = (Arinvline) applicant;
        if (arinvmasValueContext != null) {
            arinvline.setDescription((String) arinvmasValueContext.getContextValue(PROPERTY_DESCRIPTION));
        }
    }

    public void initialize(ValueContext[] valueContexts) {
        this.arinvmasValueContext = ValueContextUtility.findValueContext(valueContexts, Arinvmas.class.getName());
    }

    public void cleanup() {
        this.arinvmasValueContext = null;
    }

    private final String PROPERTY_DESCRIPTION = "description";
    private ValueContext arinvmasValueContext;
}
