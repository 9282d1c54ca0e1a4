/*
 * initialize() sets the inherited selected fields to cat4Id and name, with no clause or parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CUSTOMERCAT4 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"cat4Id", "name"};
    }

    public CUSTOMERCAT4(Block block) {
        super(block);
    }
}
