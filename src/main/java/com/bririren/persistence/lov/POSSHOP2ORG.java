/*
 * Restricts the shopId and shopName lookup to the current org, binding its org id to the clause's
 * single placeholder.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class POSSHOP2ORG extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(applicationHome.getOrgId());
        super.selectingFieldNames = new String[] {"shopId", "shopName"};
    }

    public POSSHOP2ORG(Block block) {
        super(block);
    }
}
