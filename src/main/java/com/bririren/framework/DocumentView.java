/*
 * Builds the Swing view of a document: a tool bar with the document actions above the header
 * block, whose line blocks sit as tabs in a cascading view, nested again for each block that has
 * sub blocks. Configuration is the blocks' saved layout overlaid with the client configuration,
 * held in one Properties object that the DocumentPM and its block models read and write. Tab
 * changes are passed to the model of the block that owns the tabs. Cleanup tears down the views,
 * lets every block model persist its layout, copies the result back into the client configuration
 * and then cleans up the model.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

/**
 * View of a document: the document actions on top, the header block (table or form) and its line
 * blocks cascaded under it as tabs, each line block with its own sub blocks.
 */
class DocumentView extends View implements CascadingViewListener {

    private static final int TABLE_VIEW_ROW_COUNT = 8;

    private final Properties clientConfig;
    private final Properties selfMaintainedConfig = new Properties();
    private final DocumentPM documentPM;
    private final JToolBar documentToolBar = new JToolBar();
    private final Map<Block, BlockFullView> blockFullViews = new LinkedHashMap<Block, BlockFullView>();
    private final Map<CascadingView, Block> cascadingViewToMainBlock = new LinkedHashMap<CascadingView, Block>();
    private final List<CascadingView> cascadingViews = new ArrayList<CascadingView>();
    private final List<JPopupMenu> menus = new ArrayList<JPopupMenu>();

    DocumentView(final Document document, final Properties clientConfig) {
        this.clientConfig = clientConfig;
        // The blocks' own configuration is loaded first so that any key also present in the client
        // configuration overrides it.
        selfMaintainedConfig.putAll(ConfigUtility.loadBlocksConfig(document.getTopBlock()));
        if (clientConfig != null) {
            selfMaintainedConfig.putAll(clientConfig);
        }
        // The model works on selfMaintainedConfig, not on clientConfig, so the client's object
        // changes only when cleanup copies back into it.
        documentPM = new DocumentPM(document, selfMaintainedConfig);

        documentToolBar.setFloatable(false);
        documentToolBar.setRollover(true);
        // The document actions are added in a fixed order: create, modify, commit, revert;
        // installMenu later appends its buttons after the separator.
        documentToolBar.add(documentPM.getCreateDocumentAction());
        documentToolBar.add(documentPM.getModifyDocumentAction());
        documentToolBar.add(documentPM.getCommitDocumentChangesAction());
        documentToolBar.add(documentPM.getRevertDocumentChangesAction());
        documentToolBar.addSeparator();

        final Block topBlock = document.getTopBlock();
        final CascadingView topCascadingView = buildBlockViews(topBlock);
        // The header shows as a form of the document being worked on.
        documentPM.getTopBlockFullPM().setVisualStyle(BlockFullPM.VISUAL_STYLE_FORM);
        setLayout(new BorderLayout());
        add(documentToolBar, BorderLayout.NORTH);
        // A header with no line blocks gets no cascading view, so its plain block view fills the
        // centre.
        add(topCascadingView != null ? topCascadingView : blockFullViews.get(topBlock), BorderLayout.CENTER);
    }

    @Override
    public void cascadedViewActivated(final View mainView, final View cascadedView, final int indexOfCascadedView) {
        // The cascading view is found by its main view; the tab index goes to the model of the
        // block that owns those tabs, and only the first match is used.
        for (final CascadingView cascadingView : cascadingViewToMainBlock.keySet()) {
            if (cascadingView.getMainView() == mainView) {
                documentPM.getBlockFullPM(cascadingViewToMainBlock.get(cascadingView)).activateSub(indexOfCascadedView);
                return;
            }
        }
    }

    @Override
    public void cleanup() {
        // Views are cleaned before the models persist, and persistence runs before the copy into
        // clientConfig so the written-back layout includes it; documentPM is cleaned only after
        // that.
        for (final BlockFullView blockFullView : blockFullViews.values()) {
            blockFullView.cleanup();
        }
        for (final CascadingView cascadingView : cascadingViews) {
            cascadingView.cleanup();
        }
        for (final BlockFullPM blockFullPM : documentPM.getMappedBlockFullPMs().keySet()) {
            blockFullPM.persistCurrentConfig();
        }
        if (clientConfig != null) {
            clientConfig.putAll(selfMaintainedConfig);
        }
        documentPM.cleanup();
        blockFullViews.clear();
        cascadingViewToMainBlock.clear();
        cascadingViews.clear();
        // Each popup is emptied before the list is dropped, and the tool bar loses its buttons, so
        // the actions are no longer held by these components.
        for (final JPopupMenu menu : menus) {
            menu.removeAll();
        }
        menus.clear();
        documentToolBar.removeAll();
    }

