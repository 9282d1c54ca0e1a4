/*
 * Sets up a take plan lookup of takeId, name, remark, takeType, lockDate and lockUserId, with no
 * mandatory clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKTAKEPLANOFONE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"takeId", "name", "remark", "takeType", "lockDate", "lockUserId"};
    }

    public STKTAKEPLANOFONE(Block block) {
        super(block);
    }
}
