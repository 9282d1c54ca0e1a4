/*
 * List-of-values source selecting typeId and name, with no clause or parameters set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WFTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"typeId", "name"};
    }

    public WFTYPE(Block block) {
        super(block);
    }
}
