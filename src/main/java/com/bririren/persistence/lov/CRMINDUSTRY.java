/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects industryId and name and sets no
 * row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMINDUSTRY extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"industryId", "name"};
    }

    public CRMINDUSTRY(Block block) {
        super(block);
    }
}
