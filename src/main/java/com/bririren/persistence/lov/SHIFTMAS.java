/*
 * Builds a lookup selecting shiftId and description, with no clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SHIFTMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"shiftId", "description"};
    }

    public SHIFTMAS(Block block) {
        super(block);
    }
}
