/*
 * Value list of ref and type with no fixed filter; ref gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class INVREFMAS16 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"ref", "type"};
    }

    public INVREFMAS16(Block block) {
        super(block);
    }
}
