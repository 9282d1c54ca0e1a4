package com.bririren.framework;

import java.util.Map;
import java.util.Set;

/**
 * Builds column titles from the criteria items of the current search, keyed by field name.
 */
public interface DynamicTitleBuilder {

    /**
     * Keys of the result are field names; values are titles.
     */
    Map<String, String> buildTitles(Set<CriteriaItem> criteriaItems);

    void cleanup();
}
