/*
 * List-of-values source selecting accId and accName, with no mandatory clause or parameters set
 * here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VACCMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"accId", "accName"};
    }

    public VACCMAS(Block block) {
        super(block);
    }
}
