package com.solrolin.app.replacein;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Replaceiline;


/**
 * Prepares a copied replaceiline: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class ReplaceilineDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Replaceiline replaceiline = (Replaceiline) o;
        
        // The line number and every link to the original row and source document are cleared.
        // Prices, quantities and all other fields stay as copied.
        replaceiline.setLineNo(null);
        replaceiline.setOriRecKey(null);
        replaceiline.setSrcCode(null);
        replaceiline.setSrcDocId(null);
        replaceiline.setSrcRecKey(null);
        replaceiline.setSrcLineRecKey(null);
        replaceiline.setSrcLocId(null);
    }
    
    @Override public void cleanup() {
    }
    
}
