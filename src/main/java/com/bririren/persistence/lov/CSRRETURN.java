/*
 * initialize() sets the inherited selected fields to csrreturnId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CSRRETURN extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"csrreturnId", "name"};
    }

    public CSRRETURN(Block block) {
        super(block);
    }
}
