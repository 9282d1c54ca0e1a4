/*
 * A Swing action that runs a generate-details workflow for the selected document bean. It is
 * enabled only when the bean has a non-empty docId and status "A" or "L". act first settles
 * uncommitted edits and asks the user to confirm read-only mode. It then builds column mappings
 * and rows for a sample table, supplied by the subclass, and a picking table, built from the
 * client config and picking block, and passes them to GenerationView's dialog. The confirmed list
 * goes to the subclass's confirmGeneration, the outcome is reported, the bean is written back into
 * the document's top block and the lock action is fired.
 */
package com.bririren.framework;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class GenerateAction extends SingleSelectAction {
    
    private static final Log LOG = LogFactory.getLog(GenerateAction.class);

    private static final String PROPERTY_DOC_ID = "docId";
    
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    
    private static final String STATUS_ACTIVE = "A";

    private static final String STATUS_LOCKING = "L";

    public GenerateAction(View clientDocumentView, Block clientPickingBlock, Block clientGenerationBlock, Properties clientConfig) {
        // The superclass selects from the document's top block, so the action works on the
        // document bean currently shown; the cast requires clientDocumentView to be a
        // DocumentView.
        super(clientDocumentView, ((DocumentView) clientDocumentView).getDocumentPM().getDocument().getTopBlock());
        this.clientPickingBlock = clientPickingBlock;
        this.clientConfig = clientConfig;
        // postInit reads the bundle field, which is initialized before this constructor body runs,
        // so the name and icon can be set here.
        postInit();
    }

    @Override
    public final void act(Object beanCopyToActOn) {
        // in edit mode with uncommitted changes
        boolean isEditing = ((DocumentView) compoundView).isEditing();
        // When editing with pending changes, they are committed first; a failed commit ends the
        // action without any message from this method.
        if (isEditing && ((DocumentView) compoundView).hasUncommittedChanges()) {
            // need commit the changes first
            if (!DocumentViewBuilder.commitChanges(compoundView)) {
                // commit failed
                return;
            }
            // commit succeeded, return view mode but do not save it again
            ((DocumentView) compoundView).getBlockFullPM(-1).getBlockFormPM().getLockAction().actionPerformed(null);
        }
        // Checked again after the commit branch, so pending changes that remain (for example when
        // the view was not editing) block generation with an informational message.
        if (((DocumentView) compoundView).hasUncommittedChanges()) {
            JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_GENERATE"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);    
            return;
        }
        
        // make sure document view locked
        isEditing = ((DocumentView) compoundView).isEditing();
        // isEditing is read again because the lock action above may have changed it; when not
        // editing, any answer other than Yes, including closing the dialog, aborts.
        if (!isEditing) {
            int decision = JOptionPane.showConfirmDialog(null, this.bundle.getString("MESSAGE_CONFIRM_ENTER_READ_ONLY_MODE"), (String) this.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;    
            }    
        }
        
        // populate table mappings
        LinkedHashMap<String, String> sampleTableColumnMapping = this.getSampleTableColumnMapping();
        Set<TransformSupport> sampleTableTransformSupports = this.getSampleTableTransformSupports();
        LinkedHashMap<String, String> pickingTableColumnMapping = new LinkedHashMap<String, String>();
        // Picking columns start as identity mappings in the configured sequence, and LinkedHashMap
        // keeps that order for the dialog's columns.
        for (String fieldName : PropertyUtility.getColumnSequence(this.clientConfig, this.clientPickingBlock.getEffectiveName())) {
            pickingTableColumnMapping.put(fieldName, fieldName);
        }
        Map<String, String> pickingTitles = PropertyUtility.getColumnTitles(this.clientConfig, this.clientPickingBlock.getEffectiveName());
        // Titles only replace the values of columns already in the sequence; a title for a field
        // outside the sequence adds no column.
        for (String key : pickingTitles.keySet()) {
            if (pickingTableColumnMapping.containsKey(key)) {
                pickingTableColumnMapping.put(key, pickingTitles.get(key));    
            }    
        }
        // The explicit iterator lets fields that the picking block does not allow in views be
        // removed during iteration without a ConcurrentModificationException.
        for (Iterator<String> iterator = pickingTableColumnMapping.keySet().iterator(); iterator.hasNext(); ) {
            String fieldName = iterator.next(); 
            if (!this.clientPickingBlock.isViewFieldAllowed(fieldName)) {
                iterator.remove();  
            }
        }
        Set<TransformSupport> pickingTableTransformSupports = new HashSet<TransformSupport>();
        for (TransformSupport transformSupport : this.clientPickingBlock.getTransformSupports()) {
            // A transform support is kept if either its bound field or its transformed field is
            // still a visible picking column.
            if (pickingTableColumnMapping.containsKey(transformSupport.getBoundFieldName()) || pickingTableColumnMapping.containsKey(transformSupport.getTransformedFieldName())) {
                pickingTableTransformSupports.add(transformSupport); 
            }
        }

        // build initial table data
        TreeSet<Integer> indexSet = new TreeSet<Integer>();
        // Indices 0 to size-1 are collected, e.g. size 3 gives {0, 1, 2}, so every row in the
        // picking block is read for the dialog.
        int pickingBlockSize = this.clientPickingBlock.getBlockSize(); 
        for (int i = 0; i < pickingBlockSize; i++) {
            indexSet.add(i); 
        }
        List<Object> initialPickingList = this.clientPickingBlock.readObjectsNow(indexSet, null);
        indexSet.clear();
        List<GenerationBean> recoveringGenerationList = this.getRecoveringGenerationList(beanCopyToActOn);
        
        // popup generation dialog
        List<GenerationBean> confirmedGenerationList = GenerationView.showGenerationDialog((String) this.getValue(Action.NAME), this.getValueContexts(),
        this.getSampleLOVBean(), sampleTableColumnMapping, sampleTableTransformSupports, this.getPickingKeyFieldName(),
        pickingTableColumnMapping, pickingTableTransformSupports, initialPickingList, recoveringGenerationList);

        // interpret dialog results
        if (confirmedGenerationList == null) {
            // A null result is treated as cancellation: nothing is generated and the view is
            // neither refreshed nor locked again.
            return;
        }
        
        // calling downline method to generate details and save them
        boolean inputSucceeded = this.confirmGeneration(beanCopyToActOn, confirmedGenerationList);    
        // Either outcome continues to the cleanup and refresh below, so the bean is written back
        // even after a failed generation.
        if (inputSucceeded) {
            JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_GENERATE_SUCCEEDED"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);    
        }
        else {
            JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_GENERATE_FAILED"), (String) this.getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);    
        }
        
        // release collections
        initialPickingList.clear();
        // clear is called on the subclass's list and on the dialog's result, so both must be
        // non-null, mutable lists; confirmGeneration must not rely on the list's contents after it
        // returns.
        recoveringGenerationList.clear();
        sampleTableColumnMapping.clear();
        pickingTableColumnMapping.clear();
        confirmedGenerationList.clear();
        
        // refresh current displaying document bean
        Block documentTopBlock = ((DocumentView) compoundView).getDocumentPM().getDocument().getTopBlock();
        int linkedIndex = ((DocumentView) compoundView).getBlockFullPM(-1).getBlockFormPM().getLinkedIndex();
        // The acted-on bean copy replaces the top block entry at the form's linked index, so
        // changes confirmGeneration made to it become visible; the lock action is then fired.
        documentTopBlock.replaceAt(linkedIndex, beanCopyToActOn, true);
        ((DocumentView) compoundView).getBlockFullPM(-1).getBlockFormPM().getLockAction().actionPerformed(null);
    }
    
    @Override
    public final boolean furtherCheckEnabled(Object bean) {
        try {
            // BeanUtils reads the properties reflectively as strings; any failure, such as a bean
            // lacking these properties, is logged and disables the action.
            String docId = BeanUtils.getProperty(bean, PROPERTY_DOC_ID);  
            if (docId == null || docId.isEmpty()) {
                return false;     
            }
            String statusFlg = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);  
            return STATUS_ACTIVE.equals(statusFlg) || STATUS_LOCKING.equals(statusFlg);
        }
        catch (Throwable throwable) {
            LOG.error("error further checking enabled", throwable);
            return false;
        }
    }

    /**
     * Called once, after the dialog is confirmed; true selects the success message, false the
     * failure message.
     */
    public abstract boolean confirmGeneration(Object bean, List<GenerationBean> generationList);

    public abstract LOVBean getSampleLOVBean();

    public abstract LinkedHashMap<String, String> getSampleTableColumnMapping();

    public abstract Set<TransformSupport> getSampleTableTransformSupports();

    public abstract String getPickingKeyFieldName();

    /**
     * Must return a non-null, mutable list, because act clears it after the dialog closes.
     */
    public abstract List<GenerationBean> getRecoveringGenerationList(Object bean);
    
    private void postInit() {
        this.putValue(Action.NAME, this.bundle.getString("ACTION_GENERATE"));
        this.putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/bririren/framework/resource/assign16.png")));
    }
    
    private final ResourceBundle bundle = BundleGetter.getBundle();      
    private final Block clientPickingBlock;
    private final Properties clientConfig;
}
