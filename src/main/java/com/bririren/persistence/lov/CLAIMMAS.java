/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects claimId, name and remark and
 * sets no row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CLAIMMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"claimId", "name", "remark"};
    }

    public CLAIMMAS(Block block) {
        super(block);
    }
}
