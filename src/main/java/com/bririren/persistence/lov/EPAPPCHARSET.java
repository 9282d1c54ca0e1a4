/*
 * Sets up a LOVDatabaseBufferingThread query selecting appCode, appName and appId, and sets no
 * mandatoryClause or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPAPPCHARSET extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"appCode", "appName", "appId"};
    }

    public EPAPPCHARSET(Block block) {
        super(block);
    }
}
