/*
 * Configures the inherited LOVDatabaseBufferingThread to select optId, description and remark,
 * with no mandatory clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class OPTMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"optId", "description", "remark"};
    }

    public OPTMAS(Block block) {
        super(block);
    }
}
