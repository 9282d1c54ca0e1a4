package com.solrolin.app.replacetn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Replacetref;

/**
 * Clears only the line number on a copied replacetref, so the copy does not carry the source row's
 * number.
 */
public class ReplacetrefDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Unlike the line and distribution resetters, this one keeps the source links and origin key
     * as copied.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Replacetref replacetref = (Replacetref) o;
        
        replacetref.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
