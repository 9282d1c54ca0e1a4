/*
 * List-of-values source selecting self1Id and name; VIPSELF2 to VIPSELF8 differ only in the id
 * field.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VIPSELF1 extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"self1Id", "name"};
    }

    public VIPSELF1(Block block) {
        super(block);
    }
}
