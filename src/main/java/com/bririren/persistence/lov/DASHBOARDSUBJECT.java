/*
 * initialize() sets the selected fields to subjectId, name and sortNum, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class DASHBOARDSUBJECT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"subjectId", "name", "sortNum"};
    }

    public DASHBOARDSUBJECT(Block block) {
        super(block);
    }
}
