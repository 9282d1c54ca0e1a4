/*
 * initialize() sets the inherited selected fields to csractivityId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CSRACTIVITY extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"csractivityId", "name"};
    }

    public CSRACTIVITY(Block block) {
        super(block);
    }
}
