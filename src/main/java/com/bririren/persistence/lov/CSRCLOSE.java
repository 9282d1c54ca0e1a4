/*
 * initialize() sets the inherited selected fields to csrcloseId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CSRCLOSE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"csrcloseId", "name"};
    }

    public CSRCLOSE(Block block) {
        super(block);
    }
}
