/*
 * Sets up an unfiltered lookup of storecat1Id and name, with no mandatory clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STORECAT1 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"storecat1Id", "name"};
    }

    public STORECAT1(Block block) {
        super(block);
    }
}
