package com.solrolin.app.scrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Scrnref;

/**
 * Clears only the line number on a copied scrnref, so the copy does not carry the source row's
 * number.
 */
public class ScrnrefDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Every other field stays exactly as copied.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Scrnref scrnref = (Scrnref) o;
        
        scrnref.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
