/*
 * Sets up a take plan lookup with the usual six fields, narrowed to rows whose STATUS_FLG is 'A'.
 * The clause has no placeholders, so no parameters are added.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKTAKEPLANSTATUS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.mandatoryClause = "STATUS_FLG = 'A'";
        super.selectingFieldNames = new String[] {"takeId", "name", "remark", "takeType", "lockDate", "lockUserId"};
    }

    public STKTAKEPLANSTATUS(Block block) {
        super(block);
    }
}
