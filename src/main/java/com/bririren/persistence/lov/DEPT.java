/*
 * Rows are limited only by the clause BusinessUtility builds for the DEPT mark from the session;
 * no parameter is added, and deptId, name, deptName and orgId are selected.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class DEPT extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // The rows its validator accepts.
        super.mandatoryClause = BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT());
        super.selectingFieldNames = new String[] {"deptId", "name", "deptName", "orgId"};
    }

    public DEPT(Block block) {
        super(block);
    }
}
