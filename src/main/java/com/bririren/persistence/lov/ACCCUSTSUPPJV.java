/*
 * Selects the same five fields as ACCCUSTSUPP (accId, accName, currId, contAcc, accType), but sets
 * no validator clause and no parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ACCCUSTSUPPJV extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"accId", "accName", "currId", "contAcc", "accType"};
    }

    public ACCCUSTSUPPJV(Block block) {
        super(block);
    }
}
