/*
 * Clears lineNo on a duplicated Rncrref so the copy does not carry the source's line number;
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.rncrn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Rncrref;

public class RncrrefDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Rncrref rncrref = (Rncrref) o;
        
        rncrref.setLineNo(null);
    }
    
    @Override public void cleanup() {
    }
    
}
