/*
 * Sets up an unfiltered lookup of supp3plId, name and whownerId, with no mandatory clause or
 * parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SUPPLIER3PLVIEW extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"supp3plId", "name", "whownerId"};
    }

    public SUPPLIER3PLVIEW(Block block) {
        super(block);
    }
}
