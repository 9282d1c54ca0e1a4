package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Action on the single selected row of a block shown by a view: enabled while exactly one loaded
 * row is selected and furtherCheckEnabled accepts it; performing it hands a copy of the row to
 * act.
 */
public abstract class SingleSelectAction extends AbstractAction implements ListSelectionListener, BlockListener {

    private static final Log LOG = LogFactory.getLog(SingleSelectAction.class);

    protected final View compoundView;
    protected final Block block;

    public SingleSelectAction(final View compoundView, final Block block) {
        super();
        this.compoundView = compoundView;
        this.block = block;
        // There is no listener when the view shows no full PM for this block; enablement then
        // follows block events only.
        final ListSelectionModel listSelectionModel = getListSelectionModel();
        if (listSelectionModel != null) {
            listSelectionModel.addListSelectionListener(this);
        }
        if (block != null) {
            block.addBlockListener(this);
        }
        // Starts disabled until a selection or block event works enablement out.
        setEnabled(false);
    }

    /**
     * @param beanCopyToActOn copy of the selected row
     */
    public abstract void act(Object beanCopyToActOn);

    /**
     * A further condition on the selected row for the action to be enabled; any row passes by
     * default.
     */
    public boolean furtherCheckEnabled(final Object bean) {
        return true;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        try {
            final int selectedIndex = getSelectedIndex();
            if (selectedIndex < 0) {
                return;
            }
            // A row the block gives back as null is not acted on.
            final Object bean = block.readObjectNow(selectedIndex, null);
            if (bean == null) {
                return;
            }
            // act gets a copy, so whatever act does leaves the block's row as it is.
            act(BeanUtils.cloneBean(bean));
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        }
    }

    @Override
    public void valueChanged(final ListSelectionEvent e) {
        // Waits for the end of an adjusting change (a mouse drag), so enablement is worked out
        // once for the final selection.
        if (e.getValueIsAdjusting()) {
            return;
        }
        resetEnablement();
    }

    @Override
    public void blockInitiated(final Block source) {
        // A block just initiated has no rows to check, so the action is disabled without reading
        // any.
        setEnabled(false);
    }

    @Override
    public void blockSizeIncreased(final Block source, final Object[] increasedObjects) {
    }

    @Override
    public void blockDataExhausted(final Block source) {
        // More rows or fewer rows can move the selected index into or out of the block's size, so
        // enablement is worked out again.
        resetEnablement();
    }

    @Override
    public void blockDataTruncated(final Block source) {
        resetEnablement();
    }

    @Override
    public void blockDataRealized(final Block source, final int sIndex, final int eIndex,
            final Object[] realizedObjects) {
    }

    @Override
    public void blockCleared(final Block source) {
        // With no rows there is nothing to act on.
        setEnabled(false);
    }

    @Override
    public void blockModified(final Block source, final int index, final int modifiedType,
            final Object modifiedObject) {
        // A modified row may now pass or fail furtherCheckEnabled.
        resetEnablement();
    }

    public ApplicationHome getApplicationHome() {
        final ValueContext[] valueContexts = getValueContexts();
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }

    public ValueContext[] getValueContexts() {
        // With no block this is an empty array rather than null, so callers can loop over it.
        return block == null ? new ValueContext[0] : block.getValueContexts();
    }

    /**
     * Reads the selected row again (unless it is locked for a change in hand) and selects it
     * again, so that the row and everything following the selection show what is stored.
     */
    public void reselect() {
        reselect(getSelectedIndex());
    }

    private void reselect(final int selectedIndex) {
        final ListSelectionModel listSelectionModel = getListSelectionModel();
        if (listSelectionModel == null || selectedIndex < 0) {
            return;
        }
        // A locked row holds a change in hand; reading it again would overwrite that change.
        if (!block.isLockedRow(selectedIndex)) {
            block.refreshAt(selectedIndex);
        }
        // The selection is cleared first because setting the interval that is already selected
        // fires no event, and the listeners of the selection would not reload.
        listSelectionModel.clearSelection();
        listSelectionModel.setSelectionInterval(selectedIndex, selectedIndex);
    }

    /**
     * Asks, as Undo Changes asks, whether the changes in hand in the block (a document's head and
     * lines, whichever row holds them) may be dropped; true when there are none or the user agrees.
     */
    public boolean confirmRelease() {
        // Asks nothing when there is nothing uncommitted. The null parent centres the dialog on
        // the screen.
        return !block.hasUncommittedChanges() || JOptionPane.OK_OPTION == JOptionPane.showConfirmDialog(null,
                BundleGetter.getBundle().getString("MESSAGE_CONFIRM_REVERT_CHANGES"), (String) getValue(Action.NAME),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Releases whatever row of the block is locked for a change, dropping the changes in hand (its
     * lines' too) as Undo Changes does, and reselects the row that was selected (the one acted on,
     * not the one that held the changes), so that a row that the server has changed shows what it
     * wrote and takes no change that its new status refuses, and no later commit writes a dropped
     * change.
     */
    public void releaseAndReselect() {
        // Taken before reverting, so the row reselected is the one selected now.
        final int selectedIndex = getSelectedIndex();
        // Reverts when this block holds a modification or when the document has uncommitted
        // changes, so that changes in other rows are dropped too.
        if (block.isModified() || block.hasUncommittedChanges()) {
            block.revertModification();
        }
        reselect(selectedIndex);
    }

    public void cleanup() {
        final ListSelectionModel listSelectionModel = getListSelectionModel();
        if (listSelectionModel != null) {
            listSelectionModel.removeListSelectionListener(this);
        }
        if (block != null) {
            block.removeBlockListener(this);
        }
    }

    /**
     * @return index of the single selected row, or -1
     */
    protected int getSelectedIndex() {
        final ListSelectionModel listSelectionModel = getListSelectionModel();
        // No selection and a selection of more than one row both give -1.
        if (listSelectionModel == null || listSelectionModel.isSelectionEmpty()
                || listSelectionModel.getMinSelectionIndex() != listSelectionModel.getMaxSelectionIndex()) {
            return -1;
        }
        final int selectedIndex = listSelectionModel.getMinSelectionIndex();
        // The selection can point past the rows the block holds (after truncation, for example);
        // such an index counts as no selection.
        return selectedIndex < block.getBlockSize() ? selectedIndex : -1;
    }

    ListSelectionModel getListSelectionModel() {
        if (compoundView == null || block == null) {
            return null;
        }
        final BlockFullPM blockFullPM = compoundView.getBlockFullPM(block);
        // Null when the view does not show this block.
        return blockFullPM == null ? null : blockFullPM.getBlockTablePM().getListSelectionModel();
    }

    private void resetEnablement() {
        try {
            final int selectedIndex = getSelectedIndex();
            if (selectedIndex < 0) {
                setEnabled(false);
                return;
            }
            final Object bean = block.readObjectNow(selectedIndex, null);
            // furtherCheckEnabled sees the block's own row and not a copy, so it must not change
            // that row. A null row (one not read yet) disables the action.
            setEnabled(bean != null && furtherCheckEnabled(bean));
        } catch (Throwable throwable) {
            LOG.error("error resetting enablement", throwable);
            setEnabled(false);
        }
    }
}
