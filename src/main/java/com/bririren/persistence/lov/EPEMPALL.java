/*
 * Sets up a LOVDatabaseBufferingThread query selecting empId and name, with no mandatoryClause or
 * parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPEMPALL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"empId", "name"};
    }

    public EPEMPALL(Block block) {
        super(block);
    }
}
