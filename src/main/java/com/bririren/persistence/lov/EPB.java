/*
 * Sets up a LOVDatabaseBufferingThread query selecting epbId and name, with no clause or
 * parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPB extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"epbId", "name"};
    }

    public EPB(Block block) {
        super(block);
    }
}
