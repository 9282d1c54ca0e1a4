/*
 * List-of-values source selecting cityCode and name; initialize() sets no clause or parameters
 * here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WEATHERCITY extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"cityCode", "name"};
    }

    public WEATHERCITY(Block block) {
        super(block);
    }
}
