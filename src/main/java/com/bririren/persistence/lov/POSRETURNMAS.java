/*
 * Configures the inherited LOVDatabaseBufferingThread to select returnId and name, with no
 * mandatory clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSRETURNMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"returnId", "name"};
    }

    public POSRETURNMAS(Block block) {
        super(block);
    }
}
