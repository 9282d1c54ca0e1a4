/*
 * Builds a lookup of eleven fields, lineNo through stkattr2, including prices and discount fields;
 * no clause or parameters are set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SOLINE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"lineNo", "pluId", "stkId", "name", "storeId", "listPrice", "discChr", "discNum", "netPrice", "stkattr1", "stkattr2"};
    }

    public SOLINE(Block block) {
        super(block);
    }
}
