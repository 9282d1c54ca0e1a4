/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects assetLocId and name and sets no
 * row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ASSETLOC extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"assetLocId", "name"};
    }

    public ASSETLOC(Block block) {
        super(block);
    }
}
