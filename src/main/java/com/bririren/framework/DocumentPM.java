/*
 * Coordinates editing of a document whose top block owns a tree of line sub-blocks. At
 * construction it builds one BlockFullPM per block, depth-first, and registers itself as block
 * listener and table-selection listener on each. It exposes four Swing actions: create, modify,
 * commit and revert. Most block events, table selection changes and the top PM's visualStyle
 * changes funnel into resetEnablements. That method recomputes the actions from the current
 * enablement flag, the top block's modified state and the status flag read by reflection from the
 * current top-block row. Sub-block line actions (duplicate, insert, remove) are gated by the
 * parent row's state, by per-block availability maps filled from outside and, for posted
 * documents, by the post-append block set. cleanup ends this object's use by clearing every map,
 * the configuration and the document.
 */
package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DocumentPM implements BlockListener, ListSelectionListener, PropertyChangeListener {
    /**
     * log
     */
    private static final Log LOG = LogFactory.getLog(DocumentPM.class);
    /**
     * status flag property
     */
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * active status flag
     */
    private static final String STATUS_ACTIVE = "A";
    /**
     * locking status flag
     */
    private static final String STATUS_LOCKING = "L";
    /**
     * approving status flag
     */
    private static final String STATUS_APPROVING = "C";
    /**
     * posted status flag
     */
    private static final String STATUS_POSTED = "E";
    /**
     * resource bundle
     */
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * document object
     */
    private final Document document;
    /**
     * document configuration
     */
    private final Properties documentConfig;
    /**
     * block full PM mappings
     */
    private final Map<BlockFullPM, List<BlockFullPM>> mappedBlockFullPMs = new HashMap<>();
    /**
     * top block full PM
     */
    private final BlockFullPM topBlockFullPM;
    /**
     * create document action
     */
    private final Action createDocumentAction;
    /**
     * modify document action
     */
    private final Action modifyDocumentAction;
    /**
     * commit document changes action
     */
    private final Action commitDocumentChangesAction;
    /**
     * revert document changes action
     */
    private final Action revertDocumentChangesAction;
    /**
     * original top block read-only field names
     */
    private final Set<String> topBlockOriginalReadOnlyFieldNames;
    /**
     * post-append enabled line blocks
     */
    private final Set<Block> postAppendEnabledLineBlocks = new HashSet<>();
    /**
     * block full PMs to blocks
     */
    private final Map<BlockFullPM, Block> pmToBlock = new HashMap<>();
    /**
     * blocks to block full PMs
     */
    private final Map<Block, BlockFullPM> blockToPM = new HashMap<>();
    /**
     * duplicate line block action availabilities
     */
    private final Map<Block, Boolean> duplicateLineActionAvailabilities = new HashMap<>();
    /**
     * insert line block action availabilities
     */
    private final Map<Block, Boolean> insertLineActionAvailabilities = new HashMap<>();
    /**
     * remove line block action availabilities
     */
    private final Map<Block, Boolean> removeLineActionAvailabilities = new HashMap<>();
    /**
     * last enablement applied to all actions
     */
    private boolean enablement = false;
    /**
     * modify after locked allowed
     */
    private boolean modifyAfterLockAllowed = true;
    /**
     * modify while approving allowed
     */
    private boolean modifyWhileApprovingAllowed = true;
    /**
     * create document action available flag
     */
    private boolean createDocumentActionAvailable = true;
    /**
     * modify document action available flag
     */
    private boolean modifyDocumentActionAvailable = true;

    /**
     * @param document document object
     */
    public DocumentPM(Document document) {
        // Passing null makes the other constructor load the configuration from the top block.
        this(document, null);
    }

    /**
     * @param document document object
     * @param documentConfig document configuration object
     */
    public DocumentPM(Document document, Properties documentConfig) {
        this.document = document;
        // The configuration must exist before buildBlockFullPMs runs, because it is handed to
        // every BlockFullPM created there.
        if (documentConfig == null) {
            this.documentConfig = ConfigUtility.loadBlocksConfig(this.document.getTopBlock());
        } else {
            this.documentConfig = documentConfig;
        }
        // Taken before any modification can reset the read-only fields; the set is unmodifiable,
        // so later resets cannot alter the snapshot.
        topBlockOriginalReadOnlyFieldNames =
                Collections.unmodifiableSet(this.document.getTopBlock().getReadOnlyFieldNamesCopy());
        topBlockFullPM = buildBlockFullPMs(this.document.getTopBlock());
        // Each action delegates to a private do method; labels come from the framework bundle and
        // icons from classpath resources.
        createDocumentAction = new AbstractAction(
                bundle.getString("ACTION_CREATE_DOCUMENT"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/add16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCreateDocument();
            }
        };
        modifyDocumentAction = new AbstractAction(
                bundle.getString("ACTION_MODIFY_DOCUMENT"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/edit16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doModifyDocument();
            }
        };
        commitDocumentChangesAction = new AbstractAction(
                bundle.getString("ACTION_COMMIT_DOCUMENT_CHANGES"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/all16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCommitDocumentChanges();
            }
        };
        revertDocumentChangesAction = new AbstractAction(
                bundle.getString("ACTION_REVERT_DOCUMENT_CHANGES"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/revert16_4.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doRevertDocumentChanges();
            }
        };
        // Runs last because resetEnablements reads all four actions and topBlockFullPM, which only
        // exist from this point.
        postInit();
    }

    /**
     * @param modifyAfterLockAllowed the modifyAfterLockAllowed to set
     */
    public void setModifyAfterLockAllowed(boolean modifyAfterLockAllowed) {
        // Read only when checkDocumentStatus next runs; actions that are already enabled are not
        // recomputed here.
        this.modifyAfterLockAllowed = modifyAfterLockAllowed;
    }

    /**
     * @param modifyWhileApprovingAllowed the modifyWhileApprovingAllowed to set
     */
    public void setModifyWhileApprovingAllowed(boolean modifyWhileApprovingAllowed) {
        this.modifyWhileApprovingAllowed = modifyWhileApprovingAllowed;
    }

    /**
     * @return the mappedBlockFullPMs unmodifiable map
     */
    public Map<BlockFullPM, List<BlockFullPM>> getMappedBlockFullPMs() {
        // Read-only view over the live map, so later changes such as those made by cleanup show
        // through it.
        return Collections.unmodifiableMap(mappedBlockFullPMs);
    }

    /**
     * @return the topBlockFullPM
     */
    public BlockFullPM getTopBlockFullPM() {
        return topBlockFullPM;
    }

    /**
     * @return the createDocumentAction
     */
    public Action getCreateDocumentAction() {
        return createDocumentAction;
    }

    /**
     * @return the modifyDocumentAction
     */
    public Action getModifyDocumentAction() {
        return modifyDocumentAction;
    }

    /**
     * @return the commitDocumentChangesAction
     */
    public Action getCommitDocumentChangesAction() {
        return commitDocumentChangesAction;
    }

    /**
     * @return the revertDocumentChangesAction
     */
    public Action getRevertDocumentChangesAction() {
        return revertDocumentChangesAction;
    }

    /**
     * @return the documentConfig
     */
    public Properties getDocumentConfig() {
        return documentConfig;
    }

    /**
     * Disables every document action while a block is loading; a later exhausted, truncated,
     * cleared or modified event re-enables them.
     */
    @Override
    public void blockInitiated(Block source) {
        resetEnablements(false);
    }

    /**
     * No enablement depends on block size or on realized rows, so this event and blockDataRealized
     * are ignored.
     */
    @Override
    public void blockSizeIncreased(Block source, Object[] increasedObjects) {
    }

    @Override
    public void blockDataExhausted(Block source) {
        resetEnablements(true);
    }

    /**
     * Truncation is handled like exhaustion: loading has stopped, so the actions are recomputed as
     * enabled.
     */
    @Override
    public void blockDataTruncated(Block source) {
        blockDataExhausted(source);
    }

    @Override
    public void blockDataRealized(Block source, int sIndex, int eIndex, Object[] realizedObjects) {
    }

    @Override
    public void blockCleared(Block source) {
        resetEnablements(true);
    }

    /**
     * Re-enables the actions, then adjusts table and form edit rights and the sub-blocks' line
     * actions from the state of the changed row.
     */
    @Override
    public void blockModified(
            Block sourceBlock, int index, int modifiedType, Object modifiedObject) {
        resetEnablements(true);
        boolean documentPosted = isDocumentPosted();
        // Only a change in the top block decides edit rights, and the top row must be locked or
        // newly inserted. In a posted document a table also needs its block in the post-append
        // set, while forms do not; for example, with the row locked and the block not in the set,
        // the table is off and the form is on.
        if (sourceBlock == document.getTopBlock()) {
            final boolean basicEnablement = document.getTopBlock().isLockedRow(index) ||
                    document.getTopBlock().isInsertedRow(index);
            for (BlockFullPM blockFullPM : mappedBlockFullPMs.keySet()) {
                blockFullPM.getBlockTablePM().setDocumentModificationEnabled(basicEnablement &&
                        (!documentPosted || isPostAppendEnabled(blockFullPM)));
                if (blockFullPM.getBlockFormPM() != null) {
                    blockFullPM.getBlockFormPM().setDocumentModificationEnabled(basicEnablement);
                }
            }
        }
        // The line actions of the changed block's direct sub-blocks follow its row. A removed row,
        // or one neither locked nor inserted, disables all three; otherwise each action also needs
        // its override and, when posted, post-append membership. For example, with row 3 locked,
        // the duplicate override false and the document active, duplicate is off while insert and
        // remove are on.
        BlockFullPM mainBlockFullPM = blockToPM.get(sourceBlock);
        boolean subBlockActionsAvailability = !sourceBlock.isRemovedRow(index) &&
                (sourceBlock.isLockedRow(index) || sourceBlock.isInsertedRow(index));
        for (BlockFullPM subBlockFullPM : mappedBlockFullPMs.get(mainBlockFullPM)) {
            Block subBlock = pmToBlock.get(subBlockFullPM);
            final boolean postAppendCheck = !documentPosted || isPostAppendEnabled(subBlock);
            subBlockFullPM.getBlockTablePM().setDuplicateActionAvailable(subBlockActionsAvailability &&
                    isDuplicateLineActionAvailable(subBlock) && postAppendCheck);
            subBlockFullPM.getBlockTablePM().setInsertActionAvailable(subBlockActionsAvailability &&
                    isInsertLineActionAvailable(subBlock) && postAppendCheck);
            subBlockFullPM.getBlockTablePM().setRemoveActionAvailable(subBlockActionsAvailability &&
                    isRemoveLineActionAvailable(subBlock) && postAppendCheck);
        }
    }

    /**
     * Recomputes the actions with the last enablement, then updates the line actions of the
     * sub-blocks under the table whose selection changed.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Skips intermediate events of an ongoing selection gesture; only the settled selection
        // counts.
        if (e.getValueIsAdjusting()) {
            return;
        }
        resetEnablements(enablement);
        // Finds the main PM by matching the event source against each table's selection model; the
        // break stops after the first match.
        for (BlockFullPM mainBlockFullPM : mappedBlockFullPMs.keySet()) {
            if (mainBlockFullPM.getBlockTablePM().getListSelectionModel() != e.getSource()) {
                continue;
            }
            // Line actions need an edit in progress (top block modified), at least one row,
            // exactly one selected row, and that row not removed. For example, selecting rows 2 to
            // 4 gives min 2 ≠ max 4, so all three actions are off. No post-append check is applied
            // on this path.
            boolean subBlockActionsAvailability = document.getTopBlock().isModified() &&
                    (mainBlockFullPM.getBlockTablePM().getBlockTableModel().getRowCount() > 0) &&
                    !mainBlockFullPM.getBlockTablePM().getListSelectionModel().isSelectionEmpty() &&
                    (mainBlockFullPM.getBlockTablePM().getListSelectionModel().getMinSelectionIndex() ==
                    mainBlockFullPM.getBlockTablePM().getListSelectionModel().getMaxSelectionIndex()) &&
                    !pmToBlock.get(mainBlockFullPM).isRemovedRow(
                    mainBlockFullPM.getBlockTablePM().getListSelectionModel().getMinSelectionIndex());
            for (BlockFullPM subBlockFullPM : mappedBlockFullPMs.get(mainBlockFullPM)) {
                Block subBlock = pmToBlock.get(subBlockFullPM);
                subBlockFullPM.getBlockTablePM().setDuplicateActionAvailable(
                        subBlockActionsAvailability && isDuplicateLineActionAvailable(subBlock));
                subBlockFullPM.getBlockTablePM().setInsertActionAvailable(
                        subBlockActionsAvailability && isInsertLineActionAvailable(subBlock));
                subBlockFullPM.getBlockTablePM().setRemoveActionAvailable(
                        subBlockActionsAvailability && isRemoveLineActionAvailable(subBlock));
            }
            break;
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The top PM's visualStyle decides whether resetEnablements reads the table selection or
        // the form's linked row, so a style switch needs a recompute.
        if ("visualStyle".equals(evt.getPropertyName())) {
            resetEnablements(enablement);
        }
    }

    /**
     * cleanup
     */
    public void cleanup() {
        // Every PM saves its configuration in this first pass before any PM is torn down in the
        // second pass.
        for (BlockFullPM blockFullPM : mappedBlockFullPMs.keySet()) {
            blockFullPM.persistCurrentConfig();
        }
        for (BlockFullPM blockFullPM : mappedBlockFullPMs.keySet()) {
            blockFullPM.cleanup();
            mappedBlockFullPMs.get(blockFullPM).clear();
        }
        mappedBlockFullPMs.clear();
        pmToBlock.clear();
        blockToPM.clear();
        duplicateLineActionAvailabilities.clear();
        insertLineActionAvailabilities.clear();
        removeLineActionAvailabilities.clear();
        postAppendEnabledLineBlocks.clear();
        // Nothing refills these maps or the shared configuration afterwards, so cleanup ends this
        // object's use.
        documentConfig.clear();
        document.cleanup();
    }

    /**
     * @return the valueContexts
     */
    public ValueContext[] getValueContexts() {
        return document.getTopBlock().getValueContexts();
    }

    /**
     * @param createDocumentActionAvailable the createDocumentActionAvailable to set
     */
    public void setCreateDocumentActionAvailable(boolean createDocumentActionAvailable) {
        // This can only switch the action off at once. For example, with the action enabled,
        // passing false disables it, and passing true later leaves it as it is until the next
        // resetEnablements.
        this.createDocumentActionAvailable = createDocumentActionAvailable;
        createDocumentAction.setEnabled(createDocumentAction.isEnabled() &&
                this.createDocumentActionAvailable);
    }

    /**
     * @param modifyDocumentActionAvailable the modifyDocumentActionAvailable to set
     */
    public void setModifyDocumentActionAvailable(boolean modifyDocumentActionAvailable) {
        this.modifyDocumentActionAvailable = modifyDocumentActionAvailable;
        modifyDocumentAction.setEnabled(modifyDocumentAction.isEnabled() &&
                this.modifyDocumentActionAvailable);
    }

    /**
     * @param lineBlock line block
     * @param available available or not
     */
    public void setDuplicateLineActionAvailable(Block lineBlock, boolean available) {
        // Read when blockModified or valueChanged next recomputes the sub-block's line actions;
        // the current buttons are not updated here.
        duplicateLineActionAvailabilities.put(lineBlock, available);
    }

    /**
     * @param lineBlock line block
     * @param available available or not
     */
    public void setInsertLineActionAvailable(Block lineBlock, boolean available) {
        insertLineActionAvailabilities.put(lineBlock, available);
    }

    /**
     * @param lineBlock line block
     * @param available available or not
     */
    public void setRemoveLineActionAvailable(Block lineBlock, boolean available) {
        removeLineActionAvailabilities.put(lineBlock, available);
    }

    /**
     * @param lineBlocks read-only line blocks
     */
    public void setReadOnlyLineBlocks(Block... lineBlocks) {
        // A null varargs array is ignored; each given block has modification switched off
        // directly, and no record of it is kept here.
        if (lineBlocks == null) {
            return;
        }
        for (Block lineBlock : lineBlocks) {
            lineBlock.enableModification(false);
        }
    }

    /**
     * @param lineBlocks line blocks
     */
    public void addPostAppendEnabledLineBlocks(Block... lineBlocks) {
        // Null is ignored; blocks added here stay editable in a posted document and let a posted
        // document pass checkDocumentStatus.
        if (lineBlocks == null) {
            return;
        }
        for (Block lineBlock : lineBlocks) {
            postAppendEnabledLineBlocks.add(lineBlock);
        }
    }

    /**
     * @param blockIndex block index
     * @return corresponding block object
     */
    @Deprecated
    Block getBlock(int blockIndex) {
        // Delegates to findBlock, where a negative index means the top block.
        return findBlock(blockIndex);
    }

    /**
     * @return document object
     */
    Document getDocument() {
        return document;
    }

    /**
     * @param block "main" block object
     * @return block full PM object
     */
    BlockFullPM getBlockFullPM(Block block) {
        // Returns null for a block outside the tree built at construction.
        return blockToPM.get(block);
    }

    /**
     * @return whether the top block has uncommitted changes
     */
    boolean hasUncommittedChanges() {
        return document.getTopBlock().hasUncommittedChanges();
    }

    /**
     * @return whether document is currently editing (being modified)
     */
    boolean isEditing() {
        // Reads the top row the form is linked to; the document counts as in edit while that row
        // is locked.
        return document.getTopBlock().isLockedRow(topBlockFullPM.getBlockFormPM().getLinkedIndex());
    }

    /**
     * @return whether committing changes throughout successfully
     */
    boolean commitChanges() {
        // Every line table is validated first; the top form's commit runs only when all of them
        // pass.
        if (!validationCheck()) {
            return false;
        }
        return topBlockFullPM.getBlockFormPM().commitChanges(false);
    }

    /**
     * post initialization stuffs
     */
    private void postInit() {
        // Listens to the top PM for visualStyle changes and lets the document follow the top
        // form's properties, then enables the actions for the first time.
        topBlockFullPM.addPropertyChangeListener(this);
        topBlockFullPM.getBlockFormPM().addPropertyChangeListener(document);
        resetEnablements(true);
    }

    /**
     * @param mainBlock "main" block object
     * @return main block full PM
     */
    private BlockFullPM buildBlockFullPMs(Block mainBlock) {
        // Depth-first: builds this block's PM, recurses into each sub-block, then records the
        // mappings, so children enter the maps before their parent.
        BlockFullPM mainBlockFullPM;
        if (mainBlock == document.getTopBlock()) {
            // The top block gets document-top form handling and no standard modification; its
            // edits are started through doModifyDocument's lock action.
            mainBlockFullPM = new BlockFullPM(mainBlock, documentConfig, true);
            mainBlockFullPM.setStandardModificationEnabled(false);
            mainBlockFullPM.getBlockFormPM().setMarkedForDocumentTop(true);
        } else {
            // Line blocks lose their own commit and revert actions, which leaves only the
            // document-level ones.
            mainBlockFullPM = new BlockFullPM(mainBlock, documentConfig, true);
            mainBlockFullPM.setCommitActionAvailable(false);
            mainBlockFullPM.setRevertActionAvailable(false);
        }
        mainBlock.addBlockListener(this);
        mainBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
        Block[] subBlocks = mainBlock.getSubBlocks();
        List<BlockFullPM> subBlockFullPMs = new ArrayList<>();
        for (Block subBlock : subBlocks) {
            BlockFullPM subBlockFullPM = buildBlockFullPMs(subBlock);
            subBlockFullPMs.add(subBlockFullPM);
            // Sub-block line actions start off and are only switched on by blockModified or
            // valueChanged.
            subBlockFullPM.getBlockTablePM().setDuplicateActionAvailable(false);
            subBlockFullPM.getBlockTablePM().setInsertActionAvailable(false);
            subBlockFullPM.getBlockTablePM().setRemoveActionAvailable(false);
        }
        // Shows the first sub-block by default when there is any.
        if (!subBlockFullPMs.isEmpty()) {
            mainBlockFullPM.activateSub(0);
        }
        mappedBlockFullPMs.put(mainBlockFullPM, subBlockFullPMs);
        pmToBlock.put(mainBlockFullPM, mainBlock);
        blockToPM.put(mainBlock, mainBlockFullPM);
        Arrays.fill(subBlocks, null);
        return mainBlockFullPM;
    }

    /**
     * @param enablement parent enablement for all actions
     */
    private void resetEnablements(boolean enablement) {
        // Stores the parent enablement and recomputes all four actions. Create needs insert rights
        // and no edit in progress; commit and revert need an edit in progress.
        this.enablement = enablement;
        createDocumentAction.setEnabled(createDocumentActionAvailable && this.enablement &&
                document.getTopBlock().isInsertAllowed() && !document.getTopBlock().isModified());
        boolean basicCheck;
        // In table style the single selected row must be updatable, and in form style the form's
        // linked row; any other style disables modify. Both styles also need a non-empty block and
        // no edit in progress. For example, in table style with rows 1 and 2 selected, min 1 ≠ max
        // 2, so modify is off.
        if (0 == topBlockFullPM.getVisualStyle()) {
            ListSelectionModel topBlockListSelectionModel = topBlockFullPM.getBlockTablePM().
                    getListSelectionModel();
            basicCheck = modifyDocumentActionAvailable && this.enablement &&
                    !topBlockListSelectionModel.isSelectionEmpty() &&
                    topBlockListSelectionModel.getMinSelectionIndex() ==
                    topBlockListSelectionModel.getMaxSelectionIndex() && document.getTopBlock().
                    isUpdateAllowed(topBlockListSelectionModel.getMinSelectionIndex()) && document.
                    getTopBlock().getBlockSize() > 0 && !document.getTopBlock().isModified();
        } else if (1 == topBlockFullPM.getVisualStyle()) {
            basicCheck = modifyDocumentActionAvailable && this.enablement &&
                    document.getTopBlock().isUpdateAllowed(topBlockFullPM.getBlockFormPM().
                    getLinkedIndex()) && document.getTopBlock().getBlockSize() > 0 && !document.getTopBlock().
                    isModified();
        } else {
            basicCheck = false;
        }
        // The status check runs without a prompt, so recomputing enablement never opens a dialog.
        modifyDocumentAction.setEnabled(basicCheck && checkDocumentStatus(false));
        commitDocumentChangesAction.setEnabled(this.enablement && document.getTopBlock().isModified());
        revertDocumentChangesAction.setEnabled(this.enablement && document.getTopBlock().isModified());
    }

    /**
     * @param index index to obtain a block (layered on) by
     * @return corresponding block
     */
    private Block findBlock(int index) {
        // A negative index selects the top block, 0 to n-1 a direct sub-block of the top, and
        // anything larger returns null. For example, with two sub-blocks, index 1 is the second
        // and index 2 gives null.
        if (index < 0) {
            return document.getTopBlock();
        }
        Block[] subBlocks = document.getTopBlock().getSubBlocks();
        if (index < subBlocks.length) {
            return subBlocks[index];
        }
        return null;
    }

    /**
     * @return whether all validations throughout passed successfully
     */
    private boolean validationCheck() {
        // The top PM is skipped; the first failing table stops the loop with false.
        for (BlockFullPM blockFullPM : mappedBlockFullPMs.keySet()) {
            if (blockFullPM == topBlockFullPM) {
                continue;
            }
            if (!blockFullPM.getBlockTablePM().performValidationCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param lineBlock line block
     * @return whether duplicate line action is available
     */
    private boolean isDuplicateLineActionAvailable(Block lineBlock) {
        // A missing entry means available, so blocks never configured keep all their line actions.
        if (!duplicateLineActionAvailabilities.containsKey(lineBlock)) {
            return true;
        }
        return duplicateLineActionAvailabilities.get(lineBlock);
    }

    /**
     * @param lineBlock line block
     * @return whether insert new line action is available
     */
    private boolean isInsertLineActionAvailable(Block lineBlock) {
        if (!insertLineActionAvailabilities.containsKey(lineBlock)) {
            return true;
        }
        return insertLineActionAvailabilities.get(lineBlock);
    }

    /**
     * @param lineBlock line block
     * @return whether remove line action is available
     */
    private boolean isRemoveLineActionAvailable(Block lineBlock) {
        if (!removeLineActionAvailabilities.containsKey(lineBlock)) {
            return true;
        }
        return removeLineActionAvailabilities.get(lineBlock);
    }

    /**
     * @param prompt whether prompts user with alert message
     * @return whether document's status matches requirements for document modification
     */
    private boolean checkDocumentStatus(boolean prompt) {
        // Active always passes; locking and approving pass only with their allow flag on; posted
        // passes only if the top block allows post-append and at least one line block is
        // post-append enabled. A null or unknown status fails. For example, status L with
        // modifyAfterLockAllowed false returns false and, when prompting, shows the dialog.
        final String statusFlg = getDocumentStatus();
        if (STATUS_ACTIVE.equals(statusFlg) ||
                STATUS_LOCKING.equals(statusFlg) && modifyAfterLockAllowed ||
                STATUS_APPROVING.equals(statusFlg) && modifyWhileApprovingAllowed ||
                STATUS_POSTED.equals(statusFlg) && document.getTopBlock().isPostAppendAllowed() &&
                !postAppendEnabledLineBlocks.isEmpty()) {
            return true;
        }
        if (prompt) {
            // The dialog is titled with the modify action's name.
            JOptionPane.showMessageDialog(
                    null,
                    bundle.getString("MESSAGE_DOCUMENT_STATUS_NOT_CORRECT"),
                    (String) modifyDocumentAction.getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
        }
        return false;
    }

    /**
     * @return document status flag
     */
    private String getDocumentStatus() {
        // The status comes from the bean of the current top row: the selected row in table style,
        // the linked row in form style. Any other style, a missing bean or any error gives null,
        // which checkDocumentStatus treats as failing.
        try {
            Object bean;
            if (0 == topBlockFullPM.getVisualStyle()) {
                bean = document.getTopBlock().readObjectNow(
                        topBlockFullPM.getBlockTablePM().getListSelectionModel().getMinSelectionIndex(), null);
            } else if (1 == topBlockFullPM.getVisualStyle()) {
                bean = document.getTopBlock().readObjectNow(
                        topBlockFullPM.getBlockFormPM().getLinkedIndex(), null);
            } else {
                return null;
            }
            return bean == null? null: BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
        } catch (Throwable throwable) {
            LOG.error("error getting document status", throwable);
            return null;
        }
    }

    /**
     * @return whether the document is posted
     */
    private boolean isDocumentPosted() {
        // True only when the status equals STATUS_POSTED; a null status gives false.
        final String status = getDocumentStatus();
        return STATUS_POSTED.equals(status);
    }

    /**
     * @param block line block
     * @return whether line block is enabled for post-append
     */
    private boolean isPostAppendEnabled(Block block) {
        return postAppendEnabledLineBlocks.contains(block);
    }

    /**
     * @param blockFullPM line block full PM
     * @return whether line block is enabled for post-append
     */
    private boolean isPostAppendEnabled(BlockFullPM blockFullPM) {
        // Resolves the PM to its block through pmToBlock, then checks the post-append set.
        return isPostAppendEnabled(pmToBlock.get(blockFullPM));
    }

    /**
     * creates new document
     */
    private void doCreateDocument() {
        // Runs the top PM's form-style action before the form's insert action, each with a null
        // event.
        topBlockFullPM.getFormStyleAction().actionPerformed(null);
        topBlockFullPM.getBlockFormPM().getInsertAction().actionPerformed(null);
    }

    /**
     * opens document for modification
     */
    private void doModifyDocument() {
        try {
            // For a posted document every bean property of the top template class becomes
            // read-only and every table enters post-append mode. Otherwise the original read-only
            // set and normal mode are restored, because an earlier posted document may have
            // changed both.
            if (isDocumentPosted()) {
                Set<String> readOnlyFieldNames = new HashSet<>();
                // Property names come from the JavaBeans descriptors of the top block's template
                // class.
                PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(
                        document.getTopBlock().getTemplateClass());
                for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                    readOnlyFieldNames.add(propertyDescriptor.getName());
                }
                document.getTopBlock().resetReadOnlyFieldNames(readOnlyFieldNames);
                readOnlyFieldNames.clear();
                for (BlockFullPM blockFullPM : mappedBlockFullPMs.keySet()) {
                    blockFullPM.getBlockTablePM().setDocumentPostAppendMode(true);
                }
            } else {
                document.getTopBlock().resetReadOnlyFieldNames(topBlockOriginalReadOnlyFieldNames);
                for (BlockFullPM blockFullPM : mappedBlockFullPMs.keySet()) {
                    blockFullPM.getBlockTablePM().setDocumentPostAppendMode(false);
                }
            }
            // Switches to form style and locks the linked row to start editing. The status is
            // checked only after the lock; on failure the user is told, the lock's modification is
            // reverted and the form refreshed.
            topBlockFullPM.getFormStyleAction().actionPerformed(null);
            topBlockFullPM.getBlockFormPM().getLockAction().actionPerformed(null);
            if (!checkDocumentStatus(true)) {
                document.getTopBlock().revertModification();
                topBlockFullPM.getBlockFormPM().getRefreshAction().actionPerformed(null);
            }
        } catch (Throwable throwable) {
            // Any failure is logged instead of being thrown back to the Swing event handler.
            LOG.error("error modifying document", throwable);
        }
    }

    /**
     * commits changes
     */
    private void doCommitDocumentChanges() {
        // A status that forbids modification prompts the user, reverts the edit and refreshes the
        // form before the validation below.
        if (!checkDocumentStatus(true)) {
            document.getTopBlock().revertModification();
            topBlockFullPM.getBlockFormPM().getRefreshAction().actionPerformed(null);
        }
        // A failing line table returns here with the edit still open.
        if (!validationCheck()) {
            return;
        }
        topBlockFullPM.getBlockFormPM().getCommitAction().actionPerformed(null);
        // A refused commit (a validation, the confirmation declined) leaves the changes in place
        // for the user to mend and save again.
        if (document.getTopBlock().isModified()) {
            return;
        }
        // After a clean commit, doModifyDocument reopens the same document, reapplying the posted
        // or normal read-only setup and locking its row again.
        doModifyDocument();
    }

    /**
     * reverts changes
     */
    private void doRevertDocumentChanges() {
        // Delegates to the top form's revert action.
        topBlockFullPM.getBlockFormPM().getRevertAction().actionPerformed(null);
    }
}
