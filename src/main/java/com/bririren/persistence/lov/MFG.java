/*
 * Value list of mfgId and mfgRemark with no fixed filter; mfgId gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MFG extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"mfgId", "mfgRemark"};
    }

    public MFG(Block block) {
        super(block);
    }
}
