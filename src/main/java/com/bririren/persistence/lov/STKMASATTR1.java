/*
 * Extends LOVDatabaseBufferingThread and selects stkattr1 and name, setting no mandatory clause or
 * parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKMASATTR1 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkattr1", "name"};
    }

    public STKMASATTR1(Block block) {
        super(block);
    }
}
