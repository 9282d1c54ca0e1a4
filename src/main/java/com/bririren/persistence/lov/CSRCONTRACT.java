/*
 * initialize() sets the inherited selected fields to contractId, mfgId and mfgRemark, with no
 * clause or parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CSRCONTRACT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"contractId", "mfgId", "mfgRemark"};
    }

    public CSRCONTRACT(Block block) {
        super(block);
    }
}
