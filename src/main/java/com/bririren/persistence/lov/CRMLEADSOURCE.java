/*
 * initialize() sets the inherited selected fields to leadsourceId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMLEADSOURCE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"leadsourceId", "name"};
    }

    public CRMLEADSOURCE(Block block) {
        super(block);
    }
}
