/*
 * Manages one table of beans of a template class, loaded in the background and edited in memory. A
 * buffering thread delivers rows in batches; unless pagination is on, each row is serialized into
 * a temp file and its start offset is kept in positions. Inserts, updates, removals and locks live
 * in a separate modification buffer that is laid over the file rows by view index. Reads check
 * that buffer first and otherwise seek into the file. A commit sends the buffered changes to a
 * RecordControl created from a class name in a system property; on success a new temp file is
 * written with the changes merged in. Calculators and charts receive every loaded batch and every
 * single-row difference, and listeners hear each stage through the fire methods. Sub blocks form a
 * head and line tree, and in document mode a block's pending changes are kept per criteria key
 * when it is cleared, then restored when the same key is loaded again.
 */
package com.bririren.framework;

import com.bririren.framework.chart.Chart;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyDescriptor;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import javax.persistence.Column;
import javax.swing.JDialog;
import javax.swing.JProgressBar;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Also serves as the Comparator for its own validators: validateModification sorts them with this.
 */
public final class Block implements BufferingThreadListener, ReadingThreadListener, Comparator<Validator> {

    /**
     * Resets the count of file rows and re-initializes calculators and charts before listeners
     * hear of the new load, so totals from an earlier load do not carry over. Events from any
     * thread other than currentBufferingThread are dropped; clear() and loadData() replace that
     * reference, so a stopped thread cannot touch the current state.
     */
    @Override
    public synchronized void bufferStarted(BufferingThread source, File tempFile) {
        if (currentBufferingThread != source) {
            return;
        }

        blockFileSize = 0;
        initializeCalculators();
        initializeCharts();
        fireInitiated();
    }

    /**
     * Appends one batch of rows. Outside pagination mode each object is written to the temp file
     * and its offset recorded; in every mode the row count grows and calculators, charts and
     * listeners receive the batch. If the file write fails, the whole batch is discarded and
     * nobody downstream sees it.
     */
    @Override
    public synchronized void bufferLoaded(BufferingThread source, File tempFile, Object[] loadedObjects) {
        if (currentBufferingThread != source) {
            return;
        }

        //write to temp
        if (!isPaginatable()) {
            ObjectOutputStream objectOutputStream = null;
            try {
                long oldFileLength = tempFile.length();
                // A new file gets a plain ObjectOutputStream, which writes the stream header. A
                // non-empty file is reopened in append mode through AppendableObjectOutputStream,
                // because readers open the whole file with a single ObjectInputStream.
                objectOutputStream = oldFileLength == 0? new ObjectOutputStream(new FileOutputStream(tempFile, false)) : new AppendableObjectOutputStream(new FileOutputStream(tempFile, true));
                for (int i = 0; i < loadedObjects.length; i++) {
                    //pos
                    if (oldFileLength == 0 && i == 0) {
                        positions.add(tempFile.length());
                    } else {
                        positions.add(tempFile.length() - 1);
                    }
                    //data
                    Object object = loadedObjects[i];
                    objectOutputStream.writeObject(object);
                    // reset() clears the stream's table of already written objects after each row.
                    // Each row is therefore serialized in full rather than as a back-reference,
                    // which is what lets a reader seek to any single offset and read that row
                    // alone.
                    objectOutputStream.reset();
                }
                objectOutputStream.flush();
            } catch (IOException ex) {
                // Returning here skips the count, calculators, charts and the size event for this
                // batch.
                LOG.error("error writing buffer to disk", ex);
                return;
            } finally {
                closeIO(objectOutputStream);
            }
        }

        // blockFileSize counts rows even in pagination mode, where nothing is written and
        // positions stays empty.
        blockFileSize += loadedObjects.length;
        calculateDeltas(loadedObjects);
        invokeCharts(loadedObjects);
        fireSizeIncreased(loadedObjects);
    }

    /**
     * Signals the end of the data. Then, in document mode, any changes kept earlier under the
     * current preserving key are handed to blockModificationBuffer.recover on top of the freshly
     * loaded rows. A revert event at index -1 then asks listeners to redraw the whole block.
     */
    @Override
    public synchronized void bufferFinished(BufferingThread source, File tempFile) {
        if (currentBufferingThread != source) {
            return;
        }

        fireDataExhaused();
        if (documentMode && !preservedModificationBuffers.isEmpty()) {
            Set<CriteriaItem> preservingKey = buildPreservingKey();
            if (preservedModificationBuffers.containsKey(preservingKey)) {
                blockModificationBuffer.recover(preservedModificationBuffers.get(preservingKey));
                fireModified(-1, MODIFIED_TYPE_REVERT, null);
            }
        }
    }

    /**
     * Tells listeners the load stopped early, but only for the current buffering thread.
     */
    @Override
    public synchronized void bufferCancelled(BufferingThread source, File tempFile) {
        if (currentBufferingThread != source) {
            return;
        }

        fireDataTruncated();
    }

    /**
     * The source arrives as a plain Object, so it must be a ReadingThread whose buffering thread
     * is the current one. Rows read for an earlier load are ignored.
     */
    @Override
    public synchronized void objectsRead(Object source, int sIndex, int eIndex, Object[] readObjects) {
        if (!(source instanceof ReadingThread) || ((ReadingThread) source).getBufferingThread() != currentBufferingThread) {
            return;
        }

        fireDataRealized(sIndex, eIndex, readObjects);
    }

    @Override
    public int compare(Validator validator1, Validator validator2) {
        return validator2.getPriority() - validator1.getPriority(); //higher number has opportunity to report first
    }

    public void addBlockListener(BlockListener listener) {
        listeners.add(listener);
    }

    public void removeBlockListener(BlockListener listener) {
        listeners.remove(listener);
    }

    public void addSubBlock(Block subBlock) {
        subBlocks.add(subBlock);
    }

    public void addValueContext(ValueContext valueContext) {
        valueContexts.add(valueContext);
    }

    public void addTransformSupport(TransformSupport transformSupport) {
        transformSupports.add(transformSupport);
    }

    public void addAutomator(Automator automator) {
        automators.add(automator);
    }

    public void addValidator(Validator validator) {
        validators.add(validator);
    }

    public void addCalculator(Calculator calculator) {
        calculators.add(calculator);
    }

    public void addChart(Chart chart) {
        charts.add(chart);
    }

    public void addToolTipSwitch(ToolTipSwitch toolTipSwitch) {
        toolTipSwitches.add(toolTipSwitch);
    }

    /**
     * A later registration for the same field replaces the earlier LOV bean.
     */
    public void registerLOVBean(String fieldName, LOVBean lovBean) {
        lovBeans.put(fieldName, lovBean);
    }

    public void registerReadOnlyFieldName(String readOnlyFieldName) {
        readOnlyFieldNames.add(readOnlyFieldName);
    }

    /**
     * A null array is ignored, and repeated names collapse because readOnlyFieldNames is a set.
     */
    public void registerReadOnlyFieldNames(String... readOnlyFieldNames) {
        if (readOnlyFieldNames != null) {
            for (String readOnlyFieldName : readOnlyFieldNames) {
                this.readOnlyFieldNames.add(readOnlyFieldName);
            }
        }
    }

    /**
     * enableHints(true) clears defaultHints and rebuilds the set from the template's properties,
     * so hints added here are lost once hints are switched on.
     */
    public void registerDefaultHints(String... defaultHints) {
        if (defaultHints != null) {
            for (String defaultHint : defaultHints) {
                this.defaultHints.add(defaultHint);
            }
        }
    }

    public void registerEditorDelegate(String fieldName, EditorDelegate editorDelegate) {
        editorDelegates.put(fieldName, editorDelegate);
    }

    public void registerRendererDelegate(String fieldName, RendererDelegate rendererDelegate) {
        rendererDelegates.put(fieldName, rendererDelegate);
    }

    /**
     * formGroups is a TreeMap, so groups come back sorted by id; the constructor always seeds the
     * default group with the empty id.
     */
    public void registerFormGroup(String groupId, String groupName) {
        formGroups.put(groupId, groupName);
    }

    public void registerFormPair(String primaryfieldName, String secondaryfieldName) {
        formPairs.put(primaryfieldName, secondaryfieldName);
    }

    /**
     * Replacing a pool first removes the old pool's supports from transformSupports and cleans
     * that pool up, so supports from two pools never sit side by side. The new pool is built from
     * the bean's field names and classes, its indication switch replaces the current one, and its
     * supports are then registered like any other.
     */
    public void setupTransformSupportPool(TransformSupportPoolBean transformSupportPoolBean) {
        //cleanup old pool
        if (transformSupportPool != null) {
            transformSupports.removeAll(transformSupportPool.getTransformSupports());
            transformSupportPool.cleanup();
        }
        //set up new pool
        transformSupportPool = new TransformSupportPool(this, transformSupportPoolBean.getSourceBlockBoundFieldName(), transformSupportPoolBean.getPoolBlockBoundFieldName(), transformSupportPoolBean.getPoolBlockTemplateClass(), transformSupportPoolBean.getPoolBlockBufferingThreadClass(), transformSupportPoolBean.getAccessibleFieldNames());
        setIndicationSwitch(transformSupportPoolBean.getOptionalIndicationSwitch());
        //register transform separately
        for (TransformSupport transformSupport : transformSupportPool.getTransformSupports()) {
            addTransformSupport(transformSupport);
        }
    }

    public void setPaginationAllowed(boolean paginationAllowed) {
        this.paginationAllowed = paginationAllowed;
    }

    /**
     * Without a pool the listener is dropped without notice.
     */
    void addTransformSupportPoolListener(TransformSupportPoolListener listener) {
        if (transformSupportPool != null) {
            transformSupportPool.addTransformSupportPoolListener(listener);
        }
    }

    Block getSubBlock(int index) {
        return subBlocks.get(index);
    }

    int getSubBlockCount() {
        return subBlocks.size();
    }

    /**
     * Visible row count: the rows held in the file plus what the modification buffer reports
     * through getExtendedSize.
     */
    int getBlockSize() {
        return blockFileSize + blockModificationBuffer.getExtendedSize();
    }

    boolean hasCalculator() {
        return !calculators.isEmpty();
    }

    boolean hasChart() {
        return !charts.isEmpty();
    }

    /**
     * True when this block or any sub block, at any depth, has uncommitted changes, those kept for
     * another head row (which the next commit writes) included.
     */
    boolean hasUncommittedChanges() {
        if (blockModificationBuffer.hasUncommittedChanges()) {
            return true;
        } else {
            for (BlockModificationBuffer preservedModificationBuffer : preservedModificationBuffers.values()) {
                if (preservedModificationBuffer.hasUncommittedChanges()) {
                    return true;
                }
            }
            for (Block subBlock : subBlocks) {
                if (subBlock.hasUncommittedChanges()) {
                    return true;
                }
            }
        }
        return false;
    }

