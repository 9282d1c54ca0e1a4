/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects stkId, name, model and uomId,
 * with no row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class BOMMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId"};
    }

    public BOMMAS(Block block) {
        super(block);
    }
}
