/*
 * Configures a LOVDatabaseBufferingThread on a Block to select accId, accName and glaccgroupId.
 * Rows are limited by the clause BusinessUtility.getValidatorAdditionalClause builds from the
 * ApplicationHome and the ACCMAS mark.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class ACCMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // The rows its validator accepts.
        super.mandatoryClause = BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS());
        super.selectingFieldNames = new String[] {"accId", "accName", "glaccgroupId"};
    }

    public ACCMAS(Block block) {
        super(block);
    }
}
