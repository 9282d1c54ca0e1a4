/*
 * Builds a lookup selecting stkattr3 and name, with no clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTR3DTLALL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkattr3", "name"};
    }

    public STKATTR3DTLALL(Block block) {
        super(block);
    }
}
