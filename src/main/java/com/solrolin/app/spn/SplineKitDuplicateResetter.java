package com.solrolin.app.spn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SplineKit;

import java.math.BigDecimal;

/**
 * Prepares a copied splineKit: clears its numbering and source-document links. A kit row has no
 * refRecKey, so none is set.
 */
public class SplineKitDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    /**
     * Expects a SplineKit. Line type, quantities, prices and store stay as copied; only the
     * original key and source fields are cleared.
     */
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        SplineKit splineKit = (SplineKit) o;
        
        splineKit.setOriRecKey(null);
        splineKit.setSrcCode(null);
        splineKit.setSrcDocId(null);
        splineKit.setSrcRecKey(null);
        splineKit.setSrcLineRecKey(null);
        splineKit.setSrcLocId(null);
    }
    
    @Override public void cleanup() {
    }
    
}
