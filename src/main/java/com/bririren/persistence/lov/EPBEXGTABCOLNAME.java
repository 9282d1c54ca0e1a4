/*
 * Sets up a LOVDatabaseBufferingThread query selecting colName and tableName, with no
 * mandatoryClause or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPBEXGTABCOLNAME extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"colName", "tableName"};
    }

    public EPBEXGTABCOLNAME(Block block) {
        super(block);
    }
}
