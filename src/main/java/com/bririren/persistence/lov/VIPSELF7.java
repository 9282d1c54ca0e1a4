/*
 * Same as the other VIPSELF lists except for the id field, here self7Id, selected with name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VIPSELF7 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"self7Id", "name"};
    }

    public VIPSELF7(Block block) {
        super(block);
    }
}
