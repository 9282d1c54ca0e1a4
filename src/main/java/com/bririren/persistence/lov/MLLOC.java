/*
 * Value list of mllocId and name with no fixed filter; mllocId gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLLOC extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"mllocId", "name"};
    }

    public MLLOC(Block block) {
        super(block);
    }
}
