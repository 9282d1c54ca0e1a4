/*
 * Sets up a LOVDatabaseBufferingThread query selecting userId, name and nameLang, with no
 * mandatoryClause or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPUSER extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"userId", "name", "nameLang"};
    }

    public EPUSER(Block block) {
        super(block);
    }
}
