/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects ecoId and name and sets no row
 * condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ASSETECO extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"ecoId", "name"};
    }

    public ASSETECO(Block block) {
        super(block);
    }
}
