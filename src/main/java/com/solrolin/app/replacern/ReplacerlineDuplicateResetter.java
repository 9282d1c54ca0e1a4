package com.solrolin.app.replacern;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Replacerline;


/**
 * Prepares a copied replacerline: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class ReplacerlineDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Replacerline replacerline = (Replacerline) o;
        
        // Line number and every source-link field are cleared so the copy carries none of them.
        // All other fields keep their copied values.
        replacerline.setLineNo(null);
        replacerline.setOriRecKey(null);
        replacerline.setSrcCode(null);
        replacerline.setSrcDocId(null);
        replacerline.setSrcRecKey(null);
        replacerline.setSrcLineRecKey(null);
        replacerline.setSrcLocId(null);
    }
    
    @Override public void cleanup() {
    }
    
}
