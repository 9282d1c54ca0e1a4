/*
 * Sets up an unfiltered lookup of storetypeId and name, with no mandatory clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STORETYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"storetypeId", "name"};
    }

    public STORETYPE(Block block) {
        super(block);
    }
}
