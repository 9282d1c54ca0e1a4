/*
 * Opens a modal search over source rows and passes the rows the user checks to the abstract
 * transfer, which moves them into a destination row. act first settles the destination. On a line
 * block it is the header's single selected row plus the selected line copy; otherwise it is the
 * selected row copy alone. act then builds a new source Block from the source template and
 * buffering-thread classes, filled by overridable setup hooks. The destination bean, line bean and
 * source block are set only while the dialog is open and are cleared after it closes. A successful
 * transfer then triggers a refresh and reselect of the destination.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Transfers rows of a source into the selected document: performing it opens a search over the
 * source rows (template class and buffering thread given), the user checks the rows to bring in
 * and confirms, and transfer does the work. While the dialog is open the action is a value
 * context giving the destination bean and the selected destination line bean.
 */
public abstract class TransferAction extends SingleSelectAction implements ValueContext {

    /**
     * These are the context name and value ids that getContextValue answers to. Any other id gives
     * null.
     */
    public static final String CONTEXT_NAME_TRANSFER_ACTION = TransferAction.class.getName();
    public static final String VALUE_ID_DESTINATION_BEAN = "destinationBean";
    public static final String VALUE_ID_DESTINATION_LINE_BEAN = "destinationLineBean";
    public static final String VALUE_ID_SOURCE_APP_CODE = "sourceAppCode";
    public static final String VALUE_ID_DESTINATION_APP_CODE = "destinationAppCode";

    private static final Log LOG = LogFactory.getLog(TransferAction.class);

    /**
     * The bundle supplies the labels of the confirm and cancel actions and the text of the
     * empty-selection message.
     */
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final Properties clientConfig;
    private final Class sourceTemplateClass;
    private final Class sourceBufferingThreadClass;
    private final String sourceAppCode;
    private final String destinationAppCode;
    /**
     * This is read only when act builds the source block, so it must be set before the action is
     * performed. When it is null, the source block gets no security control from here.
     */
    private SecurityControl transferSecurityControl;
    /**
     * Non-null only between the start of act and the dialog closing. Outside that span the value
     * context answers null for both beans.
     */
    private Object destinationBean;
    private Object destinationLineBean;
    private Block sourceBlock;

    /**
     * Transfers into the header of the document (or the main block) the view shows.
     */
    protected TransferAction(final View compoundView, final Properties clientConfig, final Class sourceTemplateClass,
            final Class sourceBufferingThreadClass, final String sourceAppCode, final String destinationAppCode) {
        // findMainBlock returns null for a view that is neither a document view nor a search view.
        // The block is then null, the selection model is null, and getSelectedIndex stays -1, so
        // the action never acts.
        this(compoundView, findMainBlock(compoundView), clientConfig, sourceTemplateClass,
                sourceBufferingThreadClass, sourceAppCode, destinationAppCode);
    }

    /**
     * Transfers into the given block of the view; when it is not the header, its selected row is
     * the destination line bean.
     */
    protected TransferAction(final View compoundView, final Block block, final Properties clientConfig,
            final Class sourceTemplateClass, final Class sourceBufferingThreadClass, final String sourceAppCode,
            final String destinationAppCode) {
        super(compoundView, block);
        this.clientConfig = clientConfig;
        this.sourceTemplateClass = sourceTemplateClass;
        this.sourceBufferingThreadClass = sourceBufferingThreadClass;
        this.sourceAppCode = sourceAppCode;
        this.destinationAppCode = destinationAppCode;
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/framework/resource/source16.png")));
    }

    /**
     * Does the transfer of the checked source rows.
     *
     * @return true when the rows were transferred and the dialog may close
     */
    protected abstract boolean transfer(Object destinationBean, Object destinationLineBean, List<Object> sourceBeans);

    /**
     * Each setup hook returning null adds nothing to the source block, because createSourceBlock
     * skips null results. Subclasses override only the hooks they need.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        return null;
    }

    public List<TransformSupport> setupTransformSupports() {
        return null;
    }

    public Map<String, LOVBean> setupLOVBeans() {
        return null;
    }

    public SelectionControl setupSelectionControl() {
        return null;
    }

    public List<Calculator> setupCalculators() {
        return null;
    }

    public IndicationSwitch setupIndicationSwitch() {
        return null;
    }

    public Map<String, RendererDelegate> setupRendererDelegates() {
        return null;
    }

    /**
     * Whether the source rows are searched as soon as the dialog opens.
     */
    protected boolean allowAutoQuery() {
        return false;
    }

    /**
     * Whether the destination row is read again from the database after a transfer.
     */
    protected boolean replaceTopBlock() {
        // Consulted only after a successful transfer. Returning false skips the re-read of the
        // destination row, but the reselect and the line-block reload still happen.
        return true;
    }

    public void setTransferSecurityControl(final SecurityControl transferSecurityControl) {
        this.transferSecurityControl = transferSecurityControl;
    }

    public String getSourceAppCode() {
        return sourceAppCode;
    }

