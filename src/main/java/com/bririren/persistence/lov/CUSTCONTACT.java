/*
 * initialize() sets the selected fields to firstName, lastName, titleId and position, with no
 * clause or parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CUSTCONTACT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"firstName", "lastName", "titleId", "position"};
    }

    public CUSTCONTACT(Block block) {
        super(block);
    }
}
