package com.bririren.framework;

/**
 * The security control of an importer's conversion block: rows come only from the import (no
 * insert), may be corrected and removed, and field rights are those of the client's control.
 * The client's control is shared with its block, so it is not cleaned up here.
 */
final class ImporterSecurityControl implements SecurityControl {

    ImporterSecurityControl(SecurityControl clientSecurityControl) {
        this.clientSecurityControl = clientSecurityControl;
    }

    @Override
    public boolean isInsertAllowed(Block block) {
        // Rows come only from the import, so insert is always refused.
        return false;
    }

    @Override
    public boolean isUpdateAllowed(Block block) {
        // Without a client control, update is allowed; otherwise the client control decides.
        return clientSecurityControl == null || clientSecurityControl.isUpdateAllowed(block);
    }

    @Override
    public boolean isUpdateFieldAllowed(Block block, Object bean, String fieldName) {
        return clientSecurityControl == null || clientSecurityControl.isUpdateFieldAllowed(block, bean, fieldName);
    }

    @Override
    public boolean isRemoveAllowed(Block block) {
        // Rows may always be removed, whatever the client control says.
        return true;
    }

    @Override
    public boolean isRemoveRowAllowed(Block block, Object bean) {
        return true;
    }

    @Override
    public boolean isViewFieldAllowed(Block block, String fieldName) {
        return clientSecurityControl == null || clientSecurityControl.isViewFieldAllowed(block, fieldName);
    }

    @Override
    public boolean isExportAllowed(Block block) {
        return clientSecurityControl == null || clientSecurityControl.isExportAllowed(block);
    }

    @Override
    public boolean isConfigRequiredFieldAllowed(Block block) {
        // Configuring required fields and appending after the last row are always off for the
        // conversion block.
        return false;
    }

    @Override
    public boolean isPostAppendAllowed(Block block) {
        return false;
    }

    @Override
    public void cleanup() {
    }

    /**
     * This control is shared with the client block and is never cleaned up here.
     */
    private final SecurityControl clientSecurityControl;
}
