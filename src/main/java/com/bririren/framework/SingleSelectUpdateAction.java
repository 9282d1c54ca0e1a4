package com.bririren.framework;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Single select action that changes the selected row: update works on a copy, which then
 * replaces the row; unless record control is bypassed the row is locked first (with changes in
 * hand, in the block or anywhere in its document, once update has changed it) and the change is
 * committed through the record control (in a document with changes in hand, left in hand with
 * them for Save), and the row (a document's line with its head) is then read again. An update
 * that drops the changes in hand (releaseAndReselect) has read the row again as stored: its copy,
 * which holds them, is not put back.
 */
public abstract class SingleSelectUpdateAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(SingleSelectUpdateAction.class);

    /**
     * When true there is no lock, replaceAt is told to bypass record control, and nothing is
     * committed.
     */
    protected boolean byPassRecordControl = false;

    public SingleSelectUpdateAction(final View compoundView, final Block block) {
        super(compoundView, block);
    }

    /**
     * @param beanCopyToUpdate copy of the selected row to change
     */
    public abstract void update(Object beanCopyToUpdate);

    @Override
    public final void act(final Object beanCopyToActOn) {
        try {
            final int selectedIndex = getSelectedIndex();
            if (selectedIndex < 0) {
                return;
            }
            // With changes in hand (a document's head typed, for a line action) the row is locked
            // only once update has changed it; an update that changes nothing there has refused
            // (not editing, changes to commit first, the user's No) and leaves them in hand,
            // unwritten.
            final boolean changesInHand = hasChangesInHand();
            // Without changes in hand the lock is taken before update runs; a refused lock stops
            // here, before update is called.
            if (!byPassRecordControl && !changesInHand && !block.lockAt(selectedIndex)) {
                return;
            }
            // A snapshot of the copy's properties before update, used afterwards to tell whether
            // update changed it.
            final Map<?, ?> description = PropertyUtils.describe(beanCopyToActOn);
            update(beanCopyToActOn);
            // With changes in hand the action stops in three cases: update dropped them (the row
            // has been read again and the copy is stale), update left the copy unchanged, or the
            // lock now needed is refused.
            if (changesInHand && (!hasChangesInHand() || description.equals(PropertyUtils.describe(beanCopyToActOn))
                    || !byPassRecordControl && !block.lockAt(selectedIndex))) {
                return;
            }
            // The copy must replace the row before the commit, which writes the block's
            // modification.
            block.replaceAt(selectedIndex, beanCopyToActOn, byPassRecordControl);
            // in a document the change joins the changes in hand, which Save writes (a commit of
            // this block would write one row of them)
            if (!byPassRecordControl && !(changesInHand && block.isDocumentMode()) && block.isModified() && block.commitModification()) {
                // read again: update may have had the server write the row (a line completed)
                block.refreshAt(selectedIndex);
                // Runs only after a commit that succeeded.
                refreshDocumentHead();
            }
        } catch (Throwable throwable) {
            LOG.error("error updating", throwable);
        }
    }

    private boolean hasChangesInHand() {
        // Covers this block and any other block of the document that the view shows.
        return block.hasUncommittedChanges() || DocumentViewBuilder.hasUncommittedChanges(compoundView);
    }

    /**
     * A line written in a document changes its head's stored totals (a line priced again): the
     * head shown is read again, and locked again when it was, so that the document stays in edit.
     */
    private void refreshDocumentHead() {
        if (!DocumentViewBuilder.isDocumentView(compoundView)) {
            return;
        }
        final DocumentPM documentPM = ((DocumentView) compoundView).getDocumentPM();
        final Block head = documentPM.getDocument().getTopBlock();
        final int index = documentPM.getTopBlockFullPM().getBlockFormPM().getLinkedIndex();
        // When this block is the head, refreshAt has already read it again. An index below 0 means
        // no head row is linked.
        if (head == block || index < 0) {
            return;
        }
        // The lock state is read before refreshAt so that the head can be locked again after it.
        final boolean locked = head.isLockedRow(index);
        head.refreshAt(index);
        if (locked) {
            head.lockAt(index);
        }
    }
}
