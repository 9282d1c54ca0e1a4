/*
 * Builds a lookup selecting zoneId and name, with no clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SHOPZONE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"zoneId", "name"};
    }

    public SHOPZONE(Block block) {
        super(block);
    }
}
