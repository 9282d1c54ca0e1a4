/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects cat3Id and name and sets no row
 * condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ASSETCAT3 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"cat3Id", "name"};
    }

    public ASSETCAT3(Block block) {
        super(block);
    }
}
