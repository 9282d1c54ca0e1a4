/*
 * Selects lastName, firstName, titleId and position through the inherited field list; initialize()
 * sets no clause or parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMLEADCONTACT_OL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"lastName", "firstName", "titleId", "position"};
    }

    public CRMLEADCONTACT_OL(Block block) {
        super(block);
    }
}
