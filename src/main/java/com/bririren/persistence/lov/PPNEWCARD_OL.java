/*
 * Configures a card lookup with no row restriction that returns cardNo, usedShopId and the VIP's
 * id and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class PPNEWCARD_OL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"cardNo", "usedShopId", "vipId", "name"};
    }

    public PPNEWCARD_OL(Block block) {
        super(block);
    }
}
