/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects cat1Id and name and sets no row
 * condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ASSETCAT1 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"cat1Id", "name"};
    }

    public ASSETCAT1(Block block) {
        super(block);
    }
}
