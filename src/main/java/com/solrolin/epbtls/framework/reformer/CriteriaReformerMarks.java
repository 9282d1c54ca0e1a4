/*
 * Builds a criteria reformer keyed on docId. When reform is called with the current criteria, it
 * first checks that some docId item holds a non-blank value, then empties every plain date-typed
 * criterion that has a value. It returns true only when at least one item was cleared. The private
 * hasValue helper decides what counts as filled for both steps.
 */
package com.solrolin.epbtls.framework.reformer;

import com.bririren.framework.CriteriaItem;
import com.bririren.framework.CriteriaReformer;
import com.bririren.framework.ValueContext;

import java.util.Date;
import java.util.List;

/**
 * Reformers that adjust the other criteria when a criterion is filled in.
 */
public final class CriteriaReformerMarks {

    private static final String PROPERTY_DOC_ID = "docId"; // NOI18N

    /**
     * Searching by document id drops the values of the date criteria, so a document is found
     * whatever its date.
     */
    public static CriteriaReformer DocIdCriteriaReformer() {
        return new CriteriaReformer() {

            @Override
            public String getTriggerFieldName() {
                return PROPERTY_DOC_ID;
            }

            @Override
            public boolean reform(List<CriteriaItem> criteriaItems, ValueContext[] valueContexts) {
                // First pass: a docId item counts only if one of its values is non-blank after
                // trimming, so a blank docId leaves the dates alone.
                boolean docIdGiven = false;
                for (CriteriaItem criteriaItem : criteriaItems) {
                    if (PROPERTY_DOC_ID.equals(criteriaItem.getFieldName()) && hasValue(criteriaItem)) {
                        docIdGiven = true;
                        break;
                    }
                }
                if (!docIdGiven) {
                    return false;
                }
                boolean reformed = false;
                for (CriteriaItem criteriaItem : criteriaItems) {
                    // Composed items and items with no type are skipped; a subclass of
                    // java.util.Date, such as java.sql.Date, also matches.
                    if (!criteriaItem.isComposed() && criteriaItem.getType() != null && Date.class.isAssignableFrom(criteriaItem.getType()) && hasValue(criteriaItem)) {
                        criteriaItem.clearValues();
                        reformed = true;
                    }
                }
                // False when no date item had a value, even if a docId was given.
                return reformed;
            }

            @Override
            public void cleanup() {
            }
        };
    }

    /**
     * Reads getValuesCopy, and a value of only spaces counts as empty; an item with no values
     * returns false.
     */
    private static boolean hasValue(CriteriaItem criteriaItem) {
        for (Object value : criteriaItem.getValuesCopy()) {
            if (value != null && !value.toString().trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private CriteriaReformerMarks() {
    }
}