    public String getDestinationAppCode() {
        return destinationAppCode;
    }

    public Properties getClientConfig() {
        return clientConfig;
    }

    @Override
    public String getConextName() {
        return CONTEXT_NAME_TRANSFER_ACTION;
    }

    @Override
    public Object getContextValue(final String valueId) {
        // Both beans come back null whenever no transfer dialog is open.
        if (VALUE_ID_DESTINATION_BEAN.equals(valueId)) {
            return destinationBean;
        } else if (VALUE_ID_DESTINATION_LINE_BEAN.equals(valueId)) {
            return destinationLineBean;
        } else if (VALUE_ID_SOURCE_APP_CODE.equals(valueId)) {
            return sourceAppCode;
        } else if (VALUE_ID_DESTINATION_APP_CODE.equals(valueId)) {
            return destinationAppCode;
        }
        return null;
    }

    /**
     * Looks the value up in this action and the value contexts of the destination block.
     */
    public Object findValueIn(final String valueId, final String conextName, final boolean searchOthers) {
        // The lookup array puts this action ahead of the destination block's value contexts. The
        // temporary list is cleared after the lookup.
        final List<ValueContext> valueContexts = new ArrayList<ValueContext>(Arrays.asList(getValueContexts()));
        valueContexts.add(0, this);
        final Object value = ValueContextUtility.findValueIn(valueContexts.toArray(new ValueContext[0]), valueId,
                conextName, searchOthers);
        valueContexts.clear();
        return value;
    }

    @Override
    public void cleanup() {
        // Releases the security control and the destination beans after the listeners are removed
        // in the superclass.
        super.cleanup();
        transferSecurityControl = null;
        destinationBean = null;
        destinationLineBean = null;
    }

