/*
 * Sets up a LOVDatabaseBufferingThread query selecting only tableName, with no clause or
 * parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPTABLE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"tableName"};
    }

    public EPTABLE(Block block) {
        super(block);
    }
}
