/*
 * Configures a lookup returning professionId and name, with no organisation clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class PROFESSION extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"professionId", "name"};
    }

    public PROFESSION(Block block) {
        super(block);
    }
}