    @Override
    BlockFullPM getBlockFullPM(final Block block) {
        return documentPM.getBlockFullPM(block);
    }

    DocumentPM getDocumentPM() {
        return documentPM;
    }

    /**
     * @param blockIndex -1 for the header block, otherwise the index of a line block
     * @return the model of the block, or null for an index past the line blocks
     */
    BlockFullPM getBlockFullPM(final int blockIndex) {
        // The document model maps -1 to the header and returns null past the last line block.
        final Block block = documentPM.getBlock(blockIndex);
        return block == null ? null : documentPM.getBlockFullPM(block);
    }

    BlockFullView getBlockFullView(final Block block) {
        return blockFullViews.get(block);
    }

    boolean isEditing() {
        return documentPM.isEditing();
    }

    boolean hasUncommittedChanges() {
        return documentPM.hasUncommittedChanges();
    }

    boolean commitChanges() {
        return documentPM.commitChanges();
    }

    void installComponent(final Block block, final Object component, final boolean shared) {
        final BlockFullView blockFullView = blockFullViews.get(block);
        if (blockFullView == null) {
            return;
        }
        // Only null or an Action can go to the shared function menu, where null makes a separator;
        // any other component, even with shared true, is installed as an ordinary component.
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

    /**
     * Adds a drop-down button with the actions to the document tool bar; a null action makes a
     * separator.
     */
    void installMenu(final String name, final Action... actions) {
        final JPopupMenu menu = new JPopupMenu(name);
        if (actions != null) {
            for (final Action action : actions) {
                if (action == null) {
                    menu.addSeparator();
                } else {
                    menu.add(action);
                }
            }
        }
        menus.add(menu);
        // The button opens the popup just under itself: x 0 and y equal to the button height.
        documentToolBar.add(new JButton(new AbstractAction(name) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                final Object source = e == null ? null : e.getSource();
                if (source instanceof Component) {
                    final Component component = (Component) source;
                    menu.show(component, 0, component.getHeight());
                }
            }
        }));
        // Revalidation lays out the tool bar again, as this can run after the view is already
        // shown.
        documentToolBar.revalidate();
    }

    /**
     * Makes the model and view of every block from the document model, line blocks as tabs under
     * their main block; each sub block can read the selected row of its main block as a value
     * context.
     */
    private CascadingView buildBlockViews(final Block block) {
        final BlockFullPM blockFullPM = documentPM.getBlockFullPM(block);
        final BlockFullView blockFullView = new BlockFullView(blockFullPM);
        // The header block's own modification controls are hidden; the document tool bar carries
        // create, modify, commit and revert.
        if (block == documentPM.getDocument().getTopBlock()) {
            blockFullView.setStandardModificationVisible(false);
        }
        blockFullViews.put(block, blockFullView);
        final Block[] subBlocks = block.getSubBlocks();
        // A block with no sub blocks returns null, and the caller then places its BlockFullView
        // directly.
        if (subBlocks.length == 0) {
            return null;
        }
        final CascadingView cascadingView = new CascadingView(blockFullView, blockFullView.getDescription(),
                blockFullView.getPreferredHeight(TABLE_VIEW_ROW_COUNT), false);
        for (final Block subBlock : subBlocks) {
            // Each sub block gets its main block's table model as a value context before its own
            // views are built, so it can read the selected main row.
            subBlock.addValueContext(blockFullPM.getBlockTablePM());
            final CascadingView subCascadingView = buildBlockViews(subBlock);
            final BlockFullView subBlockFullView = blockFullViews.get(subBlock);
            // A sub block that has sub blocks of its own is added as its nested cascading view;
            // otherwise its block view is added, titled by its description.
            cascadingView.addCascadedView(subCascadingView != null ? subCascadingView : subBlockFullView,
                    subBlockFullView.getDescription());
        }
        Arrays.fill(subBlocks, null);
        cascadingView.addCascadingViewListener(this);
        // The map records which block owns this cascade, which cascadedViewActivated needs to
        // route tab changes.
        cascadingViewToMainBlock.put(cascadingView, block);
        cascadingViews.add(cascadingView);
        return cascadingView;
    }
}
