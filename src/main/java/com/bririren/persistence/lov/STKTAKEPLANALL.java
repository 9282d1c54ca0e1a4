/*
 * Sets up a lookup of take plans with the same six fields as its siblings, and with no mandatory
 * clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKTAKEPLANALL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"takeId", "name", "remark", "takeType", "lockDate", "lockUserId"};
    }

    public STKTAKEPLANALL(Block block) {
        super(block);
    }
}
