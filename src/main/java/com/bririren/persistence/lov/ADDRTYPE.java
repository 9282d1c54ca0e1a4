/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects addrId and name and sets no row
 * condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ADDRTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"addrId", "name"};
    }

    public ADDRTYPE(Block block) {
        super(block);
    }
}
