/*
 * Sets up a LOVDatabaseBufferingThread query selecting fgrtypeId and description, with no
 * mandatoryClause or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class FGRTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"fgrtypeId", "description"};
    }

    public FGRTYPE(Block block) {
        super(block);
    }
}
