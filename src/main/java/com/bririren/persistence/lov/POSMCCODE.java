/*
 * Configures the inherited LOVDatabaseBufferingThread to select mcId and mcName, with no mandatory
 * clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSMCCODE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"mcId", "mcName"};
    }

    public POSMCCODE(Block block) {
        super(block);
    }
}
