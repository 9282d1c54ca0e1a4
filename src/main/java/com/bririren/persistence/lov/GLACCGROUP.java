/*
 * Sets up a LOVDatabaseBufferingThread query selecting glaccgroupId, name and accType, with no
 * mandatoryClause or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class GLACCGROUP extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"glaccgroupId", "name", "accType"};
    }

    public GLACCGROUP(Block block) {
        super(block);
    }
}
