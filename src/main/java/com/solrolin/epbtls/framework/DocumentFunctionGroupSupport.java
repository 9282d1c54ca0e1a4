package com.solrolin.epbtls.framework;

import com.bririren.framework.Block;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

/**
 * Builds the actions of a function group: one document function for each chosen index that the
 * group defines, in the order the indexes are given.
 */
final class DocumentFunctionGroupSupport {

    /**
     * @param codes action code of each index (null or missing: the index is not a function)
     * @param defaultNames default name of each index
     */
    static Action[] buildActions(View compoundView, int[] indexes, String actionType, String bundleKeyPrefix, String[] codes, String[] defaultNames) {
        Block block = EnquiryViewBuilder.getMainBlock(compoundView);
        List<Action> actions = new ArrayList<Action>();
        for (int index : indexes) {
            if (index < 0 || index >= codes.length || codes[index] == null) {
                continue;
            }
            String name = DocumentFunctionAction.getString(bundleKeyPrefix + codes[index], defaultNames[index]);
            actions.add(new DocumentFunctionAction(compoundView, block, actionType, codes[index], name));
        }
        return actions.toArray(new Action[0]);
    }

    private DocumentFunctionGroupSupport() {
    }
}
