/*
 * Reads one range of a block's rows on a daemon thread and hands them, in one batch, to listeners
 * on the event dispatch thread. For each row it takes the first match among the updated, inserted
 * and locked rows of the modification buffer; otherwise it deserializes the row from the temp file
 * at a recorded offset. Rows land in an array that is posted once through
 * SwingUtilities.invokeLater, and the listener list is copied under its own lock at delivery time.
 * scheduleExit is called from another thread and sets two volatile flags: one ends the loop early,
 * and the other also stops delivery.
 */
package com.bririren.framework;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads the rows startIndex to endIndex (both included) of a block in the background: edited rows
 * from the modification buffer, the others from the temp file at their recorded offsets. The rows
 * are reported once, on the event dispatch thread.
 */
final class ReadingThread extends Thread {

    ReadingThread(File tempFile, int startIndex, int endIndex, BlockModificationBuffer blockModificationBuffer, Vector<Long> positions, BufferingThread bufferingThread) {
        this.tempFile = tempFile;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.blockModificationBuffer = blockModificationBuffer;
        this.positions = positions;
        this.bufferingThread = bufferingThread;
        // As a daemon, a read still running does not keep the JVM alive at exit.
        setDaemon(true);
    }

    @Override
    public void run() {
        // An empty range (endIndex below startIndex) returns before anything is posted, so no
        // listener hears of it.
        if (endIndex < startIndex) {
            return;
        }
        // Slot i holds row startIndex + i. For example, rows 5 to 9 give five slots, and row 7
        // goes to slot 2.
        final Object[] readObjects = new Object[endIndex - startIndex + 1];
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            // ObjectInputStream reads a stream header in its constructor, so a zero-length file
            // would fail there. A missing or empty file leaves the stream null, and rows not in
            // the buffer then stay null.
            if (tempFile != null && tempFile.exists() && tempFile.length() != 0) {
                fileInputStream = new FileInputStream(tempFile);
                objectInputStream = new ObjectInputStream(fileInputStream);
            }
            // Same order of precedence and the same insert adjustment as Block.readObjectsNow.
            // Rows are read in ascending order on one stream.
            for (int index = startIndex; index <= endIndex && !exitScheduled; index++) {
                Object object = null;
                if (blockModificationBuffer.isUpdated(index)) {
                    object = blockModificationBuffer.getUpdated(index);
                } else if (blockModificationBuffer.isInserted(index)) {
                    object = blockModificationBuffer.getInserted(index);
                } else if (blockModificationBuffer.isLocked(index)) {
                    object = blockModificationBuffer.getLocked(index);
                } else if (objectInputStream != null) {
                    // The file holds no inserted rows, so each inserted row at or before this
                    // index shifts the file offset down by one. For example, index 5 with inserts
                    // at 1 and 3 gives adjustedIndex 3. The row at index itself is never inserted
                    // in this branch.
                    int adjustedIndex = index;
                    for (int i = 0; i <= index; i++) {
                        if (blockModificationBuffer.isInserted(i)) {
                            adjustedIndex--;
                        }
                    }
                    // An index outside the recorded offsets leaves the row null instead of
                    // failing.
                    if (adjustedIndex >= 0 && adjustedIndex < positions.size()) {
                        // The file channel is moved to the row's recorded offset before
                        // readObject, so rows need not lie one after another in the file.
                        fileInputStream.getChannel().position(positions.get(adjustedIndex));
                        object = objectInputStream.readObject();
                    }
                }
                // A row found nowhere stays null. A loop cut short by exitScheduled leaves the
                // remaining slots null as well.
                readObjects[index - startIndex] = object;
            }
        } catch (Exception ex) {
            LOG.error("error reading objects", ex);
        } finally {
            closeIO(objectInputStream);
            closeIO(fileInputStream);
        }

        // Discard is checked here to avoid posting at all. It is checked again on the event thread
        // because scheduleExit may run after posting but before delivery.
        if (discarded) {
            return;
        }
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (discarded) {
                    return;
                }
                // The copy lets a listener be added from another thread while the batch is being
                // delivered.
                List<ReadingThreadListener> copy;
                synchronized (listeners) {
                    copy = new ArrayList<ReadingThreadListener>(listeners);
                }
                for (ReadingThreadListener listener : copy) {
                    listener.objectsRead(ReadingThread.this, startIndex, endIndex, readObjects);
                }
            }
        });
    }

    void addReadingThreadListener(ReadingThreadListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Stops reading further rows. With discard set nothing is reported; otherwise the rows read so
     * far are reported (the rest as null).
     */
    void scheduleExit(boolean discard) {
        if (discard) {
            discarded = true;
        }
        // The loop sees this flag before the next row. The row being read at that moment is still
        // finished.
        exitScheduled = true;
    }

    BufferingThread getBufferingThread() {
        return bufferingThread;
    }

    private void closeIO(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ex) {
            LOG.error("error closing IO", ex);
        }
    }

    private static final Log LOG = LogFactory.getLog(ReadingThread.class);
    private final File tempFile;
    private final int startIndex;
    private final int endIndex;
    private final BlockModificationBuffer blockModificationBuffer;
    private final Vector<Long> positions;
    private final BufferingThread bufferingThread;
    private final List<ReadingThreadListener> listeners = new ArrayList<ReadingThreadListener>();
    /**
     * Both flags are volatile so that the reading thread and the event thread see writes made by
     * the thread calling scheduleExit.
     */
    private volatile boolean exitScheduled = false;
    private volatile boolean discarded = false;
}
