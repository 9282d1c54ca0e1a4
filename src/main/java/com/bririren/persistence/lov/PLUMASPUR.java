/*
 * Configures the inherited LOVDatabaseBufferingThread to select pluId, name, model, stkId and
 * uomId, with no mandatory clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class PLUMASPUR extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"pluId", "name", "model", "stkId", "uomId"};
    }

    public PLUMASPUR(Block block) {
        super(block);
    }
}
