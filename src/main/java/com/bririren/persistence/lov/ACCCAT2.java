/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects cat2Id and name and sets no row
 * condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ACCCAT2 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"cat2Id", "name"};
    }

    public ACCCAT2(Block block) {
        super(block);
    }
}
