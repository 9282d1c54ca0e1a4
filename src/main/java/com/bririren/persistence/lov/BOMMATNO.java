/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects matNo, stkId and stkIdMat, with
 * no row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class BOMMATNO extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"matNo", "stkId", "stkIdMat"};
    }

    public BOMMATNO(Block block) {
        super(block);
    }
}
