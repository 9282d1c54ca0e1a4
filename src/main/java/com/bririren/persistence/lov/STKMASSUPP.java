/*
 * Selects stkIdSupp, name and stkId, setting no mandatory clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKMASSUPP extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkIdSupp", "name", "stkId"};
    }

    public STKMASSUPP(Block block) {
        super(block);
    }
}
