/*
 * Builds a lookup selecting sourceId and name, with no clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SOURCE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"sourceId", "name"};
    }

    public SOURCE(Block block) {
        super(block);
    }
}
