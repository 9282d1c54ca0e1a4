/*
 * List-of-values source selecting bintypeId and name, with no mandatory clause or parameters set
 * here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WHBINTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"bintypeId", "name"};
    }

    public WHBINTYPE(Block block) {
        super(block);
    }
}
