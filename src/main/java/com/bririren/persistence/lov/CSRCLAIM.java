/*
 * initialize() sets the inherited selected fields to csrclaimId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CSRCLAIM extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"csrclaimId", "name"};
    }

    public CSRCLAIM(Block block) {
        super(block);
    }
}
