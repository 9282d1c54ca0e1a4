/*
 * Extends LOVDatabaseBufferingThread and selects stkattr4 and name, setting no mandatory clause or
 * parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTRDTL4 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkattr4", "name"};
    }

    public STKATTRDTL4(Block block) {
        super(block);
    }
}
