/*
 * Clears lineNo on a duplicated RncrlineBatch so the copy does not carry its source's line number;
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.rncrn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.RncrlineBatch;

public class RncrlineBatchDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        RncrlineBatch rncrlineBatch = (RncrlineBatch) o;
        rncrlineBatch.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
