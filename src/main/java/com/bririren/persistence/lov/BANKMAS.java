/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects bankId and name and sets no row
 * condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class BANKMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"bankId", "name"};
    }

    public BANKMAS(Block block) {
        super(block);
    }
}
