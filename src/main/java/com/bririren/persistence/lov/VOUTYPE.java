/*
 * List-of-values source selecting vouType and name, the reverse of the field order VOUDESCMAS
 * uses.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class VOUTYPE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"vouType", "name"};
    }

    public VOUTYPE(Block block) {
        super(block);
    }
}
