/*
 * Value list of chgId and name with no fixed filter; chgId gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLCHG extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"chgId", "name"};
    }

    public MLCHG(Block block) {
        super(block);
    }
}
