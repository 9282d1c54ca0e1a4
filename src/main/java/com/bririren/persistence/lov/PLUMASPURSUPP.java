/*
 * Sets up a lookup of pluId, name, model, stkId, suppId and uomId for rows with an empty or null
 * ORG_ID, the current org, or that org's MAS_ORG_ID in EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class PLUMASPURSUPP extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
        // The same org id fills both placeholders, in clause order: the direct comparison, then
        // the subquery.
        super.parameters.add(applicationHome.getOrgId());
        super.parameters.add(applicationHome.getOrgId());
        super.selectingFieldNames = new String[] {"pluId", "name", "model", "stkId", "suppId", "uomId"};
    }

    public PLUMASPURSUPP(Block block) {
        super(block);
    }
}
