/*
 * Sets up an unfiltered lookup of supp3plId and name, with no mandatory clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SUPPLIER3PL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"supp3plId", "name"};
    }

    public SUPPLIER3PL(Block block) {
        super(block);
    }
}
