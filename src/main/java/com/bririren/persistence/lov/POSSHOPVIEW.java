/*
 * Configures a shop lookup with no row restriction. Beside the shop id and name, it selects the
 * shop type and eight category levels, each as an id and name pair.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSSHOPVIEW extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"shopId", "shopName", "shoptypeId", "shoptypeName", "cat1Id", "cat1Name", "cat2Id", "cat2Name", "cat3Id", "cat3Name", "cat4Id", "cat4Name", "cat5Id", "cat5Name", "cat6Id", "cat6Name", "cat7Id", "cat7Name", "cat8Id", "cat8Name"};
    }

    public POSSHOPVIEW(Block block) {
        super(block);
    }
}
