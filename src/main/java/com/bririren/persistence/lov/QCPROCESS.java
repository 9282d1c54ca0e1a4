/*
 * Configures a lookup returning processId and name, with no organisation clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class QCPROCESS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"processId", "name"};
    }

    public QCPROCESS(Block block) {
        super(block);
    }
}
