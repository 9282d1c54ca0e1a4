package com.solrolin.epbtls.framework;

import com.bririren.framework.View;

import javax.swing.Action;

/**
 * B2B functions 0 to 5 of a document, run by the application server as document logic "B2B"
 * with the action B2Bn.
 * The constructor takes the indexes of the functions to offer, in menu order.
 */
public class DocumentB2BFunctionGroup {

    private static final String ACTION_TYPE = "B2B"; // NOI18N
    private static final String[] CODES = {"B2B0", "B2B1", "B2B2", "B2B3", "B2B4", "B2B5"}; // NOI18N
    private static final String[] DEFAULT_NAMES = {"B2B 0", "B2B 1", "B2B 2", "B2B 3", "B2B 4", "B2B 5"}; // NOI18N

    private final String name;
    private final Action[] actions;

    public DocumentB2BFunctionGroup(View compoundView, int[] functionIndexes) {
        this.name = DocumentFunctionAction.getString("STRING_B2B_FUNCTIONS", "B2B"); // NOI18N
        this.actions = DocumentFunctionGroupSupport.buildActions(compoundView, functionIndexes, ACTION_TYPE, "ACTION_DOCUMENT_", CODES, DEFAULT_NAMES);
    }

    public String getName() {
        return name;
    }

    public Action[] getActions() {
        return actions.clone();
    }
}
