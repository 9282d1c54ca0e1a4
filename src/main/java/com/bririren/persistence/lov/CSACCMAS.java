/*
 * initialize() selects csId, name, csFlg and nameLang and sets no clause, so rows are not
 * org-limited here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CSACCMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"csId", "name", "csFlg", "nameLang"};
    }

    public CSACCMAS(Block block) {
        super(block);
    }
}
