/*
 * Value list of segId and name with no fixed filter; segId gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class INVSEGMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"segId", "name"};
    }

    public INVSEGMAS(Block block) {
        super(block);
    }
}
