/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects assetId and name and sets no row
 * condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ASSETMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"assetId", "name"};
    }

    public ASSETMAS(Block block) {
        super(block);
    }
}
