/*
 * Same as the other VIPSELF lists except for the id field, here self6Id, selected with name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VIPSELF6 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"self6Id", "name"};
    }

    public VIPSELF6(Block block) {
        super(block);
    }
}
