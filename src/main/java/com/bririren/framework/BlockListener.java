package com.bririren.framework;

/**
 * Told of what happens to a block: a load starting, rows arriving, the load ending or being cut
 * short, rows read into memory, the block cleared, and edits (see Block.MODIFIED_TYPE_*).
 */
public interface BlockListener {

    void blockInitiated(Block source);

    /**
     * increasedObjects holds the rows that arrived in this step.
     */
    void blockSizeIncreased(Block source, Object[] increasedObjects);

    void blockDataExhausted(Block source);

    void blockDataTruncated(Block source);

    void blockDataRealized(Block source, int sIndex, int eIndex, Object[] realizedObjects);

    void blockCleared(Block source);

    /**
     * modifiedType is one of Block.MODIFIED_TYPE_*.
     */
    void blockModified(Block source, int index, int modifiedType, Object modifiedObject);
}
