/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects only the variable field and sets
 * no row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class BARCODEPRNVAR extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"variable"};
    }

    public BARCODEPRNVAR(Block block) {
        super(block);
    }
}
