/*
 * Value list of invmoveId, name and moveFlg, filtered by a clause BusinessUtility builds for this
 * list's mark.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class INVMOVEOUT extends LOVDatabaseBufferingThread {

    void initialize() {
        // Runs on every setup after the clause is cleared, so the clause is fetched afresh each
        // time.
        final ApplicationHome applicationHome = super.findApplicationHome();
        // The rows its validator accepts.
        super.mandatoryClause = BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INVMOVEOUT());
        super.selectingFieldNames = new String[] {"invmoveId", "name", "moveFlg"};
    }

    public INVMOVEOUT(Block block) {
        super(block);
    }
}
