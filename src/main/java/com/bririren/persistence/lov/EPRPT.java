/*
 * Sets up a LOVDatabaseBufferingThread query selecting rptCode, name and appCode, with no
 * mandatoryClause or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPRPT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"rptCode", "name", "appCode"};
    }

    public EPRPT(Block block) {
        super(block);
    }
}
