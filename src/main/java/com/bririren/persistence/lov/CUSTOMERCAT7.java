/*
 * initialize() sets the inherited selected fields to cat7Id and name, with no clause or parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CUSTOMERCAT7 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"cat7Id", "name"};
    }

    public CUSTOMERCAT7(Block block) {
        super(block);
    }
}
