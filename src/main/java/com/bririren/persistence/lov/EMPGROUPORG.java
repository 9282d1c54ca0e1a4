/*
 * Sets up a LOVDatabaseBufferingThread query selecting empGroupId and name from rows whose ORG_ID
 * equals the session's org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class EMPGROUPORG extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        super.mandatoryClause = "ORG_ID = ?";
        // This is the single value for the single placeholder. Rows with a null or empty org do
        // not match.
        super.parameters.add(applicationHome.getOrgId());
        super.selectingFieldNames = new String[] {"empGroupId", "name"};
    }

    public EMPGROUPORG(Block block) {
        super(block);
    }
}
