/*
 * initialize() sets the selected fields to cust3plId, name and whownerId, adding no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CUSTOMER3PLVIEW extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"cust3plId", "name", "whownerId"};
    }

    public CUSTOMER3PLVIEW(Block block) {
        super(block);
    }
}
