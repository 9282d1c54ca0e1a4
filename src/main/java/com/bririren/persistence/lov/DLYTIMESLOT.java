/*
 * Sets up a LOVDatabaseBufferingThread query selecting dlyZoneId and name, with no mandatoryClause
 * or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class DLYTIMESLOT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"dlyZoneId", "name"};
    }

    public DLYTIMESLOT(Block block) {
        super(block);
    }
}
