/*
 * Clears lineNo and oriRecKey on a copied take slip line, so the copy keeps none of the source
 * line's numbering or its original record link.
 */
package com.solrolin.app.invtakeslipn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invtakeslipline;

public class InvtakesliplineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        // Any applicant that is not an Invtakeslipline throws ClassCastException.
        Invtakeslipline invtakeslipline = (Invtakeslipline) applicant;
        invtakeslipline.setLineNo(null);
        invtakeslipline.setOriRecKey(null);
    }

    @Override
    public void cleanup() {
    }

}
