package com.bririren.framework;

import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

/**
 * Static entry points for building the view of a master, one block edited in place with its sub
 * blocks, and changing it later; operations do nothing on a view that is not a master view.
 */
public final class MasterViewBuilder {

    private MasterViewBuilder() {
    }

    /**
     * Every method here is static synchronized, so they all share the MasterViewBuilder class
     * lock.
     */
    public static synchronized boolean isMasterView(final View compoundView) {
        return compoundView instanceof CompoundSearchView && ((CompoundSearchView) compoundView).isMaster();
    }

    public static synchronized View buildMasterView(final Master master, final Properties clientConfig) {
        final CompoundSearchView masterView = new CompoundSearchView(master.getBlock(), clientConfig, true);
        // The master follows the search style, so its buffering threads can tell generic searches.
        masterView.getCriteriaPM().addPropertyChangeListener(master);
        // The current style is taken now, because the listener only reports later changes.
        master.setGenericMode(masterView.getCriteriaPM().isGenericSearch());
        return masterView;
    }

    /**
     * Loads the master's block with exactly the given criteria items (an application opened on a
     * record), leaving the criteria panel as it is.
     */
    public static synchronized void queryWithPreloaded(final View masterView, final Set<CriteriaItem> criteriaItems) {
        // Non-master views are left untouched.
        if (isMasterView(masterView)) {
            ((CompoundSearchView) masterView).queryWithPreloaded(criteriaItems);
        }
    }

    /**
     * The view is not used; this is the block's own effective template class for any view.
     */
    public static synchronized Class getEffectiveTemplateClass(final View compoundView, final Block block) {
        return block.getEffectiveTemplateClass();
    }

    public static synchronized void installComponent(final View masterView, final Block block, final Action action) {
        // Installs the component as not shared.
        installComponent(masterView, block, action, false);
    }

    public static synchronized void installComponent(final View masterView, final Block block, final Action action,
            final boolean shared) {
        // Non-master views are left untouched.
        if (isMasterView(masterView)) {
            ((CompoundSearchView) masterView).installComponent(block, action, shared);
        }
    }

    public static synchronized void installMenuItem(final View masterView, final Block block,
            final Action... actions) {
        // Non-master views are left untouched.
        if (isMasterView(masterView)) {
            ((CompoundSearchView) masterView).installMenuItem(block, actions);
        }
    }

    public static synchronized void setStandardModificationEnabled(final View masterView, final Block block,
            final boolean enabled) {
        // Non-master views are left untouched.
        if (isMasterView(masterView)) {
            ((CompoundSearchView) masterView).setStandardModificationEnabled(block, enabled);
        }
    }

    public static synchronized void setDuplicateActionAvailable(final View masterView, final Block block,
            final boolean available) {
        // Nothing happens for a non-master view or a block without a PM in that view.
        final BlockFullPM blockFullPM = isMasterView(masterView) ? masterView.getBlockFullPM(block) : null;
        if (blockFullPM != null) {
            blockFullPM.setDuplicateActionAvailable(available);
        }
    }

    public static synchronized void setInsertActionAvailable(final View masterView, final Block block,
            final boolean available) {
        // Nothing happens for a non-master view or a block without a PM in that view.
        final BlockFullPM blockFullPM = isMasterView(masterView) ? masterView.getBlockFullPM(block) : null;
        if (blockFullPM != null) {
            blockFullPM.setInsertActionAvailable(available);
        }
    }

    public static synchronized void setRemoveActionAvailable(final View masterView, final Block block,
            final boolean available) {
        // Nothing happens for a non-master view or a block without a PM in that view.
        final BlockFullPM blockFullPM = isMasterView(masterView) ? masterView.getBlockFullPM(block) : null;
        if (blockFullPM != null) {
            blockFullPM.setRemoveActionAvailable(available);
        }
    }
}
