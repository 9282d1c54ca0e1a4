/*
 * Prepares a copied Rncrline by clearing its line number, its original key and every
 * source-document field, then pointing refRecKey at the line it was copied from.
 */
package com.solrolin.app.rncrn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Rncrline;

import java.math.BigDecimal;

public class RncrlineDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        Rncrline rncrline = (Rncrline) o;
        
        rncrline.setLineNo(null);
        rncrline.setOriRecKey(null);
        rncrline.setSrcCode(null);
        rncrline.setSrcDocId(null);
        rncrline.setSrcRecKey(null);
        rncrline.setSrcLineRecKey(null);
        rncrline.setSrcLocId(null);
        rncrline.setSrcDocDate(null);
        // A non-negative recKey becomes refRecKey, with any fraction dropped by toBigInteger, so
        // recKey 57 gives 57. A null or negative key leaves refRecKey null, and RncrlineDBT loads
        // only rows whose refRecKey is null.
        rncrline.setRefRecKey(rncrline.getRecKey() != null && rncrline.getRecKey().compareTo(BigDecimal.ZERO) >= 0 ? rncrline.getRecKey().toBigInteger() : null);
    }
    
    @Override public void cleanup() {
    }
    
}
