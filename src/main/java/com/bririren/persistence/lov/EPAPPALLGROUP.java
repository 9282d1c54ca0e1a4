/*
 * Sets up a LOVDatabaseBufferingThread query selecting appCode, appName, appId and appType, with
 * no mandatoryClause or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPAPPALLGROUP extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"appCode", "appName", "appId", "appType"};
    }

    public EPAPPALLGROUP(Block block) {
        super(block);
    }
}
