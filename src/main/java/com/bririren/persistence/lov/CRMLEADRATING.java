/*
 * initialize() sets the inherited selected fields to leadratingId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMLEADRATING extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"leadratingId", "name"};
    }

    public CRMLEADRATING(Block block) {
        super(block);
    }
}
