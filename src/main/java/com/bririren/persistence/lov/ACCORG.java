/*
 * Configures a LOVDatabaseBufferingThread on a Block to select csId, name and nameLang, limited by
 * ORG_ID = ? to the current org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class ACCORG extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        super.mandatoryClause = "ORG_ID = ?";
        // Fills the clause's only ? with the org id.
        super.parameters.add(applicationHome.getOrgId());
        super.selectingFieldNames = new String[] {"csId", "name", "nameLang"};
    }

    public ACCORG(Block block) {
        super(block);
    }
}
