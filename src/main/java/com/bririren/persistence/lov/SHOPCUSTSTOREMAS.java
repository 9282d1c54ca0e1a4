/*
 * Builds a lookup selecting csId, name and accType, with no clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SHOPCUSTSTOREMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"csId", "name", "accType"};
    }

    public SHOPCUSTSTOREMAS(Block block) {
        super(block);
    }
}
