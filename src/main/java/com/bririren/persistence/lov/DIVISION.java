/*
 * Sets up a LOVDatabaseBufferingThread query selecting divId, name and divName, with no
 * mandatoryClause or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class DIVISION extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"divId", "name", "divName"};
    }

    public DIVISION(Block block) {
        super(block);
    }
}
