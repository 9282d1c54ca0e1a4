/*
 * Builds and drives an input view through static calls that take a generic View and act only when
 * it is an InputView. buildInputView fills the sample block, creates the view, and then registers
 * one ValueContext on the filter, input and info blocks, so those blocks can read the view's
 * current selection and modes by value id. Every later call checks the view's type first and does
 * nothing for any other View, so callers can pass any View without casting.
 */
package com.bririren.framework;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

public final class InputViewBuilder {

    /**
     * Context name is the fully qualified class name, the same string LinkedValueCalculator looks
     * up when its linked class is InputViewBuilder, which lets such a calculator read values from
     * this context.
     */
    public static final String CONTEXT_NAME_INPUT_VIEW_BUILDER = InputViewBuilder.class.getName();
    /**
     * Value ids accepted by the context that buildInputView registers; any other id makes
     * getContextValue return null.
     */
    public static final String VALUE_ID_SELECTED_FILTER_BEAN = "selectedFilterBean";
    public static final String VALUE_ID_SELECTED_BEAN = "selectedBean";
    public static final String VALUE_ID_GENERIC_MODE = "genericMode";
    public static final String VALUE_ID_PICKING = "picking";

    public static final String VIRTUAL_FIELD_NAME_SELECTED_COLUMN_NAME = "selectedColumnName";

    /**
     * Only SEARCH_STYLE_GENERIC is compared in setSearchStyle; every other int selects the
     * non-generic search.
     */
    public static final int SEARCH_STYLE_GENERIC = 0;
    public static final int SEARCH_STYLE_ADVANCED = 1;

    public static synchronized boolean isInputView(final View compoundView) {
        return compoundView instanceof InputView;
    }

    /**
     * Callers must keep this order: the sample block is built, the view is created, and only then
     * are the value contexts attached, since the context reads from the created view.
     */
    public static synchronized View buildInputView(final boolean picking, final Properties clientConfig,
            final Set<CriteriaItem> preloadedCriteriaItems, final Block clientRecoveringSampleBlock, final List<Object> recoveringList, final Block filterBlock, final Block inputBlock,
            final LinkedHashMap<Block, Boolean> infoBlocks, final MatrixAdapter matrixAdapter, final InputAdapter inputAdapter) {
        // The recovering list is turned into the sample block before the view is created, so the
        // view receives a block that is already built.
        clientRecoveringSampleBlock.buildBlock(recoveringList);
        final View inputView = InputView.createInputView(picking, clientConfig, preloadedCriteriaItems, clientRecoveringSampleBlock, filterBlock, inputBlock, infoBlocks, matrixAdapter, inputAdapter);
        // The context holds no state of its own and queries the view on each call, so blocks
        // always see its current selection and modes rather than values from build time.
        final ValueContext valueContext = new ValueContext() {

            public String getConextName() {
                return CONTEXT_NAME_INPUT_VIEW_BUILDER;
            }

            public Object getContextValue(final String valueId) {
                if (VALUE_ID_SELECTED_FILTER_BEAN.equals(valueId)) {
                    return ((InputView) inputView).getSelectedFilterBean();
                } else if (VALUE_ID_SELECTED_BEAN.equals(valueId)) {
                    return ((InputView) inputView).getSelectedBean();
                } else if (VALUE_ID_GENERIC_MODE.equals(valueId)) {
                    // The boolean results here and on the picking branch are autoboxed to Boolean
                    // because the method returns Object.
                    return ((InputView) inputView).isGenericMode();
                } else if (VALUE_ID_PICKING.equals(valueId)) {
                    return ((InputView) inputView).isPicking();
                }
                return null;
            }
        };
        // The same context instance is shared by the filter block, the input block and every info
        // block.
        filterBlock.addValueContext(valueContext);
        inputBlock.addValueContext(valueContext);
        // Only the map's keys are used here; the Boolean values are passed to the view but play no
        // part in attaching the context.
        final Iterator<Block> blockIterator = infoBlocks.keySet().iterator();
        while (blockIterator.hasNext()) {
            blockIterator.next().addValueContext(valueContext);
        }
        return inputView;
    }

    public static void installCustomView(final View inputView, final View customView) {
        if (isInputView(inputView)) {
            ((InputView) inputView).installCustomView(customView);
        }
    }

    public static synchronized void installComponent(final View inputView, final Block block, final Action action) {
        if (isInputView(inputView)) {
            ((InputView) inputView).installComponent(block, action, true);
        }
    }

    public static synchronized void installMenuItem(final View inputView, final Block block, final Action... actions) {
        if (isInputView(inputView)) {
            ((InputView) inputView).installMenuItem(block, actions);
        }
    }

    public static synchronized void setupCellTrigger(final View inputView, final Block masterBlock, final Block detailBlock) {
        if (isInputView(inputView)) {
            ((InputView) inputView).setupCellTrigger(masterBlock, detailBlock);
        }
    }

    public static synchronized void setDoubleClickTriggeredAction(final View inputView, final Block block, final Action action) {
        if (isInputView(inputView)) {
            ((InputView) inputView).setDoubleClickTriggeredAction(block, action);
        }
    }

    public static synchronized void reloadInfos(final View inputView) {
        if (isInputView(inputView)) {
            ((InputView) inputView).reloadInfos();
        }
    }

    public static synchronized void hideInputArea(final View inputView) {
        if (isInputView(inputView)) {
            ((InputView) inputView).hideInputArea();
        }
    }

    public static synchronized void setPreloadedCriteriaItems(final View inputView, final Set<CriteriaItem> criteriaItems) {
        if (isInputView(inputView)) {
            ((InputView) inputView).setPreloadedCriteriaItems(criteriaItems);
        }
    }

    public static synchronized void queryWithPreloaded(final View inputView, final Set<CriteriaItem> criteriaItems) {
        if (isInputView(inputView)) {
            ((InputView) inputView).queryWithPreloaded(criteriaItems);
        }
    }

    /**
     * With style 0 the view gets true and runs generic search; with 1, or any other value such as
     * 5, it gets false.
     */
    public static synchronized void setSearchStyle(final View inputView, final int style) {
        if (isInputView(inputView)) {
            ((InputView) inputView).requestGenericSearch(SEARCH_STYLE_GENERIC == style);
        }
    }

    public static synchronized void setSwitchingSearchStyleVisible(final View inputView, final boolean allow) {
        if (isInputView(inputView)) {
            ((InputView) inputView).setSwitchingSearchStyleVisible(allow);
        }
    }

    public static synchronized void expandAggregations(final View inputView, final Block inputBlock) {
        if (isInputView(inputView)) {
            ((InputView) inputView).expandAggregations(inputBlock);
        }
    }

    public static synchronized void addKeyWordLimit(final View inputView, final String fieldName, final String... limitedStrings) {
        if (isInputView(inputView)) {
            ((InputView) inputView).addKeyWordLimit(fieldName, limitedStrings);
        }
    }

    public static synchronized void setKeyWordVisible(final View inputView, final boolean visible) {
        if (isInputView(inputView)) {
            ((InputView) inputView).setKeyWordVisible(visible);
        }
    }
}
