/*
 * Configures a lookup returning faultId and name, with no organisation clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class QCFAULT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"faultId", "name"};
    }

    public QCFAULT(Block block) {
        super(block);
    }
}
