/*
 * List-of-values source selecting name and then vouType, with no mandatory clause or parameters
 * set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VOUDESCMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"name", "vouType"};
    }

    public VOUDESCMAS(Block block) {
        super(block);
    }
}
