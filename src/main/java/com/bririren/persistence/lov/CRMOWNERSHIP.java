/*
 * initialize() sets the inherited selected fields to ownershipId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMOWNERSHIP extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"ownershipId", "name"};
    }

    public CRMOWNERSHIP(Block block) {
        super(block);
    }
}
