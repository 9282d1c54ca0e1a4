/*
 * Builds a lookup selecting stateId, name and countryId, with no clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STATE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stateId", "name", "countryId"};
    }

    public STATE(Block block) {
        super(block);
    }
}
