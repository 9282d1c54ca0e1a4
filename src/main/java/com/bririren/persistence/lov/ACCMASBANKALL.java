/*
 * Selects accId, accName and glaccgroupId with no mandatory clause, unlike ACCMASBANK, which adds
 * an org condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ACCMASBANKALL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"accId", "accName", "glaccgroupId"};
    }

    public ACCMASBANKALL(Block block) {
        super(block);
    }
}
