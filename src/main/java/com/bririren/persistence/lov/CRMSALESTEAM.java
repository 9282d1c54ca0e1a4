/*
 * initialize() sets the inherited selected fields to salesteamId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMSALESTEAM extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"salesteamId", "name"};
    }

    public CRMSALESTEAM(Block block) {
        super(block);
    }
}
