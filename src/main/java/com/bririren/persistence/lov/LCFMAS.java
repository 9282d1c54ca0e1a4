/*
 * Value list of lcfId and name with no fixed filter; lcfId gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class LCFMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"lcfId", "name"};
    }

    public LCFMAS(Block block) {
        super(block);
    }
}
