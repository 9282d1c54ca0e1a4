/*
 * Clears only lineNo on a copied batch row, so the copy keeps no line number while every other
 * copied value stays.
 */
package com.solrolin.app.grn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.GrlineBatch;

public class GrlineBatchDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        GrlineBatch grlineBatch = (GrlineBatch) o;
        grlineBatch.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
