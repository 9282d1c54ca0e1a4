/*
 * Value list of mlownerId and name with no fixed filter; mlownerId gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class MLOWNER extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"mlownerId", "name"};
    }

    public MLOWNER(Block block) {
        super(block);
    }
}
