/*
 * List-of-values source selecting whzoneId and name, with no mandatory clause or parameters set
 * here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WHZONE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"whzoneId", "name"};
    }

    public WHZONE(Block block) {
        super(block);
    }
}
