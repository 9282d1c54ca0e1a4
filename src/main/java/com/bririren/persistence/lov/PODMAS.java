/*
 * Configures the inherited LOVDatabaseBufferingThread to select podId and name, with no mandatory
 * clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class PODMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"podId", "name"};
    }

    public PODMAS(Block block) {
        super(block);
    }
}
