package com.solrolin.app.grn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Grref;

/**
 * Clears only the line number on a copied grref, so the copy does not carry the source row's
 * number.
 */
public class GrrefDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Grref grref = (Grref) o;
        
        // Every other field keeps the value copied from the source row. initialize and cleanup do
        // nothing.
        grref.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
