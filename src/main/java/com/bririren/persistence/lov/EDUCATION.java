/*
 * Sets up a LOVDatabaseBufferingThread query selecting educationId and name, with no
 * mandatoryClause or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EDUCATION extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"educationId", "name"};
    }

    public EDUCATION(Block block) {
        super(block);
    }
}
