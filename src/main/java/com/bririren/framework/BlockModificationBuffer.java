package com.bririren.framework;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The edits of a block kept apart from its temp file, by view index: inserted rows (not in the
 * file), updated copies (with the names of the changed fields), removed rows (still shown and
 * still in the file) and locked rows. Inserting a row moves every later index up by one. An
 * inserted row that is edited stays an insert with new values; an inserted row that is removed
 * stays shown as removed and is committed neither way. The *ForCommit and *ForRevert maps are
 * fresh copies the caller may clear.
 */
final class BlockModificationBuffer {

    BlockModificationBuffer(Class templateClass) {
        this.templateClass = templateClass;
    }

    synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    synchronized boolean isEnabled() {
        return enabled;
    }

    /**
     * The number of rows shown on top of the file rows.
     */
    synchronized int getExtendedSize() {
        return inserted.size();
    }

    /**
     * True when nothing at all is logged, locks included.
     */
    synchronized boolean isEmpty() {
        return inserted.isEmpty() && updated.isEmpty() && removed.isEmpty() && locked.isEmpty();
    }

    /**
     * True when some insert, update or removal would be committed.
     */
    synchronized boolean hasUncommittedChanges() {
        // An index that is both inserted and removed is never committed, so it does not count.
        for (Integer index : inserted.keySet()) {
            if (!removed.containsKey(index)) {
                return true;
            }
        }
        for (Integer index : removed.keySet()) {
            if (!inserted.containsKey(index)) {
                return true;
            }
        }
        return !updated.isEmpty();
    }

    synchronized boolean isInserted(int index) {
        return inserted.containsKey(index);
    }

    synchronized boolean isUpdated(int index) {
        return updated.containsKey(index);
    }

    synchronized boolean isUpdatedField(int index, String fieldName) {
        Set<String> fieldNames = updatedFieldNames.get(index);
        return fieldNames != null && fieldNames.contains(fieldName);
    }

    synchronized boolean isRemoved(int index) {
        return removed.containsKey(index);
    }

    synchronized boolean isLocked(int index) {
        return locked.containsKey(index);
    }

    synchronized Object getInserted(int index) {
        return inserted.get(index);
    }

    synchronized Object getUpdated(int index) {
        return updated.get(index);
    }

    synchronized Object getLocked(int index) {
        return locked.get(index);
    }

    /**
     * Puts a new row at index; the rows at index and after move up by one.
     */
    synchronized void logInsert(int index, Object insertedObject) {
        // Every map is shifted, field names included, so each edit stays with its row. For
        // example, with updates at 2 and 5, an insert at 2 moves them to 3 and 6.
        shift(inserted, index);
        shift(updated, index);
        shift(removed, index);
        shift(locked, index);
        shift(updatedFieldNames, index);
        // Put after the shift so the new row is not moved itself.
        inserted.put(index, insertedObject);
    }

    synchronized void logUpdate(int index, Object updatedObject, String fieldName) {
        // An inserted row is edited in place, so an index is never in both inserted and updated.
        if (inserted.containsKey(index)) {
            inserted.put(index, updatedObject);
        } else {
            updated.put(index, updatedObject);
        }
        // Field names are recorded for inserted rows too.
        Set<String> fieldNames = updatedFieldNames.get(index);
        if (fieldNames == null) {
            fieldNames = new HashSet<String>();
            updatedFieldNames.put(index, fieldNames);
        }
        fieldNames.add(fieldName);
    }

    synchronized void logRemove(int index, Object removedObject) {
        // The row stays in the other maps. The *ForCommit getters filter it out.
        removed.put(index, removedObject);
    }

    synchronized void logLock(int index, Object lockedObject) {
        locked.put(index, lockedObject);
    }

