/*
 * Sets up a LOVDatabaseBufferingThread query selecting equipmentId and description, with no
 * mandatoryClause or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EQUIPMENT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"equipmentId", "description"};
    }

    public EQUIPMENT(Block block) {
        super(block);
    }
}
