/*
 * Configures a lookup returning optNo, routeId and description, with no organisation clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ROUTEOPT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"optNo", "routeId", "description"};
    }

    public ROUTEOPT(Block block) {
        super(block);
    }
}
