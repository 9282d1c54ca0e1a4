/*
 * Sets up a taxId and name lookup whose mandatory clause BusinessUtility builds from the
 * application home and the OUTPUTTAX mark; this class adds no parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class OUTPUTTAX extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // The rows its validator accepts.
        super.mandatoryClause = BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAX());
        super.selectingFieldNames = new String[] {"taxId", "name"};
    }

    public OUTPUTTAX(Block block) {
        super(block);
    }
}
