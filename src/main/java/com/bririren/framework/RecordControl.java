package com.bririren.framework;

import java.util.Set;

/**
 * Reaches the store of the rows (the database): locks, refreshes, corrects and commits them. A
 * block makes one from the class named by the system property Block.RECORD_CONTROL_CLASS_NAME
 * through its public no-argument constructor, anew for every call.
 */
public interface RecordControl {

    /**
     * Locks the given rows of templateClass in the store before they are changed; the result tells
     * the caller whether to go on.
     */
    boolean lockRecords(Class templateClass, ValueContext[] valueContexts, Set<Object> records);

    /**
     * Releases locks taken by lockRecords on the given rows of templateClass.
     */
    boolean unlockRecords(Class templateClass, ValueContext[] valueContexts, Set<Object> records);

    /**
     * The row as stored now, or null.
     */
    Object refreshRecord(ValueContext[] valueContexts, Object record);

    /**
     * The row with the given field (and what goes with it) corrected, or null.
     */
    Object rectifyRecord(ValueContext[] valueContexts, Object record, String fieldName, TransformSupport transformSupport, LOVBean lovBean);

    /**
     * Commits a document: its head row (null when the head holds no change) and the lines of all
     * levels, in one go.
     */
    boolean commitDocument(ValueContext[] valueContexts, Object head, Set<Object> insertingLines, Set<Object> updatingLines, Set<Object> removingLines);

    /**
     * Commits the edits of a plain block.
     */
    boolean commitRecords(Class templateClass, ValueContext[] valueContexts, Set<Object> insertingRecords, Set<Object> updatingRecords, Set<Object> removingRecords, Set<Object> lockingRecords);
}
