/*
 * Builds the search screen for one main block: a criteria panel on top, the main block's table
 * below it, and each block that has sub blocks wrapped in a cascading view whose tabs are those
 * sub blocks, built depth first. The merged settings are shared by the criteria model and every
 * block model, and cleanup copies them back into the caller's properties. A search cancels table
 * edits, builds the criteria items, adds the mandatory items the value contexts supply, then loads
 * the main block or passes control to a custom action. Tab switches are routed back to the owning
 * block's model through cascadingViewToMainBlock. Once cleanup has run, every map is empty and the
 * view is no longer usable.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * View of an enquiry or a master: the criteria of the main block over its table, with the sub
 * blocks of the main block cascaded under it as tabs. Search builds the criteria items, adds the
 * mandatory criteria items the value contexts give and loads the main block.
 */
class CompoundSearchView extends View implements CascadingViewListener {

    /**
     * Key asked of each value context; a context may answer with a Collection or with a
     * CriteriaItem array.
     */
    static final String VALUE_ID_MANDATORY_CRITERIA_ITEMS = "mandatoryCriteriaItems";

    private static final Log LOG = LogFactory.getLog(CompoundSearchView.class);
    private static final int CRITERIA_VIEW_ROW_COUNT = 4;
    private static final int TABLE_VIEW_ROW_COUNT = 12;
    private static final String DASH = " - ";

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final boolean master;
    private final Block mainBlock;
    private final Properties clientConfig;
    /**
     * Shared by all models built here. It holds the block settings with the client's settings laid
     * over them.
     */
    private final Properties selfMaintainedConfig = new Properties();
    private final CriteriaPM criteriaPM;
    private final CriteriaView criteriaView;
    /**
     * Insertion order is build order: the main block first, then its sub blocks depth first.
     * Cleanup walks the blocks in this order.
     */
    private final Map<Block, BlockFullPM> blockFullPMs = new LinkedHashMap<Block, BlockFullPM>();
    private final Map<Block, BlockFullView> blockFullViews = new LinkedHashMap<Block, BlockFullView>();
    private final Map<Block, List<Block>> subBlocksOfMain = new LinkedHashMap<Block, List<Block>>();
    /**
     * Holds only the cascading views built for blocks that have sub blocks; the root view is not
     * in it.
     */
    private final Map<CascadingView, Block> cascadingViewToMainBlock = new LinkedHashMap<CascadingView, Block>();
    private final List<CascadingView> cascadingViews = new ArrayList<CascadingView>();
    private final CascadingView rootCascadingView;
    private final Action searchAction;
    private Action customSearchAction;

    CompoundSearchView(final Block mainBlock, final Properties clientConfig, final boolean master) {
        this.master = master;
        this.mainBlock = mainBlock;
        this.clientConfig = clientConfig;
        // The client settings are applied second, so a key present in both sources takes the
        // client's value.
        selfMaintainedConfig.putAll(ConfigUtility.loadBlocksConfig(mainBlock));
        if (clientConfig != null) {
            selfMaintainedConfig.putAll(clientConfig);
        }
        criteriaPM = new CriteriaPM(mainBlock.getCriteria(), selfMaintainedConfig);
        criteriaView = new CriteriaView(criteriaPM);
        searchAction = new AbstractAction(bundle.getString("ACTION_SEARCH"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doSearch(e);
            }
        };
        // The tooltip repeats the action's name.
        searchAction.putValue(Action.SHORT_DESCRIPTION, searchAction.getValue(Action.NAME));
        criteriaView.setSearchAction(searchAction);

        // Must run before the lookup on the next line, because it registers the main block's view;
        // it returns null when the main block has no sub blocks.
        final CascadingView blockCascadingView = buildBlockViews(mainBlock);
        final BlockFullView mainBlockFullView = blockFullViews.get(mainBlock);
        // The title reads as the search label, a dash, then the main block's description; the
        // height fits four criteria rows.
        rootCascadingView = new CascadingView(criteriaView,
                bundle.getString("STRING_SEARCH") + DASH + mainBlockFullView.getDescription(),
                criteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT), true);
        // Without sub blocks, the plain block view is cascaded directly.
        rootCascadingView.addCascadedView(blockCascadingView != null ? blockCascadingView : mainBlockFullView,
                mainBlockFullView.getDescription());
        cascadingViews.add(rootCascadingView);

