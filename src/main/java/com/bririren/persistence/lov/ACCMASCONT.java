/*
 * Configures a LOVDatabaseBufferingThread on a Block to select accId, accName and glaccgroupId.
 * The mandatory clause is the one BusinessUtility.getValidatorAdditionalClause builds for the
 * ApplicationHome and the ACCMASCONT mark; no parameters are added.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class ACCMASCONT extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // The rows its validator accepts.
        super.mandatoryClause = BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMASCONT());
        super.selectingFieldNames = new String[] {"accId", "accName", "glaccgroupId"};
    }

    public ACCMASCONT(Block block) {
        super(block);
    }
}
