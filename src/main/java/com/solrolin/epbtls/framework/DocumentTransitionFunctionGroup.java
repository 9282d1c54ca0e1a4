package com.solrolin.epbtls.framework;

import com.bririren.framework.View;

import javax.swing.Action;

/**
 * Document status changes: 0 lock, 1 post, 2 unpost, 3 cancel, 4 hold, 5 release (unhold), 6 unlock,
 * 7 uncancel, 11 complete, 12 uncomplete, 13 close. The application server changes the status
 * (document logic "TRANSITION" with the code as action).
 * The constructor takes the indexes of the functions to offer, in menu order.
 */
public class DocumentTransitionFunctionGroup {

    private static final String ACTION_TYPE = "TRANSITION"; // NOI18N
    private static final String[] CODES = {"LOCK", "POST", "UNPOST", "CANCEL", "HOLD", "UNHOLD", "UNLOCK", "UNCANCEL", null, null, null, "COMPLETE", "UNCOMPLETE", "CLOSE"}; // NOI18N
    private static final String[] DEFAULT_NAMES = {"Lock", "Post", "Unpost", "Cancel", "Hold", "Release", "Unlock", "Uncancel", null, null, null, "Complete", "Uncomplete", "Close"}; // NOI18N

    private final String name;
    private final Action[] actions;

    /**
     * Offers every transition.
     */
    public DocumentTransitionFunctionGroup(View compoundView) {
        this(compoundView, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 11, 12, 13});
    }

    public DocumentTransitionFunctionGroup(View compoundView, int[] functionIndexes) {
        this.name = DocumentFunctionAction.getString("STRING_TRANSITIONS_FUNCTIONS", "Transitions"); // NOI18N
        this.actions = DocumentFunctionGroupSupport.buildActions(compoundView, functionIndexes, ACTION_TYPE, "ACTION_DOCUMENT_", CODES, DEFAULT_NAMES);
    }

    public String getName() {
        return name;
    }

    public Action[] getActions() {
        return actions.clone();
    }
}
