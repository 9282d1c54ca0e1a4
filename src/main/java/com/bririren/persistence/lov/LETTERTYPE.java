/*
 * Value list of letterId and subject with no fixed filter; letterId gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class LETTERTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"letterId", "subject"};
    }

    public LETTERTYPE(Block block) {
        super(block);
    }
}
