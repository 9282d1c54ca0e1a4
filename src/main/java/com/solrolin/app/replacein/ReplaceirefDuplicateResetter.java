package com.solrolin.app.replacein;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Replaceiref;

/**
 * Clears only the line number on a copied replaceiref, so the copy does not carry the source row's
 * number.
 */
public class ReplaceirefDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Unlike the replaceiline resetter, no source links are cleared here. Every field except
     * lineNo stays as copied.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Replaceiref replaceiref = (Replaceiref) o;
        
        replaceiref.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
