/*
 * Sets up a supplier lookup of suppId, name and nameLang, limited to rows the SUPPLIEREDIT
 * validator clause accepts and to the session's org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

public class SUPPLIEREDIT extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // The rows its validator accepts.
        super.mandatoryClause = BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT());
        // This depends on the clause set just above and joins the ORG_ID test to it. That test's
        // one placeholder is filled by the org id added next.
        super.mandatoryClause = SQLUtility.connectClausesWithAnds(new String[] {super.mandatoryClause, "ORG_ID = ?"});
        super.parameters.add(applicationHome.getOrgId());
        super.selectingFieldNames = new String[] {"suppId", "name", "nameLang"};
    }

    public SUPPLIEREDIT(Block block) {
        super(block);
    }
}
