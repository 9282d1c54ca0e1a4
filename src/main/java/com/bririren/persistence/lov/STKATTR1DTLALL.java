/*
 * Builds a lookup selecting stkattr1 and name, with no clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTR1DTLALL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkattr1", "name"};
    }

    public STKATTR1DTLALL(Block block) {
        super(block);
    }
}
