package com.solrolin.app.crnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Crnline;

/**
 * Clears the line number, original record key and every source link on a copied line, so the copy
 * gets a fresh number and does not claim the source document of the original.
 */
public class CrnlineDuplicateResetter implements DuplicateResetter{
    
    public void initialize(ValueContext[] vca) {
    }

    public void resetDuplicate(Object object, ValueContext[] vca) {
        // Besides the line number and source document fields, the original record key and source
        // line key are cleared, so the copy links to no earlier line.
        Crnline crnline = (Crnline) object;
        crnline.setLineNo(null);
        crnline.setOriRecKey(null);
        crnline.setSrcCode(null);
        crnline.setSrcDocId(null);
        crnline.setSrcRecKey(null);
        crnline.setSrcLineRecKey(null);
        crnline.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
