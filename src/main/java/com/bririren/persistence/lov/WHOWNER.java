/*
 * List-of-values source selecting whownerId and name, with no mandatory clause or parameters set
 * here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WHOWNER extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"whownerId", "name"};
    }

    public WHOWNER(Block block) {
        super(block);
    }
}
