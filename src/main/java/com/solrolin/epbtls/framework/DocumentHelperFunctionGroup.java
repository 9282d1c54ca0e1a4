package com.solrolin.epbtls.framework;

import com.bririren.framework.View;

import javax.swing.Action;

/**
 * Helper functions 0 to 20 of a document, run by the application server as document logic
 * "HELPER" with the action HELPERn.
 * The constructor takes the indexes of the functions to offer, in menu order.
 */
public class DocumentHelperFunctionGroup {

    private static final String ACTION_TYPE = "HELPER"; // NOI18N
    private static final String[] CODES = {"HELPER0", "HELPER1", "HELPER2", "HELPER3", "HELPER4", "HELPER5", "HELPER6", "HELPER7", "HELPER8", "HELPER9", "HELPER10", "HELPER11", "HELPER12", "HELPER13", "HELPER14", "HELPER15", "HELPER16", "HELPER17", "HELPER18", "HELPER19", "HELPER20"}; // NOI18N
    private static final String[] DEFAULT_NAMES = {"Helper 0", "Helper 1", "Helper 2", "Helper 3", "Helper 4", "Helper 5", "Helper 6", "Helper 7", "Helper 8", "Helper 9", "Helper 10", "Helper 11", "Helper 12", "Helper 13", "Helper 14", "Helper 15", "Helper 16", "Helper 17", "Helper 18", "Helper 19", "Helper 20"}; // NOI18N

    private final String name;
    private final Action[] actions;

    public DocumentHelperFunctionGroup(View compoundView, int[] functionIndexes) {
        this.name = DocumentFunctionAction.getString("STRING_HELPERS_FUNCTIONS", "Helpers"); // NOI18N
        this.actions = DocumentFunctionGroupSupport.buildActions(compoundView, functionIndexes, ACTION_TYPE, "ACTION_DOCUMENT_", CODES, DEFAULT_NAMES);
    }

    public String getName() {
        return name;
    }

    public Action[] getActions() {
        return actions.clone();
    }
}
