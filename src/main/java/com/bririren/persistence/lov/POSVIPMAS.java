/*
 * Configures a VIP lookup with no row restriction, selecting the same ten fields as
 * POSVIPFROMNAME.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSVIPMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"vipId", "name", "cardNo", "refVipId", "christainName", "vipPhone1", "vipPhone2", "dobYear", "dobMonth", "dobDay"};
    }

    public POSVIPMAS(Block block) {
        super(block);
    }
}
