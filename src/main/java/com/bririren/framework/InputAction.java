/*
 * Subclasses supply the filter, input and info blocks and the preloaded criteria, and act wires
 * them into an input view together with a fresh sample block and the input adapter. act shows the
 * view, copies the picked (positive) and dropped (negative) rows once showInputDialog returns, and
 * passes them to confirmInput unless the adapter confirms on its own. A confirmed input refreshes
 * the destination row in the main block. destinationBean and inputView hold state only while act
 * runs and are reset in its finally block, so getContextValue reports no pick at any other time.
 * Set the input adapter before act for it to take part.
 */
package com.bririren.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Lets the user pick items into the selected document through an input view: a filter block to
 * search, an input block collecting the picked rows and info blocks about the selected row. On
 * confirm the picked and dropped rows are handed to confirmInput. While the view is open the
 * action is a value context giving the destination bean, the selected bean and whether a pick is
 * going on.
 */
public abstract class InputAction extends SingleSelectAction implements ValueContext {

    /**
     * Blocks look up this action's values under its full class name.
     */
    public static final String CONTEXT_NAME_INPUT_ACTION = InputAction.class.getName();
    public static final String VALUE_ID_DESTINATION_BEAN = "destinationBean";
    public static final String VALUE_ID_SELECTED_BEAN = "selectedBean";
    public static final String VALUE_ID_SELECTED_FILTER_BEAN = "selectedFilterBean";
    public static final String VALUE_ID_PICKING = "picking";
    public static final String VALUE_ID_GENERIC_MODE = "genericMode";

    private static final Log LOG = LogFactory.getLog(InputAction.class);

    /**
     * Only its template and buffering thread classes are used, to build a new sample block on each
     * act.
     */
    private final Block clientRecoveringSampleBlock;
    private final Properties clientConfig;
    private final String destinationAppCode;
    /**
     * May be null; then every confirm goes through confirmInput.
     */
    private InputAdapter inputAdapter;
    private Object destinationBean;
    private InputView inputView;

    public InputAction(final View clientDocumentView, final Block clientRecoveringSampleBlock,
            final Properties clientConfig, final String destinationAppCode) {
        // The main block of the document view is the one whose selected row is the destination,
        // refreshed after a confirmed input.
        super(clientDocumentView, TransferAction.findMainBlock(clientDocumentView));
        this.clientRecoveringSampleBlock = clientRecoveringSampleBlock;
        this.clientConfig = clientConfig;
        this.destinationAppCode = destinationAppCode;
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/framework/resource/pick16_2.png")));
    }

    public abstract Block setupFilterBlock();

    public abstract Block setupInputBlock();

    public abstract LinkedHashMap<Block, Boolean> setupInfoBlocks();

    public abstract Set<CriteriaItem> setupPreloadedCriteriaItems();

    /**
     * @return true when the input was saved into the destination document
     */
    public abstract boolean confirmInput(String destinationAppCode, Object destinationBean,
            List<Object> positiveObjects, List<Object> negativeObjects);

    public void setInputAdapter(final InputAdapter inputAdapter) {
        this.inputAdapter = inputAdapter;
    }

    public InputAdapter getInputAdapter() {
        return inputAdapter;
    }

    public String getDestinationAppCode() {
        return destinationAppCode;
    }

    /**
     * @return the value contexts of the destination block followed by this action
     */
    public ValueContext[] getInputActionValueContexts() {
        // The copy lets this action be appended last without changing the superclass's array.
        final List<ValueContext> valueContexts = new ArrayList<ValueContext>(Arrays.asList(getValueContexts()));
        valueContexts.add(this);
        return valueContexts.toArray(new ValueContext[0]);
    }

    @Override
    public String getConextName() {
        return CONTEXT_NAME_INPUT_ACTION;
    }

