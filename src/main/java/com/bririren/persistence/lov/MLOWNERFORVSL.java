/*
 * Configures the inherited LOVDatabaseBufferingThread to select mlownerId and name, adding no row
 * filter or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLOWNERFORVSL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"mlownerId", "name"};
    }

    public MLOWNERFORVSL(Block block) {
        super(block);
    }
}
