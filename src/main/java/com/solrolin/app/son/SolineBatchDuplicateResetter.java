package com.solrolin.app.son;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SolineBatch;

/**
 * Clears the line number on a copied line, so the copy gets a fresh number.
 */
public class SolineBatchDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    /**
     * Only lineNo is cleared. Every other field stays as copied.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
        // Throws ClassCastException for any object that is not a SolineBatch.
        SolineBatch solineBatch = (SolineBatch) object;
        solineBatch.setLineNo(null);
    }

    public void cleanup() {
    }
}
