/*
 * Sets up an unfiltered lookup of storecat2Id and name, with no mandatory clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STORECAT2 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"storecat2Id", "name"};
    }

    public STORECAT2(Block block) {
        super(block);
    }
}
