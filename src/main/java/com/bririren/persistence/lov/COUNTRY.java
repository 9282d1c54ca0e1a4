/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects countryId and name and sets no
 * row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class COUNTRY extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"countryId", "name"};
    }

    public COUNTRY(Block block) {
        super(block);
    }
}
