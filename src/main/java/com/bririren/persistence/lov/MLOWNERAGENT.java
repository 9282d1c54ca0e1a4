/*
 * Configures the inherited LOVDatabaseBufferingThread to select mlownerId and name, with no
 * mandatory clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLOWNERAGENT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"mlownerId", "name"};
    }

    public MLOWNERAGENT(Block block) {
        super(block);
    }
}
