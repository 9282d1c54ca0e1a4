/*
 * Keeps one row of a Block, the linked row, on display as a form table and writes the user's edits
 * back into the block. It listens to the block's events to decide which row is linked. Each link
 * rebuilds the form items from the block's template class, refreshes the table model, recomputes
 * the enabled state of seven Swing actions and fires a linkedIndex property change. Cell edits
 * pass from setValueAt through setFormValueAt and updateField, which writes a changed clone of the
 * row with block.updateAt. The constructor registers this as a block listener, and cleanup removes
 * it.
 */
package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Presentation model of the form view of a block: one row of the block, the "linked" row, shown
 * as pairs of label and value cells.
 */
class BlockFormPM implements BlockListener {

    public static final String PROP_LINKEDINDEX = "linkedIndex";
    public static final String PROP_EDITING = "editing";

    /**
     * Each table row holds two form items, and each item takes a label column and a value column,
     * which gives four columns.
     */
    static final int FORM_ITEMS_PER_ROW = 2;

    private static final Log LOG = LogFactory.getLog(BlockFormPM.class);
    /**
     * Every bean has a class property from getClass, which is left out of the form.
     */
    private static final String SKIPPING_PROPERTY = "class";
    private static final String EMPTY_STRING = "";

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final Block block;
    private final Properties blockConfig;
    private final List<FormItem> formItems = new ArrayList<FormItem>();
    private final AbstractTableModel formTableModel;
    private final BlockFormViewEditor blockFormViewEditor;
    private final Action insertAction;
    private final Action lockAction;
    private final Action refreshAction;
    private final Action commitAction;
    private final Action revertAction;
    private final Action previousAction;
    private final Action nextAction;
    /**
     * -1 means no row is linked; any other value was a valid block index at the last call to link.
     */
    private int linkedIndex = -1;
    private boolean standardModificationEnabled = true;
    /**
     * Used in place of standardModificationEnabled for cell editing while the block is in document
     * mode.
     */
    private boolean documentModificationEnabled = false;
    private boolean markedForDocumentTop = false;
    /**
     * The last flag given to resetEnablements, kept so that later recalculations keep the block's
     * enabled or disabled state.
     */
    private boolean enablement = false;

    BlockFormPM(final Block block, final Properties blockConfig) {
        this.block = block;
        this.blockConfig = blockConfig;
        this.formTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                // Rounds up: five items give (5 + 1) / 2 = 3 rows, and the last row's second item
                // is null, so its cells are empty.
                return (formItems.size() + FORM_ITEMS_PER_ROW - 1) / FORM_ITEMS_PER_ROW;
            }

            @Override
            public int getColumnCount() {
                return FORM_ITEMS_PER_ROW * 2;
            }

            @Override
            public Object getValueAt(final int rowIndex, final int columnIndex) {
                // The label cell and the value cell of an item both return the same FormItem;
                // columns 0 and 1 hold the row's first item, and columns 2 and 3 its second.
                return getFormItemAt(rowIndex, columnIndex);
            }

            @Override
            public boolean isCellEditable(final int rowIndex, final int columnIndex) {
                return isFormCellEditable(rowIndex, columnIndex);
            }

