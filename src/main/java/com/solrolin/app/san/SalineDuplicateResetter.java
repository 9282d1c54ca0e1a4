package com.solrolin.app.san;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Saline;


/**
 * Prepares a copied saline: clears the key of the row it was first copied from.
 */
public class SalineDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Saline saline = (Saline) o;
        
        // Only oriRecKey is cleared. lineNo, source links and quantities all stay as copied.
        saline.setOriRecKey(null);
    }
    
    @Override public void cleanup() {
    }
    
}
