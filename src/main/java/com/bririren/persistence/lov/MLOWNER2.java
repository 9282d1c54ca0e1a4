/*
 * Configures the inherited LOVDatabaseBufferingThread to select mlownerId and name, adding no
 * mandatory clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLOWNER2 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"mlownerId", "name"};
    }

    public MLOWNER2(Block block) {
        super(block);
    }
}
