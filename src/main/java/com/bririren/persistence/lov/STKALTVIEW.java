/*
 * Builds a lookup selecting stkIdAlt, stkId, stkIdMat and type, with no clause or parameters set
 * here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKALTVIEW extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkIdAlt", "stkId", "stkIdMat", "type"};
    }

    public STKALTVIEW(Block block) {
        super(block);
    }
}
