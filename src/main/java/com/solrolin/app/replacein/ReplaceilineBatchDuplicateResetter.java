/*
 * Clears the line number on a copied batch row so the copy does not keep the source row's number;
 * every other field stays as copied.
 */
package com.solrolin.app.replacein;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.ReplaceilineBatch;

public class ReplaceilineBatchDuplicateResetter implements DuplicateResetter {
    
    /**
     * Holds no state, so initialize and cleanup do nothing.
     */
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        ReplaceilineBatch replaceilineBatch = (ReplaceilineBatch) o;
        replaceilineBatch.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
