/*
 * Same as the other VIPSELF lists except for the id field, here self5Id, selected with name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VIPSELF5 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"self5Id", "name"};
    }

    public VIPSELF5(Block block) {
        super(block);
    }
}
