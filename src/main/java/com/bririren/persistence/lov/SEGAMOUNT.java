/*
 * Builds a lookup selecting asegId and asegName, with no clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SEGAMOUNT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"asegId", "asegName"};
    }

    public SEGAMOUNT(Block block) {
        super(block);
    }
}
