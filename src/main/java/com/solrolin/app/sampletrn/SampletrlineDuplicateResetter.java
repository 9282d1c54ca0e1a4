/*
 * Clears the line number, the original record key and every source-document reference on a copied
 * Sampletrline, so the duplicate starts unnumbered and not linked to the document it came from.
 */
package com.solrolin.app.sampletrn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sampletrline;

public class SampletrlineDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    public void resetDuplicate(Object object, ValueContext[] vca) {
        Sampletrline sampletrline = (Sampletrline) object;
        sampletrline.setLineNo(null);
        sampletrline.setOriRecKey(null);
        sampletrline.setSrcCode(null);
        sampletrline.setSrcDocId(null);
        sampletrline.setSrcRecKey(null);
        sampletrline.setSrcLineRecKey(null);
        sampletrline.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
