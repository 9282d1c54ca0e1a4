/*
 * Prepares a copied ReplacetlineBatch by clearing only its line number and leaving every other
 * copied field as it was. initialize and cleanup do nothing, so the resetter keeps no state.
 */
package com.solrolin.app.replacetn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.ReplacetlineBatch;

public class ReplacetlineBatchDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        ReplacetlineBatch replacetlineBatch = (ReplacetlineBatch) o;
        replacetlineBatch.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
