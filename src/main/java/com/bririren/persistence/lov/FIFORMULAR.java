/*
 * Sets up a LOVDatabaseBufferingThread query selecting forId and name, with no mandatoryClause or
 * parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class FIFORMULAR extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"forId", "name"};
    }

    public FIFORMULAR(Block block) {
        super(block);
    }
}
