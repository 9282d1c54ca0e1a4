package com.bririren.framework;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The model of a document: a head (top) block and its line blocks, edited and committed together.
 * All blocks of the tree work in document mode and may be edited; the line blocks keep their edits
 * per head row (by the head's recKey criterion) until the document is committed. Value contexts
 * and the security control given to the document go to every block.
 * <p>
 * A document is opened from the rows of another view (or from sample beans carrying the head
 * keys): the rows become the head block's rows, the row at the given position is refreshed from
 * the store and shown, locked for editing when asked. The listeners hear of every change of the
 * head row shown (a copy of it).
 */
public final class Document implements PropertyChangeListener {

    public Document(Block topBlock) {
        this.topBlock = topBlock;
        for (Block block : Enquiry.collectBlocks(topBlock)) {
            block.setDocumentMode(true);
            block.enableModification(true);
            // Line blocks keep their edits per head row by recKey. The head block does not need
            // that.
            if (block != topBlock) {
                block.setPreservingIdentification(PROPERTY_REC_KEY);
            }
        }
        // The listener forwards inserts, updates and locks of the head rows to the document
        // listeners.
        this.topBlock.addBlockListener(topBlockListener);
    }

    /**
     * As Document(topBlock); the code (the voucher entry passes "1") only tells which kind of
     * document the caller builds and changes nothing in how it is edited.
     */
    public Document(Block topBlock, String documentCode) {
        this(topBlock);
    }

    public Block getTopBlock() {
        return topBlock;
    }

    public void addDocumentListener(DocumentListener listener) {
        listeners.add(listener);
    }

    public void removeDocumentListener(DocumentListener listener) {
        listeners.remove(listener);
    }

    public void addValueContext(ValueContext valueContext) {
        for (Block block : Enquiry.collectBlocks(topBlock)) {
            block.addValueContext(valueContext);
        }
    }

    public void setSecurityControl(SecurityControl securityControl) {
        for (Block block : Enquiry.collectBlocks(topBlock)) {
            block.setSecurityControl(securityControl);
        }
    }

    /**
     * Opens the documents listed by the main block of the given view, showing the one at the
     * position.
     */
    public void openDocument(View sourceCompoundView, int sourcePosition, boolean openForEdit) {
        Block sourceBlock = findMainBlock(sourceCompoundView);
        if (sourceBlock == null) {
            return;
        }
        // The source rows become the head rows before one of them is shown.
        topBlock.cloneBlock(sourceBlock);
        show(sourcePosition, openForEdit);
    }

    /**
     * Opens the documents given by sample beans (beans carrying at least the head's recKey),
     * showing the one at the position.
     */
    public void openDocument(List<Object> sourceSampleBeans, int sourcePosition, boolean openForEdit) {
        if (sourceSampleBeans == null) {
            return;
        }
        topBlock.buildBlock(sourceSampleBeans);
        show(sourcePosition, openForEdit);
    }

    /**
     * Starts a new document (a new head row with its defaults).
     */
    public void addDocument(View sourceCompoundView) {
        // Pending edits are dropped before the rows are cleared and the new head row is inserted.
        topBlock.revertModification();
        topBlock.clear();
        topBlock.insertAfter(0, false);
    }

    /**
     * Follows the row shown by the head's form: when another row is shown or its editing starts
     * or ends, the listeners get a copy of the row.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (PROPERTY_LINKED_INDEX.equals(evt.getPropertyName())) {
            // A new value that is not an Integer counts as no row shown (-1).
            linkedIndex = evt.getNewValue() instanceof Integer ? (Integer) evt.getNewValue() : -1;
            fireTopBlockBeanChanged(linkedIndex < 0 ? null : topBlock.readObjectNow(linkedIndex, null));
        } else if (PROPERTY_EDITING.equals(evt.getPropertyName()) && linkedIndex >= 0) {
            fireTopBlockBeanChanged(topBlock.readObjectNow(linkedIndex, null));
        }
    }

    public void cleanup() {
        // The listener is detached before the block is cleaned up, so nothing from the cleanup
        // reaches the listeners.
        topBlock.removeBlockListener(topBlockListener);
        listeners.clear();
        topBlock.cleanup();
    }

    private void show(int position, boolean openForEdit) {
        // An out-of-range position is ignored, for example position 5 when there are 5 rows.
        if (position < 0 || position >= topBlock.getBlockSize()) {
            return;
        }
        topBlock.refreshAt(position);
        if (openForEdit) {
            // If the lock fails, the row is still shown, only without the lock.
            if (!topBlock.lockAt(position)) {
                topBlock.focusAt(position);
            }
        } else {
            topBlock.focusAt(position);
        }
    }

    private static Block findMainBlock(View view) {
        if (view instanceof CompoundSearchView) {
            return ((CompoundSearchView) view).getMainBlock();
        }
        return null;
    }

    private void fireTopBlockBeanChanged(Object topBlockBean) {
        // Nothing is fired for a missing row or when no one listens.
        if (topBlockBean == null || listeners.isEmpty()) {
            return;
        }
        // Listeners are walked over a copy, so one may remove itself while being told.
        for (DocumentListener listener : new ArrayList<DocumentListener>(listeners)) {
            try {
                // Each listener gets its own fresh copy made by BeanUtils, so its changes reach
                // neither the block row nor the other listeners.
                listener.topBlockBeanChanged(BeanUtils.cloneBean(topBlockBean));
            } catch (Exception ex) {
                // A copy that fails is logged, and the remaining listeners are still told.
                LOG.error("error copying top block bean", ex);
            }
        }
    }

    private static final Log LOG = LogFactory.getLog(Document.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LINKED_INDEX = "linkedIndex";
    private static final String PROPERTY_EDITING = "editing";
    private final Block topBlock;
    private final List<DocumentListener> listeners = new ArrayList<DocumentListener>();
    /**
     * -1 means no head row is shown.
     */
    private int linkedIndex = -1;

    /**
     * Edits of the head row (an insert, a field update, a lock) are told to the listeners.
     */
    private final BlockListener topBlockListener = new BlockAdapter() {
        @Override
        public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
            // Only inserts, updates and locks that carry a row are passed on. Other kinds of
            // change are not.
            if (modifiedObject != null && (modifiedType == Block.MODIFIED_TYPE_INSERT || modifiedType == Block.MODIFIED_TYPE_UPDATE || modifiedType == Block.MODIFIED_TYPE_LOCK)) {
                fireTopBlockBeanChanged(modifiedObject);
            }
        }
    };
}