    @Override
    public Object getContextValue(final String valueId) {
        // Answered before the view check: act sets the bean before the setup methods run, so
        // blocks built there can already read it.
        if (VALUE_ID_DESTINATION_BEAN.equals(valueId)) {
            return destinationBean;
        }
        // A local copy, so a reset to null in act's finally block cannot strike between the null
        // check and the calls below.
        final InputView currentInputView = inputView;
        if (currentInputView == null) {
            // Outside an open view, picking reads as false rather than null; every other id gives
            // null.
            return VALUE_ID_PICKING.equals(valueId) ? Boolean.FALSE : null;
        }
        if (VALUE_ID_SELECTED_BEAN.equals(valueId)) {
            return currentInputView.getSelectedBean();
        } else if (VALUE_ID_SELECTED_FILTER_BEAN.equals(valueId)) {
            return currentInputView.getSelectedFilterBean();
        } else if (VALUE_ID_PICKING.equals(valueId)) {
            return currentInputView.isPicking();
        } else if (VALUE_ID_GENERIC_MODE.equals(valueId)) {
            return currentInputView.isGenericMode();
        }
        return null;
    }

    /**
     * Opens the input view for the selected document and, once it is confirmed, hands the picked
     * rows to confirmInput; a successful input reloads the document row.
     */
    @Override
    public void act(final Object beanCopyToActOn) {
        // Taken before the dialog opens, since the selection may change while it is shown.
        final int destinationIndex = getSelectedIndex();
        destinationBean = beanCopyToActOn;
        Block sampleBlock = null;
        try {
            final Block filterBlock = setupFilterBlock();
            final Block inputBlock = setupInputBlock();
            LinkedHashMap<Block, Boolean> infoBlocks = setupInfoBlocks();
            // A null result becomes an empty map, so the builder always gets one.
            if (infoBlocks == null) {
                infoBlocks = new LinkedHashMap<Block, Boolean>();
            }
            final Set<CriteriaItem> preloadedCriteriaItems = setupPreloadedCriteriaItems();
            sampleBlock = new Block(clientRecoveringSampleBlock.getTemplateClass(),
                    clientRecoveringSampleBlock.getBufferingThreadClass());
            inputView = (InputView) InputViewBuilder.buildInputView(true, clientConfig, preloadedCriteriaItems,
                    sampleBlock, new ArrayList<Object>(), filterBlock, inputBlock, infoBlocks,
                    inputBlock.getMatrixAdapter(), inputAdapter);
            InputView.showInputDialog((String) getValue(Action.NAME), inputView);
            // Copied so the lists outlive inputView.cleanup below.
            final List<Object> positiveObjects = new ArrayList<Object>(inputView.getPositiveObjects());
            final List<Object> negativeObjects = new ArrayList<Object>(inputView.getNegativeObjects());
            // With a custom confirm the adapter does the confirming itself, so confirmed is true
            // and confirmInput is skipped; otherwise, if both lists are empty, confirmed stays
            // false and nothing reloads.
            final boolean customConfirm = inputAdapter != null && inputAdapter.isCustomConfirm();
            boolean confirmed = customConfirm;
            if (!customConfirm && (!positiveObjects.isEmpty() || !negativeObjects.isEmpty())) {
                confirmed = confirmInput(destinationAppCode, destinationBean, positiveObjects, negativeObjects);
            }
            positiveObjects.clear();
            negativeObjects.clear();
            inputView.cleanup();
            if (confirmed) {
                // The index is checked again because the block may have shrunk; an index of -1 (no
                // selection) skips the refresh, but reselect still runs.
                if (destinationIndex >= 0 && destinationIndex < block.getBlockSize()) {
                    block.refreshAt(destinationIndex);
                }
                reselect();
            }
        } catch (Throwable throwable) {
            LOG.error("error inputting", throwable);
        } finally {
            // Clearing these makes getContextValue report that no pick is going on.
            inputView = null;
            destinationBean = null;
            if (sampleBlock != null) {
                sampleBlock.cleanup();
            }
        }
    }
}
