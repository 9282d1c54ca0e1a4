/*
 * initialize() selects csId, name, csFlg and nameLang; unlike CSMAS it sets no org clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CSVIPMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"csId", "name", "csFlg", "nameLang"};
    }

    public CSVIPMAS(Block block) {
        super(block);
    }
}
