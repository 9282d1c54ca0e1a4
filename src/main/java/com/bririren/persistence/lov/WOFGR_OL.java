/*
 * List-of-values source selecting stkId and name, with no mandatory clause or parameters set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WOFGR_OL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"stkId", "name"};
    }

    public WOFGR_OL(Block block) {
        super(block);
    }
}
