/*
 * Selects stkId, name, model, uomId and bookId, setting no mandatory clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKMASBOOK extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "bookId"};
    }

    public STKMASBOOK(Block block) {
        super(block);
    }
}
