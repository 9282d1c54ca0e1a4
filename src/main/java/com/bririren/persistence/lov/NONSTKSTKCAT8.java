/*
 * Sets up a cat8Id and name lookup limited to rows with an empty or null ORG_ID, the current org,
 * or that org's MAS_ORG_ID in EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class NONSTKSTKCAT8 extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
        // Two placeholders need two parameters; both are the current org id and are bound in the
        // order the clause lists them.
        super.parameters.add(applicationHome.getOrgId());
        super.parameters.add(applicationHome.getOrgId());
        super.selectingFieldNames = new String[] {"cat8Id", "name"};
    }

    public NONSTKSTKCAT8(Block block) {
        super(block);
    }
}
