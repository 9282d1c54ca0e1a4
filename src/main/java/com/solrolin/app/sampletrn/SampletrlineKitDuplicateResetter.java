/*
 * Clears the line number, the original record key and every source-document reference on a copied
 * SampletrlineKit, so the duplicate starts unnumbered and not linked to the document it was copied
 * from.
 */
package com.solrolin.app.sampletrn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SampletrlineKit;

public class SampletrlineKitDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    public void resetDuplicate(Object object, ValueContext[] vca) {
        SampletrlineKit sampletrlineKit = (SampletrlineKit) object;
        sampletrlineKit.setLineNo(null);
        sampletrlineKit.setOriRecKey(null);
        sampletrlineKit.setSrcCode(null);
        sampletrlineKit.setSrcDocId(null);
        sampletrlineKit.setSrcRecKey(null);
        sampletrlineKit.setSrcLineRecKey(null);
        sampletrlineKit.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
