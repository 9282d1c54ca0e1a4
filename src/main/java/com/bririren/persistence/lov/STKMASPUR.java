/*
 * Extends LOVDatabaseBufferingThread and selects stkmaspurId and name, setting no mandatory clause
 * or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKMASPUR extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkmaspurId", "name"};
    }

    public STKMASPUR(Block block) {
        super(block);
    }
}
