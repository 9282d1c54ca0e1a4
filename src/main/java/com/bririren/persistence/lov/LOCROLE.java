/*
 * Value list of locId, locName, roleId and roleName with no fixed filter; locId gives the default
 * order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class LOCROLE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"locId", "locName", "roleId", "roleName"};
    }

    public LOCROLE(Block block) {
        super(block);
    }
}
