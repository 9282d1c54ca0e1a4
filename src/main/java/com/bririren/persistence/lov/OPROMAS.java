/*
 * Configures the inherited LOVDatabaseBufferingThread to select processId and description, with no
 * mandatory clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class OPROMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"processId", "description"};
    }

    public OPROMAS(Block block) {
        super(block);
    }
}
