package com.solrolin.app.grn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.GrlineDist;

/**
 * Clears numbering and source-document links on a copied distribution row. Unlike a grline, no
 * refRecKey is set here.
 */
public class GrlineDistDuplicateResetter implements DuplicateResetter {
    
    @Override public void initialize(ValueContext[] vcs) {
    }
    
    @Override public void resetDuplicate(Object o, ValueContext[] vcs) {
        GrlineDist grlineDist = (GrlineDist) o;
        
        // The line number and all source links are cleared. Fields not named here, such as
        // masRecKey, storeId and stkQty, stay as copied.
        grlineDist.setLineNo(null);
        grlineDist.setOriRecKey(null);
        grlineDist.setSrcCode(null);
        grlineDist.setSrcDocId(null);
        grlineDist.setSrcRecKey(null);
        grlineDist.setSrcLineRecKey(null);
        grlineDist.setSrcLocId(null);
        grlineDist.setSrcDistRecKey(null);
    }
    
    @Override public void cleanup() {
    }
    
}
