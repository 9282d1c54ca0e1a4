/*
 * List-of-values source selecting userGroupId and name, with no mandatory clause or parameters set
 * in initialize().
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class USERGRP extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"userGroupId", "name"};
    }

    public USERGRP(Block block) {
        super(block);
    }
}
