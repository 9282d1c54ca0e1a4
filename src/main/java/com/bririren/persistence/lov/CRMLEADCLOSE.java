/*
 * Subclass of LOVDatabaseBufferingThread whose initialize() only names the selected fields:
 * leadcloseId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMLEADCLOSE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"leadcloseId", "name"};
    }

    public CRMLEADCLOSE(Block block) {
        super(block);
    }
}
