/*
 * Configures a LOVDatabaseBufferingThread on a Block that selects surchargeId, name, remark and
 * bankId and sets no row condition.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class BANKMASSURCHARGE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"surchargeId", "name", "remark", "bankId"};
    }

    public BANKMASSURCHARGE(Block block) {
        super(block);
    }
}
