package com.solrolin.app.sinvn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sinvref;

/**
 * Clears only the line number on a copied sinvref, so the copy does not carry the source row's
 * number.
 */
public class SinvrefDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * The object must be a Sinvref, or the cast fails; every other field keeps its copied value.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Sinvref sinvref = (Sinvref) o;
        
        sinvref.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
