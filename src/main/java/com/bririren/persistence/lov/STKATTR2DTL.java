/*
 * Builds a lookup selecting stkattr2, name and sortNum, with no clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTR2DTL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkattr2", "name", "sortNum"};
    }

    public STKATTR2DTL(Block block) {
        super(block);
    }
}
