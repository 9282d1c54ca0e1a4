/*
 * initialize() names csId, name, csFlg and nameLang as selected fields and sets no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CSACCMASCRTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"csId", "name", "csFlg", "nameLang"};
    }

    public CSACCMASCRTYPE(Block block) {
        super(block);
    }
}
