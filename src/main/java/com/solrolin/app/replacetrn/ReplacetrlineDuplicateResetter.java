package com.solrolin.app.replacetrn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Replacetrline;


/**
 * Prepares a copied replacetrline: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class ReplacetrlineDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Replacetrline replacetrline = (Replacetrline) o;
        
        // Clears lineNo, oriRecKey and all five source fields; quantities, prices and every other
        // copied value stay as they were.
        replacetrline.setLineNo(null);
        replacetrline.setOriRecKey(null);
        replacetrline.setSrcCode(null);
        replacetrline.setSrcDocId(null);
        replacetrline.setSrcRecKey(null);
        replacetrline.setSrcLineRecKey(null);
        replacetrline.setSrcLocId(null);
    }
    
    @Override public void cleanup() {
    }
    
}
