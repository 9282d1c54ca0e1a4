/*
 * Sets up an unfiltered lookup of surchargeId and name, with no mandatory clause or parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class SURCHARGE extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"surchargeId", "name"};
    }

    public SURCHARGE(Block block) {
        super(block);
    }
}
