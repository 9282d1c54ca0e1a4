/*
 * Blanks the line number, the original record key and every source reference (code, document id,
 * record keys, location) on a copied job line, so the copy carries no link back to where it came
 * from.
 */
package com.solrolin.app.ojobn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Ojobline;

public class OjoblineDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {
    }

    public void resetDuplicate(Object object, ValueContext[] valueContexts) {
        Ojobline ojobline = (Ojobline) object;
        ojobline.setLineNo(null);
        ojobline.setOriRecKey(null);
        ojobline.setSrcCode(null);
        ojobline.setSrcDocId(null);
        ojobline.setSrcRecKey(null);
        ojobline.setSrcLineRecKey(null);
        ojobline.setSrcLocId(null);
    }

    public void cleanup() {
    }
}
