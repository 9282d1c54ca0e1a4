package com.solrolin.app.replacern;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Replacerref;

/**
 * Clears only the line number on a copied replacerref, so the copy does not carry the source row's
 * number.
 */
public class ReplacerrefDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Replacerref replacerref = (Replacerref) o;
        
        // Every other field, masRecKey included, keeps its copied value.
        replacerref.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
