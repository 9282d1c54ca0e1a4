/*
 * List-of-values source selecting userId, name, nameLang and smsPhone; initialize() adds no clause
 * or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class USERGRPVIEW extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"userId", "name", "nameLang", "smsPhone"};
    }

    public USERGRPVIEW(Block block) {
        super(block);
    }
}
