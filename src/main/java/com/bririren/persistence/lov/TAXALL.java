/*
 * Sets up an unfiltered lookup of taxId and name, with no mandatory clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class TAXALL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"taxId", "name"};
    }

    public TAXALL(Block block) {
        super(block);
    }
}
