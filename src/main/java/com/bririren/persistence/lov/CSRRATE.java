/*
 * initialize() sets the inherited selected fields to csrrateId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CSRRATE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"csrrateId", "name"};
    }

    public CSRRATE(Block block) {
        super(block);
    }
}
