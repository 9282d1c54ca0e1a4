package com.solrolin.app.pon;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Poref;

/**
 * Clears only the line number on a copied poref, so the copy does not carry the source row's
 * number.
 */
public class PorefDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Only lineNo is cleared. Keys and every other field stay as they were on the copied row.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Poref poref = (Poref) o;
        
        poref.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
