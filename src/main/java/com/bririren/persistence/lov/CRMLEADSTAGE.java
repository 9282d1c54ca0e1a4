/*
 * initialize() sets the inherited selected fields to leadstageId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMLEADSTAGE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"leadstageId", "name"};
    }

    public CRMLEADSTAGE(Block block) {
        super(block);
    }
}
