/*
 * Configures a lookup returning pptypeId and name, with no organisation clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class PPTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"pptypeId", "name"};
    }

    public PPTYPE(Block block) {
        super(block);
    }
}
