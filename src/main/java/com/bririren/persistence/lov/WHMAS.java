/*
 * List-of-values source selecting whId and name, with no clause or parameters set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WHMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"whId", "name"};
    }

    public WHMAS(Block block) {
        super(block);
    }
}
