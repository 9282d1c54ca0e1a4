/*
 * List-of-values source selecting userId, name and nameLang; unlike the org-filtered lists, it
 * sets no mandatory clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class USER extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"userId", "name", "nameLang"};
    }

    public USER(Block block) {
        super(block);
    }
}
