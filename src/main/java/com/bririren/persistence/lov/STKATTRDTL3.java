/*
 * Extends LOVDatabaseBufferingThread and selects stkattr3 and name, setting no mandatory clause or
 * parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTRDTL3 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkattr3", "name"};
    }

    public STKATTRDTL3(Block block) {
        super(block);
    }
}
