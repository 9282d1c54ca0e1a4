/*
 * Sets up an unfiltered lookup of take plans returning takeId, name, remark, takeType, lockDate
 * and lockUserId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKTAKEPLAN extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"takeId", "name", "remark", "takeType", "lockDate", "lockUserId"};
    }

    public STKTAKEPLAN(Block block) {
        super(block);
    }
}
