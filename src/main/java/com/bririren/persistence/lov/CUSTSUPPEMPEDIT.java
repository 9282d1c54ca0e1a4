/*
 * The only restriction is the clause BusinessUtility derives from the session for this class's
 * LOVBeanMarks entry; no parameter is added here, and accId, accName, accType and statusFlg are
 * selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class CUSTSUPPEMPEDIT extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // The rows its validator accepts.
        super.mandatoryClause = BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTSUPPEMPEDIT());
        super.selectingFieldNames = new String[] {"accId", "accName", "accType", "statusFlg"};
    }

    public CUSTSUPPEMPEDIT(Block block) {
        super(block);
    }
}
