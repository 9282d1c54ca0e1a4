package com.solrolin.app.prnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Prref;

/**
 * Clears only the line number on a copied prref, so the copy does not carry the source row's
 * number.
 */
public class PrrefDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Every other field of the copy, source links included, stays as copied from the original.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Prref prref = (Prref) o;
        
        prref.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
