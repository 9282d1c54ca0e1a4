/*
 * List-of-values source selecting six fields, whbinId, whzoneId, whId, brow, bcolumn and blevel,
 * with no clause or parameters set.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WHBINMAS extends LOVDatabaseBufferingThread {

    void initialize() {
        super.selectingFieldNames = new String[] {"whbinId", "whzoneId", "whId", "brow", "bcolumn", "blevel"};
    }

    public WHBINMAS(Block block) {
        super(block);
    }
}
