package com.solrolin.app.ojobn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Ojobref;

/**
 * Clears the line number of a copied reference line, so the copy is numbered as a new line.
 */
public class OjobrefDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * The object must be an Ojobref. Every other field keeps its copied value; only lineNo is
     * cleared.
     */
    public void resetDuplicate(Object object, ValueContext[] valueContexts) {
        Ojobref ojobref = (Ojobref) object;
        ojobref.setLineNo(null);
    }

    public void cleanup() {
    }
}
