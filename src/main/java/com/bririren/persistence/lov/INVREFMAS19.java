/*
 * Value list of ref and type with no fixed filter; ref gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class INVREFMAS19 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"ref", "type"};
    }

    public INVREFMAS19(Block block) {
        super(block);
    }
}
