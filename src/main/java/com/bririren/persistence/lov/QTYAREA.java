/*
 * Configures a lookup returning qtyareaId and name, with no organisation clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class QTYAREA extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"qtyareaId", "name"};
    }

    public QTYAREA(Block block) {
        super(block);
    }
}
