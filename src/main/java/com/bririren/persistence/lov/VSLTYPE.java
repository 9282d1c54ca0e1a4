/*
 * List-of-values source selecting vsltypeId and name; initialize() sets no clause or parameters
 * here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VSLTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"vsltypeId", "name"};
    }

    public VSLTYPE(Block block) {
        super(block);
    }
}
