/*
 * Selects accId, accName and glaccgroupId like ACCMAS, but sets no mandatory clause, so there is
 * no validator or org condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ACCMASALL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"accId", "accName", "glaccgroupId"};
    }

    public ACCMASALL(Block block) {
        super(block);
    }
}
