/*
 * Same four selected fields as CSACCMAS (csId, name, csFlg, nameLang); initialize() adds no clause
 * or parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CSACCMAS2 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"csId", "name", "csFlg", "nameLang"};
    }

    public CSACCMAS2(Block block) {
        super(block);
    }
}
