/*
 * Sets up an unfiltered lookup of storecat3Id and name, with no mandatory clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STORECAT3 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"storecat3Id", "name"};
    }

    public STORECAT3(Block block) {
        super(block);
    }
}
