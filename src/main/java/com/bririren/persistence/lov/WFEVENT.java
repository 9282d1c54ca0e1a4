/*
 * List-of-values source selecting eventId and name, with no mandatory clause or parameters set
 * here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WFEVENT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"eventId", "name"};
    }

    public WFEVENT(Block block) {
        super(block);
    }
}