    void enableModification(boolean modifiable) {
        blockModificationBuffer.setEnabled(modifiable);
    }

    boolean isModificationEnabled() {
        return blockModificationBuffer.isEnabled();
    }

    boolean isModified() {
        return !blockModificationBuffer.isEmpty();
    }

    /**
     * Inserts are refused while the view template class is in use. A missing securityControl
     * allows everything that it would otherwise decide.
     */
    boolean isInsertAllowed() {
        return isModificationEnabled() && (securityControl == null || securityControl.isInsertAllowed(this)) && !usingViewTemplateClass;
    }

    /**
     * This goes through isModifiable, so it is false while a buffering thread is still loading. A
     * row already marked removed cannot be updated.
     */
    boolean isUpdateAllowed(int index) {
        return isModifiable() && (securityControl == null || securityControl.isUpdateAllowed(this)) && !blockModificationBuffer.isRemoved(index);
    }

    /**
     * Checks run from cheapest to costliest: the read-only set, row-level permission, then whether
     * fieldName is a bean property of templateClass (not of the view class). Only then is the row
     * read so that securityControl can judge the single field.
     */
    boolean isUpdateFieldAllowed(int index, String fieldName) {
        if (readOnlyFieldNames.contains(fieldName) || !isUpdateAllowed(index)) {
            return false;
        }
        PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(templateClass);
        boolean matchFound = false;
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            if (propertyDescriptor.getName().equals(fieldName)) {
                matchFound = true;
                break;
            }
        }
        if (!matchFound) {
            return false;
        }

