/*
 * Configures a LOVDatabaseBufferingThread on a Block with the same three fields as ACCCASHFLOWMASL
 * (csId, name, accType) and no row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ACCCASHFLOWMASR extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"csId", "name", "accType"};
    }

    public ACCCASHFLOWMASR(Block block) {
        super(block);
    }
}