    /**
     * Opens the transfer dialog for the selected destination row.
     */
    @Override
    public void act(final Object beanCopyToActOn) {
        final Block headerBlock = findMainBlock(compoundView);
        // Acting on a block other than the header makes this a line transfer. The header row is
        // read from the header block's own selection.
        if (headerBlock != null && headerBlock != block && compoundView != null) {
            final BlockFullPM headerBlockFullPM = compoundView.getBlockFullPM(headerBlock);
            // With no single header selection (none, or a range), the header index is -1 and the
            // destination bean stays null.
            final int headerIndex = headerBlockFullPM == null ? -1 : getSingleSelectedIndex(
                    headerBlockFullPM.getBlockTablePM().getListSelectionModel());
            destinationBean = headerIndex < 0 ? null : headerBlock.readObjectNow(headerIndex, null);
            destinationLineBean = beanCopyToActOn;
        } else {
            destinationBean = beanCopyToActOn;
            destinationLineBean = null;
        }
        // Captured before the modal dialog so that the refresh afterwards targets the row that was
        // acted on.
        final int destinationIndex = getSelectedIndex();
        // A fresh source block is built for every opening, so hook results are applied anew each
        // time.
        sourceBlock = createSourceBlock();
        final CompoundSearchView transferView = new CompoundSearchView(sourceBlock, clientConfig, false);
        final BlockFullPM sourceBlockFullPM = transferView.getBlockFullPM(sourceBlock);
        // Runs the source table's multi-selection toggle with no event, then shows its
        // multi-selection column so rows can be checked.
        sourceBlockFullPM.getBlockTablePM().getToggleMultiSelectionAction().actionPerformed(null);
        transferView.setMultiSelectionVisible(sourceBlock, true);
        final Set<CriteriaItem> preloadedCriteriaItems = setupPreloadedCriteriaItems();
        transferView.setPreloadedCriteriaItems(preloadedCriteriaItems);

        // The dialog is modal and has no owner frame, so setVisible below blocks until the dialog
        // is disposed.
        final JDialog dialog = new JDialog((Frame) null, (String) getValue(Action.NAME), true);
        // A one-element array lets the anonymous confirm action report success back to act, since
        // a captured local must be final.
        final boolean[] transferred = {false};
        final Action confirmAction = new AbstractAction(bundle.getString("ACTION_CONFIRM_TRANSFER"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/confirm16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                final List<Object> sourceBeans = sourceBlockFullPM.getBlockTablePM().getMultiSelectedObjects(null);
                // With nothing checked, a message is shown and the dialog stays open.
                if (sourceBeans.isEmpty()) {
                    JOptionPane.showMessageDialog(dialog, bundle.getString("MESSAGE_NOTHING_TO_TRANSFER"),
                            (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                // transfer gets its own copy of the checked rows. When it returns false, the
                // dialog stays open so the user can change the checks and confirm again.
                if (transfer(destinationBean, destinationLineBean, new ArrayList<Object>(sourceBeans))) {
                    transferred[0] = true;
                    dialog.dispose();
                }
                sourceBeans.clear();
            }
        };
        final Action cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                dialog.dispose();
            }
        };
        final JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        toolBar.add(confirmAction);
        toolBar.add(cancelAction);
        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().add(toolBar, BorderLayout.NORTH);
        dialog.getContentPane().add(transferView, BorderLayout.CENTER);
        // Closing the window disposes it just as cancel does, and transferred stays false.
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        dialog.pack();
        // The bounds are set after pack, so the dialog fills the screen's usable area regardless
        // of its packed size.
        dialog.setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
        if (allowAutoQuery()) {
            transferView.doSearch(null);
        }
        // Returns only once confirm, cancel or the window close has disposed the dialog.
        dialog.setVisible(true);

        // Teardown runs after every close. The source view is cleaned up and the source block
        // dropped before any refresh.
        dialog.getContentPane().removeAll();
        transferView.cleanup();
        sourceBlock = null;
        if (transferred[0]) {
            refreshDestination(destinationIndex);
        }
        destinationBean = null;
        destinationLineBean = null;
    }

    /**
     * @return the block of the rows to transfer from, set up through the hooks, or null while no
     *         transfer dialog is open
     */
    protected Block getSourceBlock() {
        return sourceBlock;
    }

    /**
     * The source block gets the destination block's value contexts first, then this action, so its
     * lookups can reach the destination beans. The temporary context array is nulled out
     * afterwards.
     */
    private Block createSourceBlock() {
        final Block newSourceBlock = new Block(sourceTemplateClass, sourceBufferingThreadClass);
        final ValueContext[] valueContexts = getValueContexts();
        for (final ValueContext valueContext : valueContexts) {
            newSourceBlock.addValueContext(valueContext);
        }
        Arrays.fill(valueContexts, null);
        newSourceBlock.addValueContext(this);
        final List<TransformSupport> transformSupports = setupTransformSupports();
        if (transformSupports != null) {
            for (final TransformSupport transformSupport : transformSupports) {
                newSourceBlock.addTransformSupport(transformSupport);
            }
        }
        final Map<String, LOVBean> lovBeans = setupLOVBeans();
        if (lovBeans != null) {
            for (final String fieldName : lovBeans.keySet()) {
                newSourceBlock.registerLOVBean(fieldName, lovBeans.get(fieldName));
            }
        }
        final List<Calculator> calculators = setupCalculators();
        if (calculators != null) {
            for (final Calculator calculator : calculators) {
                newSourceBlock.addCalculator(calculator);
            }
        }
        final IndicationSwitch indicationSwitch = setupIndicationSwitch();
        if (indicationSwitch != null) {
            newSourceBlock.setIndicationSwitch(indicationSwitch);
        }
        final Map<String, RendererDelegate> rendererDelegates = setupRendererDelegates();
        if (rendererDelegates != null) {
            for (final String fieldName : rendererDelegates.keySet()) {
                newSourceBlock.registerRendererDelegate(fieldName, rendererDelegates.get(fieldName));
            }
        }
        final SelectionControl selectionControl = setupSelectionControl();
        if (selectionControl != null) {
            newSourceBlock.setSelectionControl(selectionControl);
        }
        if (transferSecurityControl != null) {
            newSourceBlock.setSecurityControl(transferSecurityControl);
        }
        return newSourceBlock;
    }

    /**
     * Reads the destination row again when asked to, then selects it again so its lines reload;
     * a transfer into a line may add lines beside it (a split over batches), so a line block is
     * read again whole.
     */
    private void refreshDestination(final int destinationIndex) {
        try {
            // The stored index is re-checked against the current block size before the refresh.
            if (destinationIndex >= 0 && replaceTopBlock() && destinationIndex < block.getBlockSize()) {
                block.refreshAt(destinationIndex);
            }
            // reselect reads the current single selection, not destinationIndex, and selects that
            // row again so its lines reload.
            reselect();
            // A line block (anything other than the main block) is loaded again whole, because the
            // transfer may have added lines.
            if (block != findMainBlock(compoundView)) {
                block.loadData();
            }
        } catch (Throwable throwable) {
            LOG.error("error refreshing destination", throwable);
        }
    }

    /**
     * Unlike getSelectedIndex, this does not check the index against any block size, and it needs
     * a non-null selection model.
     */
    private static int getSingleSelectedIndex(final ListSelectionModel listSelectionModel) {
        if (listSelectionModel.isSelectionEmpty()
                || listSelectionModel.getMinSelectionIndex() != listSelectionModel.getMaxSelectionIndex()) {
            return -1;
        }
        return listSelectionModel.getMinSelectionIndex();
    }

    /**
     * @return the header block of a document view or the main block of an enquiry or master view
     */
    static Block findMainBlock(final View compoundView) {
        // Any other kind of view, or null, gives null.
        if (compoundView instanceof DocumentView) {
            return ((DocumentView) compoundView).getDocumentPM().getDocument().getTopBlock();
        }
        if (compoundView instanceof CompoundSearchView) {
            return ((CompoundSearchView) compoundView).getMainBlock();
        }
        return null;
    }
}
