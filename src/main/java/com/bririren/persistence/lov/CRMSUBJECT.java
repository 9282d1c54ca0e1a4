/*
 * initialize() sets the inherited selected fields to subjectId and name, with no clause or
 * parameter.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class CRMSUBJECT extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"subjectId", "name"};
    }

    public CRMSUBJECT(Block block) {
        super(block);
    }
}
