/*
 * Extends LOVDatabaseBufferingThread and selects stkattr5 and name, setting no mandatory clause or
 * parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTRDTL5 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkattr5", "name"};
    }

    public STKATTRDTL5(Block block) {
        super(block);
    }
}
