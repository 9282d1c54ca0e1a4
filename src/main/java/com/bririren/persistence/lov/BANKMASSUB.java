/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects subBankId and name and sets no
 * row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class BANKMASSUB extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"subBankId", "name"};
    }

    public BANKMASSUB(Block block) {
        super(block);
    }
}
