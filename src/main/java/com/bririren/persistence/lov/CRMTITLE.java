/*
 * initialize() sets the inherited selected fields to titleId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMTITLE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"titleId", "name"};
    }

    public CRMTITLE(Block block) {
        super(block);
    }
}
