/*
 * List-of-values source selecting whpackageId and name, with no mandatory clause or parameters set
 * here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WHPACKAGE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"whpackageId", "name"};
    }

    public WHPACKAGE(Block block) {
        super(block);
    }
}
