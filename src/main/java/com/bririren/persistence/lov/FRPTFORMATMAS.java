/*
 * Sets up a LOVDatabaseBufferingThread query selecting frptformatId and name, with no
 * mandatoryClause or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class FRPTFORMATMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"frptformatId", "name"};
    }

    public FRPTFORMATMAS(Block block) {
        super(block);
    }
}
