/*
 * Extends LOVDatabaseBufferingThread and selects stkattr5 and name, setting no mandatory clause or
 * parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTR5DTLALL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkattr5", "name"};
    }

    public STKATTR5DTLALL(Block block) {
        super(block);
    }
}
