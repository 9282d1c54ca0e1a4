/*
 * Sets up a LOVDatabaseBufferingThread query selecting ref and type, with no mandatoryClause or
 * parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class INVATTRREFMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"ref", "type"};
    }

    public INVATTRREFMAS(Block block) {
        super(block);
    }
}