        setLayout(new BorderLayout());
        add(rootCascadingView, BorderLayout.CENTER);
    }

    @Override
    public void cascadedViewActivated(final View mainView, final View cascadedView, final int indexOfCascadedView) {
        // Linear scan; the first cascading view whose main view matches wins. Only views built in
        // buildBlockViews register this listener, so the block they map to always has a model.
        for (final CascadingView cascadingView : cascadingViewToMainBlock.keySet()) {
            if (cascadingView.getMainView() == mainView) {
                blockFullPMs.get(cascadingViewToMainBlock.get(cascadingView)).activateSub(indexOfCascadedView);
                return;
            }
        }
    }

    @Override
    public void cleanup() {
        // Settings are persisted and copied back before anything is cleaned or cleared.
        for (final BlockFullPM blockFullPM : blockFullPMs.values()) {
            blockFullPM.persistCurrentConfig();
        }
        if (clientConfig != null) {
            clientConfig.putAll(selfMaintainedConfig);
        }
        criteriaView.cleanup();
        // Views are cleaned before the models they display.
        for (final BlockFullView blockFullView : blockFullViews.values()) {
            blockFullView.cleanup();
        }
        for (final CascadingView cascadingView : cascadingViews) {
            cascadingView.cleanup();
        }
        criteriaPM.cleanup();
        for (final BlockFullPM blockFullPM : blockFullPMs.values()) {
            blockFullPM.cleanup();
        }
        // After these clears, every lookup by block returns null, so the install and set methods
        // below do nothing.
        blockFullPMs.clear();
        blockFullViews.clear();
        subBlocksOfMain.clear();
        cascadingViewToMainBlock.clear();
        cascadingViews.clear();
        selfMaintainedConfig.clear();
        customSearchAction = null;
    }

    @Override
    BlockFullPM getBlockFullPM(final Block block) {
        return blockFullPMs.get(block);
    }

    boolean isMaster() {
        return master;
    }

    Block getMainBlock() {
        return mainBlock;
    }

    CriteriaPM getCriteriaPM() {
        return criteriaPM;
    }

    Action getSearchAction() {
        return searchAction;
    }

    BlockFullView getBlockFullView(final Block block) {
        return blockFullViews.get(block);
    }

    void installComponent(final Block block, final Object component, final boolean shared) {
        final BlockFullView blockFullView = blockFullViews.get(block);
        if (blockFullView == null) {
            return;
        }
        // Only a shared null or Action goes to the shared function menu. For example, a shared
        // non-Action component falls through to installComponent.
        if (shared && (component == null || component instanceof Action)) {
            blockFullView.installToSharedFunctionMenu((Action) component);
        } else {
            blockFullView.installComponent(component);
        }
    }

    void installMenuItem(final Block block, final Action... actions) {
        final BlockFullView blockFullView = blockFullViews.get(block);
        if (blockFullView != null) {
            blockFullView.installMenuItem(actions);
        }
    }

    void installCriteriaComponent(final Component component) {
        criteriaView.installCriteriaComponent(component);
    }

    void customizeSearchAction(final Action action) {
        customSearchAction = action;
    }

    void setMultiSelectionVisible(final Block block, final boolean visible) {
        final BlockFullView blockFullView = blockFullViews.get(block);
        if (blockFullView != null) {
            blockFullView.setMultiSelectionVisible(visible);
        }
    }

    void setDoubleClickTriggeredAction(final Block block, final Action action) {
        final BlockFullView blockFullView = blockFullViews.get(block);
        if (blockFullView == null) {
            return;
        }
        blockFullView.getBlockTableView().addBlockTableMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(final MouseEvent e) {
                // Fires on the second click and on each later click of a run, but never on a popup
                // trigger or while the action is disabled; the action receives a null event.
                if (!e.isPopupTrigger() && e.getClickCount() >= 2 && action.isEnabled()) {
                    action.actionPerformed(null);
                }
            }
        });
    }

    void setStandardModificationEnabled(final Block block, final boolean enabled) {
        final BlockFullPM blockFullPM = blockFullPMs.get(block);
        final BlockFullView blockFullView = blockFullViews.get(block);
        if (blockFullPM != null) {
            blockFullPM.setStandardModificationEnabled(enabled);
            // The view is present whenever the model is, since buildBlockViews stores both
            // together.
            blockFullView.setStandardModificationVisible(enabled);
        }
    }

    /**
     * Preloaded criteria items switch to the advanced search, which shows them.
     */
    void setPreloadedCriteriaItems(final Set<CriteriaItem> criteriaItems) {
        // A null or empty set changes nothing and leaves the search style as it is.
        if (criteriaItems != null && !criteriaItems.isEmpty()) {
            criteriaPM.requestPreloadCriteriaItems(criteriaItems);
            criteriaPM.requestGenericSearch(false);
        }
    }

    /**
     * Loads the main block with exactly the given criteria items, leaving the criteria panel as it
     * is.
     */
    void queryWithPreloaded(final Set<CriteriaItem> criteriaItems) {
        // Clears the current items first so that no items from an earlier search mix with the
        // given ones.
        mainBlock.getCriteria().clearCriteriaItems();
        for (final CriteriaItem criteriaItem : criteriaItems) {
            mainBlock.getCriteria().addCriteriaItem(criteriaItem);
        }
        addMandatoryCriteriaItems();
        mainBlock.loadData();
    }

    void setSwitchingSearchStyleVisible(final boolean visible) {
        criteriaView.setSwitchingSearchStyleVisible(visible);
    }

    /**
     * Builds the criteria items from the panel, adds the mandatory ones and loads the main block,
     * or hands over to the customized search action.
     */
    void doSearch(final ActionEvent e) {
        // Every Throwable is logged here rather than passed up to the caller of the action.
        try {
            for (final BlockFullPM blockFullPM : blockFullPMs.values()) {
                // Open edits in all block tables are cancelled before the criteria are read.
                blockFullPM.getBlockTablePM().cancelEditing();
            }
            criteriaPM.stopEditingAndBuildCriteriaItems();
            addMandatoryCriteriaItems();
            if (customSearchAction != null) {
                // By this point the criteria, mandatory items included, are already built; a null
                // event is replaced with a fresh event from this view, and the main block is not
                // loaded here.
                customSearchAction.actionPerformed(e == null
                        ? new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null) : e);
                return;
            }
            mainBlock.loadData();
        } catch (Throwable throwable) {
            LOG.error("error searching", throwable);
        }
    }

    /**
     * Asks every value context of the main block for "mandatoryCriteriaItems" and adds what comes
     * back to the block's criteria.
     */
    private void addMandatoryCriteriaItems() {
        final ValueContext[] valueContexts = mainBlock.getValueContexts();
        for (final ValueContext valueContext : valueContexts) {
            // Skips null entries and the table and criteria models. For example, a parent's table
            // model is added as a value context in buildBlockViews.
            if (valueContext == null || valueContext instanceof BlockTablePM || valueContext instanceof CriteriaPM) {
                continue;
            }
            final Object value = valueContext.getContextValue(VALUE_ID_MANDATORY_CRITERIA_ITEMS);
            // From a Collection only the CriteriaItem elements are taken; an array is added whole.
            if (value instanceof Collection) {
                for (final Object item : (Collection) value) {
                    if (item instanceof CriteriaItem) {
                        mainBlock.getCriteria().addCriteriaItem((CriteriaItem) item);
                    }
                }
            } else if (value instanceof CriteriaItem[]) {
                mainBlock.getCriteria().addCriteriaItems((CriteriaItem[]) value);
            }
        }
        // The array the block handed out is emptied once it has been read.
        Arrays.fill(valueContexts, null);
    }

    /**
     * Makes the model and view of a block and, for a block with sub blocks, a cascading view with
     * the sub blocks as tabs; each sub block can read the selected row of its main block as a
     * value context.
     *
     * @return the cascading view, or null for a block without sub blocks
     */
    private CascadingView buildBlockViews(final Block block) {
        // Each block gets its own model over the shared settings; standard modification is enabled
        // and shown only in master mode.
        final BlockFullPM blockFullPM = new BlockFullPM(block, selfMaintainedConfig, false);
        blockFullPM.setStandardModificationEnabled(master);
        final BlockFullView blockFullView = new BlockFullView(blockFullPM);
        blockFullView.setStandardModificationVisible(master);
        blockFullPMs.put(block, blockFullPM);
        blockFullViews.put(block, blockFullView);
        final Block[] subBlocks = block.getSubBlocks();
        // A leaf block keeps its registered model and view but gets no cascading view.
        if (subBlocks.length == 0) {
            return null;
        }
        final CascadingView cascadingView = new CascadingView(blockFullView, blockFullView.getDescription(),
                blockFullView.getPreferredHeight(TABLE_VIEW_ROW_COUNT), false);
        final List<Block> subBlockList = new ArrayList<Block>();
        for (final Block subBlock : subBlocks) {
            // The parent's table model becomes a value context of the sub block, and it is added
            // before the recursive call builds the sub block's views.
            subBlock.addValueContext(blockFullPM.getBlockTablePM());
            subBlockList.add(subBlock);
            final CascadingView subCascadingView = buildBlockViews(subBlock);
            // Present because the recursive call above has just registered it.
            final BlockFullView subBlockFullView = blockFullViews.get(subBlock);
            cascadingView.addCascadedView(subCascadingView != null ? subCascadingView : subBlockFullView,
                    subBlockFullView.getDescription());
        }
        // The array from getSubBlocks is emptied; the blocks stay listed in subBlocksOfMain.
        Arrays.fill(subBlocks, null);
        subBlocksOfMain.put(block, subBlockList);
        cascadingView.addCascadingViewListener(this);
        cascadingViewToMainBlock.put(cascadingView, block);
        cascadingViews.add(cascadingView);
        // Sub index 0 is activated up front; cascadedViewActivated does the same for later tab
        // switches.
        blockFullPM.activateSub(0);
        return cascadingView;
    }
}
