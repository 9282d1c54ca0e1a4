/*
 * Configures the inherited LOVDatabaseBufferingThread to select pluId, stkId and lineType, with no
 * mandatory clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class PLUMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"pluId", "stkId", "lineType"};
    }

    public PLUMAS(Block block) {
        super(block);
    }
}
