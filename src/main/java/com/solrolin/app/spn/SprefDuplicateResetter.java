package com.solrolin.app.spn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Spref;

/**
 * Clears only the line number on a copied spref, so the copy does not carry the source row's
 * number.
 */
public class SprefDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Expects a Spref. Every other field, masRecKey included, stays as copied, so the copy remains
     * under the same parent.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Spref spref = (Spref) o;
        
        spref.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
