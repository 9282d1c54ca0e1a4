/*
 * Builds a lookup over five fields whose rows, for non-admins, are limited by org; initialize
 * reads the user from findApplicationHome and fills the inherited clause, parameters and field
 * names.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SAMPLETYPECROSSORG extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final String userId = applicationHome.getUserId();
        if (!BusinessUtility.isAdmin(userId)) {
            // Non-admins see rows with no org or of an org of one of their locations.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))";
            // The clause has a single placeholder, so the user id is the only parameter added.
            super.parameters.add(userId);
        } else {
            // Admins get a null clause and no parameters, so no org filter is set for them.
            super.mandatoryClause = null;
        }
        super.selectingFieldNames = new String[] {"sampletypeId", "name", "remark", "sortNum", "orgId"};
    }

    public SAMPLETYPECROSSORG(Block block) {
        super(block);
    }
}
