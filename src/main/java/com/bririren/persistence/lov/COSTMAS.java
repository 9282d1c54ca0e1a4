/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects costId and description and sets
 * no row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class COSTMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"costId", "description"};
    }

    public COSTMAS(Block block) {
        super(block);
    }
}
