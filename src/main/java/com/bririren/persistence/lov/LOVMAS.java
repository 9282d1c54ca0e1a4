/*
 * Value list of lovId and lovName with no fixed filter; lovId gives the default order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class LOVMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"lovId", "lovName"};
    }

    public LOVMAS(Block block) {
        super(block);
    }
}
