/*
 * Sets up a LOVDatabaseBufferingThread query selecting incomeId and name, with no mandatoryClause
 * or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class INCOME extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"incomeId", "name"};
    }

    public INCOME(Block block) {
        super(block);
    }
}
