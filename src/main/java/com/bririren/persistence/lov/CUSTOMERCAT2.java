/*
 * initialize() sets the inherited selected fields to cat2Id and name, with no clause or parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CUSTOMERCAT2 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"cat2Id", "name"};
    }

    public CUSTOMERCAT2(Block block) {
        super(block);
    }
}
