/*
 * Value list of mallgrpId and name with no fixed filter; mallgrpId gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MALLCAMSTK extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"mallgrpId", "name"};
    }

    public MALLCAMSTK(Block block) {
        super(block);
    }
}
