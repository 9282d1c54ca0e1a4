/*
 * initialize() sets the inherited selected fields to csrcollectionId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CSRCOLLECTION extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"csrcollectionId", "name"};
    }

    public CSRCOLLECTION(Block block) {
        super(block);
    }
}
