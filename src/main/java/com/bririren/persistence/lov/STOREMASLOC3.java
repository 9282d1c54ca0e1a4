/*
 * Sets up an unfiltered lookup of storeId and name, with no mandatory clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STOREMASLOC3 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"storeId", "name"};
    }

    public STOREMASLOC3(Block block) {
        super(block);
    }
}
