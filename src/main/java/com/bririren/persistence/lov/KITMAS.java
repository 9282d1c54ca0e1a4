/*
 * Value list of stkId, name, model and uomId with no fixed filter; stkId sorts by default.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class KITMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId"};
    }

    public KITMAS(Block block) {
        super(block);
    }
}
