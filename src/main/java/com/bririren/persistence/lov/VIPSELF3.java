/*
 * Same as the other VIPSELF lists except for the id field, here self3Id, selected with name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VIPSELF3 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"self3Id", "name"};
    }

    public VIPSELF3(Block block) {
        super(block);
    }
}
