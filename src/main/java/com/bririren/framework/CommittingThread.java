package com.bririren.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Commits the rows of a block in the background. A subclass (made through a public constructor
 * taking the block) does the commit in doHeavyJob and answers whether it succeeded. Listeners
 * hear of the start and the end on the event dispatch thread.
 */
public abstract class CommittingThread extends Thread {

    public CommittingThread(Block block) {
        this.block = block;
        // A daemon thread does not keep the JVM alive, so a commit still running at exit is cut
        // off.
        setDaemon(true);
    }

    /**
     * Commits; true when everything was committed.
     */
    public abstract boolean doHeavyJob();

    /**
     * Releases what doHeavyJob held; called once when the thread ends.
     */
    public abstract void cleanup();

    @Override
    public final void run() {
        // Stays false when doHeavyJob throws, so listeners then hear of a failure.
        boolean succeeded = false;
        try {
            fireCommittingStarted();
            succeeded = doHeavyJob();
        } catch (Throwable throwable) {
            LOG.error("error committing", throwable);
        } finally {
            // cleanup runs even after an error, and its own error is only logged, so the finished
            // event still goes out.
            try {
                cleanup();
            } catch (Throwable throwable) {
                LOG.error("error cleaning up", throwable);
            }
            fireCommittingFinished(succeeded);
        }
    }

    public void addCommittingThreadListener(CommittingThreadListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public Block getBlock() {
        return block;
    }

    public ValueContext[] getValueContexts() {
        return block.getValueContexts();
    }

    public ApplicationHome findApplicationHome() {
        return ValueContextUtility.findApplicationHome(block.getValueContexts());
    }

    /**
     * All rows of the block in order, edits included and removed rows left out.
     */
    public List<Object> readObjects() {
        // Sorted indices keep the rows in block order.
        TreeSet<Integer> indexSet = new TreeSet<Integer>();
        int size = block.getBlockSize();
        for (int i = 0; i < size; i++) {
            if (!block.isRemovedRow(i)) {
                indexSet.add(i);
            }
        }
        List<Object> objects = block.readObjectsNow(indexSet, null);
        indexSet.clear();
        return objects;
    }

    private void fireCommittingStarted() {
        // Posted, not run at once: listeners may hear of the start after doHeavyJob has begun.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                for (CommittingThreadListener listener : copyListeners()) {
                    listener.committingStarted(CommittingThread.this);
                }
            }
        });
    }

    /**
     * Posted only after cleanup has returned.
     */
    private void fireCommittingFinished(final boolean succeeded) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                for (CommittingThreadListener listener : copyListeners()) {
                    listener.committingFinished(CommittingThread.this, succeeded);
                }
            }
        });
    }

    private List<CommittingThreadListener> copyListeners() {
        synchronized (listeners) {
            // A copy, so listeners run without the lock and may add listeners while being told.
            return new ArrayList<CommittingThreadListener>(listeners);
        }
    }

    private static final Log LOG = LogFactory.getLog(CommittingThread.class);
    private final Block block;
    private final List<CommittingThreadListener> listeners = new ArrayList<CommittingThreadListener>();
}
