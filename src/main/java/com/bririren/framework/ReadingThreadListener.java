package com.bririren.framework;

/**
 * Told of rows read back from a block's temp file. Events come on the event dispatch thread.
 */
public interface ReadingThreadListener {

    /**
     * readObjects holds the rows sIndex to eIndex (both included); a row not read is null.
     */
    void objectsRead(Object source, int sIndex, int eIndex, Object[] readObjects);
}
