/*
 * initialize() only sets the inherited selected fields to lastName, firstName, titleId and
 * position; no clause is set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMLEADCONTACT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"lastName", "firstName", "titleId", "position"};
    }

    public CRMLEADCONTACT(Block block) {
        super(block);
    }
}
