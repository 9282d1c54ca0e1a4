package com.solrolin.app.grn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Grchg;

/**
 * Clears numbering and source-document links on a copied charge row. Unlike a grline, no refRecKey
 * is set here.
 */
public class GrchgDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Only the fields below are cleared. Amounts, quantities and everything else keep the copied
     * row's values.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Grchg grchg = (Grchg) o;
        
        grchg.setLineNo(null);
        grchg.setOriRecKey(null);
        grchg.setSrcCode(null);
        grchg.setSrcDocId(null);
        grchg.setSrcRecKey(null);
        grchg.setSrcLineRecKey(null);
        grchg.setSrcLocId(null);
    }
    
    @Override public void cleanup() {
    }
    
}
