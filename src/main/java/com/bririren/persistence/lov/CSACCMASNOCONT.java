/*
 * initialize() names csId, name, csFlg and nameLang as selected fields and sets no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CSACCMASNOCONT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"csId", "name", "csFlg", "nameLang"};
    }

    public CSACCMASNOCONT(Block block) {
        super(block);
    }
}
