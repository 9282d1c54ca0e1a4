/*
 * Value list of matintypeId and description with no fixed filter; matintypeId gives the default
 * order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MATINTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"matintypeId", "description"};
    }

    public MATINTYPE(Block block) {
        super(block);
    }
}
