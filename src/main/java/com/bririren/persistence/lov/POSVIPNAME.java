/*
 * Configures a distinct VIP-name lookup scoped to the current organisation, its master
 * organisation and the current location, returning name, id, card number, referenced VIP and
 * christianName.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class POSVIPNAME extends LOVDatabaseBufferingThread {
    
    @Override
    public boolean isDistinctQuery() {
        return true;
    }

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final String orgId = applicationHome.getOrgId();
        // Four ? placeholders are bound in order: orgId for ORG_ID, for REF_ORG_ID and for the
        // MAS_ORG_ID subquery, then locId. Null or empty ORG_ID or LOC_ID matches any organisation
        // or location.
        super.mandatoryClause = "(ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = ''  OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND (LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ? )";
        super.parameters.add(orgId );
        super.parameters.add(orgId );
        super.parameters.add(orgId );
        super.parameters.add(applicationHome.getLocId());
        final String[] basic = {"name", "vipId", "cardNo", "refVipId", "christianName"};
        super.selectingFieldNames = basic;
    }

    public POSVIPNAME(Block block) {
        super(block);
    }
    
}
