/*
 * Configures the inherited LOVDatabaseBufferingThread to select payId and name, with no mandatory
 * clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class PAYTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"payId", "name"};
    }

    public PAYTYPE(Block block) {
        super(block);
    }
}
