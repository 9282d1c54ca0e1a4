/*
 * Value list of marriageId and name with no fixed filter; marriageId gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MARRIAGE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"marriageId", "name"};
    }

    public MARRIAGE(Block block) {
        super(block);
    }
}
