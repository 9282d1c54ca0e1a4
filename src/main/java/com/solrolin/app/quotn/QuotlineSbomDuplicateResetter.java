package com.solrolin.app.quotn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;

/**
 * Leaves a copied line as it is: it holds no line number or source link to clear.
 */
public class QuotlineSbomDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    /**
     * The copy keeps every value of the original; nothing is cleared.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
    }

    public void cleanup() {
    }
}
