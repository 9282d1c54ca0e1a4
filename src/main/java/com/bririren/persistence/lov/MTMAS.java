/*
 * Configures the inherited LOVDatabaseBufferingThread to select mapId and mapName, with no
 * mandatory clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MTMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"mapId", "mapName"};
    }

    public MTMAS(Block block) {
        super(block);
    }
}
