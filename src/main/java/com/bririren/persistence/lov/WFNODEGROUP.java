/*
 * List-of-values source selecting wfnodegroupId and name, with no mandatory clause or parameters
 * set here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WFNODEGROUP extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"wfnodegroupId", "name"};
    }

    public WFNODEGROUP(Block block) {
        super(block);
    }
}
