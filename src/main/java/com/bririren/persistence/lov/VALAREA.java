/*
 * List-of-values source selecting valareaId and name; initialize() fills only selectingFieldNames,
 * with no clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VALAREA extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"valareaId", "name"};
    }

    public VALAREA(Block block) {
        super(block);
    }
}
