/*
 * Clears the line number on a copied SampletrlineBatch, so the duplicate does not reuse the
 * original's number while its other fields keep their copied values.
 */
package com.solrolin.app.sampletrn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SampletrlineBatch;

public class SampletrlineBatchDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {

    }

    public void resetDuplicate(Object object, ValueContext[] vca) {
        SampletrlineBatch sampletrlineBatch = (SampletrlineBatch) object;
        sampletrlineBatch.setLineNo(null);
    }

    public void cleanup() {
    }
}
