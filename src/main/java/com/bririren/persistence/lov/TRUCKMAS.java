/*
 * List-of-values source over the block; initialize() selects truckId and name and sets no
 * filtering clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class TRUCKMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"truckId", "name"};
    }

    public TRUCKMAS(Block block) {
        super(block);
    }
}
