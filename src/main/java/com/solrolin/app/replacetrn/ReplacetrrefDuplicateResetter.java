package com.solrolin.app.replacetrn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Replacetrref;

/**
 * Clears only the line number on a copied replacetrref, so the copy does not carry the source row's
 * number.
 */
public class ReplacetrrefDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * The object must be a Replacetrref. Every field other than the line number is left as copied.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Replacetrref replacetrref = (Replacetrref) o;
        
        replacetrref.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
