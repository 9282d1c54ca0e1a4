/*
 * Builds a lookup selecting psegId and psegName, with no clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SEGPRICE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"psegId", "psegName"};
    }

    public SEGPRICE(Block block) {
        super(block);
    }
}
