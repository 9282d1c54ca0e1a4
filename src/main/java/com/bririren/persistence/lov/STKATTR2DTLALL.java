/*
 * Builds a lookup selecting stkattr2 and name, with no clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTR2DTLALL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkattr2", "name"};
    }

    public STKATTR2DTLALL(Block block) {
        super(block);
    }
}
