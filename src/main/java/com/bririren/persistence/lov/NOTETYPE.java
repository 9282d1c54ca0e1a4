/*
 * Configures the inherited LOVDatabaseBufferingThread to select notetypeId and name, with no
 * mandatory clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class NOTETYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"notetypeId", "name"};
    }

    public NOTETYPE(Block block) {
        super(block);
    }
}
