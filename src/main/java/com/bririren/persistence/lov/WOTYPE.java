/*
 * List-of-values source selecting wotypeId and description, with no mandatory clause or parameters
 * set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WOTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"wotypeId", "description"};
    }

    public WOTYPE(Block block) {
        super(block);
    }
}
