/*
 * Configures a product lookup with no row restriction, returning prodId, name, model and uomId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class PRODMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"prodId", "name", "model", "uomId"};
    }

    public PRODMAS(Block block) {
        super(block);
    }
}
