/*
 * Configures the inherited LOVDatabaseBufferingThread to select routeId and description, with no
 * mandatory clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class OROUTEMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"routeId", "description"};
    }

    public OROUTEMAS(Block block) {
        super(block);
    }
}
