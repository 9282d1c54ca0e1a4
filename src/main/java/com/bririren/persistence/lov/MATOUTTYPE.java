/*
 * Value list of matouttypeId and description with no fixed filter; matouttypeId gives the default
 * order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MATOUTTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"matouttypeId", "description"};
    }

    public MATOUTTYPE(Block block) {
        super(block);
    }
}
