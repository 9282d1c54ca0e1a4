/*
 * Runs a two-stage import over two internal blocks: a conversion block of template-class beans,
 * loaded from the clipboard, another block or a file, and a validation block of Validation
 * records. The importer registers itself as a listener and value context on both blocks. Its
 * settings (load type, field names, file, filter level) are exposed through getContextValue, and
 * its listener callbacks keep the converting and validating flags. When conversion data is
 * exhausted, validation is loaded automatically. Load, filter, removal and commit requests are
 * ignored while either flag is set. commit builds a thread of the configured class over the
 * conversion block and starts it, unless errors were found or nothing is loaded.
 */
package com.bririren.framework;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class Importer extends BlockAdapter implements ValueContext {
    
    /**
     * The three load types are stored in loadType and handed out under VALUE_ID_LOAD_TYPE.
     */
    public static final int LOAD_TYPE_CLIPBOARD = 0;
    
    public static final int LOAD_TYPE_BLOCK = 1;
    
    public static final int LOAD_TYPE_FILE = 2;

    public static final String CONTEXT_NAME_IMPORTER = Importer.class.getName();

    public static final String VALUE_ID_DEFAULTS_APPLIER = "defaultsApplier";
    
    public static final String VALUE_ID_OVERWRITER = "overwriter";
    
    /**
     * This id returns loadType, which can hold any of the three LOAD_TYPE constants.
     */
    public static final String VALUE_ID_LOAD_TYPE = "loadFromSystemClipboard";
    
    public static final String VALUE_ID_FIELD_NAMES = "fieldNames";
    
    public static final String VALUE_ID_TRANSFORM_SUPPORTS = "transformSupports";
      
    public static final String VALUE_ID_TRIM_SPACES = "trimSpaces";
    
    public static final String VALUE_ID_CONVERSION_FILE = "conversionFile";
    
    public static final String VALUE_ID_CONVERSION_BLOCK_SIZE = "conversionBlockSize";
    
    public static final String VALUE_ID_FILTERING_RESULT_LEVEL = "filteringResultLevel";
    
    public static final String VALUE_ID_IMPORTING_BLOCK = "importingBlock";
            
    public static final String VALUE_ID_IMPORTING_FILE = "importingFile";
    
    public static final String VALUE_ID_AUTOMATORS = "automators";

    public static final String VALUE_ID_VALIDATORS = "validators";

    public static final String PROP_FILTERING_RESULT_LEVEL = "filteringResultLevel";
    
    /**
     * Uses no overwriter and does not share resources.
     */
    public Importer(Class templateClass, DefaultsApplier defaultsApplier, Class committingThreadClass) {
        this(templateClass, defaultsApplier, null, committingThreadClass, false);
    }

    Importer(Class templateClass, DefaultsApplier defaultsApplier, Overwriter overwriter, Class committingThreadClass, boolean shareResource) {
        // The conversion block buffers through ConversionBufferingThread; the validation block
        // holds Validation beans and buffers through ValidationBufferingThread.
        this.conversionBlock = new Block(templateClass, null, ConversionBufferingThread.class, shareResource);
        this.validationBlock = new Block(Validation.class, ValidationBufferingThread.class);
        this.conversionBlock.setDefaultsApplier(defaultsApplier);
        this.conversionBlock.setOverwriter(overwriter);
        this.committingThreadClass = committingThreadClass;
        postInit();
    }
    
    // implementing ValueContext.getConextName
    @Override
    public String getConextName() {
        return CONTEXT_NAME_IMPORTER;
    }

    // implementing ValueContext.getContextValue
    @Override
    public Object getContextValue(String valueId) {
        // Comparison starts from the constant, so a null valueId falls through to the null result
        // instead of throwing; int and boolean fields are returned autoboxed.
        if (VALUE_ID_DEFAULTS_APPLIER.equals(valueId)) {
            return this.conversionBlock.getDefaultsApplier();
        }
        else if (VALUE_ID_OVERWRITER.equals(valueId)) {
            return this.conversionBlock.getOverwriter();
        }
        else if (VALUE_ID_LOAD_TYPE.equals(valueId)) {
            return this.loadType;
        }
        else if (VALUE_ID_FIELD_NAMES.equals(valueId)) {
            return this.fieldNames;
        }
        else if (VALUE_ID_TRANSFORM_SUPPORTS.equals(valueId)) {
            return this.transformSupports;
        }
        else if (VALUE_ID_TRIM_SPACES.equals(valueId)) {
            return this.trimSpaces;
        }
        else if (VALUE_ID_CONVERSION_FILE.equals(valueId)) {
            // Read from the conversion block at call time rather than stored here.
            return this.conversionBlock.getLastTempFile();
        }
        else if (VALUE_ID_CONVERSION_BLOCK_SIZE.equals(valueId)) {
            return this.conversionBlock.getBlockSize();
        }
        else if (VALUE_ID_AUTOMATORS.equals(valueId)) {
            return this.conversionBlock.getAutomators();
        }
        else if (VALUE_ID_VALIDATORS.equals(valueId)) {
            return this.conversionBlock.getValidators();
        }
        else if (VALUE_ID_FILTERING_RESULT_LEVEL.equals(valueId)) {
            return this.filteringResultLevel;
        }
        else if (VALUE_ID_IMPORTING_BLOCK.equals(valueId)) {
            return this.importingBlock;
        }
        else if (VALUE_ID_IMPORTING_FILE.equals(valueId)) {
            return this.importingFile;
        }
        else {
            // giving up
            return null;
        }
    }
    
    // implementing BlockListener.blockInitiated
    @Override
    public void blockInitiated(Block source) {
        // Events from blocks other than the two owned ones are ignored in every callback.
        if (source == this.conversionBlock) {
            this.converting = true;
        }
        else if (source == this.validationBlock){
            this.validating = true;
        }
    }
    
    // implementing BlockListener.blockDataExhausted
    @Override
    public void blockDataExhausted(Block source) {
        // A finished conversion starts validation over the converted data, so each completed load
        // is validated without a separate call.
        if (source == this.conversionBlock) {
            // start validation on converted data
            this.validationBlock.loadData();
            this.converting = false;
        }
        else if (source == this.validationBlock) {
            // validation finished
            this.validating = false;
            // A removal requested while the level was not 2 runs here, once the level-2 validation
            // has finished.
            if (this.filteringResultLevel == 2 && this.scheduledRemovingProblematicRecords) {
                this.performRemovingProblematicRecords();
            }
        }
    }

    // implementing BlockListener.blockDataTruncated
    @Override
    public void blockDataTruncated(Block source) {
        // Truncation only clears the busy flag; no validation is started for truncated conversion
        // data.
        if (source == this.conversionBlock) {
            this.converting = false;
        }
        else if (source == this.validationBlock){
            this.validating = false;
        }
    }
    
    // implementing BlockListener.blockCleared
    @Override
    public void blockCleared(Block source) {
        if (source == this.conversionBlock) {
            // clear validation block when importing block cleared
            this.validationBlock.clear();
            this.converting = false;
        }
        else if (source == this.validationBlock){
            this.validating = false;
        }
    }
    
    // implementing BlockListener.blockModified
    @Override
    public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
        // Type 3 with a non-null object reuses blockDataExhausted, which reloads the entire
        // validation block, not just the replaced record, and clears converting.
        if (source == this.conversionBlock && 3 == modifiedType && modifiedObject != null) {
            // validate replaced single record
            this.blockDataExhausted(source);
        }
    }
    
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        this.propertyChangeSupport.addPropertyChangeListener(listener);
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        this.propertyChangeSupport.removePropertyChangeListener(listener);    
    }

    /** 
     * To add any specific value context, which holds values
     * shareable across different components, for example referencing to
     * the block master of the importer.     
     * @param valueContext -  a ValueContext
     *
     */
    public void addValueContext(ValueContext valueContext) {
        // Added to both blocks, so conversion and validation see the same shared values.
        this.conversionBlock.addValueContext(valueContext);
        this.validationBlock.addValueContext(valueContext);
    }
    
    public void addAutomator(Automator automator) {
        this.conversionBlock.addAutomator(automator);    
    }
    
    public void addValidator(Validator validator) {
        this.conversionBlock.addValidator(validator);      
    }
    
    public void addTransformSupport(TransformSupport transformSupport) {
        this.conversionBlock.addTransformSupport(transformSupport);    
    }
    
    public void setSecurityControl(SecurityControl securityControl) {
        // The control is wrapped in ImporterSecurityControl before it reaches the conversion
        // block; renderer and editor delegates below are wrapped in the same way.
        this.conversionBlock.setSecurityControl(new ImporterSecurityControl(securityControl));    
    }
    
    public void registerReadOnlyFieldNames(String... readOnlyFieldNames) {
        this.conversionBlock.registerReadOnlyFieldNames(readOnlyFieldNames);    
    }
    
    public void registerLOV(String fieldName, LOVBean bean) {
        this.conversionBlock.registerLOVBean(fieldName, bean);    
    }
    
    public void registerRendererDelegate(String fieldName, RendererDelegate rendererDelegate) {
        this.conversionBlock.registerRendererDelegate(fieldName, new ImporterRendererDelegate(rendererDelegate));    
    }
    
    public void registerEditorDelegate(String fieldName, EditorDelegate editorDelegate) {
        this.conversionBlock.registerEditorDelegate(fieldName, new ImporterEditorDelegate(editorDelegate));    
    }
    
    public void toggleTrimSpaces() {
        // trimSpaces starts as true and is read by others through VALUE_ID_TRIM_SPACES, so a
        // toggle affects only loads that read it afterwards.
        this.trimSpaces = !this.trimSpaces;    
    }

    public void loadFromSystemClipboard(String[] fieldNames, TransformSupport[] transformSupports) {
        // A busy importer ignores the request silently; otherwise clear drops earlier data and
        // settings before the new ones are stored.
        if (this.converting || this.validating) {
            // still loading data
            return;    
        }
        this.clear();
        this.loadType = LOAD_TYPE_CLIPBOARD;
        this.fieldNames = fieldNames;
        this.transformSupports = transformSupports;
        this.conversionBlock.loadData();
    }
    
    public void loadWithBlock() {
        if (this.converting || this.validating) {
            // still loading data
            return;    
        }
        // After clear, fieldNames and transformSupports stay null for a block load; importingBlock
        // comes from setImportingBlock and clear does not reset it.
        this.clear();
        this.loadType = LOAD_TYPE_BLOCK;
        this.conversionBlock.loadData();
    }
    
    public void loadFromFile(File file, String[] fieldNames, TransformSupport[] transformSupports) {
        // A null or missing file returns silently and keeps the previously loaded data.
        if (this.converting || this.validating || file == null || !file.exists()) {
            // still loading data or no file to load
            return;    
        }
        this.clear();
        this.loadType = LOAD_TYPE_FILE;
        this.fieldNames = fieldNames;
        this.transformSupports = transformSupports;
        this.importingFile = file;
        this.conversionBlock.loadData();
    }
    
    public void commit(CommittingThreadListener committingThreadListener) {
        // ValidationBufferingThread.isErrorFound is a static call, so it takes no argument tied to
        // this importer; a still-running committing thread also blocks a new commit.
        if (this.converting || this.validating || this.isCommitting() || ValidationBufferingThread.isErrorFound() || this.conversionBlock.getBlockSize() == 0) {
            // busy, errors found or nothing to commit
            return;    
        }

        try {
            // The class must be a CommittingThread with a public constructor taking a Block; any
            // reflection or cast failure is logged and the commit is dropped.
            this.currentCommittingThread = (CommittingThread) this.committingThreadClass.getConstructor(Block.class).newInstance(this.conversionBlock);
        }
        catch (Exception ex) {
            LOG.error("error creating committing thread", ex);
            return;
        }
        if (committingThreadListener != null) {
            // The listener is added before start, so it is registered before the thread runs.
            this.currentCommittingThread.addCommittingThreadListener(committingThreadListener);   
        }
        this.currentCommittingThread.start();    
    }
    
    public void clear() {
        this.conversionBlock.clear();
        this.validationBlock.clear();
        this.importingFile = null;
        if (this.fieldNames != null) {
            // The arrays passed to the load methods are stored by reference, so this fill nulls
            // the caller's own arrays as well.
            Arrays.fill(this.fieldNames, null);
            this.fieldNames = null;
        }
        if (this.transformSupports != null) {
            Arrays.fill(this.transformSupports, null);
            this.transformSupports = null;
        }
    }
    
    public void filterValidation(int filteringResultLevel) {
        // Since filteringResultLevel starts at Integer.MIN_VALUE, the first call with any real
        // level proceeds; a repeated level is ignored without reloading.
        if (this.converting || this.validating || this.filteringResultLevel == filteringResultLevel) {
            // still loading data or level unchanged
            return;    
        }
        this.setFilteringResultLevel(filteringResultLevel);
        this.validationBlock.loadData();
    }
    
    // must run in EDT
    public void removeProblematicRecords() {
        if (this.converting || this.validating) {
            // still loading data
            return;    
        }
        // Below level 2, the removal is scheduled and the filter is switched; blockDataExhausted
        // performs it once that validation completes.
        if (this.filteringResultLevel != 2) {
            this.scheduledRemovingProblematicRecords = true;
            this.filterValidation(2);
        }
        else {
            // high level validation results already fetechd 
            this.performRemovingProblematicRecords();
        }    
    }
    
    public void cleanup() {
        this.clear();
        this.conversionBlock.cleanup();
        this.validationBlock.cleanup();    
        if (this.importingBlock != null) {
            this.importingBlock.cleanup(); 
        }
    }

    public Block getConversionBlock() {
        return this.conversionBlock;
    }
    
    public Block getValidationBlock() {
        return this.validationBlock;
    }

    public boolean isConverting() {
        return this.converting;
    }
    
    public boolean isValidating() {
        return this.validating;
    }
    
    void setImportingBlock(Block importingBlock) {
        this.importingBlock = importingBlock;   
    }
    
    private void postInit() {
        this.conversionBlock.setRecordControlIgnored(true);
        this.conversionBlock.addValueContext(this);
        this.validationBlock.addValueContext(this);
        this.conversionBlock.addBlockListener(this);    
        this.validationBlock.addBlockListener(this);
        this.conversionBlock.setDocumentMode(true);
        this.conversionBlock.enableModification(true);
        
        Set<Validator> adHocValidators = ImporterColumnLengthValidator.buildImportColumnLengthValidators(this.conversionBlock);
        for (Validator validator : adHocValidators) {
            this.conversionBlock.addValidator(validator); 
        }
        adHocValidators.clear();
    }
    
    private boolean isCommitting() {
        return this.currentCommittingThread != null && this.currentCommittingThread.isAlive();    
    }
    
    private void performRemovingProblematicRecords() {
        try {
            // Every return, including the early ones and a declined dialog, passes through the
            // finally block, which reloads validation.
            if (this.converting || this.validating) {
                // still loading data
                return;    
            }
            if (this.filteringResultLevel != 2) {
                // only support removal from severe problem level
                return;    
            }
            if (this.conversionBlock.getBlockSize() == 0 || this.validationBlock.getBlockSize() == 0) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_NO_PROBLEMATIC_RECORDS_FOUND"), this.bundle.getString("ACTION_REMOVE_PROBLEMATIC_RECORDS"), JOptionPane.INFORMATION_MESSAGE);
                return;    
            }
            int decision = JOptionPane.showConfirmDialog(null, this.bundle.getString("MESSAGE_CONFIRM_REMOVE_PROBLEMATIC_RECORDS"), this.bundle.getString("ACTION_REMOVE_PROBLEMATIC_RECORDS"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;    
            }    
            
            // fetch problematic record indice
            int validationBlockSize = this.validationBlock.getBlockSize(); 
            TreeSet<Integer> indexSet = new TreeSet<Integer>();
            for (int i = 0; i < validationBlockSize; i++) {
                indexSet.add(i); 
            }
            // Reads the row property of every validation record; with level 2, these are the rows
            // that have severe problems.
            List<Object> rows = this.validationBlock.readObjectsNow(indexSet, "row");
            indexSet.clear();
            
            // rows are 1-based
            this.conversionBlock.enableModification(true);
            for (Object row : rows) {
                // Rows are 1-based, so row 5 removes conversion index 4.
                this.conversionBlock.removeAt(((Integer) row).intValue() - 1);
            }
            this.conversionBlock.mergeModificationToFile();
        }
        finally {
            this.scheduledRemovingProblematicRecords = false;
            // Modification is left disabled afterwards, although postInit enabled it.
            this.conversionBlock.enableModification(false);
            this.validationBlock.loadData();
        }
    }
    
    private void setFilteringResultLevel(int filteringResultLevel) {
        int oldFilteringResultLevel = this.filteringResultLevel;
        this.filteringResultLevel = filteringResultLevel;
        // PropertyChangeSupport fires only when old and new differ; filterValidation already
        // guarantees they do.
        this.propertyChangeSupport.firePropertyChange(PROP_FILTERING_RESULT_LEVEL, oldFilteringResultLevel, this.filteringResultLevel);
    }
    
    private final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    
    private final ResourceBundle bundle = BundleGetter.getBundle();    
    
    private final Class committingThreadClass;
    
    private final Block conversionBlock;
     
    private final Block validationBlock;

    private int loadType;
    
    private String[] fieldNames;
    
    private TransformSupport[] transformSupports;
    
    private boolean trimSpaces = true;

    /**
     * Integer.MIN_VALUE marks that no filter level has been chosen yet.
     */
    private int filteringResultLevel = Integer.MIN_VALUE;
    
    private Block importingBlock;
    
    private File importingFile;
    
    /**
     * Set and cleared only by the block listener callbacks; every load, filter, removal and commit
     * request checks these two flags.
     */
    private boolean converting = false;
        
    private boolean validating = false;
    
    /**
     * Keeps the last started thread so isCommitting can test whether it is still alive.
     */
    private CommittingThread currentCommittingThread = null;

    /**
     * Set by removeProblematicRecords and reset in the finally of
     * performRemovingProblematicRecords.
     */
    private boolean scheduledRemovingProblematicRecords = false;
    
    private static final Log LOG = LogFactory.getLog(Importer.class);
}
