package com.bririren.framework;

/**
 * Told of the progress of a committing thread. Events come on the event dispatch thread.
 */
public interface CommittingThreadListener {

    /**
     * Comes before committingFinished of the same thread, both on the event dispatch thread.
     */
    void committingStarted(CommittingThread source);

    /**
     * succeeded is what the thread's commit returned; false also when it failed with an error.
     */
    void committingFinished(CommittingThread source, boolean succeeded);
}
