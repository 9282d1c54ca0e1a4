/*
 * initialize() sets the inherited selected fields to csrtypeId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CSRTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"csrtypeId", "name"};
    }

    public CSRTYPE(Block block) {
        super(block);
    }
}
