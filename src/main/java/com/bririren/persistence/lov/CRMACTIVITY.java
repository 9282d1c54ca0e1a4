/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects activityId and name and sets no
 * row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMACTIVITY extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"activityId", "name"};
    }

    public CRMACTIVITY(Block block) {
        super(block);
    }
}
