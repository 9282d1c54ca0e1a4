package com.bririren.framework;

import java.awt.Component;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

/**
 * Static entry points for building the view of an enquiry and changing it later; every operation
 * except building does nothing when the given view is not an enquiry view.
 */
public final class EnquiryViewBuilder {

    /**
     * Only 0 selects the generic search; any other int, not only 1, acts as advanced.
     */
    public static final int SEARCH_STYLE_GENERIC = 0;
    public static final int SEARCH_STYLE_ADVANCED = 1;

    /**
     * Never instantiated. Every entry point synchronizes on this class.
     */
    private EnquiryViewBuilder() {
    }

    public static synchronized boolean isEnquiryView(final View compoundView) {
        // Master search views are CompoundSearchViews too, but they are excluded here, so the
        // operations below ignore them. Null gives false.
        return compoundView instanceof CompoundSearchView && !((CompoundSearchView) compoundView).isMaster();
    }

    /**
     * @param enquiry enquiry with its main block, value contexts and security control set
     * @param clientConfig configuration of the application; the view writes its layout back into
     *        it on cleanup
     * @return the enquiry view
     */
    public static synchronized View buildEnquiryView(final Enquiry enquiry, final Properties clientConfig) {
        final CompoundSearchView enquiryView = new CompoundSearchView(enquiry.getBlock(), clientConfig, false);
        // The enquiry follows the search style, so its buffering threads can tell generic searches.
        enquiryView.getCriteriaPM().addPropertyChangeListener(enquiry);
        // Seeds the mode from the style now in effect, because the listener only hears later
        // changes.
        enquiry.setGenericMode(enquiryView.getCriteriaPM().isGenericSearch());
        return enquiryView;
    }

    /**
     * Builds the criteria items from the criteria panel as a search would, without searching.
     *
     * @return the criteria items of the main block, or an empty set for a view that is not an
     *         enquiry view
     */
    public static synchronized Set<CriteriaItem> getCurrentCriteriaItems(final View enquiryView) {
        if (!isEnquiryView(enquiryView)) {
            // A new mutable set on each call, never shared between callers.
            return new HashSet<CriteriaItem>();
        }
        return ((CompoundSearchView) enquiryView).getCriteriaPM().getCurrentCriteriaItems();
    }

    /**
     * @return the main block of an enquiry or master view, the header block of a document view,
     *         else null
     */
    public static synchronized Block getMainBlock(final View compoundView) {
        // Unlike the other operations here, this also answers for master and document views.
        return TransferAction.findMainBlock(compoundView);
    }

    /**
     * The view is not consulted; the block alone gives the answer.
     */
    public static synchronized Class getEffectiveTemplateClass(final View compoundView, final Block block) {
        return block.getEffectiveTemplateClass();
    }

    public static synchronized void installComponent(final View enquiryView, final Block block, final Action action) {
        // Same as passing shared false: the action goes on the block's tool bar.
        installComponent(enquiryView, block, action, false);
    }

    /**
     * @param shared true puts the action into the block's function menu, null there makes a
     *        separator; false puts it on the block's tool bar
     */
    public static synchronized void installComponent(final View enquiryView, final Block block, final Action action,
            final boolean shared) {
        if (isEnquiryView(enquiryView)) {
            ((CompoundSearchView) enquiryView).installComponent(block, action, shared);
        }
    }

    public static synchronized void installComponent(final View enquiryView, final Block block,
            final Component component) {
        // A component is always installed as not shared.
        if (isEnquiryView(enquiryView)) {
            ((CompoundSearchView) enquiryView).installComponent(block, component, false);
        }
    }

    public static synchronized void installMenuItem(final View enquiryView, final Block block,
            final Action... actions) {
        if (isEnquiryView(enquiryView)) {
            ((CompoundSearchView) enquiryView).installMenuItem(block, actions);
        }
    }

    public static synchronized void installCriteriaComponent(final View enquiryView, final Component component) {
        if (isEnquiryView(enquiryView)) {
            ((CompoundSearchView) enquiryView).installCriteriaComponent(component);
        }
    }

    /**
     * The action runs in place of loading the block, after the criteria items are built.
     */
    public static synchronized void customizeSearchAction(final View enquiryView, final Action action) {
        if (isEnquiryView(enquiryView)) {
            ((CompoundSearchView) enquiryView).customizeSearchAction(action);
        }
    }

    public static synchronized void installCriteriaReformer(final View enquiryView,
            final CriteriaReformer criteriaReformer) {
        if (isEnquiryView(enquiryView)) {
            ((CompoundSearchView) enquiryView).getCriteriaPM().installCriteriaReformer(criteriaReformer);
        }
    }

    public static synchronized void setPreloadedCriteriaItems(final View enquiryView,
            final Set<CriteriaItem> criteriaItems) {
        if (isEnquiryView(enquiryView)) {
            ((CompoundSearchView) enquiryView).setPreloadedCriteriaItems(criteriaItems);
        }
    }

    public static synchronized void queryWithPreloaded(final View enquiryView, final Set<CriteriaItem> criteriaItems) {
        if (isEnquiryView(enquiryView)) {
            ((CompoundSearchView) enquiryView).queryWithPreloaded(criteriaItems);
        }
    }

    /**
     * Only SEARCH_STYLE_GENERIC requests the generic search; any other value the advanced one.
     */
    public static synchronized void setSearchStyle(final View enquiryView, final int style) {
        if (isEnquiryView(enquiryView)) {
            ((CompoundSearchView) enquiryView).getCriteriaPM().requestGenericSearch(SEARCH_STYLE_GENERIC == style);
        }
    }

    public static synchronized void setSwitchingSearchStyleVisible(final View enquiryView, final boolean visible) {
        if (isEnquiryView(enquiryView)) {
            ((CompoundSearchView) enquiryView).setSwitchingSearchStyleVisible(visible);
        }
    }

    public static synchronized void addKeyWordLimit(final View enquiryView, final String fieldName,
            final String... keyWords) {
        if (isEnquiryView(enquiryView)) {
            ((CompoundSearchView) enquiryView).getCriteriaPM().addKeyWordLimit(fieldName, keyWords);
        }
    }

    /**
     * @param accessible true keeps only the named criteria items, false removes them
     */
    public static synchronized void setCriteriaItemsAccessibility(final View enquiryView, final boolean accessible,
            final String... fieldNames) {
        if (isEnquiryView(enquiryView)) {
            ((CompoundSearchView) enquiryView).getCriteriaPM().requestCriteriaItemsAccessibility(accessible,
                    fieldNames);
        }
    }

    public static synchronized void setMultiSelectionVisible(final View enquiryView, final Block block,
            final boolean visible) {
        if (isEnquiryView(enquiryView)) {
            ((CompoundSearchView) enquiryView).setMultiSelectionVisible(block, visible);
        }
    }

    public static synchronized void setDoubleClickTriggeredAction(final View enquiryView, final Block block,
            final Action action) {
        if (isEnquiryView(enquiryView)) {
            ((CompoundSearchView) enquiryView).setDoubleClickTriggeredAction(block, action);
        }
    }
}
