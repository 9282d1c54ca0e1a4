/*
 * Configures a shop lookup with no row restriction that selects the shop, its type and category
 * levels one to three as id and name pairs.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSSHOPVIEWFORCAT3 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"shopId", "shopName", "shoptypeId", "shoptypeName", "cat1Id", "cat1Name", "cat2Id", "cat2Name", "cat3Id", "cat3Name"};
    }

    public POSSHOPVIEWFORCAT3(Block block) {
        super(block);
    }
}
