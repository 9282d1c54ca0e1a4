/*
 * Selects cat5Id, name and the cat4Id it belongs under, filtered by ORG_ID against the application
 * home's org id.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STKCAT5 extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Matches null or empty ORG_ID, the home's org id, or that org's MAS_ORG_ID in EP_ORG, so
        // the org id is added twice, once per ? in order.
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
        super.parameters.add(applicationHome.getOrgId());
        super.parameters.add(applicationHome.getOrgId());
        super.selectingFieldNames = new String[] {"cat5Id", "name", "cat4Id"};
    }

    public STKCAT5(Block block) {
        super(block);
    }
}
