/*
 * List-of-values source selecting taskId, name, funcId, leadTime and leadTimeUom, the same last
 * four fields as WFNODE.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WFTASK extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"taskId", "name", "funcId", "leadTime", "leadTimeUom"};
    }

    public WFTASK(Block block) {
        super(block);
    }
}
