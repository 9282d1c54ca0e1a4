/*
 * Configures a project lookup returning projId and name. Its row restriction is built by
 * BusinessUtility from the application home and the LOVBeanMarks.PROJMAS mark. No parameters are
 * added here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class PROJMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // The rows its validator accepts.
        super.mandatoryClause = BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS());
        super.selectingFieldNames = new String[] {"projId", "name"};
    }

    public PROJMAS(Block block) {
        super(block);
    }
}
