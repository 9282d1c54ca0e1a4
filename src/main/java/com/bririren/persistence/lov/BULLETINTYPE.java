/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects bulletintypeId and name and sets
 * no row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class BULLETINTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"bulletintypeId", "name"};
    }

    public BULLETINTYPE(Block block) {
        super(block);
    }
}
