/*
 * List-of-values source selecting optId and description, the same fields as WOOPT, with no clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WOOPT_OL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"optId", "description"};
    }

    public WOOPT_OL(Block block) {
        super(block);
    }
}
