/*
 * Configures the inherited LOVDatabaseBufferingThread to select vslId, name and mlownerId, adding
 * no row filter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLVESSELALL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"vslId", "name", "mlownerId"};
    }

    public MLVESSELALL(Block block) {
        super(block);
    }
}
