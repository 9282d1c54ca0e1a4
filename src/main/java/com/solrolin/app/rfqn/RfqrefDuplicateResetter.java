package com.solrolin.app.rfqn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Rfqref;

/**
 * Clears only the line number on a copied rfqref, so the copy does not carry the source row's
 * number.
 */
public class RfqrefDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Rfqref rfqref = (Rfqref) o;
        
        // Other fields, recKey included, stay as copied. The cast fails on anything but an Rfqref.
        rfqref.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
