package com.solrolin.app.san;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Saref;

/**
 * Clears only the line number on a copied saref, so the copy does not carry the source row's
 * number.
 */
public class SarefDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        // The object must be a Saref, or this cast throws.
        Saref saref = (Saref) o;
        
        // Every field other than lineNo, including any reference keys, stays as copied.
        saref.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
