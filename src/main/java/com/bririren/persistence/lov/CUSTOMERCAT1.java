/*
 * initialize() sets the inherited selected fields to cat1Id and name, with no clause or parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CUSTOMERCAT1 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"cat1Id", "name"};
    }

    public CUSTOMERCAT1(Block block) {
        super(block);
    }
}
