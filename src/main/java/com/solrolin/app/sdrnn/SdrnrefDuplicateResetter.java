package com.solrolin.app.sdrnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sdrnref;

/**
 * Clears only the line number on a copied sdrnref, so the copy does not carry the source row's
 * number.
 */
public class SdrnrefDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Sdrnref sdrnref = (Sdrnref) o;
        
        // Every other field, masRecKey included, keeps the source row's value.
        sdrnref.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
