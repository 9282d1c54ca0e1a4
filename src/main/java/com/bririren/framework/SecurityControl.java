package com.bririren.framework;

/**
 * Says what the user may do with a block and its rows.
 */
public interface SecurityControl {

    boolean isInsertAllowed(Block block);

    boolean isUpdateAllowed(Block block);

    /**
     * Asked for one field of one row, beside the block-wide isUpdateAllowed.
     */
    boolean isUpdateFieldAllowed(Block block, Object bean, String fieldName);

    boolean isRemoveAllowed(Block block);

    /**
     * Asked for one row, beside the block-wide isRemoveAllowed.
     */
    boolean isRemoveRowAllowed(Block block, Object bean);

    boolean isViewFieldAllowed(Block block, String fieldName);

    boolean isExportAllowed(Block block);

    boolean isConfigRequiredFieldAllowed(Block block);

    boolean isPostAppendAllowed(Block block);

    void cleanup();
}
