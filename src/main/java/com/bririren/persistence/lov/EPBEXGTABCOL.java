/*
 * Sets up a LOVDatabaseBufferingThread query selecting the single field tableName, with no
 * mandatoryClause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPBEXGTABCOL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"tableName"};
    }

    public EPBEXGTABCOL(Block block) {
        super(block);
    }
}
