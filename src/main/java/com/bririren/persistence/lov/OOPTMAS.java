/*
 * Configures the inherited LOVDatabaseBufferingThread to select optId and description, with no
 * mandatory clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class OOPTMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"optId", "description"};
    }

    public OOPTMAS(Block block) {
        super(block);
    }
}
