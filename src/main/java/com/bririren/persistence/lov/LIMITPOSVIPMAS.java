/*
 * Value list of vipId, name, cardNo, refVipId and christainName with no fixed filter; vipId gives
 * the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class LIMITPOSVIPMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"vipId", "name", "cardNo", "refVipId", "christainName"};
    }

    public LIMITPOSVIPMAS(Block block) {
        super(block);
    }
}
