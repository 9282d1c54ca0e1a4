/*
 * List-of-values source selecting nodeId, name, funcId, leadTime and leadTimeUom, the same
 * trailing fields that WFTASK selects.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WFNODE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"nodeId", "name", "funcId", "leadTime", "leadTimeUom"};
    }

    public WFNODE(Block block) {
        super(block);
    }
}
