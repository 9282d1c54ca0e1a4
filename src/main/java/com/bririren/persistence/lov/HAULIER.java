/*
 * Sets up a LOVDatabaseBufferingThread query selecting haulierId and name, with no mandatoryClause
 * or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class HAULIER extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"haulierId", "name"};
    }

    public HAULIER(Block block) {
        super(block);
    }
}
