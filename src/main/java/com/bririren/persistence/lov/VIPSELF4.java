/*
 * Same as the other VIPSELF lists except for the id field, here self4Id, selected with name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VIPSELF4 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"self4Id", "name"};
    }

    public VIPSELF4(Block block) {
        super(block);
    }
}
