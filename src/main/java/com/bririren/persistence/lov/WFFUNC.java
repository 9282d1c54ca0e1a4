/*
 * List-of-values source selecting funcId and name, with no clause or parameters set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WFFUNC extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"funcId", "name"};
    }

    public WFFUNC(Block block) {
        super(block);
    }
}
