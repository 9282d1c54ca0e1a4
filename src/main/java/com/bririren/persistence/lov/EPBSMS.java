/*
 * Sets up a LOVDatabaseBufferingThread query selecting smsId and message, with no mandatoryClause
 * or parameters of its own.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPBSMS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"smsId", "message"};
    }

    public EPBSMS(Block block) {
        super(block);
    }
}
