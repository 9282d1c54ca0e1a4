/*
 * Configures a lookup returning roleId and name, with no organisation clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ROLE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"roleId", "name"};
    }

    public ROLE(Block block) {
        super(block);
    }
}
