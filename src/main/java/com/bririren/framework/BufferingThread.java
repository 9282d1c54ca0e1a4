package com.bririren.framework;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the rows of a block in the background. A subclass (made by the block through a public
 * constructor taking the block) produces the rows in doHeavyJob and hands them over in batches
 * with fireBufferLoaded; the block writes them to its temp file. Listeners hear of start, each
 * batch, and the end (finished, or cancelled when scheduleExit was called) on the event dispatch
 * thread, in that order.
 */
public abstract class BufferingThread extends Thread {

    /**
     * The temp file is taken once, here; every event of this thread carries it, whatever the
     * block's last temp file becomes later. A null block gives a null temp file.
     */
    public BufferingThread(Block block) {
        this.block = block;
        this.tempFile = block == null ? null : block.getLastTempFile();
        // Daemon, so a load still running never keeps the JVM alive.
        setDaemon(true);
    }

    /**
     * Produces the rows, handing them over with fireBufferLoaded.
     */
    public abstract void doHeavyJob();

    /**
     * Releases what doHeavyJob held; called once when the thread ends.
     */
    public abstract void cleanup();

    /**
     * Order: started, then the job, then cleanup, then finished or cancelled. Throwables are
     * logged and never rethrown, so cleanup and exactly one end event always follow. A failed job
     * is reported as finished unless exit was scheduled.
     */
    @Override
    public final void run() {
        try {
            fireBufferStarted();
            // An exit scheduled before the thread started skips the job, but cleanup still runs.
            if (!exitScheduled) {
                doHeavyJob();
            }
        } catch (Throwable throwable) {
            LOG.error("error buffering", throwable);
        } finally {
            try {
                cleanup();
            } catch (Throwable throwable) {
                LOG.error("error cleaning up", throwable);
            }
            // The flag is read after cleanup, so an exit scheduled during cleanup still ends as
            // cancelled.
            if (exitScheduled) {
                fireBufferCancelled();
            } else {
                fireBufferFinished();
            }
        }
    }

    public void addBufferingThreadListener(BufferingThreadListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeBufferingThreadListener(BufferingThreadListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Asks the thread to stop; batches handed over afterwards are dropped and the end is reported
     * as cancelled.
     */
    public void scheduleExit() {
        // Volatile, so the worker thread sees the request at its next check.
        exitScheduled = true;
    }

    public boolean isExitScheduled() {
        return exitScheduled;
    }

    public Block getBlock() {
        return block;
    }

    /**
     * The criteria items of the block's current search (a copy).
     */
    public CriteriaItem[] getCriteriaItems() {
        // toArray builds a new array, so callers may change it freely.
        return block.getCriteria().getCriteriaItems().toArray(new CriteriaItem[0]);
    }

    /**
     * The order items of the block's current search (a copy).
     */
    public OrderItem[] getOrderItems() {
        return block.getCriteria().getOrderItems().toArray(new OrderItem[0]);
    }

    public ValueContext[] getValueContexts() {
        return block.getValueContexts();
    }

    public Class getTemplateClass() {
        return block.getTemplateClass();
    }

    /**
     * The view template class when the block uses it, else the template class.
     */
    public Class getEffectiveTemplateClass() {
        return block.getEffectiveTemplateClass();
    }

    public ApplicationHome findApplicationHome() {
        return ValueContextUtility.findApplicationHome(block.getValueContexts());
    }

    /**
     * See ValueContextUtility.findValueIn.
     */
    public Object findValueIn(String valueId, String conextName, boolean searchOthers) {
        return ValueContextUtility.findValueIn(block.getValueContexts(), valueId, conextName, searchOthers);
    }

    /**
     * Hands a batch of loaded rows to the listeners; dropped once exit is scheduled.
     */
    protected void fireBufferLoaded(final Object[] loadedObjects) {
        // A null batch is ignored like a late one.
        if (exitScheduled || loadedObjects == null) {
            return;
        }
        // The array is delivered later on the event dispatch thread, so a subclass must not reuse
        // or change it after handing it over.
        deliver(new Runnable() {
            @Override
            public void run() {
                // Listeners are copied under the lock and called outside it, so a listener may add
                // or remove itself while it is being told.
                for (BufferingThreadListener listener : copyListeners()) {
                    listener.bufferLoaded(BufferingThread.this, tempFile, loadedObjects);
                }
            }
        });
    }

    private void fireBufferStarted() {
        deliver(new Runnable() {
            @Override
            public void run() {
                for (BufferingThreadListener listener : copyListeners()) {
                    listener.bufferStarted(BufferingThread.this, tempFile);
                }
            }
        });
    }

    private void fireBufferFinished() {
        deliver(new Runnable() {
            @Override
            public void run() {
                for (BufferingThreadListener listener : copyListeners()) {
                    listener.bufferFinished(BufferingThread.this, tempFile);
                }
            }
        });
    }

    private void fireBufferCancelled() {
        deliver(new Runnable() {
            @Override
            public void run() {
                for (BufferingThreadListener listener : copyListeners()) {
                    listener.bufferCancelled(BufferingThread.this, tempFile);
                }
            }
        });
    }

    private List<BufferingThreadListener> copyListeners() {
        synchronized (listeners) {
            return new ArrayList<BufferingThreadListener>(listeners);
        }
    }

    /**
     * invokeLater runs tasks in the order they were queued, so listeners hear start, batches and
     * end in the order they were fired.
     */
    private static void deliver(Runnable runnable) {
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
        } else {
            SwingUtilities.invokeLater(runnable);
        }
    }

    private static final Log LOG = LogFactory.getLog(BufferingThread.class);
    private final Block block;
    private final File tempFile;
    private final List<BufferingThreadListener> listeners = new ArrayList<BufferingThreadListener>();
    private volatile boolean exitScheduled = false;
}
