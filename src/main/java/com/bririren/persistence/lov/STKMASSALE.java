/*
 * Extends LOVDatabaseBufferingThread and selects stkmassaleId and name, setting no clause or
 * parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKMASSALE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkmassaleId", "name"};
    }

    public STKMASSALE(Block block) {
        super(block);
    }
}
