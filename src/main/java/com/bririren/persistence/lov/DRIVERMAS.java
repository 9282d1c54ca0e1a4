/*
 * Sets up a LOVDatabaseBufferingThread query selecting driverId and name, with no mandatoryClause
 * or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class DRIVERMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"driverId", "name"};
    }

    public DRIVERMAS(Block block) {
        super(block);
    }
}
