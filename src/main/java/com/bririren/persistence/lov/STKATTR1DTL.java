/*
 * Builds a lookup selecting stkattr1, name and sortNum, with no clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTR1DTL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkattr1", "name", "sortNum"};
    }

    public STKATTR1DTL(Block block) {
        super(block);
    }
}
