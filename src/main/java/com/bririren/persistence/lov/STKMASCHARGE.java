/*
 * Selects stkId, name, model, uomId and nameLang; the mandatory clause comes from
 * BusinessUtility.getValidatorAdditionalClause for the application home and this class's
 * LOVBeanMarks mark.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STKMASCHARGE extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // The rows its validator accepts.
        super.mandatoryClause = BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASCHARGE());
        // No parameters are added here, unlike the ORG_ID-filtered classes.
        super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "nameLang"};
    }

    public STKMASCHARGE(Block block) {
        super(block);
    }
}
