/*
 * Sets up a LOVDatabaseBufferingThread query selecting appCode, appName and appId, with no
 * mandatoryClause or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPAPP extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"appCode", "appName", "appId"};
    }

    public EPAPP(Block block) {
        super(block);
    }
}