        Object rowObject = readObjectNow(index, null);
        return securityControl == null || securityControl.isUpdateFieldAllowed(this, rowObject, fieldName);
    }

    boolean isRemoveAllowed() {
        return isModificationEnabled() && (securityControl == null || securityControl.isRemoveAllowed(this));
    }

    /**
     * Reads the row so that securityControl can decide per row; this happens only after the
     * block-level check passes.
     */
    boolean isRemoveRowAllowed(int index) {
        if (!isRemoveAllowed()) {
            return false;
        }
        Object rowObject = readObjectNow(index, null);
        return securityControl == null || securityControl.isRemoveRowAllowed(this, rowObject);
    }

    boolean isViewFieldAllowed(String fieldName) {
        return securityControl == null || securityControl.isViewFieldAllowed(this, fieldName);
    }

    /**
     * Import follows the insert permission exactly.
     */
    boolean isImportAllowed() {
        return isInsertAllowed();
    }

    boolean isExportAllowed() {
        return securityControl == null || securityControl.isExportAllowed(this);
    }

    boolean isConfigRequiredFieldAllowed() {
        return securityControl == null || securityControl.isConfigRequiredFieldAllowed(this);
    }

    boolean isPostAppendAllowed() {
        return securityControl == null || securityControl.isPostAppendAllowed(this);
    }

    boolean isInsertedRow(int index) {
        return blockModificationBuffer.isInserted(index);
    }

    boolean isUpdatedRow(int index) {
        return blockModificationBuffer.isUpdated(index);
    }

    boolean isUpdatedField(int index, String fieldName) {
        return blockModificationBuffer.isUpdatedField(index, fieldName);
    }

    boolean isRemovedRow(int index) {
        return blockModificationBuffer.isRemoved(index);
    }

    boolean isLockedRow(int index) {
        return blockModificationBuffer.isLocked(index);
    }

    /**
     * Creates a new templateClass bean and logs it as an insert. With copy false, the
     * defaultsApplier fills it. With copy true, it takes every property of the row at index,
     * passes through duplicateResetter, and has its time stamp and create and update audit
     * properties set to null so they are not copied from the source row. Every new bean then gets
     * a negative temporary recKey and a pass through the overwriter. Returns the bean, or null
     * when refused or when any step throws.
     */
    Object insertAfter(int index, boolean copy) {
        try {
            // checkIndex with forInsert accepts index 0 in an empty block; otherwise the index
            // must name an existing row.
            if (!isModifiable() || !isInsertAllowed() || !checkIndex(index, true)) {
                return null;
            }

            Object insertedObject = templateClass.newInstance();
            if (!copy) {
                //reset with default values
                if (defaultsApplier != null) {
                    // getValueContexts returns a new array on each call, so filling it with null
                    // afterwards drops only this array's references and leaves valueContexts
                    // untouched. Each helper is initialized, used and cleaned up in that order.
                    ValueContext[] contexts = getValueContexts();
                    defaultsApplier.initialize(contexts);
                    defaultsApplier.applyDefaults(insertedObject, contexts);
                    defaultsApplier.cleanup();
                    Arrays.fill(contexts, null);
                }
            } else {
                //copy with values
                Object template = readObjectNow(index, null);
                PropertyUtils.copyProperties(insertedObject, template);
                //reset with duplicate values
                if (duplicateResetter != null) {
                    ValueContext[] contexts = getValueContexts();
                    duplicateResetter.initialize(contexts);
                    duplicateResetter.resetDuplicate(insertedObject, contexts);
                    duplicateResetter.cleanup();
                    Arrays.fill(contexts, null);
                }
                //reset intrinsic values
                Map description = BeanUtils.describe(insertedObject);
                if (description.containsKey(PROPERTY_TIME_STAMP)) {
                    BeanUtils.setProperty(insertedObject, PROPERTY_TIME_STAMP, null);
                }
                if (description.containsKey(PROPERTY_CREATE_USER_ID)) {
                    BeanUtils.setProperty(insertedObject, PROPERTY_CREATE_USER_ID, null);
                }
                if (description.containsKey(PROPERTY_CREATE_DATE)) {
                    BeanUtils.setProperty(insertedObject, PROPERTY_CREATE_DATE, null);
                }
                if (description.containsKey(PROPERTY_LASTUPDATE_USER_ID)) {
                    BeanUtils.setProperty(insertedObject, PROPERTY_LASTUPDATE_USER_ID, null);
                }
                if (description.containsKey(PROPERTY_LASTUPDATE)) {
                    BeanUtils.setProperty(insertedObject, PROPERTY_LASTUPDATE, null);
                }
            }

            //temporary negative key until committed
            BeanUtils.setProperty(insertedObject, PROPERTY_REC_KEY, new BigDecimal(-1 * (System.currentTimeMillis() + getBlockSize())));

            //overwrite
            if (overwriter != null) {
                // At this point the bean already carries its temporary recKey, the negative of
                // current milliseconds plus block size. For example, at 5,000 ms with 3 rows it is
                // -5003. dropRemovedLinesCascadingly treats negative keys as rows not yet
                // committed.
                ValueContext[] contexts = getValueContexts();
                overwriter.initialize(contexts);
                overwriter.overwrite(insertedObject, contexts);
                overwriter.cleanup();
                Arrays.fill(contexts, null);
            }

            // In an empty block the new row goes to position 0; otherwise it goes right after
            // index. For example, index 4 in a 10-row block logs the insert at 5.
            int insertedObjectIndex = getBlockSize() == 0? 0 : index + 1;
            blockModificationBuffer.logInsert(insertedObjectIndex, insertedObject);
            // A null old bean tells calculators that the row is purely added.
            calculateDifferences(null, insertedObject);
            fireModified(insertedObjectIndex, MODIFIED_TYPE_INSERT, insertedObject);
            return insertedObject;
        } catch (Exception ex) {
            LOG.error("error insert", ex);
        }
        return null;
    }

    /**
     * Inserted or already locked rows count as locked without asking anyone. Otherwise the row is
     * read and offered to RecordControl.lockRecords. On success the row is logged as locked, so
     * later reads return that copy and a revert will unlock it. With no RecordControl configured,
     * locking fails.
     */
    boolean lockAt(int index) {
        if (blockModificationBuffer.isInserted(index) || blockModificationBuffer.isLocked(index)) {
            return true;
        }

        //3rd party
        RecordControl recordControl = getRecordControl();
        if (recordControl != null) {
            ValueContext[] contexts = getValueContexts();
            Set<Object> records = new HashSet<Object>();
            Object objectToLock = readObjectNow(index, null);
            records.add(objectToLock);
            boolean locked = recordControl.lockRecords(templateClass, contexts, records);
            Arrays.fill(contexts, null);

            if (locked) {
                blockModificationBuffer.logLock(index, objectToLock);
                fireModified(index, MODIFIED_TYPE_LOCK, objectToLock);
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * Sends the same LOCK event type as lockAt but logs nothing in the buffer, so only listeners
     * react.
     */
    void focusAt(int index) {
        Object objectToFocus = readObjectNow(index, null);
        fireModified(index, MODIFIED_TYPE_LOCK, objectToFocus);
    }

    /**
     * Public form that always fires an event for the single-field update.
     */
    Object updateAt(int index, String fieldName, Object updatedBean, boolean byPassSecurityControl) {
        return updateAt(index, fieldName, updatedBean, byPassSecurityControl, true);
    }

    /**
     * Applies a whole replacement bean field by field. Each property whose value differs from the
     * current row's is passed to the private updateAt with security bypassed and no event, so
     * every changed field gets its own log entry and calculator difference. When
     * byPassRecordControl is set and pagination is off, the result is merged into the file at
     * once, and that merge fires a revert event; otherwise one update event covers the row.
     */
    void replaceAt(int index, Object replacedObject, boolean byPassRecordControl) {
        try {
            if (!checkIndex(index, false)) {
                return;
            }

            // cloneBean copies the caller's bean through its properties, so the buffer never holds
            // the caller's own instance.
            Object replacedObjectCopy = BeanUtils.cloneBean(replacedObject);
            // In pagination mode the per-field loop is skipped and only the event is fired.
            if (!isPaginatable()) {
                //field level granular
                Object currentObject = readObjectNow(index, null);
                Map currentObjectDescription = PropertyUtils.describe(currentObject);
                Map replacedObjectDescription = PropertyUtils.describe(replacedObjectCopy);
                for (Object currentObjectDescriptionKey : currentObjectDescription.keySet()) {
                    Object currentObjectDescriptionValue = currentObjectDescription.get(currentObjectDescriptionKey);
                    Object replacedObjectDescriptionValue = replacedObjectDescription.get(currentObjectDescriptionKey);
                    // Compares values with nulls allowed: null against non-null counts as a
                    // change, and two nulls count as equal.
                    if ((currentObjectDescriptionValue == null && replacedObjectDescriptionValue != null) || (currentObjectDescriptionValue != null && replacedObjectDescriptionValue == null) ||
                        (currentObjectDescriptionValue != null && replacedObjectDescriptionValue != null && !currentObjectDescriptionValue.equals(replacedObjectDescriptionValue))) {
                        updateAt(index, (String) currentObjectDescriptionKey, replacedObjectCopy, true, false);
                    }
                }
                currentObjectDescription.clear();
                replacedObjectDescription.clear();
            }

            if (byPassRecordControl && !isPaginatable()) {
                mergeModificationToFile(this);
            } else {
                fireModified(index, MODIFIED_TYPE_UPDATE, replacedObjectCopy);
            }
        } catch (Throwable throwable) {
            LOG.error("error replacing", throwable);
        }
    }

    /**
     * Asks RecordControl to rectify one field of a row. It passes the field's non-post-query
     * transform support when there is one, else the post-query one, plus its LOV bean. A null
     * result, or one whose properties all equal the current row's, changes nothing; otherwise the
     * row is replaced with record control bypassed.
     */
    void rectifyAt(int index, String fieldName) {
        try {
            //3rd party
            RecordControl recordControl = getRecordControl();
            if (recordControl == null) {
                return;
            }

            ValueContext[] contexts = getValueContexts();

            Object rectifyingRecord = readObjectNow(index, null);
            TransformSupport nonPostQueryTransformSupport = getNonPostQueryTransformSupport(fieldName);
            TransformSupport postQueryTransformSupport = getPostQueryTransformSupport(fieldName);
            Object rectifiedRecord = recordControl.rectifyRecord(contexts, rectifyingRecord, fieldName, nonPostQueryTransformSupport != null? nonPostQueryTransformSupport : postQueryTransformSupport, getLOVBean(fieldName));
            Arrays.fill(contexts, null);

            if (rectifiedRecord == null) {
                return;
            }

            Map rectifyingRecordDescription = PropertyUtils.describe(rectifyingRecord);
            Map rectifiedRecordDescription = PropertyUtils.describe(rectifiedRecord);
            if (rectifyingRecordDescription.equals(rectifiedRecordDescription)) {
                return;
            }

            replaceAt(index, rectifiedRecord, true);
        } catch (Throwable throwable) {
            LOG.error("error rectifying", throwable);
        }
    }

    /**
     * Refused while loading, for an index outside the rows, or when security forbids removing this
     * row.
     */
    void removeAt(int index) {
        if (!isModifiable() || !checkIndex(index, false) || !isRemoveRowAllowed(index)) {
            return;
        }

        Object removedObject = readObjectNow(index, null);
        blockModificationBuffer.logRemove(index, removedObject);
        // A null new bean tells calculators to subtract the removed row.
        calculateDifferences(removedObject, null);
        fireModified(index, MODIFIED_TYPE_REMOVE, null);
    }

    /**
     * Reloads one row through RecordControl.refreshRecord. A null result leaves the row alone;
     * otherwise the fresh copy replaces it and, outside pagination mode, is merged straight into
     * the file.
     */
    void refreshAt(int index) {
        try {
            //3rd party
            RecordControl recordControl = getRecordControl();
            if (recordControl == null) {
                return;
            }

            ValueContext[] contexts = getValueContexts();

            Object refreshingRecord = readObjectNow(index, null);
            Object refreshedRecord = recordControl.refreshRecord(contexts, refreshingRecord);
            Arrays.fill(contexts, null);

            if (refreshedRecord == null) {
                return;
            }

            replaceAt(index, refreshedRecord, true);
        } catch (Throwable throwable) {
            LOG.error("error refreshing", throwable);
        }
    }

    /**
     * Runs the validators over every inserted and updated bean, highest priority first. The first
     * result with level 2 stops both loops and is returned with its view row and the validator's
     * description. Otherwise the return value is whatever the last validate call gave, which may
     * be null or a lower-level result. Returns null when nothing is modified.
     */
    Validation validateModification() {
        if (!isModified()) {
            return null;
        }

        ValueContext[] contexts = getValueContexts();
        Validation validation = null;
        // Sorts the validators list itself in place, not a copy.
        Collections.sort(validators, this);  //higher priority first
        for (Validator validator : validators) {
            validator.initialize(contexts);
            Map<Integer, Object> inserted = blockModificationBuffer.getInsertedForCommit();
            Map<Integer, Object> updated = blockModificationBuffer.getUpdatedForCommit();
            Set<Object> toValidates = new HashSet<Object>();
            toValidates.addAll(inserted.values());
            toValidates.addAll(updated.values());
            inserted.clear();
            updated.clear();

            boolean breaked = false;
            // toValidates is a HashSet, so when several beans fail, which one reports first is not
            // fixed.
            for (Object toValidate : toValidates) {
                validation = validator.validate(toValidate, contexts);
                if (validation != null && validation.getResultLevel() == 2) {
                    // The row is looked up in the buffer by object, because the set has no
                    // indices.
                    validation.setRow(blockModificationBuffer.indexOf(toValidate));
                    validation.setValidatorDescription(validator.getDescription());
                    //short circuit
                    breaked = true;
                    break;
                }
            }
            toValidates.clear();
            validator.cleanup();
            if (breaked) {
                break;
            }
        }
        Arrays.fill(contexts, null);
        return validation;
    }

    /**
     * Document mode commits the head together with all of its lines; otherwise the rows of this
     * block are committed alone.
     */
    boolean commitModification() {
        return documentMode? commitDocument() : commitRecords();
    }

    /**
     * Drops the changes kept for other keys, reverts the current buffer (releasing locks and
     * firing a revert event), and then does the same in every sub block down the tree.
     */
    void revertModification() {
        preservedModificationBuffers.clear();
        revertCurrentModificationBuffer(true);
        for (Block subBlock : subBlocks) {
            subBlock.revertModification();
        }
    }

    /**
     * clear() runs first: in document mode it keeps the current changes under the preserving key,
     * and it stops any earlier threads. A non-paginated load gets a new temp file. The buffering
     * thread class needs a public constructor taking a Block. It is registered with this block
     * before it starts, so no event is missed.
     */
    void loadData() {
        clear();
        try {
            if (!isPaginatable()) {
                lastTempFile = createTempFile();
            }
            currentBufferingThread = (BufferingThread) bufferingThreadClass.getConstructor(Block.class).newInstance(this);
        } catch (Exception ex) {
            LOG.error("error instantiating a concrete buffering thread", ex);
            return;
        }
        currentBufferingThread.addBufferingThreadListener(this);
        currentBufferingThread.start();
    }

    /**
     * Only one reading thread is live at a time: the earlier one is told to exit before its
     * replacement starts. Results come back through objectsRead.
     */
    void readToMemory(int startIndex, int endIndex) {
        if (currentReadingThread != null) {
            currentReadingThread.scheduleExit(false);
            currentReadingThread = null;
        }
        currentReadingThread = new ReadingThread(lastTempFile, startIndex, endIndex, blockModificationBuffer, positions, currentBufferingThread);
        currentReadingThread.addReadingThreadListener(this);
        currentReadingThread.start();
    }

    /**
     * Returns null when the index could not be read from any source.
     */
    Object readObjectNow(int index, String fieldName) {
        TreeSet<Integer> indexSet = new TreeSet<Integer>();
        indexSet.add(index);
        List<Object> objects = readObjectsNow(indexSet, fieldName);
        indexSet.clear();
        return objects.isEmpty()? null : objects.remove(0);
    }

    /**
     * Returns rows or single field values for ascending view indices. Updated, inserted and locked
     * copies win over the file, in that order. Any other index is read from the file at its file
     * row, which is the view index minus the inserts at or before it. For example, view index 5
     * with inserts at 1 and 3 reads file row 3. Indices with no source are skipped, so the list
     * can be shorter than indexSet; an exception logs and returns what was read so far.
     */
    List<Object> readObjectsNow(TreeSet<Integer> indexSet, String fieldName) {
        List<Object> allRecords = new ArrayList<Object>();
        ObjectInputStream objectInputStream = null;
        try {
            if (indexSet.isEmpty()) {
                return allRecords;
            }
            //pre-read
            FileInputStream fileInputStream = null;
            // The stream is opened once for all indices, and only when the file has content.
            if (lastTempFile != null && lastTempFile.exists() && lastTempFile.length() != 0) {
                fileInputStream = new FileInputStream(lastTempFile);
                objectInputStream = new ObjectInputStream(fileInputStream);
            }
            //read
            for (int index : indexSet) {
                if (blockModificationBuffer.isUpdated(index)) {
                    Object updatedObject = blockModificationBuffer.getUpdated(index);
                    allRecords.add(fieldName == null? updatedObject : PropertyUtils.getProperty(updatedObject, fieldName));
                } else if (blockModificationBuffer.isInserted(index)) {
                    Object insertedObject = blockModificationBuffer.getInserted(index);
                    allRecords.add(fieldName == null? insertedObject : PropertyUtils.getProperty(insertedObject, fieldName));
                } else if (blockModificationBuffer.isLocked(index)) {
                    Object lockedObject = blockModificationBuffer.getLocked(index);
                    allRecords.add(fieldName == null? lockedObject : PropertyUtils.getProperty(lockedObject, fieldName));
                } else if (index >= 0 && fileInputStream != null && objectInputStream != null && !positions.isEmpty()) {
                    int adjustedIndex = index;
                    for (int i = 0; i <= index; i++) {
                        if (blockModificationBuffer.isInserted(i)) {
                            adjustedIndex--;
                        }
                    }
                    // Seeks the underlying channel to the stored offset before each read; the
                    // offsets come from bufferLoaded or mergeModificationToFile.
                    fileInputStream.getChannel().position(positions.get(adjustedIndex));
                    Object persistedObject = objectInputStream.readObject();
                    allRecords.add(fieldName == null? persistedObject : PropertyUtils.getProperty(persistedObject, fieldName));
                }
            }
        } catch (Exception ex) {
            LOG.error("error reading objects", ex);
        } finally {
            // Closing the ObjectInputStream also closes the FileInputStream beneath it.
            closeIO(objectInputStream);
        }

        return allRecords;
    }

    LOVBean getLOVBean(String fieldName) {
        return lovBeans.get(fieldName);
    }

    EditorDelegate getEditorDelegate(String fieldName) {
        return editorDelegates.get(fieldName);
    }

    RendererDelegate getRendererDelegate(String fieldName) {
        return rendererDelegates.get(fieldName);
    }

    ColorSwitch getColorSwitch() {
        return colorSwitch;
    }

    IndicationSwitch getIndicationSwitch() {
        return indicationSwitch;
    }

    List<ToolTipSwitch> getToolTipSwitches() {
        return toolTipSwitches;
    }

    DynamicTitleBuilder getDynamicTitleBuilder() {
        return dynamicTitleBuilder;
    }

    /**
     * A support counts as non-post-query when its bound and transformed field names are the same.
     */
    TransformSupport getNonPostQueryTransformSupport(String fieldName) {
        return getTransformSupport(fieldName, false);
    }

    /**
     * A support counts as post-query when its transformed field differs from its bound field.
     */
    TransformSupport getPostQueryTransformSupport(String fieldName) {
        return getTransformSupport(fieldName, true);
    }

    /**
     * Gives the view class only while it is switched on and exists; in every other case it gives
     * templateClass.
     */
    Class getEffectiveTemplateClass() {
        return usingViewTemplateClass? viewTemplateClass == null? templateClass : viewTemplateClass : templateClass;
    }

    String getEffectiveName() {
        return getEffectiveTemplateClass().getSimpleName();
    }

    String getBasicName() {
        return templateClass.getSimpleName();
    }

    String getViewName() {
        return viewTemplateClass == null? null : viewTemplateClass.getSimpleName();
    }

    /**
     * Counts pending removals from the map the buffer returns, then empties that map.
     */
    int getRemovalBufferSize() {
        Map<Integer, Object> removedForCommit = blockModificationBuffer.getRemovedForCommit();
        int size = removedForCommit.size();
        removedForCommit.clear();
        return size;
    }

    /**
     * Returns true only when it actually switches to an existing view class.
     */
    boolean useViewTemplateClass() {
        if (viewTemplateClass != null && !usingViewTemplateClass) {
            usingViewTemplateClass = true;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when a switch back from the view class really happens.
     */
    boolean useBasicTemplateClass() {
        if (!usingViewTemplateClass) {
            return false;
        } else {
            usingViewTemplateClass = false;
            return usingViewTemplateClass == false;
        }
    }

    void setDocumentMode(boolean documentMode) {
        this.documentMode = documentMode;
    }

    boolean isDocumentMode() {
        return documentMode;
    }

    /**
     * Accepts only a property name of templateClass; otherwise it keeps the earlier value and
     * returns false. That field name chooses which criteria items make up the key for kept
     * document-mode changes.
     */
    boolean setPreservingIdentification(String preservingIdentification) {
        //validate
        boolean matchFound = false;
        PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(templateClass);
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            if (propertyDescriptor.getName().equals(preservingIdentification)) {
                matchFound = true;
                break;
            }
        }
        if (matchFound) {
            //assign
            this.preservingIdentification = preservingIdentification;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies the source's visible rows, with the source's pending changes applied, into a new temp
     * file for this block. After clearing, it stops if the source is still loading or has no
     * non-empty file or no rows. Listeners then see initiated, a size increase of placeholder
     * nulls as long as the new row count, and exhausted, as if loaded. The source's own buffer is
     * left as it is.
     */
    void cloneBlock(Block sourceBlock) {
        clear();

        if (sourceBlock.currentBufferingThread != null && sourceBlock.currentBufferingThread.isAlive() || sourceBlock.lastTempFile == null || !sourceBlock.lastTempFile.exists() || sourceBlock.lastTempFile.length() == 0 || sourceBlock.getBlockSize() == 0) {
            return;
        }

        fireInitiated();

        mergeModificationToFile(sourceBlock);

        int size = getBlockSize();
        fireSizeIncreased(new Object[size]);
        fireDataExhaused();
    }

    /**
     * Writes this block's pending changes into a new temp file without any record control call.
     */
    void mergeModificationToFile() {
        mergeModificationToFile(this);
    }

    /**
     * Builds the rows from given beans without a buffering thread. Each bean is copied into a new
     * templateClass bean and logged as an insert at the end of a throwaway block with no file.
     * Merging that block then turns the inserts into file rows of this block. Listeners see the
     * same initiated, size and exhausted sequence as a load.
     */
    void buildBlock(List<Object> sampleBeans) {
        try {
            clear();
            //temp block
            Block tempBlock = new Block(templateClass, null);
            //copy beans
            for (Object sampleBean : sampleBeans) {
                Object bean = tempBlock.templateClass.newInstance();
                BeanUtils.copyProperties(bean, sampleBean);
                tempBlock.blockModificationBuffer.logInsert(tempBlock.getBlockSize(), bean);
            }
            fireInitiated();
            mergeModificationToFile(tempBlock);
            int size = getBlockSize();
            fireSizeIncreased(new Object[size]);
            fireDataExhaused();
            tempBlock.cleanup();
        } catch (Throwable throwable) {
            LOG.error("error building block", throwable);
        }
    }

    /**
     * Order matters. In document mode the current changes are kept under the preserving key before
     * the buffer is reverted, and reverting also releases record locks. Next the threads are told
     * to exit and their references dropped, so any late callback fails the source check. The temp
     * file, offsets and count are then reset, listeners are told, and every sub block is cleared
     * the same way.
     */
    synchronized void clear() {
        //preserve modification if any
        if (documentMode) {
            preserveCurrentModificationBuffer();
        }
        //revert and destroy modification if any
        revertCurrentModificationBuffer(false);

        //clear file and data thread if any
        if (currentReadingThread != null) {
            currentReadingThread.scheduleExit(true);
            currentReadingThread = null;
        }
        if (currentBufferingThread != null) {
            currentBufferingThread.scheduleExit();
            currentBufferingThread = null;
        }
        if (lastTempFile != null && lastTempFile.exists()) {
            lastTempFile.delete();
        }
        positions.clear();
        blockFileSize = 0;
        fireCleared();

        for (Block subBlock : subBlocks) {
            subBlock.clear();
        }
    }

    /**
     * Final teardown: clear() first, then every registry is emptied. Helpers that may be shared
     * between blocks (defaults applier, duplicate resetter, overwriter, transform supports,
     * automators and validators) are cleaned only when shareResource is false. Calculators,
     * charts, sub blocks and tool tip switches are always cleaned and removed. Listeners, value
     * contexts and LOV beans are only forgotten, without cleanup calls.
     */
    void cleanup() {
        clear();
        listeners.clear();
        valueContexts.clear();
        lovBeans.clear();
        readOnlyFieldNames.clear();
        hints.clear();
        defaultHints.clear();
        for (EditorDelegate editorDelegate : editorDelegates.values()) {
            editorDelegate.cleanup();
        }
        editorDelegates.clear();
        for (RendererDelegate rendererDelegate : rendererDelegates.values()) {
            rendererDelegate.cleanup();
        }
        rendererDelegates.clear();
        formGroups.clear();
        formPairs.clear();
        preservedModificationBuffers.clear();

        criteria.cleanup();

        if (securityControl != null) {
            securityControl.cleanup();
            securityControl = null;
        }
        if (selectionControl != null) {
            selectionControl.cleanup();
            selectionControl = null;
        }
        if (transformSupportPool != null) {
            transformSupportPool.cleanup();
            transformSupportPool = null;
        }
        if (indicationSwitch != null) {
            indicationSwitch.cleanup();
            indicationSwitch = null;
        }
        if (dynamicTitleBuilder != null) {
            dynamicTitleBuilder.cleanup();
            dynamicTitleBuilder = null;
        }

        //shared instances are left alone
        if (!shareResource && defaultsApplier != null) {
            defaultsApplier.cleanup();
            defaultsApplier = null;
        }
        if (!shareResource && duplicateResetter != null) {
            duplicateResetter.cleanup();
            duplicateResetter = null;
        }
        if (!shareResource && overwriter != null) {
            overwriter.cleanup();
            overwriter = null;
        }
        // When shareResource is true these loops never run, and the lists keep their entries.
        while (!shareResource && !transformSupports.isEmpty()) {
            transformSupports.remove(0).cleanup();
        }
        while (!shareResource && !automators.isEmpty()) {
            automators.remove(0).cleanup();
        }
        while (!shareResource && !validators.isEmpty()) {
            validators.remove(0).cleanup();
        }
        //always cleanup calculators and charts
        while (!calculators.isEmpty()) {
            calculators.remove(0).cleanup();
        }
        while (!charts.isEmpty()) {
            charts.remove(0).cleanup();
        }
        while (!subBlocks.isEmpty()) {
            subBlocks.remove(0).cleanup();
        }
        while (!toolTipSwitches.isEmpty()) {
            toolTipSwitches.remove(0).cleanup();
        }
    }

    void removeValueContext(ValueContext valueContext) {
        valueContexts.remove(valueContext);
    }

    /**
     * Creates the locator lazily from the class named in a system property and caches it after the
     * first success. An unset or empty property gives null without caching, so the property is
     * checked again on the next call.
     */
    ImageLocator getImageLocator() {
        try {
            if (imageLocator != null) {
                return imageLocator;
            }
            String imageLocatorClassName = System.getProperty(IMAGE_LOCATOR_CLASS_NAME);
            if (imageLocatorClassName == null || imageLocatorClassName.isEmpty()) {
                return null;
            }
            Class imageLocatorClass = Class.forName(imageLocatorClassName);
            imageLocator = (ImageLocator) imageLocatorClass.newInstance();
            return imageLocator;
        } catch (Exception ex) {
            LOG.error("error getting image locator", ex);
            return null;
        }
    }

    /**
     * The copies are new collections, but they hold the same delegate and LOV bean instances.
     */
    Set<String> getReadOnlyFieldNamesCopy() {
        return new HashSet<String>(readOnlyFieldNames);
    }

    Map<String, LOVBean> getLovBeansCopy() {
        return new HashMap<String, LOVBean>(lovBeans);
    }

    Map<String, RendererDelegate> getRendererDelegatesCopy() {
        return new HashMap<String, RendererDelegate>(rendererDelegates);
    }

    Map<String, EditorDelegate> getEditorDelegatesCopy() {
        return new HashMap<String, EditorDelegate>(editorDelegates);
    }

    /**
     * Replaces the whole read-only set; editing the set passed in later has no effect on it.
     */
    void resetReadOnlyFieldNames(Set<String> newReadOnlyFieldNames) {
        readOnlyFieldNames.clear();
        readOnlyFieldNames.addAll(newReadOnlyFieldNames);
    }

    /**
     * Pagination needs all of the following: the allowed flag, no matrix adapter, and both loader
     * class-name system properties set. The answer is worked out on every call, and it decides
     * whether batches go to the file, whether calculators get deltas and whether replaceAt works
     * per field.
     */
    boolean isPaginatable() {
        if (!paginationAllowed) {
            return false;
        }

        if (matrixAdapter != null) {
            return false;
        }

        String paginatedAggregationLoaderClassName = System.getProperty("paginatedAggregationLoaderClassName");
        if (paginatedAggregationLoaderClassName == null || paginatedAggregationLoaderClassName.isEmpty()) {
            LOG.debug("Paginated aggregating not supported. Please set system property: paginatedAggregationLoaderClassName");
            return false;
        }

        String paginatedRecordLoaderClassName = System.getProperty("paginatedRecordLoaderClassName");
        if (paginatedRecordLoaderClassName == null || paginatedRecordLoaderClassName.isEmpty()) {
            LOG.debug("Paginated record loading not supported. Please set system property: paginatedRecordLoaderClassName");
            return false;
        }

        return true;
    }

    SecurityControl getSecurityControl() {
        return securityControl;
    }

    /**
     * When set, commitDocument skips RecordControl entirely, and reverting does not unlock
     * records.
     */
    void setRecordControlIgnored(boolean recordControlIgnored) {
        this.recordControlIgnored = recordControlIgnored;
    }

    /**
     * Builds a non-paginated copy of this block's query (criteria, order items, value contexts and
     * security control) and loads it all behind a modal progress dialog. A modal setVisible blocks
     * until finish() disposes the dialog on data exhausted or truncated. Loading starts only in
     * windowOpened, so the end event cannot arrive before the dialog is showing. Returns the fully
     * loaded block.
     */
    Block createAndLoadExportBlock() {
        Block exportBlock = new Block(templateClass, bufferingThreadClass);
        exportBlock.setPaginationAllowed(false);

        exportBlock.getCriteria().addCriteriaItems(criteria.getCriteriaItems().toArray(new CriteriaItem[0]));
        exportBlock.getCriteria().addOrderItems(criteria.getOrderItems().toArray(new OrderItem[0]));
        exportBlock.valueContexts.addAll(valueContexts);

        exportBlock.setSecurityControl(securityControl);

        //progress
        final JProgressBar progressBar = createProgressBar();
        final JDialog progressDialog = createProgressDialog(progressBar, BundleGetter.getBundle().getString("STRING_BUFFERING"));

        final int originalBlockSize = getBlockSize();
        exportBlock.addBlockListener(new BlockAdapter() {
            @Override
            public void blockSizeIncreased(Block source, Object[] increasedObjects) {
                // Progress is measured against this block's size. For example, 100 of 400 rows
                // gives 100*100/400 = 25. Math.max guards an empty source against division by
                // zero, and Math.min caps the value at 100 when the export finds more rows.
                progressBar.setValue(Math.min(100 * source.getBlockSize() / Math.max(originalBlockSize, 1), 100));
            }

            @Override
            public void blockDataExhausted(Block source) {
                finish();
            }

            @Override
            public void blockDataTruncated(Block source) {
                finish();
            }

            private void finish() {
                progressBar.setValue(100);
                progressDialog.dispose();
            }
        });

        progressDialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent we) {
                exportBlock.loadData();
            }
        });

        progressDialog.setVisible(true);

        return exportBlock;
    }

    /**
     * Turning hints on rebuilds defaultHints from scratch. It uses every templateClass property
     * that contains one of the key or id names (ignoring case), starts with src, equals copyCounts
     * or siteNum, or is bound to or involved in a calculator. Turning hints off clears both
     * default and current hints. Asking for the current state does nothing.
     */
    void enableHints(boolean enable) {
        if (hintsEnabled == enable) {
            return;
        }
        if (enable) {
            hintsEnabled = true;
            defaultHints.clear();
            //involve additional fields of calculators
            Set<String> calculatorBoundFieldNames = new HashSet<String>();
            for (Calculator calculator : calculators) {
                calculatorBoundFieldNames.add(calculator.getBoundFieldName());
                // Only SimpleCalculator exposes the extra involved fields; other calculators add
                // just their bound field.
                if (calculator instanceof SimpleCalculator) {
                    for (String involvedFieldName : ((SimpleCalculator) calculator).getInvolvedFiledNames()) {
                        calculatorBoundFieldNames.add(involvedFieldName);
                    }
                    for (String involvedNumberFieldName : ((SimpleCalculator) calculator).getInvolvedNumberFiledNames()) {
                        calculatorBoundFieldNames.add(involvedNumberFieldName);
                    }
                }
            }

            PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(templateClass);
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                String fieldName = propertyDescriptor.getName();
                // Matching is by substring on lowercased names. For example, a property
                // shipToCustId becomes shiptocustid, which contains custid, so it becomes a
                // default hint.
                if (fieldName.toLowerCase().contains(PROPERTY_REC_KEY.toLowerCase()) ||

                    fieldName.toLowerCase().contains(PROPERTY_ORG_ID.toLowerCase()) ||
                    fieldName.toLowerCase().contains(PROPERTY_LOC_ID.toLowerCase()) ||
                    fieldName.toLowerCase().contains(PROPERTY_STK_ID.toLowerCase()) ||
                    fieldName.toLowerCase().contains(PROPERTY_PLU_ID.toLowerCase()) ||
                    fieldName.toLowerCase().contains(PROPERTY_CUST_ID.toLowerCase()) ||
                    fieldName.toLowerCase().contains(PROPERTY_SUPP_ID.toLowerCase()) ||
                    fieldName.toLowerCase().contains(PROPERTY_ACC_ID.toLowerCase()) ||
                    fieldName.toLowerCase().contains(PROPERTY_DOC_ID.toLowerCase()) ||
                    fieldName.toLowerCase().contains(PROPERTY_EMAIL.toLowerCase()) ||
                    fieldName.toLowerCase().contains(PROPERTY_STATUS_FLG.toLowerCase()) ||
                    fieldName.toLowerCase().contains(PROPERTY_APP_CODE.toLowerCase()) ||
                    fieldName.startsWith(PROPERTY_SRC) ||
                    fieldName.equals(PROPERTY_COPY_COUNTS) ||
                    fieldName.equals(PROPERTY_SITE_NUM) ||

                    calculatorBoundFieldNames.contains(fieldName)) {

                    defaultHints.add(fieldName);
                }
            }
            calculatorBoundFieldNames.clear();
        } else {
            hintsEnabled = false;
            defaultHints.clear();
            clearHints();
        }
    }

    boolean isHintsEnabled() {
        return hintsEnabled;
    }

    /**
     * Ignored while hints are off or for null or empty input; otherwise it replaces the current
     * hints with the given names plus the default hints.
     */
    void updateHints(final Set<String> hints) {
        if (!hintsEnabled || hints == null || hints.isEmpty()) {
            return;
        }

        clearHints();
        this.hints.addAll(hints);
        this.hints.addAll(defaultHints);
    }

    void clearHints() {
        hints.clear();
    }

    /**
     * Null instead of an empty array when hints are off or none are set.
     */
    String[] getHints() {
        if (hintsEnabled && !hints.isEmpty()) {
            return hints.toArray(new String[0]);
        } else {
            return null;
        }
    }

    int getColumnLengh(String fieldName) {
        try {
            Field field = templateClass.getDeclaredField(fieldName);
            if (field == null) {
                return -1;
            }
            if (String.class != field.getType()) {
                return -1;
            }
            Column columnAnnotation = field.getAnnotation(Column.class);
            if (columnAnnotation == null) {
                LOG.error("no column annotation found for field: " + fieldName);
                return -1;
            }
            int length = columnAnnotation.length();
            if (length != 255) {
                return length;
            } else {
                LOG.error("no column length defined for field: " + fieldName);
                return -1;
            }
        } catch (Throwable throwable) {
            LOG.error("error getting column length", throwable);
            return -1;
        }
    }

    private void fireInitiated() {
        for (BlockListener listener : listeners) {
            listener.blockInitiated(this);
        }
    }

    private void fireSizeIncreased(Object[] increasedObjects) {
        for (BlockListener listener : listeners) {
            listener.blockSizeIncreased(this, increasedObjects);
        }
    }

    private void fireDataExhaused() {
        for (BlockListener listener : listeners) {
            listener.blockDataExhausted(this);
        }
    }

    private void fireDataTruncated() {
        for (BlockListener listener : listeners) {
            listener.blockDataTruncated(this);
        }
    }

    private void fireDataRealized(int sIndex, int eIndex, Object[] realizedObjects) {
        for (BlockListener listener : listeners) {
            listener.blockDataRealized(this, sIndex, eIndex, realizedObjects);
        }
    }

    private void fireCleared() {
        for (BlockListener listener : listeners) {
            listener.blockCleared(this);
        }
    }

    /**
     * Index -1 with MODIFIED_TYPE_REVERT stands for the whole block. Reverts and restores send
     * null as the object, while mergeModificationToFile sends a fresh Object.
     */
    private void fireModified(int index, int modifiedType, Object modifiedObject) {
        for (BlockListener listener : listeners) {
            listener.blockModified(this, index, modifiedType, modifiedObject);
        }
    }

    /**
     * PaginatedCalculator values are also cleared, since in pagination mode calculateDeltas never
     * feeds them.
     */
    private void initializeCalculators() {
        if (calculators.isEmpty()) {
            return;
        }

        ValueContext[] contexts = getValueContexts();
        for (Calculator calculator : calculators) {
            calculator.initialize(contexts);
            if (calculator instanceof PaginatedCalculator) {
                ((PaginatedCalculator) calculator).clearValue();
            }
        }
        Arrays.fill(contexts, null);
    }

    private void calculateDeltas(Object[] deltaBeans) {
        if (calculators.isEmpty()) {
            return;
        }
        // In pagination mode calculators get no per-batch deltas.
        if (isPaginatable()) {
            return;
        }

        ValueContext[] contexts = getValueContexts();
        for (Calculator calculator : calculators) {
            calculator.calculateDelta(deltaBeans, contexts);
        }
        Arrays.fill(contexts, null);
    }

    /**
     * A null old bean means an insert and a null new bean means a removal; both present means an
     * update.
     */
    private void calculateDifferences(Object oldBean, Object newBean) {
        if (calculators.isEmpty()) {
            return;
        }

        ValueContext[] contexts = getValueContexts();
        for (Calculator calculator : calculators) {
            calculator.calculateDifference(oldBean, newBean, contexts);
        }
        Arrays.fill(contexts, null);
    }

    private void initializeCharts() {
        if (charts.isEmpty()) {
            return;
        }

        ValueContext[] contexts = getValueContexts();
        for (Chart chart : charts) {
            chart.initialize(contexts);
        }
        Arrays.fill(contexts, null);
    }

    private void invokeCharts(Object[] deltaBeans) {
        if (charts.isEmpty()) {
            return;
        }

        ValueContext[] contexts = getValueContexts();
        for (Chart chart : charts) {
            chart.chartDelta(deltaBeans, contexts);
        }
        Arrays.fill(contexts, null);
    }

    /**
     * Creates a .blk file in a subfolder of the system temp directory. mkdir makes only that one
     * level, and failing to create it throws a RuntimeException to the caller. The name prefix is
     * the month, day of month and effective name joined by hyphens, and File.createTempFile adds a
     * unique part. The file is deleted on JVM exit if still present. Returns null on an
     * IOException.
     */
    private File createTempFile() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        try {
            File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY), EPB_TEMP_FOLER_NAME);
            if (!tmpdir.exists() && !tmpdir.mkdir()) {
                throw new RuntimeException("can not create tmpdir");
            }

            String effectiveName = getEffectiveName();
            String tempFilePrefix = month + CONNECTOR + day + CONNECTOR + effectiveName + CONNECTOR;
            File tempFile = File.createTempFile(tempFilePrefix, TEMP_FILE_SUFFIX, tmpdir);
            tempFile.deleteOnExit();
            return tempFile;
        } catch (IOException ex) {
            LOG.error("error creating temp file", ex);
        }
        return null;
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

    /**
     * Builds a new instance on every call, so a lock, commit and unlock each use their own
     * RecordControl. The named class needs a public no-argument constructor. An unset or empty
     * property, or any failure, gives null.
     */
    private RecordControl getRecordControl() {
        try {
            String recordControlClassName = System.getProperty(RECORD_CONTROL_CLASS_NAME);
            if (recordControlClassName == null || recordControlClassName.isEmpty()) {
                return null;
            }
            Class recordControlClass = Class.forName(recordControlClassName);
            return (RecordControl) recordControlClass.newInstance();
        } catch (Exception ex) {
            LOG.error("error getting record control", ex);
            return null;
        }
    }

    /**
     * Changes are allowed only while the buffer is enabled and no buffering thread is still
     * running.
     */
    private boolean isModifiable() {
        return blockModificationBuffer.isEnabled() && (currentBufferingThread == null || !currentBufferingThread.isAlive());
    }

    /**
     * For an insert into an empty block only index 0 passes. In every other case the index must be
     * below the block size: with 10 rows, index 9 passes and 10 fails.
     */
    private boolean checkIndex(int index, boolean forInsert) {
        if (index < 0) {
            return false;
        }
        int blockSize = getBlockSize();
        if (forInsert) {
            if (blockSize == 0) {
                return index <= blockSize;
            } else {
                return index < blockSize;
            }
        } else {
            return index < blockSize;
        }
    }

    /**
     * Returns the first support, in registration order, bound to the field and of the requested
     * kind.
     */
    private TransformSupport getTransformSupport(String fieldName, boolean postQuery) {
        for (TransformSupport transformSupport : transformSupports) {
            if (!transformSupport.getBoundFieldName().equals(fieldName)) {
                continue;
            }

            if (postQuery && !transformSupport.getBoundFieldName().equals(transformSupport.getTransformedFieldName())) {
                return transformSupport;
            } else if (!postQuery && transformSupport.getBoundFieldName().equals(transformSupport.getTransformedFieldName())) {
                return transformSupport;
            }
        }
        return null;
    }

    //readObjectNow might return null
    private Object updateAt(int index, String fieldName, Object updatedBean, boolean byPassSecurityControl, boolean fireEvent) {
        // Updates one field of a row. If the whole current row already equals updatedBean property
        // by property, nothing is done and null is returned. Otherwise the row is cloned, and a
        // refused check returns the unchanged clone. On the update path the field's value is
        // copied from updatedBean, automators for that source field and the overwriter run on the
        // clone, the clone is logged as the row's update, and calculators receive the old and new
        // pair. Returns the updated clone, or null if anything throws.
        try {
            Object objectToUpdate = readObjectNow(index, null);
            Map oldDescription = PropertyUtils.describe(objectToUpdate);
            Map newDescription = PropertyUtils.describe(updatedBean);
            boolean same = oldDescription.equals(newDescription);
            oldDescription.clear();
            newDescription.clear();
            if (same) {
                return null;
            }

            // Works on a clone, so the row object that was read stays unchanged and
            // calculateDifferences can compare it with the new copy.
            Object objectToUpdateCopy = BeanUtils.cloneBean(objectToUpdate);

            //check
            if (!checkIndex(index, false) || (!byPassSecurityControl && !isModifiable()) || (!byPassSecurityControl && !isUpdateAllowed(index)) || (!byPassSecurityControl && !isUpdateFieldAllowed(index, fieldName))) {
                return objectToUpdateCopy;
            }

            //update
            BeanUtils.setProperty(objectToUpdateCopy, fieldName, PropertyUtils.getProperty(updatedBean, fieldName));

            //associate
            ValueContext[] contexts = getValueContexts();
            // Only automators whose source field is the updated field run, each initialized and
            // cleaned around its single action.
            for (Automator automator : automators) {
                if (!fieldName.equals(automator.getSourceFieldName())) {
                    continue;
                }
                automator.initialize(contexts);
                automator.action(objectToUpdateCopy, contexts);
                automator.cleanup();
            }
            //overwrite
            if (overwriter != null) {
                overwriter.initialize(contexts);
                overwriter.overwrite(objectToUpdateCopy, contexts);
                overwriter.cleanup();
                Arrays.fill(contexts, null);
            }
            Arrays.fill(contexts, null);

            //log
            blockModificationBuffer.logUpdate(index, objectToUpdateCopy, fieldName);
            calculateDifferences(objectToUpdate, objectToUpdateCopy);
            if (fireEvent) {
                fireModified(index, MODIFIED_TYPE_UPDATE, objectToUpdateCopy);
            }

            return objectToUpdateCopy;
        } catch (Throwable throwable) {
            LOG.error("error updating", throwable);
            return null;
        }
    }

    /**
     * Commits a head row with all line changes from its sub blocks in one
     * RecordControl.commitDocument call. The head reference is its pending insert, else its
     * update, else its lock; with none of these nothing is sent and true is returned. On success,
     * or when RecordControl is absent or ignored, the line blocks' changes are purged and the
     * head's changes are merged into its file.
     */
    private boolean commitDocument() {
        try {
            //3rd party
            RecordControl recordControl = getRecordControl();
            boolean commitSucceeded;
            if (recordControl == null || recordControlIgnored) {
                commitSucceeded = true;
            } else {
                ValueContext[] contexts = getValueContexts();

                Map<Integer, Object> headInserts = blockModificationBuffer.getInsertedForCommit();
                Map<Integer, Object> headUpdates = blockModificationBuffer.getUpdatedForCommit();
                Map<Integer, Object> headLocks = blockModificationBuffer.getLockedForCommit();
                Object documentHeadReference;
                // A head only locked holds no change: it is not written, only its lines are.
                final boolean headChanged = !headInserts.isEmpty() || !headUpdates.isEmpty();
                if (!headInserts.isEmpty()) {
                    // Only the first value of the chosen map is taken as the head.
                    documentHeadReference = headInserts.values().toArray()[0];
                } else if (!headUpdates.isEmpty()) {
                    documentHeadReference = headUpdates.values().toArray()[0];
                } else if (!headLocks.isEmpty()) {
                    documentHeadReference = headLocks.values().toArray()[0];
                } else {
                    return true;
                }
                //clear
                headInserts.clear();
                headUpdates.clear();
                headLocks.clear();

                Object headRecKey = PropertyUtils.getProperty(documentHeadReference, PROPERTY_REC_KEY);
                LinkedHashSet<Object> combinedInsertingLines = new LinkedHashSet<Object>();
                LinkedHashSet<Object> combinedUpdatingLines = new LinkedHashSet<Object>();
                LinkedHashSet<Object> combinedRemovingLines = new LinkedHashSet<Object>();
                // Gathers lines first, then drops those under removed or missing parents; the drop
                // needs the full gathered set to look up recKeys.
                collectLines(headRecKey, combinedInsertingLines, combinedUpdatingLines, combinedRemovingLines);
                dropRemovedLinesCascadingly(headRecKey, combinedInsertingLines, combinedUpdatingLines, combinedRemovingLines);

                commitSucceeded = recordControl.commitDocument(contexts, headChanged ? documentHeadReference : null, combinedInsertingLines, combinedUpdatingLines, combinedRemovingLines);
                // A head only locked is not written, but the save of its lines changes its stored
                // totals: it is read again, so that the head kept for its table holds them too.
                Object storedHead = commitSucceeded && !headChanged ? recordControl.refreshRecord(contexts, documentHeadReference) : null;
                if (storedHead != null) {
                    BeanUtils.copyProperties(documentHeadReference, storedHead);
                }
                //clear
                combinedInsertingLines.clear();
                combinedUpdatingLines.clear();
                combinedRemovingLines.clear();
            }

            // Line changes are purged first, since they are now saved, and then the head's changes
            // are merged, which clears its buffer and fires a revert event. A false result leaves
            // every change pending.
            if (commitSucceeded) {
                //purge memory
                purgeLineModifications();
                //merge into temp file
                mergeModificationToFile(this);
            }
            return commitSucceeded;
        } catch (Throwable throwable) {
            LOG.error("error committing document", throwable);
        }
        return false;
    }

    /**
     * Without a RecordControl the commit fails, unlike commitDocument, which counts that as
     * success; recordControlIgnored is not checked here. All four kinds of change go in one call.
     * On success they are merged into the file; on failure the buffer stays for another try.
     */
    private boolean commitRecords() {
        //3rd party
        RecordControl recordControl = getRecordControl();
        if (recordControl == null) {
            return false;
        }
        ValueContext[] contexts = getValueContexts();

        //build references for commitment
        Set<Object> insertingRecordReferences = new HashSet<Object>(blockModificationBuffer.getInsertedForCommit().values());
        Set<Object> updatingRecordReferences = new HashSet<Object>(blockModificationBuffer.getUpdatedForCommit().values());
        Set<Object> removingRecordReferences = new HashSet<Object>(blockModificationBuffer.getRemovedForCommit().values());
        Set<Object> lockingRecordReferences = new HashSet<Object>(blockModificationBuffer.getLockedForCommit().values());
        boolean commitSucceeded = recordControl.commitRecords(templateClass, contexts, insertingRecordReferences, updatingRecordReferences, removingRecordReferences, lockingRecordReferences);
        //merge modification to file if commitment succeed
        if (commitSucceeded) {
            mergeModificationToFile(this);
        }
        insertingRecordReferences.clear();
        updatingRecordReferences.clear();
        removingRecordReferences.clear();
        lockingRecordReferences.clear();
        return commitSucceeded;
    }

    /**
     * Writes the visible rows of sourceBlock, with buffer changes laid over its file rows and
     * removed rows left out, into a new temp file owned by this block. It then clears this block's
     * buffer, replaces positions and the row count, swaps lastTempFile and deletes the old file.
     * For example, five rows with row 2 removed become a 4-row file and blockFileSize 4.
     */
    private void mergeModificationToFile(Block sourceBlock) {
        ObjectOutputStream objectOutputStream = null;
        ObjectInputStream objectInputStream = null;
        File oldTempFile = null;
        try {
            //out to new temp
            File newTempFile = createTempFile();
            // The file from createTempFile is empty, so append mode still starts it with a fresh
            // stream header.
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(newTempFile, true));
            //in from old temp
            FileInputStream fileInputStream = null;
            if (sourceBlock.lastTempFile != null && sourceBlock.lastTempFile.exists() && sourceBlock.lastTempFile.length() != 0) {
                fileInputStream = new FileInputStream(sourceBlock.lastTempFile);
                objectInputStream = new ObjectInputStream(fileInputStream);
            }
            //read and write
            Vector<Long> newPositions = new Vector<Long>();
            int sourceBlockSize = sourceBlock.getBlockSize();
            for (int index = 0; index < sourceBlockSize; index++) {
                Object object;
                //get right object
                if (sourceBlock.blockModificationBuffer.isRemoved(index)) {
                    object = null;
                } else if (sourceBlock.blockModificationBuffer.isUpdated(index)) {
                    object = sourceBlock.blockModificationBuffer.getUpdated(index);
                } else if (sourceBlock.blockModificationBuffer.isInserted(index)) {
                    object = sourceBlock.blockModificationBuffer.getInserted(index);
                } else if (sourceBlock.blockModificationBuffer.isLocked(index)) {
                    object = sourceBlock.blockModificationBuffer.getLocked(index);
                } else if (fileInputStream != null && objectInputStream != null) {
                    int adjustedIndex = index;
                    for (int i = 0; i <= index; i++) {
                        if (sourceBlock.blockModificationBuffer.isInserted(i)) {
                            adjustedIndex--;
                        }
                    }
                    // A file index outside the recorded offsets is treated as missing, and that
                    // row is left out.
                    if (adjustedIndex < 0 || adjustedIndex >= sourceBlock.positions.size()) {
                        object = null;
                    } else {
                        fileInputStream.getChannel().position(sourceBlock.positions.get(adjustedIndex));
                        object = objectInputStream.readObject();
                    }
                } else {
                    object = null;
                }

                //out to new temp
                if (object != null) {
                    // Uses the same offset rule as bufferLoaded: the raw length for the first
                    // object, and length minus one for each later one.
                    if (newPositions.isEmpty()) {
                        newPositions.add(newTempFile.length());
                    } else {
                        newPositions.add(newTempFile.length() - 1);
                    }
                    // Only exact templateClass objects are written as they are; any other class,
                    // such as a view class bean, is copied into a new templateClass bean first.
                    if (object.getClass() == templateClass) {
                        objectOutputStream.writeObject(object);
                    } else {
                        Object convertedObject = templateClass.newInstance();
                        BeanUtils.copyProperties(convertedObject, object);
                        objectOutputStream.writeObject(convertedObject);
                    }
                    objectOutputStream.reset();
                }
            }
            objectOutputStream.flush();

            //clean modification
            blockModificationBuffer.clear();
            //reset pos
            positions.clear();
            positions.addAll(newPositions);
            blockFileSize = positions.size();
            //old temp
            oldTempFile = lastTempFile;
            //new temp
            lastTempFile = newTempFile;

            //synchronize
            if (sourceBlock == this) {
                // Only a merge of its own data fires here; cloneBlock and buildBlock fire their
                // own initiated, size and exhausted events.
                fireModified(-1, MODIFIED_TYPE_REVERT, new Object());
            }
        } catch (Throwable throwable) {
            // If the failure happens before the swap, oldTempFile is still null, so the finally
            // block deletes nothing and the current file stays in use.
            LOG.error("error merging modification to file", throwable);
        } finally {
            closeIO(objectOutputStream);
            closeIO(objectInputStream);
            //delete old temp
            if (oldTempFile != null && oldTempFile.exists()) {
                oldTempFile.delete();
            }
        }
    }

    /**
     * Stores a copy of the current changes under the preserving key, replacing any earlier entry
     * with the same key. Nothing is stored when the key is empty or there are no changes.
     */
    private void preserveCurrentModificationBuffer() {
        //clone buffer
        Set<CriteriaItem> preservingKey = buildPreservingKey();
        BlockModificationBuffer currentBlockModificationBufferCopy = blockModificationBuffer.createCopy();
        if (preservingKey.isEmpty() || currentBlockModificationBufferCopy.isEmpty()) {
            return;
        }
        preservedModificationBuffers.put(preservingKey, currentBlockModificationBufferCopy);
    }

    /**
     * The key is the set of criteria items on the preserving field. For example, with
     * identification recKey and criteria on recKey and status, only the recKey item remains. An
     * empty set means there is nothing to key on.
     */
    private Set<CriteriaItem> buildPreservingKey() {
        if (preservingIdentification == null || preservingIdentification.isEmpty()) {
            return new HashSet<CriteriaItem>();
        }
        Set<CriteriaItem> preservingKey = criteria.getCriteriaItems();
        Iterator<CriteriaItem> iterator = preservingKey.iterator();
        while (iterator.hasNext()) {
            CriteriaItem criteriaItem = iterator.next();
            if (!preservingIdentification.equals(criteriaItem.getFieldName())) {
                iterator.remove();
            }
        }
        return preservingKey;
    }

    /**
     * Unlocks the buffer's locked records through RecordControl unless it is absent or ignored,
     * then empties the buffer. The event is optional because clear() announces the change through
     * fireCleared instead.
     */
    private void revertCurrentModificationBuffer(boolean fireEvent) {
        //release locks
        RecordControl recordControl = getRecordControl();
        if (recordControl != null && !recordControlIgnored) {
            Set<Object> lockedForRevert = new HashSet<Object>(blockModificationBuffer.getLockedForRevert().values());
            if (!lockedForRevert.isEmpty()) {
                ValueContext[] contexts = getValueContexts();
                boolean unlocked = recordControl.unlockRecords(templateClass, contexts, lockedForRevert);
                LOG.debug("unlocked: " + unlocked);
                Arrays.fill(contexts, null);
            }
        }
        //clear modification
        blockModificationBuffer.clear();
        //view update
        if (fireEvent) {
            fireModified(-1, MODIFIED_TYPE_REVERT, null);
        }
    }

    /**
     * Recursive, so every line level under the head loses both its kept and its current changes.
     */
    private void purgeLineModifications() {
        for (Block lineBlock : subBlocks) {
            lineBlock.preservedModificationBuffers.clear();
            lineBlock.blockModificationBuffer.clear();
            lineBlock.purgeLineModifications();
        }
    }

    /**
     * For each sub block, first keeps its current changes under its own key, so visible line edits
     * join those kept for other parents. Then, for each kept buffer, inserted lines in ascending
     * virtual index get masRecKey set to the recKey item of that buffer's key (null if the key has
     * none) and mainRecKey set to the head's recKey. Updates and removals are added as they are.
     * Each block's lines are gathered before those of its own sub blocks.
     */
    private void collectLines(Object headRecKey, LinkedHashSet<Object> combinedInsertingLines, LinkedHashSet<Object> combinedUpdatingLines, LinkedHashSet<Object> combinedRemovingLines) {
        try {
            for (Block lineBlock : subBlocks) {
                lineBlock.preserveCurrentModificationBuffer();
                for (Set<CriteriaItem> preservingKey : lineBlock.preservedModificationBuffers.keySet()) {
                    BlockModificationBuffer preservedModificationBuffer = lineBlock.preservedModificationBuffers.get(preservingKey);

                    TreeMap<Integer, Object> sortedInsertedForCommitMap = new TreeMap<Integer, Object>(preservedModificationBuffer.getInsertedForCommit());
                    for (Integer virtualIndex : sortedInsertedForCommitMap.keySet()) {
                        Object insertingLine = sortedInsertedForCommitMap.get(virtualIndex);
                        //assembly
                        Object parentRecKey = null;
                        for (CriteriaItem criteriaItem : preservingKey) {
                            if (PROPERTY_REC_KEY.equals(criteriaItem.getFieldName())) {
                                parentRecKey = criteriaItem.getValue();
                                break;
                            }
                        }
                        BeanUtils.setProperty(insertingLine, PROPERTY_MAS_REC_KEY, parentRecKey);
                        BeanUtils.setProperty(insertingLine, PROPERTY_MAIN_REC_KEY, headRecKey);
                        combinedInsertingLines.add(insertingLine);
                    }
                    sortedInsertedForCommitMap.clear();

                    combinedUpdatingLines.addAll(preservedModificationBuffer.getUpdatedForCommit().values());

                    combinedRemovingLines.addAll(preservedModificationBuffer.getRemovedForCommit().values());
                }
                lineBlock.collectLines(headRecKey, combinedInsertingLines, combinedUpdatingLines, combinedRemovingLines);
            }
        } catch (Throwable throwable) {
            LOG.error("error collecting lines", throwable);
        }
    }

    /**
     * First gathers the recKeys of all gathered lines plus the head, and separately those of lines
     * being removed. It then drops any line whose masRecKey belongs to a removed line, and any
     * line whose masRecKey is negative and matches no gathered key. For example, a line with
     * masRecKey -5003 is dropped when no gathered row has recKey -5003. Keys are compared as the
     * strings BeanUtils.getProperty returns.
     */
    private void dropRemovedLinesCascadingly(Object headRecKey, LinkedHashSet<Object> combinedInsertingLines, LinkedHashSet<Object> combinedUpdatingLines, LinkedHashSet<Object> combinedRemovingLines) {
        try {
            Set<String> allRecKeyStrings = new HashSet<String>();
            Set<String> removingLinesRecKeyStrings = new HashSet<String>();
            for (int i = 1; i <= 3; i++) {
                LinkedHashSet<Object> collectingLines = i == 1? combinedInsertingLines : i == 2? combinedUpdatingLines : i == 3? combinedRemovingLines : new LinkedHashSet<Object>();
                for (Iterator<Object> iterator = collectingLines.iterator(); iterator.hasNext();) {
                    Object collectingLine = iterator.next();
                    allRecKeyStrings.add(BeanUtils.getProperty(collectingLine, PROPERTY_REC_KEY));
                    if (combinedRemovingLines.contains(collectingLine)) {
                        removingLinesRecKeyStrings.add(BeanUtils.getProperty(collectingLine, PROPERTY_REC_KEY));
                    }
                }
            }
            allRecKeyStrings.add(headRecKey.toString());
            for (int i = 1; i <= 3; i++) {
                LinkedHashSet<Object> examiningLines = i == 1? combinedInsertingLines : i == 2? combinedUpdatingLines : i == 3? combinedRemovingLines : new LinkedHashSet<Object>();
                for (Iterator<Object> iterator = examiningLines.iterator(); iterator.hasNext();) {
                    Object examiningLine = iterator.next();
                    String examingLineMasRecKeyString = BeanUtils.getProperty(examiningLine, PROPERTY_MAS_REC_KEY);
                    if (removingLinesRecKeyStrings.contains(examingLineMasRecKeyString)) {
                        iterator.remove();
                        continue;
                    }
                    // Only negative, temporary parent keys are checked; a positive masRecKey not
                    // in this commit is kept, as it points to a stored row.
                    if (!allRecKeyStrings.contains(examingLineMasRecKeyString) && new BigDecimal(examingLineMasRecKeyString).compareTo(BigDecimal.ZERO) < 0) {
                        iterator.remove();
                    }
                }
            }
            allRecKeyStrings.clear();
            removingLinesRecKeyStrings.clear();
        } catch (Throwable throwable) {
            LOG.error("error dropping cascadingly removed lines", throwable);
        }
    }

    /**
     * A determinate bar running from 0 to 100, fed with percentages.
     */
    private JProgressBar createProgressBar() {
        JProgressBar progressBar = new JProgressBar();
        progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        progressBar.setIndeterminate(false);
        progressBar.setStringPainted(false);
        progressBar.setMinimum(MIN);
        progressBar.setMaximum(MAX);  //percentage
        return progressBar;
    }

    /**
     * Modal with no owner frame and centered on screen. The close button does nothing, so only
     * finish() can dispose it.
     */
    private JDialog createProgressDialog(JProgressBar progressBar, String title) {
        JDialog progressDialog = new JDialog((Frame) null, title, true);
        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null);
        progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        return progressDialog;
    }

    private static final Log LOG = LogFactory.getLog(Block.class);
    private static final String CONNECTOR = "-";
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
    private static final String TEMP_FILE_SUFFIX = ".blk";
    /**
     * Bean property names are read and written reflectively through BeanUtils and PropertyUtils.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_CREATE_DATE = "createDate";
    private static final String PROPERTY_CREATE_USER_ID = "createUserId";
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_COPY_COUNTS = "copyCounts";
    private static final String PROPERTY_SITE_NUM = "siteNum";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_PLU_ID = "pluId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_EMAIL = "email";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_APP_CODE = "appCode";
    private static final String PROPERTY_SRC = "src";
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    private static final int MIN = 0;
    private static final int MAX = 100;
    public static final String IMPORTER_COMMITTING_THREAD_CLASS_NAME = "importerCommittingThreadClassName";
    public static final String RECORD_CONTROL_CLASS_NAME = "recordControlClassName";
    public static final String IMAGE_LOCATOR_CLASS_NAME = "imageLocatorClassName";
    /**
     * Type codes passed to BlockListener.blockModified.
     */
    public static final int MODIFIED_TYPE_INSERT = 0;
    public static final int MODIFIED_TYPE_UPDATE = 1;
    public static final int MODIFIED_TYPE_REMOVE = 2;
    public static final int MODIFIED_TYPE_REVERT = 3;
    public static final int MODIFIED_TYPE_LOCK = 4;
    public static final String EPB_TEMP_FOLER_NAME = "EPB9209";
    public static final String CONCEALED_STRING = "******";
    /**
     * Seeded into formGroups by the constructor, so that group always exists.
     */
    public static final String DEFAULT_FORM_GROUP_ID = "";
    private final Class templateClass;
    private final Class viewTemplateClass;
    private final Class bufferingThreadClass;
    private final boolean shareResource;  //false-private, true-shared
    /**
     * Byte offsets in lastTempFile for each file row, indexed by file row rather than view row. It
     * is handed to each ReadingThread, and Vector's synchronized methods cover that shared use.
     */
    private final Vector<Long> positions = new Vector<Long>();
    private final Criteria criteria;
    private final BlockModificationBuffer blockModificationBuffer;  //current modification
    private final List<Block> subBlocks = new ArrayList<Block>();
    private final List<BlockListener> listeners = new ArrayList<BlockListener>();

    private final List<ValueContext> valueContexts = new ArrayList<ValueContext>();
    private final List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
    private final List<Automator> automators = new ArrayList<Automator>();
    private final List<Validator> validators = new ArrayList<Validator>();
    private final List<Calculator> calculators = new ArrayList<Calculator>();
    private final List<Chart> charts = new ArrayList<Chart>();
    private final Map<String, LOVBean> lovBeans = new HashMap<String, LOVBean>();
    private final Set<String> readOnlyFieldNames = new HashSet<String>();
    private final Map<String, EditorDelegate> editorDelegates = new HashMap<String, EditorDelegate>();
    private final Map<String, RendererDelegate> rendererDelegates = new HashMap<String, RendererDelegate>();
    private final TreeMap<String, String> formGroups = new TreeMap<String, String>();
    private final Map<String, String> formPairs = new HashMap<String, String>();
    /**
     * Changes kept per criteria key in document mode; bufferFinished finds an entry when the new
     * key's items are equal as a set.
     */
    private final Map<Set<CriteriaItem>, BlockModificationBuffer> preservedModificationBuffers = new HashMap<Set<CriteriaItem>, BlockModificationBuffer>();
    private final List<ToolTipSwitch> toolTipSwitches = new ArrayList<ToolTipSwitch>();
    private final Set<String> hints = new HashSet<String>();
    private final Set<String> defaultHints = new HashSet<String>();
    private DefaultsApplier defaultsApplier;
    private DuplicateResetter duplicateResetter;
    private Overwriter overwriter;
    private SecurityControl securityControl;
    private SelectionControl selectionControl;
    private TransformSupportPool transformSupportPool;
    private ColorSwitch colorSwitch;
    private IndicationSwitch indicationSwitch;
    private DynamicTitleBuilder dynamicTitleBuilder;
    private MatrixAdapter matrixAdapter;
    private boolean usingViewTemplateClass;
    private boolean documentMode;
    private String preservingIdentification = null;
    private ImageLocator imageLocator = null;
    private boolean paginationAllowed;
    private boolean recordControlIgnored;
    private boolean hintsEnabled;

    private File lastTempFile = null;
    /**
     * Rows held in the file, excluding inserts; getBlockSize adds the buffer's share on top.
     */
    private int blockFileSize = 0;
    /**
     * Replaced on each load and cleared by clear(); the callbacks compare against it to ignore
     * stale threads.
     */
    private BufferingThread currentBufferingThread = null;
    private ReadingThread currentReadingThread = null;

    /**
     * Blocks made this way have no view class and never share resources.
     */
    public Block(Class templateClass, Class bufferingThreadClass) {
        this(templateClass, null, bufferingThreadClass);
    }

    public Block(Class templateClass, Class viewTemplateClass, Class bufferingThreadClass) {
        this(templateClass, viewTemplateClass, bufferingThreadClass, false);
    }

    /**
     * Package-private, because only here can shareResource be set to true. The criteria and buffer
     * are built for this block and templateClass, and the default form group is seeded.
     */
    Block(Class templateClass, Class viewTemplateClass, Class bufferingThreadClass, boolean shareResource) {
        this.templateClass = templateClass;
        this.viewTemplateClass = viewTemplateClass;
        this.bufferingThreadClass = bufferingThreadClass;
        this.shareResource = shareResource;
        this.criteria = new Criteria(this);
        blockModificationBuffer = new BlockModificationBuffer(this.templateClass);
        formGroups.put(DEFAULT_FORM_GROUP_ID, DEFAULT_FORM_GROUP_ID);
    }

    public Criteria getCriteria() {
        return criteria;
    }

    /**
     * Returns an array copy, so callers cannot add or remove sub blocks through it.
     */
    public Block[] getSubBlocks() {
        return subBlocks.toArray(new Block[0]);
    }

    public Class getTemplateClass() {
        return templateClass;
    }

    public Class getViewTemplateClass() {
        return viewTemplateClass;
    }

    public Class getBufferingThreadClass() {
        return bufferingThreadClass;
    }

    public File getLastTempFile() {
        return lastTempFile;
    }

    public TransformSupport[] getTransformSupports() {
        return transformSupports.toArray(new TransformSupport[0]);
    }

    /**
     * A new array on every call; callers null it out afterwards without touching valueContexts.
     */
    public ValueContext[] getValueContexts() {
        return valueContexts.toArray(new ValueContext[0]);
    }

    public Automator[] getAutomators() {
        return automators.toArray(new Automator[0]);
    }

    public Validator[] getValidators() {
        return validators.toArray(new Validator[0]);
    }

    public Calculator[] getCalculators() {
        return calculators.toArray(new Calculator[0]);
    }

    public Chart[] getCharts() {
        return charts.toArray(new Chart[0]);
    }

    /**
     * Returns a copy; only registerFormGroup changes the groups.
     */
    public TreeMap<String, String> getFormGroups() {
        return new TreeMap<String, String>(formGroups);
    }

    public Map<String, String> getFormPairs() {
        return new HashMap<String, String>(formPairs);
    }

    public DefaultsApplier getDefaultsApplier() {
        return defaultsApplier;
    }

    public void setDefaultsApplier(DefaultsApplier defaultsApplier) {
        this.defaultsApplier = defaultsApplier;
    }

    public DuplicateResetter getDuplicateResetter() {
        return duplicateResetter;
    }

    public void setDuplicateResetter(DuplicateResetter duplicateResetter) {
        this.duplicateResetter = duplicateResetter;
    }

    public Overwriter getOverwriter() {
        return overwriter;
    }

    public void setOverwriter(Overwriter overwriter) {
        this.overwriter = overwriter;
    }

    public SelectionControl getSelectionControl() {
        return selectionControl;
    }

    public void setSelectionControl(SelectionControl selectionControl) {
        this.selectionControl = selectionControl;
    }

    public void setSecurityControl(SecurityControl securityControl) {
        this.securityControl = securityControl;
    }

    public void setColorSwitch(ColorSwitch colorSwitch) {
        this.colorSwitch = colorSwitch;
    }

    public void setIndicationSwitch(IndicationSwitch indicationSwitch) {
        this.indicationSwitch = indicationSwitch;
    }

    public void setDynamicTitleBuilder(DynamicTitleBuilder dynamicTitleBuilder) {
        this.dynamicTitleBuilder = dynamicTitleBuilder;
    }

    public void setMatrixAdapter(MatrixAdapter matrixAdapter) {
        this.matrixAdapter = matrixAdapter;
    }

    public MatrixAdapter getMatrixAdapter() {
        return matrixAdapter;
    }

}
