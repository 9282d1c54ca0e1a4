/*
 * initialize() names six selected fields (docId, subject, custId, custName, prodId, name) and sets
 * no clause or parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMOPP_OL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"docId", "subject", "custId", "custName", "prodId", "name"};
    }

    public CRMOPP_OL(Block block) {
        super(block);
    }
}
