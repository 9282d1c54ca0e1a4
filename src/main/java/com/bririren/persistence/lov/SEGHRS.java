/*
 * Builds a lookup selecting hsegId and hsegName, with no clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SEGHRS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"hsegId", "hsegName"};
    }

    public SEGHRS(Block block) {
        super(block);
    }
}
