/*
 * Value list of mallexpId and name with no fixed filter; mallexpId gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MALLEXPMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"mallexpId", "name"};
    }

    public MALLEXPMAS(Block block) {
        super(block);
    }
}