    /**
     * Inserted rows not removed, with their latest values.
     */
    synchronized Map<Integer, Object> getInsertedForCommit() {
        Map<Integer, Object> map = new TreeMap<Integer, Object>();
        for (Map.Entry<Integer, Object> entry : inserted.entrySet()) {
            if (!removed.containsKey(entry.getKey())) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    /**
     * Updated file rows not removed.
     */
    synchronized Map<Integer, Object> getUpdatedForCommit() {
        Map<Integer, Object> map = new TreeMap<Integer, Object>();
        for (Map.Entry<Integer, Object> entry : updated.entrySet()) {
            if (!removed.containsKey(entry.getKey())) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    /**
     * Removed file rows (removed inserts never reached the database).
     */
    synchronized Map<Integer, Object> getRemovedForCommit() {
        Map<Integer, Object> map = new TreeMap<Integer, Object>();
        for (Map.Entry<Integer, Object> entry : removed.entrySet()) {
            if (!inserted.containsKey(entry.getKey())) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    synchronized Map<Integer, Object> getLockedForCommit() {
        return new TreeMap<Integer, Object>(locked);
    }

    synchronized Map<Integer, Object> getLockedForRevert() {
        return new TreeMap<Integer, Object>(locked);
    }

    /**
     * The view index of a logged row object (the same instance), or -1.
     */
    synchronized int indexOf(Object object) {
        // Compares by identity. The maps are searched in this order, and the first match wins.
        for (Map<Integer, Object> map : new Map[]{inserted, updated, removed, locked}) {
            for (Map.Entry<Integer, Object> entry : map.entrySet()) {
                if (entry.getValue() == object) {
                    return entry.getKey();
                }
            }
        }
        return -1;
    }

    /**
     * A copy with its own maps; the row objects are shared.
     */
    synchronized BlockModificationBuffer createCopy() {
        BlockModificationBuffer copy = new BlockModificationBuffer(templateClass);
        copy.copyFrom(this);
        copy.enabled = enabled;
        return copy;
    }

    /**
     * Replaces the logged edits with those of the given buffer.
     */
    void recover(BlockModificationBuffer source) {
        // copyFrom clears the maps first, so recovering from itself would empty the buffer.
        if (source == this) {
            return;
        }
        // The source is copied under its own lock before this lock is taken. The two locks are
        // therefore never held together, so two buffers recovering from each other cannot
        // deadlock.
        BlockModificationBuffer sourceCopy = source.createCopy();
        synchronized (this) {
            copyFrom(sourceCopy);
        }
    }

    synchronized void clear() {
        inserted.clear();
        updated.clear();
        removed.clear();
        locked.clear();
        updatedFieldNames.clear();
    }

    /**
     * Callers hold this lock. The field-name sets are copied so the two buffers never share a set.
     */
    private void copyFrom(BlockModificationBuffer source) {
        clear();
        inserted.putAll(source.inserted);
        updated.putAll(source.updated);
        removed.putAll(source.removed);
        locked.putAll(source.locked);
        for (Map.Entry<Integer, Set<String>> entry : source.updatedFieldNames.entrySet()) {
            updatedFieldNames.put(entry.getKey(), new HashSet<String>(entry.getValue()));
        }
    }

    private static <T> void shift(TreeMap<Integer, T> map, int fromIndex) {
        // The tail is copied first because tailMap is a live view. All moving keys are removed
        // before any is put back, so the order of re-insertion does not matter. For example, keys
        // {1, 3, 4} shifted from 3 become {1, 4, 5}.
        Map<Integer, T> moving = new HashMap<Integer, T>(map.tailMap(fromIndex, true));
        if (moving.isEmpty()) {
            return;
        }
        map.keySet().removeAll(moving.keySet());
        for (Map.Entry<Integer, T> entry : moving.entrySet()) {
            map.put(entry.getKey() + 1, entry.getValue());
        }
    }

    private final Class templateClass;
    private final TreeMap<Integer, Object> inserted = new TreeMap<Integer, Object>();
    private final TreeMap<Integer, Object> updated = new TreeMap<Integer, Object>();
    private final TreeMap<Integer, Object> removed = new TreeMap<Integer, Object>();
    private final TreeMap<Integer, Object> locked = new TreeMap<Integer, Object>();
    private final TreeMap<Integer, Set<String>> updatedFieldNames = new TreeMap<Integer, Set<String>>();
    private boolean enabled;
}
