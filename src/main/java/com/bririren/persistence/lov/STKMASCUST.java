/*
 * Selects stkIdCust, name and stkId, setting no mandatory clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKMASCUST extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkIdCust", "name", "stkId"};
    }

    public STKMASCUST(Block block) {
        super(block);
    }
}
