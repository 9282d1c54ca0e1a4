/*
 * Extends LOVDatabaseBufferingThread and selects hsId and name, setting no clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKHS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"hsId", "name"};
    }

    public STKHS(Block block) {
        super(block);
    }
}
