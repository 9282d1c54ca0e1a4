/*
 * initialize() sets the inherited selected fields to opptypeId, name and wfId, adding no clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMOPPTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"opptypeId", "name", "wfId"};
    }

    public CRMOPPTYPE(Block block) {
        super(block);
    }
}
