/*
 * initialize() sets the inherited selected fields to oppcloseId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMOPPCLOSE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"oppcloseId", "name"};
    }

    public CRMOPPCLOSE(Block block) {
        super(block);
    }
}
