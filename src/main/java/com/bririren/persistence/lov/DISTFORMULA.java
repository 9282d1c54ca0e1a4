/*
 * Sets up a LOVDatabaseBufferingThread query selecting formulaId and name, with no mandatoryClause
 * or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class DISTFORMULA extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"formulaId", "name"};
    }

    public DISTFORMULA(Block block) {
        super(block);
    }
}
