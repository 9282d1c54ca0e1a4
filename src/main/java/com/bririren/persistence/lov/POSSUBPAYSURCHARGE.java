/*
 * Configures a lookup of subPmId and name with no organisation clause and no parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSSUBPAYSURCHARGE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"subPmId", "name"};
    }

    public POSSUBPAYSURCHARGE(Block block) {
        super(block);
    }
}
