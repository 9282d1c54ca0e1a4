package com.bririren.framework;

/**
 * Told when the head row of a document changes while it is edited.
 */
public interface DocumentListener {

    /**
     * topBlockBeanCopy is a copy of the head row as it is now.
     */
    void topBlockBeanChanged(Object topBlockBeanCopy);
}
