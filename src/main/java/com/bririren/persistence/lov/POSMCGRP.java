/*
 * Configures the inherited LOVDatabaseBufferingThread to select mcgrpId and name, with no
 * mandatory clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSMCGRP extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"mcgrpId", "name"};
    }

    public POSMCGRP(Block block) {
        super(block);
    }
}
