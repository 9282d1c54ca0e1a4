package com.bririren.framework;

import java.io.File;

/**
 * Told of the progress of a buffering thread. Events come on the event dispatch thread.
 */
public interface BufferingThreadListener {

    void bufferStarted(BufferingThread source, File tempFile);

    void bufferLoaded(BufferingThread source, File tempFile, Object[] loadedObjects);

    /**
     * Each run ends with exactly one of bufferFinished or bufferCancelled.
     */
    void bufferFinished(BufferingThread source, File tempFile);

    void bufferCancelled(BufferingThread source, File tempFile);
}
