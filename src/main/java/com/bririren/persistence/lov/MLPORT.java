/*
 * Configures the inherited LOVDatabaseBufferingThread to select portId and name, with no mandatory
 * clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLPORT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"portId", "name"};
    }

    public MLPORT(Block block) {
        super(block);
    }
}
