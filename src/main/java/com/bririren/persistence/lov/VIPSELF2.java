/*
 * Same as the other VIPSELF lists except for the id field, here self2Id, selected with name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VIPSELF2 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"self2Id", "name"};
    }

    public VIPSELF2(Block block) {
        super(block);
    }
}
