/*
 * List-of-values source whose initialize() picks undoId and name, leaving clause and parameters
 * untouched.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class UNDOPOSTREASON extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"undoId", "name"};
    }

    public UNDOPOSTREASON(Block block) {
        super(block);
    }
}
