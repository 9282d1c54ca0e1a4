/*
 * Sets up a lookup of storeId and name whose only row limit is the clause BusinessUtility builds
 * from the session and the STOREMASLOC mark. No parameters are added here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STOREMASLOC extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // The rows its validator accepts.
        super.mandatoryClause = BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC());
        super.selectingFieldNames = new String[] {"storeId", "name"};
    }

    public STOREMASLOC(Block block) {
        super(block);
    }
}
