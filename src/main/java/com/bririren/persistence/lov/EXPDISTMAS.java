/*
 * Sets up a LOVDatabaseBufferingThread query selecting refId, description and itemRef, with no
 * mandatoryClause or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EXPDISTMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"refId", "description", "itemRef"};
    }

    public EXPDISTMAS(Block block) {
        super(block);
    }
}
