/*
 * Empty implementation of every BlockListener callback, so a listener can extend it and override
 * only the events it handles; each method ignores its arguments and returns at once.
 */
package com.bririren.framework;

/**
 * A block listener that does nothing; subclasses override what they need.
 */
public abstract class BlockAdapter implements BlockListener {

    @Override
    public void blockInitiated(Block source) {
    }

    @Override
    public void blockSizeIncreased(Block source, Object[] increasedObjects) {
    }

    @Override
    public void blockDataExhausted(Block source) {
    }

    @Override
    public void blockDataTruncated(Block source) {
    }

    @Override
    public void blockDataRealized(Block source, int sIndex, int eIndex, Object[] realizedObjects) {
    }

    @Override
    public void blockCleared(Block source) {
    }

    /**
     * Row changes are ignored here, so a subclass that needs them must override this.
     */
    @Override
    public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
    }
}
