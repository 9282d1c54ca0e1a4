/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects catId and name and sets no row
 * condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ASSETCAT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"catId", "name"};
    }

    public ASSETCAT(Block block) {
        super(block);
    }
}
