/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects code and name and sets no row
 * condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CASHFLOW extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"code", "name"};
    }

    public CASHFLOW(Block block) {
        super(block);
    }
}
