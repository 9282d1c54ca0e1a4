/*
 * Configures the inherited LOVDatabaseBufferingThread to select mluomId and remark, with no
 * mandatory clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLUOM extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"mluomId", "remark"};
    }

    public MLUOM(Block block) {
        super(block);
    }
}
