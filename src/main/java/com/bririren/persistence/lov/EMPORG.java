/*
 * Sets up a LOVDatabaseBufferingThread query selecting four employee fields from rows whose ORG_ID
 * equals the session's org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class EMPORG extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        super.mandatoryClause = "ORG_ID = ?";
        // One placeholder takes one value, the session org id. Rows with no org are excluded,
        // unlike the shared-org clause used elsewhere.
        super.parameters.add(applicationHome.getOrgId());
        super.selectingFieldNames = new String[] {"empId", "name", "nameLang", "deptId"};
    }

    public EMPORG(Block block) {
        super(block);
    }
}
