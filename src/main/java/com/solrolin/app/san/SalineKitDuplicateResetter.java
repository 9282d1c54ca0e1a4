package com.solrolin.app.san;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SalineKit;

import java.math.BigDecimal;

/**
 * Prepares a copied salineKit: clears its numbering and source-document links. A kit row has no
 * refRecKey, so none is set.
 */
public class SalineKitDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        // The object must be a SalineKit, or this cast throws.
        SalineKit salineKit = (SalineKit) o;
        
        // The origin key and all source-document fields are cleared together, so the copy keeps no
        // link to the document it came from. lineNo stays as copied.
        salineKit.setOriRecKey(null);
        salineKit.setSrcCode(null);
        salineKit.setSrcDocId(null);
        salineKit.setSrcRecKey(null);
        salineKit.setSrcLineRecKey(null);
        salineKit.setSrcLocId(null);
    }
    
    @Override public void cleanup() {
    }
    
}
