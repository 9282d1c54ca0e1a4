/*
 * Value list of charset and description with no fixed filter; charset gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class LANG extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"charset", "description"};
    }

    public LANG(Block block) {
        super(block);
    }
}
