/*
 * Same as the other VIPSELF lists except for the id field, here self8Id, selected with name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VIPSELF8 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"self8Id", "name"};
    }

    public VIPSELF8(Block block) {
        super(block);
    }
}
