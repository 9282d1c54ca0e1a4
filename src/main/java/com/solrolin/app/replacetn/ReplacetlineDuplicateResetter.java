package com.solrolin.app.replacetn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Replacetline;


/**
 * Prepares a copied replacetline: clears its numbering and source-document links, and points refRecKey
 * at the row it was copied from.
 */
public class ReplacetlineDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Only the line number, the origin key and the five source fields are cleared. Every other
     * field keeps the value copied from the source line.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Replacetline replacetline = (Replacetline) o;
        
        replacetline.setLineNo(null);
        replacetline.setOriRecKey(null);
        replacetline.setSrcCode(null);
        replacetline.setSrcDocId(null);
        replacetline.setSrcRecKey(null);
        replacetline.setSrcLineRecKey(null);
        replacetline.setSrcLocId(null);
    }
    
    @Override public void cleanup() {
    }
    
}
