/*
 * Configures a lookup returning procureId and name, with no organisation clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class PROSTOREMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"procureId", "name"};
    }

    public PROSTOREMAS(Block block) {
        super(block);
    }
}
