/*
 * Configures the inherited LOVDatabaseBufferingThread to select palletType and name, with no
 * mandatory clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class PALLETTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"palletType", "name"};
    }

    public PALLETTYPE(Block block) {
        super(block);
    }
}
