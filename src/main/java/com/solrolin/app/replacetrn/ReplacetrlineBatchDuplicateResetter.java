/*
 * Clears the line number of a copied ReplacetrlineBatch so the copy does not keep the source row's
 * number. initialize and cleanup do nothing, so an instance holds no state.
 */
package com.solrolin.app.replacetrn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.ReplacetrlineBatch;

public class ReplacetrlineBatchDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        ReplacetrlineBatch replacetrlineBatch = (ReplacetrlineBatch) o;
        replacetrlineBatch.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
