/*
 * Extends LOVDatabaseBufferingThread and selects stkattr2 and name, setting no mandatory clause or
 * parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKMASATTR2 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkattr2", "name"};
    }

    public STKMASATTR2(Block block) {
        super(block);
    }
}
