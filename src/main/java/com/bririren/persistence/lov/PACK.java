/*
 * Configures the inherited LOVDatabaseBufferingThread to select packId and packName, with no
 * mandatory clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class PACK extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"packId", "packName"};
    }

    public PACK(Block block) {
        super(block);
    }
}
