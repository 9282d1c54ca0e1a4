/*
 * Builds a lookup selecting stkattr4 and name, with no clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTR4DTLALL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkattr4", "name"};
    }

    public STKATTR4DTLALL(Block block) {
        super(block);
    }
}
