/*
 * Configures the inherited LOVDatabaseBufferingThread to select saletypeId and name, with no
 * mandatory clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class PICKTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"saletypeId", "name"};
    }

    public PICKTYPE(Block block) {
        super(block);
    }
}
