/*
 * Configures the inherited LOVDatabaseBufferingThread to select mlownerId and name, with no
 * mandatory clause set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLOWNERCUST extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"mlownerId", "name"};
    }

    public MLOWNERCUST(Block block) {
        super(block);
    }
}
