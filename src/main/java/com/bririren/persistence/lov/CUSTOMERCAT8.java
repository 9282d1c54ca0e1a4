/*
 * initialize() sets the inherited selected fields to cat8Id and name, with no clause or parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CUSTOMERCAT8 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"cat8Id", "name"};
    }

    public CUSTOMERCAT8(Block block) {
        super(block);
    }
}
