/*
 * initialize() sets the inherited selected fields to cat6Id and name, with no clause or parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CUSTOMERCAT6 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"cat6Id", "name"};
    }

    public CUSTOMERCAT6(Block block) {
        super(block);
    }
}
