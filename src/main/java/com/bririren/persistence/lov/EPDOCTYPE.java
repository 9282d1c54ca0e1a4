/*
 * Sets up a LOVDatabaseBufferingThread query selecting doctypeId and name, with no mandatoryClause
 * or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPDOCTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"doctypeId", "name"};
    }

    public EPDOCTYPE(Block block) {
        super(block);
    }
}
