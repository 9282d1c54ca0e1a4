/*
 * Configures the inherited LOVDatabaseBufferingThread to select occupationId and name, with no
 * mandatory clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class OCCUPATION extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"occupationId", "name"};
    }

    public OCCUPATION(Block block) {
        super(block);
    }
}
