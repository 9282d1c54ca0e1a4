/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects assortmentId and name and sets
 * no row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ASSORTMENT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"assortmentId", "name"};
    }

    public ASSORTMENT(Block block) {
        super(block);
    }
}
