/*
 * Sets up an unfiltered lookup that returns only firstName and lastName, with no id among the
 * selected fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SUPPLIERCONTACT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"firstName", "lastName"};
    }

    public SUPPLIERCONTACT(Block block) {
        super(block);
    }
}
