/*
 * Configures the inherited LOVDatabaseBufferingThread to select classId and className, with no
 * mandatory clause set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class POSCLASS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"classId", "className"};
    }

    public POSCLASS(Block block) {
        super(block);
    }
}
