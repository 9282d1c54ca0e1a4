/*
 * List-of-values source selecting whmoveId and name, with no mandatory clause or parameters set
 * here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WHMOVE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"whmoveId", "name"};
    }

    public WHMOVE(Block block) {
        super(block);
    }
}
