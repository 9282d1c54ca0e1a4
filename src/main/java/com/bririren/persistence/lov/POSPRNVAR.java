/*
 * Configures the inherited LOVDatabaseBufferingThread to select only the variable field, with no
 * mandatory clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSPRNVAR extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"variable"};
    }

    public POSPRNVAR(Block block) {
        super(block);
    }
}
