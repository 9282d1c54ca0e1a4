/*
 * Sets up a LOVDatabaseBufferingThread query that narrows the EMPEDIT validator clause to the
 * session's org and selects five employee fields including orgId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

public class EMPEDIT extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // The rows its validator accepts.
        super.mandatoryClause = BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT());
        // connectClausesWithAnds joins the validator clause and ORG_ID = ?. Only that one
        // placeholder is added here, so the next line binds exactly one value, the session org id.
        super.mandatoryClause = SQLUtility.connectClausesWithAnds(new String[] {super.mandatoryClause, "ORG_ID = ?"});
        super.parameters.add(applicationHome.getOrgId());
        super.selectingFieldNames = new String[] {"empId", "name", "nameLang", "deptId", "orgId"};
    }

    public EMPEDIT(Block block) {
        super(block);
    }
}
