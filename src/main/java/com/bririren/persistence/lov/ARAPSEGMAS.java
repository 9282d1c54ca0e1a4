/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects segId and name and sets no row
 * condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ARAPSEGMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"segId", "name"};
    }

    public ARAPSEGMAS(Block block) {
        super(block);
    }
}
