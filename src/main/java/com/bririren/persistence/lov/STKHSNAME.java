/*
 * Selects hsName first and hsId second, the reverse of STKHS, setting no clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKHSNAME extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"hsName", "hsId"};
    }

    public STKHSNAME(Block block) {
        super(block);
    }
}
