package com.bririren.framework;

import java.util.List;

/**
 * Rewrites the criteria items of a search when its trigger field takes part (for example turns a
 * short document number into the full one). It changes the given items in place.
 */
public interface CriteriaReformer {

    /**
     * The property name whose presence among the items makes this reformer apply.
     */
    String getTriggerFieldName();

    /**
     * True when some item was changed.
     */
    boolean reform(List<CriteriaItem> criteriaItems, ValueContext[] valueContexts);

    void cleanup();
}
