/*
 * List-of-values source selecting whpacktypeId and name, with no mandatory clause or parameters
 * set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WHPACKTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"whpacktypeId", "name"};
    }

    public WHPACKTYPE(Block block) {
        super(block);
    }
}
