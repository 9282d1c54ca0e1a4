/*
 * Configures the inherited LOVDatabaseBufferingThread to select mlownerId and name, with no
 * mandatory clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLOWNERSUPP extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"mlownerId", "name"};
    }

    public MLOWNERSUPP(Block block) {
        super(block);
    }
}
