/*
 * Sets up a LOVDatabaseBufferingThread query selecting invmovegrpId and name, with no
 * mandatoryClause or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class INVMOVEGRP extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"invmovegrpId", "name"};
    }

    public INVMOVEGRP(Block block) {
        super(block);
    }
}
