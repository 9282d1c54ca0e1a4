/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects competitorId and name and sets
 * no row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMCOMPETITOR extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"competitorId", "name"};
    }

    public CRMCOMPETITOR(Block block) {
        super(block);
    }
}
