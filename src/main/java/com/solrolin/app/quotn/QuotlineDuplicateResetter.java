package com.solrolin.app.quotn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Quotline;

/**
 * Clears the line number, original record key and every source link on a copied line, so the copy
 * gets a fresh number and does not claim the source document of the original.
 */
public class QuotlineDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    /**
     * Runs on the copy. Cleared fields are left null, not given new values, so the copy's
     * numbering is left to whatever fills them on save.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
        Quotline quotline = (Quotline) object;
        quotline.setLineNo(null);
        quotline.setOriRecKey(null);
        quotline.setSrcCode(null);
        quotline.setSrcDocId(null);
        quotline.setSrcRecKey(null);
        quotline.setSrcLineRecKey(null);
        quotline.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
