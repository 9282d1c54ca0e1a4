/*
 * Sets up a LOVDatabaseBufferingThread query whose mandatory clause comes from BusinessUtility for
 * the INVMOVEIN mark.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class INVMOVEIN extends LOVDatabaseBufferingThread {

    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // The rows its validator accepts.
        super.mandatoryClause = BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INVMOVEIN());
        // There is no org or SYS_FLG condition of its own here, unlike INVMOVE, and no parameters
        // are added.
        super.selectingFieldNames = new String[] {"invmoveId", "name", "moveFlg"};
    }

    public INVMOVEIN(Block block) {
        super(block);
    }
}
