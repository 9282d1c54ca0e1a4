/*
 * Builds a lookup selecting dsegId and dsegName, with no clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SEGDISC extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"dsegId", "dsegName"};
    }

    public SEGDISC(Block block) {
        super(block);
    }
}
