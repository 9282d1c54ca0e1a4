/*
 * List-of-values source selecting wfId, name and typeId; initialize() sets no clause or parameters
 * here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WFMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"wfId", "name", "typeId"};
    }

    public WFMAS(Block block) {
        super(block);
    }
}
