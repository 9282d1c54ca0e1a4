/*
 * Sets up a LOVDatabaseBufferingThread query whose mandatory clause comes from BusinessUtility for
 * the EMP mark.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class EMP extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // The rows its validator accepts.
        super.mandatoryClause = BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMP());
        // No parameters are added in this class. The five fields include orgId, which EMPCROSSORG
        // does not select.
        super.selectingFieldNames = new String[] {"empId", "name", "nameLang", "deptId", "orgId"};
    }

    public EMP(Block block) {
        super(block);
    }
}
