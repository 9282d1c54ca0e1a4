/*
 * initialize() sets the inherited selected fields to cat5Id and name, with no clause or parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CUSTOMERCAT5 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"cat5Id", "name"};
    }

    public CUSTOMERCAT5(Block block) {
        super(block);
    }
}
