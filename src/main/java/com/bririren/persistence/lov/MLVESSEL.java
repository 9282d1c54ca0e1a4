/*
 * Configures the inherited LOVDatabaseBufferingThread to select vslId, name and mlownerId, with no
 * mandatory clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLVESSEL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"vslId", "name", "mlownerId"};
    }

    public MLVESSEL(Block block) {
        super(block);
    }
}
