/*
 * Configures a LOVDatabaseBufferingThread on a Block to select csId, name and accType, with no
 * mandatory clause and no parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ACCCASHFLOWMASL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"csId", "name", "accType"};
    }

    public ACCCASHFLOWMASL(Block block) {
        super(block);
    }
}
