/*
 * Value list of misctypeId and name with no fixed filter; misctypeId gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MISCTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"misctypeId", "name"};
    }

    public MISCTYPE(Block block) {
        super(block);
    }
}
