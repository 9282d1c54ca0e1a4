/*
 * List-of-values source selecting teamId, name and termUserId; initialize() sets no clause or
 * parameters here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WFTEAM extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"teamId", "name", "termUserId"};
    }

    public WFTEAM(Block block) {
        super(block);
    }
}
