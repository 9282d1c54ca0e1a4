package com.solrolin.app.quotn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.QuotlineSupp;

/**
 * Clears every source link on a copied line, so the copy does not claim the source document of
 * the original.
 */
public class QuotlineSuppDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    /**
     * Only the five source fields are cleared; any line number or record key on the copy stays as
     * copied.
     */
    public void resetDuplicate(Object object, ValueContext[] vca) {
        QuotlineSupp quotlineSupp = (QuotlineSupp) object;
        quotlineSupp.setSrcCode(null);
        quotlineSupp.setSrcDocId(null);
        quotlineSupp.setSrcRecKey(null);
        quotlineSupp.setSrcLineRecKey(null);
        quotlineSupp.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
