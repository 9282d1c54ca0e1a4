/*
 * Configures the inherited LOVDatabaseBufferingThread to select adjtypeId and name, with no
 * mandatory clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POINTADJTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"adjtypeId", "name"};
    }

    public POINTADJTYPE(Block block) {
        super(block);
    }
}
