/*
 * Configures a move lookup that hides system rows (SYS_FLG 'N'). For non-admin users it also keeps
 * only rows with no organisation, or with an organisation tied to one of the user's locations.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class INVMOVECROSSORG extends LOVDatabaseBufferingThread{
    
    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final String userId = applicationHome.getUserId();
        if(!BusinessUtility.isAdmin(userId)){
            // The one ? is bound to the userId added next, so the clause and the parameter list
            // must change together.
            super.mandatoryClause = "SYS_FLG = 'N' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))";
            super.parameters.add(userId);
        }else{
            super.mandatoryClause = "SYS_FLG = 'N'";
        }
        // Same three fields as the inbound and outbound variants.
        super.selectingFieldNames = new String[] {"invmoveId", "name", "moveFlg"};
    }

    public INVMOVECROSSORG(Block block) {
        super(block);
    }
    

}
