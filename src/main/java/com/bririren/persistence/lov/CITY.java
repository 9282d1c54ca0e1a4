/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects cityId, name, stateId and
 * countryId, with no row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CITY extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"cityId", "name", "stateId", "countryId"};
    }

    public CITY(Block block) {
        super(block);
    }
}
