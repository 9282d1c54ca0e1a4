/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects accId and bankId and sets no row
 * condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class BANKMASACC extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"accId", "bankId"};
    }

    public BANKMASACC(Block block) {
        super(block);
    }
}
