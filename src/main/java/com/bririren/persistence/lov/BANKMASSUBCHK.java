/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects subBankId and name, like
 * BANKMASSUB, with no row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class BANKMASSUBCHK extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"subBankId", "name"};
    }

    public BANKMASSUBCHK(Block block) {
        super(block);
    }
}
