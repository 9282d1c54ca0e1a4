/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects appCode and appName and sets no
 * row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class BIAPPCODE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"appCode", "appName"};
    }

    public BIAPPCODE(Block block) {
        super(block);
    }
}
