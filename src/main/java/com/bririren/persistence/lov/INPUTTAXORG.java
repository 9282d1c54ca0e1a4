/*
 * Sets up a LOVDatabaseBufferingThread query selecting taxId and name from rows of the session's
 * org whose TAX_TYPE is 'I'.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class INPUTTAXORG extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        super.mandatoryClause = "ORG_ID = ? AND TAX_TYPE = 'I'";
        // This binds the single ORG_ID placeholder. The TAX_TYPE literal is inline and takes no
        // parameter.
        super.parameters.add(applicationHome.getOrgId());
        super.selectingFieldNames = new String[] {"taxId", "name"};
    }

    public INPUTTAXORG(Block block) {
        super(block);
    }
}
