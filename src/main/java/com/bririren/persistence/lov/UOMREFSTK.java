/*
 * List-of-values source selecting uom, uomRatio and uomId, in that order, with no clause or
 * parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class UOMREFSTK extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"uom", "uomRatio", "uomId"};
    }

    public UOMREFSTK(Block block) {
        super(block);
    }
}
