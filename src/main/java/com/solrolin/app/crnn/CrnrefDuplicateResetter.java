package com.solrolin.app.crnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Crnref;

/**
 * Clears the line number on a copied reference line, so the copy gets a fresh number.
 */
public class CrnrefDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    /**
     * Only lineNo is cleared. Every other field stays as on the original.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
        Crnref crnref = (Crnref) object;
        crnref.setLineNo(null);
    }

    public void cleanup() {
    }
}
