package com.solrolin.epbtls.framework;

import com.bririren.framework.View;

import javax.swing.Action;

/**
 * Batch functions 0 to 12 of a document, run by the application server as document logic
 * "BATCH" with the action BATCHn.
 * The constructor takes the indexes of the functions to offer, in menu order.
 */
public class DocumentBatchFunctionGroup {

    private static final String ACTION_TYPE = "BATCH"; // NOI18N
    private static final String[] CODES = {"BATCH0", "BATCH1", "BATCH2", "BATCH3", "BATCH4", "BATCH5", "BATCH6", "BATCH7", "BATCH8", "BATCH9", "BATCH10", "BATCH11", "BATCH12"}; // NOI18N
    private static final String[] DEFAULT_NAMES = {"Batch 0", "Batch 1", "Batch 2", "Batch 3", "Batch 4", "Batch 5", "Batch 6", "Batch 7", "Batch 8", "Batch 9", "Batch 10", "Batch 11", "Batch 12"}; // NOI18N

    private final String name;
    private final Action[] actions;

    public DocumentBatchFunctionGroup(View compoundView, int[] functionIndexes) {
        this.name = DocumentFunctionAction.getString("STRING_BATCH_FUNCTIONS", "Batch"); // NOI18N
        this.actions = DocumentFunctionGroupSupport.buildActions(compoundView, functionIndexes, ACTION_TYPE, "ACTION_DOCUMENT_", CODES, DEFAULT_NAMES);
    }

    public String getName() {
        return name;
    }

    public Action[] getActions() {
        return actions.clone();
    }
}
