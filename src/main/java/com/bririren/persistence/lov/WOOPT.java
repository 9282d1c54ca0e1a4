/*
 * List-of-values source selecting optId and description; WOOPT2, WOOPT_OL and WOOPT2_OL select the
 * same two fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WOOPT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"optId", "description"};
    }

    public WOOPT(Block block) {
        super(block);
    }
}
