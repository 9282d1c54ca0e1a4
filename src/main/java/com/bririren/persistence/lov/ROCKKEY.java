/*
 * Configures a lookup returning rockey and statusFlg, with no organisation clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ROCKKEY extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"rockey", "statusFlg"};
    }

    public ROCKKEY(Block block) {
        super(block);
    }
}
