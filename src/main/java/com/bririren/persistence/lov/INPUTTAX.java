/*
 * Sets up a LOVDatabaseBufferingThread query whose mandatory clause comes from BusinessUtility for
 * the INPUTTAX mark, selecting taxId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class INPUTTAX extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // The rows its validator accepts.
        super.mandatoryClause = BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAX());
        // No parameters are added here, unlike INPUTTAXORG, which binds the session org id to its
        // own clause.
        super.selectingFieldNames = new String[] {"taxId", "name"};
    }

    public INPUTTAX(Block block) {
        super(block);
    }
}
