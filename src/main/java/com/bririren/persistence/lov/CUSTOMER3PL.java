/*
 * initialize() sets the inherited selected fields to cust3plId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CUSTOMER3PL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"cust3plId", "name"};
    }

    public CUSTOMER3PL(Block block) {
        super(block);
    }
}
