/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects chargeId and name and sets no
 * row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CHARGE3PL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"chargeId", "name"};
    }

    public CHARGE3PL(Block block) {
        super(block);
    }
}
