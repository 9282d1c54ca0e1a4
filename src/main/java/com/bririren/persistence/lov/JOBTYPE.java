/*
 * Value list of jobtypeId and name with no fixed filter; jobtypeId gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class JOBTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"jobtypeId", "name"};
    }

    public JOBTYPE(Block block) {
        super(block);
    }
}
