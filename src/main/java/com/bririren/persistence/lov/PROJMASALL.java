/*
 * Configures a project lookup returning projId and name with no row restriction, unlike PROJMAS.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class PROJMASALL extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"projId", "name"};
    }

    public PROJMASALL(Block block) {
        super(block);
    }
}
