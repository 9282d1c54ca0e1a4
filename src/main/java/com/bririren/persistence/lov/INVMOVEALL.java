/*
 * Sets up a LOVDatabaseBufferingThread query over rows with SYS_FLG 'N' in any org, binding no
 * parameters, and selecting four fields including sysFlg.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class INVMOVEALL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.mandatoryClause = "SYS_FLG = 'N'";
        super.selectingFieldNames = new String[] {"invmoveId", "name", "moveFlg", "sysFlg"};
    }

    public INVMOVEALL(Block block) {
        super(block);
    }
}