            @Override
            public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
                setFormValueAt(aValue, rowIndex, columnIndex);
            }
        };
        this.blockFormViewEditor = new BlockFormViewEditor(block);
        this.insertAction = new AbstractAction(bundle.getString("ACTION_INSERT"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/add16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doInsert();
            }
        };
        this.lockAction = new AbstractAction(bundle.getString("ACTION_LOCK"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/edit16_2.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doLock();
            }
        };
        this.refreshAction = new AbstractAction(bundle.getString("ACTION_REFRESH"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/refresh16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doRefresh();
            }
        };
        this.commitAction = new AbstractAction(bundle.getString("ACTION_COMMIT"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/all16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                commitChanges(true);
            }
        };
        this.revertAction = new AbstractAction(bundle.getString("ACTION_REVERT"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/revert16_4.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doRevert();
            }
        };
        this.previousAction = new AbstractAction(bundle.getString("ACTION_PREVIOUS"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/left16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                // At the first row, link(-1) would unlink the form, so these two actions rely on
                // resetEnablements disabling them at the ends.
                link(linkedIndex - 1);
            }
        };
        this.nextAction = new AbstractAction(bundle.getString("ACTION_NEXT"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/right16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                link(linkedIndex + 1);
            }
        };
        for (final Action action : new Action[]{insertAction, lockAction, refreshAction, commitAction,
            revertAction, previousAction, nextAction}) {
            // The tooltip and long description repeat the action's name from the bundle.
            action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
            action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
        }
        this.block.addBlockListener(this);
        // The actions start enabled before any block event; blockInitiated later disables them
        // until data arrives.
        resetEnablements(true);
    }

    @Override
    public void blockInitiated(final Block source) {
        // A newly initiated block has no rows to show, so the form unlinks and every action stays
        // disabled until the block reports its data exhausted, truncated or cleared.
        link(-1);
        resetEnablements(false);
    }

    @Override
    public void blockSizeIncreased(final Block source, final Object[] increasedObjects) {
    }

    /**
     * A loaded block shows its first row when the form shows none.
     */
    @Override
    public void blockDataExhausted(final Block source) {
        resetEnablements(true);
        // Only an unlinked form moves to row 0; a form already showing a row keeps it.
        if (linkedIndex < 0 && block.getBlockSize() > 0) {
            link(0);
        }
    }

    @Override
    public void blockDataTruncated(final Block source) {
        // Truncated data is handled like exhausted data: the actions are enabled and the first row
        // is linked if none is.
        blockDataExhausted(source);
    }

    @Override
    public void blockDataRealized(final Block source, final int sIndex, final int eIndex,
            final Object[] realizedObjects) {
    }

    @Override
    public void blockCleared(final Block source) {
        link(-1);
        resetEnablements(true);
    }

    /**
     * An inserted, locked or focused row becomes the linked row; a change of the linked row
     * refreshes the form.
     */
    @Override
    public void blockModified(final Block source, final int index, final int modifiedType,
            final Object modifiedObject) {
        if (Block.MODIFIED_TYPE_INSERT == modifiedType || Block.MODIFIED_TYPE_LOCK == modifiedType) {
            // A lock event without a lock taken is a focus move, so the form moves too.
            link(index);
        } else if (Block.MODIFIED_TYPE_REVERT == modifiedType) {
            // A revert can shrink the block, so an index past the end falls back to the last row.
            // For example, linked row 4 in a block now of size 3 links row 2, and an empty block
            // gives -1.
            link(linkedIndex < block.getBlockSize() ? linkedIndex : block.getBlockSize() - 1);
            // The table refilled by the revert has lost its selection, and with it the lines: the
            // row shown is told again (an equal index alone fires no change), so the table selects
            // it.
            propertyChangeSupport.firePropertyChange(PROP_LINKEDINDEX, null, linkedIndex);
        } else if (index == linkedIndex) {
            // Other changes matter only when they touch the row shown, which is then rebuilt from
            // the block.
            link(linkedIndex);
        }
        // The modification state may have changed, so insert, commit and revert are recalculated
        // without changing the stored enablement.
        resetEnablements(enablement);
    }

    public void addPropertyChangeListener(final PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(final PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public AbstractTableModel getFormTableModel() {
        return formTableModel;
    }

    public BlockFormViewEditor getBlockFormViewEditor() {
        return blockFormViewEditor;
    }

    public Block getBlock() {
        return block;
    }

    public int getLinkedIndex() {
        return linkedIndex;
    }

    public Object getLinkedObject() {
        // Guards against an index made stale by rows removed since the last link.
        if (linkedIndex < 0 || linkedIndex >= block.getBlockSize()) {
            return null;
        }
        return block.readObjectNow(linkedIndex, null);
    }

    public boolean isEditing() {
        // A row counts as being edited while the block reports it as locked or inserted.
        return linkedIndex >= 0 && (block.isLockedRow(linkedIndex) || block.isInsertedRow(linkedIndex));
    }

    public Action getInsertAction() {
        return insertAction;
    }

    public Action getLockAction() {
        return lockAction;
    }

    public Action getRefreshAction() {
        return refreshAction;
    }

    public Action getCommitAction() {
        return commitAction;
    }

    public Action getRevertAction() {
        return revertAction;
    }

    public Action getPreviousAction() {
        return previousAction;
    }

    public Action getNextAction() {
        return nextAction;
    }

    public void setStandardModificationEnabled(final boolean standardModificationEnabled) {
        this.standardModificationEnabled = standardModificationEnabled;
        resetEnablements(enablement);
    }

    public void setDocumentModificationEnabled(final boolean documentModificationEnabled) {
        this.documentModificationEnabled = documentModificationEnabled;
        // Only cell editability depends on this flag, so the table is refreshed and the actions
        // are left as they are.
        formTableModel.fireTableDataChanged();
    }

    public void setMarkedForDocumentTop(final boolean markedForDocumentTop) {
        this.markedForDocumentTop = markedForDocumentTop;
        resetEnablements(enablement);
    }

    public boolean isMarkedForDocumentTop() {
        return markedForDocumentTop;
    }

    /**
     * Shows the row at the index; an index outside the block unlinks the form.
     */
    public void link(final int index) {
        // Any open cell edit is dropped first, so its value is never written into the row that
        // becomes linked.
        blockFormViewEditor.cancelCellEditing();
        final int oldLinkedIndex = linkedIndex;
        // Any index outside the block unlinks the form: with three rows, link(3) and link(-5) both
        // give -1.
        linkedIndex = index >= 0 && index < block.getBlockSize() ? index : -1;
        buildFormItems();
        formTableModel.fireTableDataChanged();
        resetEnablements(enablement);
        // PropertyChangeSupport skips the event when the old and new index are equal, so relinking
        // the same row refreshes the table without notifying listeners.
        propertyChangeSupport.firePropertyChange(PROP_LINKEDINDEX, oldLinkedIndex, linkedIndex);
    }

    /**
     * Ends editing, validates the block and commits it; with prompt the user confirms first and
     * is told of a failure.
     */
    public boolean commitChanges(final boolean prompt) {
        try {
            // An editor that refuses to stop leaves its value unapplied, so the commit is
            // abandoned and false is returned.
            if (!blockFormViewEditor.stopCellEditing()) {
                return false;
            }
            if (!block.isModified()) {
                // Having nothing to commit counts as success.
                return true;
            }
            final Validation validation = block.validateModification();
            // A non-null validation means failure; its result and validator descriptions are
            // shown, and the commit stops.
            if (validation != null) {
                JOptionPane.showMessageDialog(null,
                        validation.getResultDescription() + '\n' + validation.getValidatorDescription(),
                        bundle.getString("STRING_VALIDATION"), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            if (prompt) {
                final int decision = JOptionPane.showConfirmDialog(null,
                        bundle.getString("MESSAGE_CONFIRM_COMMIT_CHANGES"),
                        (String) commitAction.getValue(Action.NAME),
                        JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.OK_OPTION != decision) {
                    return false;
                }
            }
            final boolean committed = block.commitModification();
            // Relinking rebuilds the form from the block's rows after the commit, whether it
            // succeeded or not.
            link(linkedIndex);
            return committed;
        } catch (Throwable throwable) {
            // Any Throwable, errors included, ends in a logged failure and a return of false; the
            // user sees a message only when prompted.
            LOG.error("error committing changes", throwable);
            if (prompt) {
                JOptionPane.showMessageDialog(null,
                        throwable.getMessage() == null ? throwable.toString() : throwable.getMessage(),
                        (String) commitAction.getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
            }
            return false;
        }
    }

    public void cleanup() {
        block.removeBlockListener(this);
        formItems.clear();
        blockFormViewEditor.cleanup();
    }

    private void resetEnablements(final boolean enablement) {
        this.enablement = enablement;
        final boolean linked = linkedIndex >= 0;
        // Marking for the document top enables the modification actions even when standard
        // modification is turned off.
        final boolean modificationEnabled = markedForDocumentTop || standardModificationEnabled;
        // Insert stays disabled while the block holds any change that has not been committed.
        insertAction.setEnabled(enablement && modificationEnabled && block.isInsertAllowed()
                && !block.isModified());
        lockAction.setEnabled(enablement && modificationEnabled && linked && block.isUpdateAllowed(linkedIndex));
        // An inserted row is not refreshed, so refresh is off while one is linked.
        refreshAction.setEnabled(enablement && linked && !block.isInsertedRow(linkedIndex));
        commitAction.setEnabled(enablement && modificationEnabled && block.isModified());
        revertAction.setEnabled(enablement && modificationEnabled && block.isModified());
        previousAction.setEnabled(enablement && linked && linkedIndex > 0);
        // Next needs a row after the linked one: with three rows and linked row 2, the test 2 < 2
        // fails, so next is disabled.
        nextAction.setEnabled(enablement && linked && linkedIndex < block.getBlockSize() - 1);
    }

    /**
     * Builds one item per bean property in the configured column order, or alphabetically when no
     * order is configured; a registered pair becomes one item in place of its primary field.
     */
    private void buildFormItems() {
        formItems.clear();
        final Object bean = getLinkedObject();
        final Map<String, PropertyDescriptor> fieldNameToPropertyDescriptor = new HashMap<String, PropertyDescriptor>();
        // Items come from the block's template class, not from the bean, so the form keeps its
        // layout when no row is linked and the bean is null.
        for (final PropertyDescriptor propertyDescriptor
                : PropertyUtils.getPropertyDescriptors(block.getEffectiveTemplateClass())) {
            if (SKIPPING_PROPERTY.equals(propertyDescriptor.getName())) {
                continue;
            }
            fieldNameToPropertyDescriptor.put(propertyDescriptor.getName(), propertyDescriptor);
        }
        final List<String> fieldNames = new ArrayList<String>();
        if (PropertyUtility.containsColumnSequence(blockConfig, block.getEffectiveName())) {
            for (final String fieldName : PropertyUtility.getColumnSequence(blockConfig, block.getEffectiveName())) {
                // A configured sequence drops names that are not properties and any repeated
                // names, and it leaves out every property it does not list.
                if (fieldNameToPropertyDescriptor.containsKey(fieldName) && !fieldNames.contains(fieldName)) {
                    fieldNames.add(fieldName);
                }
            }
        } else {
            // TreeSet orders names by String.compareTo, so capitalized names come first:
            // OWipMatValue sorts before costadj.
            fieldNames.addAll(new TreeSet<String>(fieldNameToPropertyDescriptor.keySet()));
        }
        final Map<String, String> columnTitles = PropertyUtility.getColumnTitles(blockConfig, block.getEffectiveName());
        final Map<String, String> formPairs = block.getFormPairs();
        // Secondary fields of pairs never get their own item; they appear only inside the pair of
        // their primary field.
        final Set<String> secondaryFieldNames = new HashSet<String>(formPairs.values());
        for (final String fieldName : fieldNames) {
            if (secondaryFieldNames.contains(fieldName) || !block.isViewFieldAllowed(fieldName)) {
                continue;
            }
            // A field without a configured title is labelled with its own name.
            final FormItem formItem = new FormItem(fieldNameToPropertyDescriptor.get(fieldName),
                    columnTitles.containsKey(fieldName) ? columnTitles.get(fieldName) : fieldName, bean);
            final String secondaryFieldName = formPairs.get(fieldName);
            // When the secondary name is not a property of the template class, the primary field
            // stands alone.
            if (secondaryFieldName != null && fieldNameToPropertyDescriptor.containsKey(secondaryFieldName)) {
                final FormItem secondaryFormItem = new FormItem(
                        fieldNameToPropertyDescriptor.get(secondaryFieldName),
                        columnTitles.containsKey(secondaryFieldName) ? columnTitles.get(secondaryFieldName)
                        : secondaryFieldName, bean);
                formItems.add(new PairItem(formItem, secondaryFormItem));
            } else {
                formItems.add(formItem);
            }
        }
        fieldNameToPropertyDescriptor.clear();
        fieldNames.clear();
        columnTitles.clear();
    }

    private FormItem getFormItemAt(final int rowIndex, final int columnIndex) {
        // For example, row 1, column 3 gives item 1 * 2 + 3 / 2 = 3, the fourth item.
        final int itemIndex = rowIndex * FORM_ITEMS_PER_ROW + columnIndex / 2;
        if (itemIndex < 0 || itemIndex >= formItems.size()) {
            return null;
        }
        return formItems.get(itemIndex);
    }

    /**
     * Only value cells of the linked row are editable, while it is locked or inserted and the
     * mode allows editing; audit fields, rec keys and read-only fields are not.
     */
    private boolean isFormCellEditable(final int rowIndex, final int columnIndex) {
        // Odd columns are the value cells; label cells, and any cell while no row is linked, are
        // never editable.
        if (columnIndex % 2 != 1 || linkedIndex < 0) {
            return false;
        }
        final FormItem formItem = getFormItemAt(rowIndex, columnIndex);
        if (formItem == null) {
            return false;
        }
        // Document mode is governed by documentModificationEnabled, and every other mode by
        // standardModificationEnabled.
        if (block.isDocumentMode() ? !documentModificationEnabled : !standardModificationEnabled) {
            return false;
        }
        if (!block.isLockedRow(linkedIndex) && !block.isInsertedRow(linkedIndex)) {
            return false;
        }
        final String fieldName = formItem.getPropertyDescriptor().getName();
        // Audit fields, and any field whose name ends in recKey (matched case-sensitively), are
        // never editable here.
        if (fieldName.endsWith("recKey") || "timeStamp".equals(fieldName) || "createDate".equals(fieldName)
                || "createUserId".equals(fieldName) || "lastupdate".equals(fieldName)
                || "lastupdateUserId".equals(fieldName)) {
            return false;
        }
        if (formItem instanceof PairItem) {
            final String secondaryFieldName
                    = ((PairItem) formItem).getSecondaryFormItem().getPropertyDescriptor().getName();
            // A pair is editable when either of its fields may be updated; updateField checks each
            // field again, so only an allowed field is written.
            return block.isUpdateFieldAllowed(linkedIndex, fieldName)
                    || block.isUpdateFieldAllowed(linkedIndex, secondaryFieldName);
        }
        return block.isUpdateFieldAllowed(linkedIndex, fieldName);
    }

    /**
     * A pair cell gets a list of two values, primary first; each changed field is written to the
     * block separately. The secondary value is written only when it is not the text the editor
     * showed, so that a secondary field left as it was keeps what the primary field's automators
     * give it (a supplier's name).
     */
    private void setFormValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
        final FormItem formItem = getFormItemAt(rowIndex, columnIndex);
        if (formItem == null || linkedIndex < 0) {
            return;
        }
        if (formItem instanceof PairItem && aValue instanceof List) {
            final List values = (List) aValue;
            final FormItem secondaryFormItem = ((PairItem) formItem).getSecondaryFormItem();
            // A list of fewer than two values gives a secondary value of null, which never equals
            // the shown text, so null is written to the secondary field.
            final Object secondaryValue = values.size() < 2 ? null : values.get(1);
            // This is taken before the primary is written, because writing the primary can change
            // the secondary's shown text. For example, with "X" shown, the list ["S01", "X"]
            // writes only the primary.
            final boolean secondaryChanged = !getShownText(secondaryFormItem).equals(secondaryValue);
            updateField(((PairItem) formItem).getPrimaryFormItem(), values.isEmpty() ? null : values.get(0));
            if (secondaryChanged) {
                updateField(secondaryFormItem, secondaryValue);
            }
        } else {
            updateField(formItem, aValue);
        }
    }

    /**
     * The text the form's editor starts from: the item's value, empty when there is none.
     */
    private static String getShownText(final FormItem formItem) {
        try {
            final Object value = PropertyUtils.getProperty(formItem.getValuesBean(), formItem.getPropertyDescriptor().getName());
            // The value is trimmed, so a stored "ACME  " compares equal to an editor value of
            // "ACME".
            return value == null ? EMPTY_STRING : value.toString().trim();
        } catch (Throwable throwable) {
            // A value that cannot be read shows as empty.
            return EMPTY_STRING;
        }
    }

    private void updateField(final FormItem formItem, final Object aValue) {
        try {
            final String fieldName = formItem.getPropertyDescriptor().getName();
            // A field the block will not let change at the linked row is skipped silently.
            if (!block.isUpdateFieldAllowed(linkedIndex, fieldName)) {
                return;
            }
            final Object bean = block.readObjectNow(linkedIndex, null);
            // The change is made on a copy from BeanUtils.cloneBean, and the row reaches the block
            // only through updateAt, so the block receives the edit as a whole bean.
            final Object beanCopy = BeanUtils.cloneBean(bean);
            final Object oldValue = PropertyUtils.getProperty(beanCopy, fieldName);
            // Blank text for a property that is not a String becomes null instead of being
            // converted, for example "  " entered into a BigDecimal field.
            final Object value = aValue instanceof String && ((String) aValue).trim().isEmpty()
                    && formItem.getPropertyDescriptor().getPropertyType() != String.class ? null : aValue;
            // BeanUtils converts the value to the property's type when setting it, so the new
            // value is read back after conversion for the comparison.
            BeanUtils.setProperty(beanCopy, fieldName, value);
            final Object newValue = PropertyUtils.getProperty(beanCopy, fieldName);
            // Nothing is updated when nothing changed; null and an empty string count as equal, so
            // an old null and a new "" return here.
            if ((oldValue == null && newValue == null) || (oldValue != null && oldValue.equals(newValue))
                    || (oldValue == null && EMPTY_STRING.equals(newValue.toString()))
                    || (newValue == null && EMPTY_STRING.equals(oldValue.toString()))) {
                return;
            }
            block.updateAt(linkedIndex, fieldName, beanCopy, false);
        } catch (Throwable throwable) {
            // A failure during conversion or update is logged, and the edit is dropped.
            LOG.error("error updating form value", throwable);
        }
    }

    private void doInsert() {
        if (!blockFormViewEditor.stopCellEditing()) {
            return;
        }
        // Inserts after the last row; Math.max keeps the index at 0 for an empty block.
        block.insertAfter(Math.max(0, block.getBlockSize() - 1), false);
    }

    /**
     * Toggles editing of the linked row: a row being edited is left, dropping what was not
     * committed; any other row is locked for editing.
     */
    private void doLock() {
        if (linkedIndex < 0) {
            return;
        }
        if (isEditing()) {
            // The open cell edit is dropped, and any pending change is reverted before the row is
            // left.
            blockFormViewEditor.cancelCellEditing();
            if (block.isModified()) {
                block.revertModification();
            }
            // Reverting can remove rows, so the linked index is clamped to the last row.
            link(Math.min(linkedIndex, block.getBlockSize() - 1));
            propertyChangeSupport.firePropertyChange(PROP_EDITING, true, false);
            return;
        }
        // When the lock fails, nothing else changes and the form stays read-only.
        if (block.lockAt(linkedIndex)) {
            link(linkedIndex);
            propertyChangeSupport.firePropertyChange(PROP_EDITING, false, true);
        } else {
            LOG.debug("can not lock at row: " + linkedIndex);
        }
    }

    private void doRefresh() {
        blockFormViewEditor.cancelCellEditing();
        // Only a row that was not inserted is refreshed; an inserted row is relinked as it is.
        if (linkedIndex >= 0 && !block.isInsertedRow(linkedIndex)) {
            block.refreshAt(linkedIndex);
        }
        link(linkedIndex);
    }

    private void doRevert() {
        // The revert asks first; cancelling the dialog leaves every change in place.
        final int decision = JOptionPane.showConfirmDialog(null,
                bundle.getString("MESSAGE_CONFIRM_REVERT_CHANGES"), (String) revertAction.getValue(Action.NAME),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
        if (JOptionPane.OK_OPTION != decision) {
            return;
        }
        blockFormViewEditor.cancelCellEditing();
        block.revertModification();
        // Reverting can remove inserted rows, so the index is clamped to the new last row, or to
        // -1 for an empty block.
        link(Math.min(linkedIndex, block.getBlockSize() - 1));
    }
}
