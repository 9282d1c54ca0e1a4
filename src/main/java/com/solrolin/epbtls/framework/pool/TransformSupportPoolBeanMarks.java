package com.solrolin.epbtls.framework.pool;

import com.bririren.framework.TransformSupportPoolBean;

/**
 * Pools of extra line columns looked up in one go for all rows of a block.
 */
public final class TransformSupportPoolBeanMarks {

    /**
     * Each row's recKey in the source block is matched against lineRecKey in the pool rows.
     */
    private static final String SOURCE_BLOCK_BOUND_FIELD_NAME = "recKey"; // NOI18N
    private static final String POOL_BLOCK_BOUND_FIELD_NAME = "lineRecKey"; // NOI18N
    private static final String[] TMP_QTYDTL_FIELD_NAMES = {"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "packQty", "balQty", "leadTime", "minOrderQty", "minTrigerQty", "lineMsg", "colorMap"}; // NOI18N

    /**
     * The quantity details of TMP_QTYDTL, all columns.
     */
    public static TransformSupportPoolBean TmpQtydtl() {
        // Cloned so every bean gets its own array; a change to one bean's names touches neither
        // the constant nor other beans.
        return TmpQtydtl(TMP_QTYDTL_FIELD_NAMES.clone());
    }

    /**
     * The quantity details of TMP_QTYDTL, the named columns only.
     */
    public static TransformSupportPoolBean TmpQtydtl(String... accessibleFieldNames) {
        // accessibleFieldNames should be a subset of TMP_QTYDTL_FIELD_NAMES, the properties
        // TmpQtydtl has.
        return new TransformSupportPoolBean(SOURCE_BLOCK_BOUND_FIELD_NAME, POOL_BLOCK_BOUND_FIELD_NAME, TmpQtydtl.class, TmpQtydtlDBT.class, accessibleFieldNames, null);
    }

    private TransformSupportPoolBeanMarks() {
    }
}
