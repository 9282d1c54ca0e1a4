/*
 * Configures an outbound-only (MOVE_FLG 'O') move lookup that hides system rows. For non-admin
 * users it also keeps only rows with no organisation, or with an organisation reached through one
 * of the user's locations.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class INVMOVECROSSORGOUT extends LOVDatabaseBufferingThread{
    
    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final String userId = applicationHome.getUserId();
           // Only non-admins get the organisation subquery.
           if(!BusinessUtility.isAdmin(userId)){
               // Its single ? is bound by the userId added on the next line.
               super.mandatoryClause = "SYS_FLG = 'N' AND MOVE_FLG = 'O' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))";
               super.parameters.add(userId);
           }else{
               super.mandatoryClause = "SYS_FLG = 'N' AND MOVE_FLG = 'O' ";
           }
           
        // The selected fields match the other two move lookups, so all three lists carry the same
        // columns.
        super.selectingFieldNames = new String[] {"invmoveId", "name", "moveFlg"};
    }

    public INVMOVECROSSORGOUT(Block block) {
        super(block);
    }
    
}
