/*
 * Sets up a LOVDatabaseBufferingThread query selecting appCode, appName and appId, with no
 * mandatoryClause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPAPPASSET extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"appCode", "appName", "appId"};
    }

    public EPAPPASSET(Block block) {
        super(block);
    }
}
