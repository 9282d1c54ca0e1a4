/*
 * initialize() sets the inherited selected fields to oppstageId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMOPPSTAGE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"oppstageId", "name"};
    }

    public CRMOPPSTAGE(Block block) {
        super(block);
    }
}
