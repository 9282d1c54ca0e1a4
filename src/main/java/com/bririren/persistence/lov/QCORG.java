/*
 * Configures a lookup of qcId and name limited strictly to the current org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class QCORG extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Unlike the QC lookup, this clause does not let through rows with a null or empty ORG_ID
        // or the master org's id. It takes one parameter.
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(applicationHome.getOrgId());
        super.selectingFieldNames = new String[] {"qcId", "name"};
    }

    public QCORG(Block block) {
        super(block);
    }
}
