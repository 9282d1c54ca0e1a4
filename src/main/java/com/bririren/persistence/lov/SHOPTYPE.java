/*
 * Builds a lookup selecting shoptypeId and name, with no clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SHOPTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"shoptypeId", "name"};
    }

    public SHOPTYPE(Block block) {
        super(block);
    }
}
