/*
 * Configures the inherited LOVDatabaseBufferingThread to select printmodelId and name, with no
 * mandatory clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSPRINTMODEL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"printmodelId", "name"};
    }

    public POSPRINTMODEL(Block block) {
        super(block);
    }
}
