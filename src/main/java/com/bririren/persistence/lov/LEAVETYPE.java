/*
 * Value list of leavetypeId and name with no fixed filter; leavetypeId gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class LEAVETYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"leavetypeId", "name"};
    }

    public LEAVETYPE(Block block) {
        super(block);
    }
}
