/*
 * Presentation model for a criteria search panel. It lays the criteria fields of a bean template
 * out in two side-by-side tables, backed by two item lists, and offers a free-text generic mode
 * beside an advanced per-field mode. Both table models read the same pair of lists, and dragging a
 * row moves the item between them. Each layout change is written into the client properties and
 * saved through ConfigUtility. Callers must go through stopEditingAndBuildCriteriaItems, or
 * getCurrentCriteriaItems, before reading the Criteria. That step commits open cell editors and
 * replaces the Criteria's item set from either the search text or the edited items.
 */
package com.bririren.framework;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.activation.DataHandler;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.TransferHandler;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Plays three roles at once. As a TransferHandler it moves table rows between the two criteria
 * tables. As a Comparator it orders items by display name with a locale collator. As a
 * ValueContext it exposes the values of items whose keyword is "=" to list-of-values dialogs.
 */
class CriteriaPM extends TransferHandler implements Comparator<CriteriaItem>, ValueContext{
    
    /**
     * Property names sent through propertyChangeSupport with the old and new boolean whenever the
     * matching flag is set through its private setter.
     */
    public static final String PROP_KEYWORDVISIBLE = "keywordVisible";
    
    public static final String PROP_DRAGENABLED = "dragEnabled";
    
    public static final String PROP_GENERICSEARCH = "genericSearch";

    /**
     * Every table model reports this many columns. The constants below give the index of each
     * column, and getCriteriaItemsTableValueAt treats a negative column as a request for the whole
     * CriteriaItem.
     */
    static final int COLUMN_COUNT = 3;
    
    static final int COLUMN_DISPLAY_NAME = 0;
    
    static final int COLUMN_KEY_WORD = 1;
    
    static final int COLUMN_VALUE = 2;
    
    /**
     * Commons Logging logger, used for flavor creation, transfer, bean building and text access
     * failures.
     */
    private static final Log LOG = LogFactory.getLog(CriteriaPM.class);
    
    /**
     * The bean property that buildLists skips, so the template's getClass accessor never becomes a
     * criteria row.
     */
    private static final String SKIPPING_PROPERTY = "class";
    
    /**
     * Appended to the JVM-local MIME type to form tableFlavor. Its representation class is JTable,
     * so the drop side receives the source table object itself.
     */
    private static final String JTABLE_MIME_TYPE =
            ";class=javax.swing.JTable";
    
    /**
     * Splits generic search text into tokens. With limit -1 empty pieces are kept, so "ab  cd"
     * yields "ab", "" and "cd", and isMeaningfulString later drops the empty one.
     */
    private static final String SEPARATOR = " ";
    
    /**
     * Localised labels for the action names and for the on/off suffix of the drag toggle.
     */
    private final ResourceBundle bundle = BundleGetter.getBundle();
    
    /**
     * Default-locale collator used by compare, so the initial alphabetical layout follows locale
     * rules rather than raw char order.
     */
    private final Collator collator = Collator.getInstance();
    
    /**
     * Delivers keywordVisible, dragEnabled and genericSearch changes to the listeners added
     * through addPropertyChangeListener.
     */
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    
    /**
     * Flavor checked by canImport and used by importData to pull the dragged JTable out of the
     * transferable.
     */
    private final DataFlavor tableFlavor;
    
    private final Criteria criteria;
    
    /**
     * Holds the saved column layout (the criteria sequence) and column titles for this block. It
     * is mutated in place by updateConfig and restoreVisibleCriteriaItems, and handed to the
     * config dialog.
     */
    private final Properties clientConfig;
    
    /**
     * Transform supports whose bound and transformed names are equal but name no template
     * property. They are initialized once in the constructor and cleaned up only by cleanup.
     */
    private final Set<TransformSupport> escapedTranformSupports = new HashSet<TransformSupport>();
    
    /**
     * One String-typed item per escaped transform support, keyed by its field name. Their keyword
     * cells are read-only, and in advanced search their value is sent as composed SQL text.
     */
    private final Map<String, CriteriaItem> escapedCriteriaItems = new HashMap<String, CriteriaItem>();
    
    /**
     * Rebuilt by setupTransformSupports from the saved sequence. It maps a visible field name to
     * the initialized transform support that getTransformSupport hands out.
     */
    private final Map<String, TransformSupport> criteriaUsedTransformSupports = new HashMap<String, TransformSupport>();
    
    /**
     * Field names reported as accessible by isAccessible. Rebuilt from template properties by
     * buildAccessibilitySet, or set explicitly by requestCriteriaItemsAccessibility.
     */
    private final Set<String> accessibleFieldNames = new HashSet<String>();
    
    /**
     * Field name mapped to the keywords allowed for it. Filled only by addKeyWordLimit and read as
     * a copy through getLimitedKeyWords.
     */
    private final Map<String, Set<String>> keyWordLimits = new HashMap<String, Set<String>>();
    
    /**
     * Keyed by trigger field name, so at most one reformer per field; a later install for the same
     * field replaces the earlier one.
     */
    private final Map<String, CriteriaReformer> criteriaReformers = new HashMap<String, CriteriaReformer>();
    
    /**
     * Items shown in the first table. Together with criteriaItems2 this is the single source of
     * truth for the visible items and their order.
     */
    private final List<CriteriaItem> criteriaItems1 = new ArrayList<CriteriaItem>();
    
    private final List<CriteriaItem> criteriaItems2 = new ArrayList<CriteriaItem>();
    
    /**
     * Both models report the larger list's size as their row count, so the two tables always have
     * equal height. Rows past a list's own end read as null and are never editable.
     */
    private final AbstractTableModel criteriaItemsTableModel1;
    
    private final AbstractTableModel criteriaItemsTableModel2;
    
    /**
     * Set to single selection in postInit and joined by an ExclusiveSelectionListener listening on
     * both models.
     */
    private final DefaultListSelectionModel criteriaItemsTableSelectionModel1 = new DefaultListSelectionModel();
    
    private final DefaultListSelectionModel criteriaItemsTableSelectionModel2 = new DefaultListSelectionModel();
    
    /**
     * Text typed for generic search. It is read only when buildGenericSearchCriteriaItems runs.
     */
    private final javax.swing.text.Document searchTextModel = new PlainDocument();
    
    private final CriteriaViewRenderer criteriaViewRenderer;
    
    /**
     * Each table has its own editor so that stopEditingAndBuildCriteriaItems can commit any
     * pending edit in either one.
     */
    private final CriteriaViewEditor criteriaViewEditor1;
    
    private final CriteriaViewEditor criteriaViewEditor2;
    
    /**
     * Starts true. Each toggle also fires a structure change on both tables and swaps the action
     * icon.
     */
    private boolean keywordVisible = true;
    
    /**
     * Starts false, which is why the drag action's first label carries the "off" string.
     */
    private boolean dragEnabled = false;
    
    /**
     * Chooses which builder stopEditingAndBuildCriteriaItems runs: free text (true) or per-field
     * items (false).
     */
    private boolean genericSearch = true;
    
    /**
     * When true, generic search uses the whole trimmed text as one LIKE value per String property
     * instead of one value per token.
     */
    private boolean singleEntryOn = false;
    
    /**
     * Icons that doToggleKeywordVisible and doToggleGenericSearch swap into their actions to show
     * the current state.
     */
    private static final Icon KEYWORD_VISIBLE_ICON = new ImageIcon(
            CriteriaPM.class.getResource("/com/bririren/framework/resource/keyword16.png"));
    
    private static final Icon KEYWORD_INVISIBLE_ICON = new ImageIcon(
            CriteriaPM.class.getResource("/com/bririren/framework/resource/nokeyword16.png"));
    
    private static final Icon GENERIC_SEARCH_ICON = new ImageIcon(
            CriteriaPM.class.getResource("/com/bririren/framework/resource/checkall16_2.png"));
    
    private static final Icon ADVANCED_SEARCH_ICON = new ImageIcon(
            CriteriaPM.class.getResource("/com/bririren/framework/resource/checklist16.png"));
    
    /**
     * The actions are built in the constructor and exposed through getters. postInit copies each
     * name into its tooltip texts.
     */
    private final Action toggleKeywordVisibleAction;
    
    private final Action configAction;
    
    private final Action toggleDragEnabledAction;
    
    private final Action toggleSingleEntryAction;
    
    private final Action toggleGenericSearchAction;
    
    /**
     * Uses a fresh, empty Properties, so no saved layout exists at first and buildLists falls back
     * to the alphabetical split.
     */
    public CriteriaPM(final Criteria criteria) {
        this(criteria, new Properties());
    }
    
    public CriteriaPM(
            final Criteria criteria,
            final Properties config
            ){
        this.criteria = criteria;
        this.clientConfig = config;
        // Must run before postInit, because buildLists merges escapedCriteriaItems into the lists
        // and would otherwise miss them.
        initializeEscapes(this.criteria.getBlock().getEffectiveTemplateClass());
        //-----------------------------------------------------------------------------------------------
        try{
            // JTable is a platform class, so ClassNotFoundException is not expected; it is still
            // rethrown unchecked so the final field is either assigned or construction fails.
            tableFlavor = new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType+JTABLE_MIME_TYPE);
        }catch(final ClassNotFoundException cnfEx){
            //should never happen
            LOG.error("error creating data flavor", cnfEx);
            throw new RuntimeException("error creating data flavor", cnfEx);
        }
        //-----------------------------------------------------------------------------------------------
        this.criteriaItemsTableModel1 = new AbstractTableModel(){
            // Each anonymous model only picks its own list and delegates to the shared helpers
            // below, so both tables follow the same cell rules.
            @Override
            public int getRowCount() {
                // Taking the maximum pads the shorter table with empty rows. For example, lists of
                // 4 and 6 give both tables 6 rows.
                return Math.max(
                        criteriaItems1.size(),
                        criteriaItems2.size()
                        );
            }
            @Override
            public int getColumnCount() {
                return CriteriaPM.COLUMN_COUNT;
            }
            @Override
            public Object getValueAt(final int rowIndex, final int columnIndex) {
                return getCriteriaItemsTableValueAt(criteriaItems1, rowIndex, columnIndex);
            }
            @Override
            public boolean isCellEditable(final int rowIndex, final int columnIndex) {
                return isCriteriaItemsTableCellEditable(criteriaItems1, rowIndex, columnIndex);
            }
            @Override
            public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
                setCriteriaItemsTableValueAt(criteriaItems1, aValue, rowIndex, columnIndex);
            }
        };
        this.criteriaItemsTableModel2 = new AbstractTableModel(){
            @Override
            public int getRowCount() {
                return Math.max(
                        criteriaItems1.size(),
                        criteriaItems2.size()
                        );
            }
            @Override
            public int getColumnCount() {
                return CriteriaPM.COLUMN_COUNT;
            }
            @Override
            public Object getValueAt(final int rowIndex, final int columnIndex) {
                return getCriteriaItemsTableValueAt(criteriaItems2, rowIndex, columnIndex);
            }
            @Override
            public boolean isCellEditable(final int rowIndex, final int columnIndex) {
                return isCriteriaItemsTableCellEditable(criteriaItems2, rowIndex, columnIndex);
            }
            @Override
            public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
                setCriteriaItemsTableValueAt(criteriaItems2, aValue, rowIndex, columnIndex);
            }
        };
        //-----------------------------------------------------------------------------------------------
        this.criteriaViewRenderer = new CriteriaViewRenderer(this.criteria, this);
        //-----------------------------------------------------------------------------------------------
        this.criteriaViewEditor1 = new CriteriaViewEditor(this.criteria, this);
        this.criteriaViewEditor2 = new CriteriaViewEditor(this.criteria, this);
        //-----------------------------------------------------------------------------------------------
        this.toggleKeywordVisibleAction = new AbstractAction(
                bundle.getString("ACTION_TOGGLE_KEYWORD"),
                KEYWORD_VISIBLE_ICON
                ){
            @Override
            public void actionPerformed(final ActionEvent e){
                doToggleKeywordVisible();
            }
        };
        //----------------------------------------------------------------------------------------------
        this.configAction = new AbstractAction(
                bundle.getString("ACTION_CONFIG_CRITERIA"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/config16_2.png"))
                ){
            @Override
            public void actionPerformed(final ActionEvent e){
                doConfig();
            }
        };
        //----------------------------------------------------------------------------------------------
        this.toggleDragEnabledAction = new AbstractAction(
                bundle.getString("ACTION_TOGGLE_DND")
                +" "+(dragEnabled?bundle.getString("STRING_INDICATING_ON"):bundle.getString("STRING_INDICATING_OFF")),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/drag16_7.png"))
                ){
            @Override
            public void actionPerformed(final ActionEvent e) {
                doToggleDragEnabled();
            }
        };
        //----------------------------------------------------------------------------------------------
        this.toggleSingleEntryAction = new AbstractAction(
                bundle.getString("ACTION_TOGGLE_SINGLE_ENTRY"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/combine16.png"))
                ){
            @Override
            public void actionPerformed(final ActionEvent e) {
                doToggleSingleEntry();
            }
        };
        //---------------------------------------------------------------------------------------------- 
        this.toggleGenericSearchAction = new AbstractAction(
                bundle.getString("STRING_GENERIC_MODE"),
                GENERIC_SEARCH_ICON
                ){
          @Override
          public void actionPerformed(final ActionEvent e) {
              doToggleGenericSearch();
          }  
        };
        //---------------------------------------------------------------------------------------------- 
        postInit();
    }
    
    /**
     * Orders two items by display name through the collator. buildLists uses this order only when
     * no saved sequence exists.
     */
    @Override
    public int compare(final CriteriaItem criteriaItem1, final CriteriaItem criteriaItem2) {
        return collator.compare(criteriaItem1.getDisplayName(), criteriaItem2.getDisplayName());
    }

    /**
     * Names this context after its runtime class. editMultipleValuesAt filters contexts by name,
     * comparing them with the template class name.
     */
    @Override
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Scans list 1, then list 2, and returns the value of the first item whose keyword is "=" and
     * whose field name matches. For example, an item named status with "=" and value A makes
     * getContextValue("status") return A. The same item with " LIKE " gives null.
     */
    @Override
    public Object getContextValue(final String valueId) {
        if(valueId==null)
            return null;
        
        for(int i=0; i<=1; i++){
            final List<CriteriaItem> criteriaItems = i==0? criteriaItems1 : criteriaItems2;
            for(final CriteriaItem criteriaItem : criteriaItems){
                if("=".equals(criteriaItem.getKeyWord()) && valueId.equals(criteriaItem.getFieldName())){
                    return criteriaItem.getValue();
                }
            }
        }
        
        return null;
    }
    
    /**
     * Only MOVE is offered, so a drag relocates a row rather than copying it.
     */
    @Override
    public int getSourceActions(final JComponent c) {
        return MOVE;
    }

    /**
     * Wraps the dragged JTable itself under the JVM-local MIME type, so importData can read the
     * source table's selection. Components other than tables start no transfer.
     */
    @Override
    protected Transferable createTransferable(final JComponent c) {
        if (!(c instanceof JTable)) {
            return null;
        }else{
            return new DataHandler(c, DataFlavor.javaJVMLocalObjectMimeType);
        }
    }

    /**
     * Accepts only real drops that carry tableFlavor and land on a table backed by one of this
     * model's two table models.
     */
    @Override
    public boolean canImport(final TransferHandler.TransferSupport support) {
        if (!support.isDrop()) {
            return false;
        }

        if(!support.isDataFlavorSupported(tableFlavor)){
            return false;
        }

        if(!(support.getComponent() instanceof JTable)){
            return false;
        }
        final JTable table = (JTable)support.getComponent();
        if(table.getModel()!=criteriaItemsTableModel1 && table.getModel()!=criteriaItemsTableModel2)
            return false;

        return true;
    }
    
    /**
     * Moves the selected source row into the target list at the drop row, keeping both lists and
     * their models in step, then saves the new layout.
     */
    @Override
    public boolean importData(final TransferHandler.TransferSupport support) {
        final JTable sourceTable;
        try{
            sourceTable = (JTable)support.getTransferable().getTransferData(tableFlavor);
        }catch(final Exception ex){
            LOG.error("error getting transfer data", ex);
            return false;
        }
        final AbstractTableModel sourceCriteriaItemsTableModel =
                (AbstractTableModel)sourceTable.getModel();
        final AbstractTableModel targetCriteriaItemsTableModel =
                (AbstractTableModel)((JTable)support.getComponent()).getModel();
        // Each side's list is chosen by comparing the table's model with the two models by
        // identity.
        final List<CriteriaItem> sourceCriteriaItems =
                sourceCriteriaItemsTableModel==criteriaItemsTableModel1?criteriaItems1:criteriaItems2;
        final List<CriteriaItem> targetCriteriaItems =
                targetCriteriaItemsTableModel==criteriaItemsTableModel1?criteriaItems1:criteriaItems2;
        //-----------------------------------------------------------------------------------------------------
        final int sourceRow = sourceTable.getSelectedRow();
        // A selection on a padding row has no item behind it, so nothing moves. The drop still
        // counts as handled.
        if(sourceRow>=sourceCriteriaItems.size()){
            return true;
        }
        final int dropRow = ((JTable.DropLocation)support.getDropLocation()).getRow();
        // Clamping makes a drop on padding rows append. For example, a target of size 3 with a
        // drop row of 7 inserts at 3.
        final int targetRow = Math.min(dropRow, targetCriteriaItems.size());
        //-----------------------------------------------------------------------------------------------------
        if(targetRow>=sourceRow){
            final CriteriaItem criteriaItem = sourceCriteriaItems.get(sourceRow);
            targetCriteriaItems.add(targetRow, criteriaItem);
            targetCriteriaItemsTableModel.fireTableRowsInserted(targetRow, targetRow);
            sourceCriteriaItems.remove(sourceRow);
            sourceCriteriaItemsTableModel.fireTableRowsDeleted(sourceRow, sourceRow);
        }else{
            final CriteriaItem criteriaItem = sourceCriteriaItems.remove(sourceRow);
            sourceCriteriaItemsTableModel.fireTableRowsDeleted(sourceRow, sourceRow);
            targetCriteriaItems.add(targetRow, criteriaItem);
            targetCriteriaItemsTableModel.fireTableRowsInserted(targetRow, targetRow);
        }
        //-----------------------------------------------------------------------------------------------------
        updateConfig(false);
        //-----------------------------------------------------------------------------------------------------
        return true;
    }
    
    /**
     * Listeners receive PROP_KEYWORDVISIBLE, PROP_DRAGENABLED and PROP_GENERICSEARCH events.
     */
    public void addPropertyChangeListener(final PropertyChangeListener listener){
        propertyChangeSupport.addPropertyChangeListener(listener);
    }
    
    public void removePropertyChangeListener(final PropertyChangeListener listener){
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
    
    /**
     * Releases every transform support, both the sequence-driven and the escaped ones, and empties
     * all lists and maps. It then cleans up the criteria, the renderer and both editors, leaving
     * this instance with no items.
     */
    public void cleanup(){
        this.cleanupTransformSupports();
        for(final TransformSupport transformSupport : this.escapedTranformSupports){
            transformSupport.cleanup();
        }
        this.escapedTranformSupports.clear();
        this.escapedCriteriaItems.clear();
        this.accessibleFieldNames.clear();
        this.keyWordLimits.clear();
        this.criteriaReformers.clear();
        this.criteriaItems1.clear();
        this.criteriaItems2.clear();
        this.criteria.cleanup();
        this.criteriaViewRenderer.cleanup();
        this.criteriaViewEditor1.cleanup();
        this.criteriaViewEditor2.cleanup();
    }
    
    /**
     * Returns the live map. Changes made through it affect buildLists, cell editability and
     * advanced search.
     */
    public Map<String, CriteriaItem> getEscapedCriteriaItems() {
        return escapedCriteriaItems;
    }
    
    public AbstractTableModel getCriteriaItemsTableModel1(){
        return criteriaItemsTableModel1;
    }
    
    public AbstractTableModel getCriteriaItemsTableModel2(){
        return criteriaItemsTableModel2;
    }
    
    public DefaultListSelectionModel getCriteriaItemsTableSelectionModel1(){
        return criteriaItemsTableSelectionModel1;
    }
    
    public DefaultListSelectionModel getCriteriaItemsTableSelectionModel2(){
        return criteriaItemsTableSelectionModel2;
    }
    
    public javax.swing.text.Document getSearchTextModel(){
        return searchTextModel;
    }
    
    public CriteriaViewRenderer getCriteriaViewRenderer(){
        return criteriaViewRenderer;
    }
    
    public CriteriaViewEditor getCriteriaViewEditor1(){
        return criteriaViewEditor1;
    }
    
    public CriteriaViewEditor getCriteriaViewEditor2(){
        return criteriaViewEditor2;
    }
    
    public Action getToggleSingleEntryAction(){
        return toggleSingleEntryAction;
    }
    
    public boolean isDragEnabled(){
        return dragEnabled;
    }
    
    public boolean isGenericSearch(){
        return genericSearch;
    }
    
    public boolean isKeywordVisible(){
        return keywordVisible;
    }
    
    public Action getConfigAction(){
        return configAction;
    }
    
    public Action getToggleDragEnabledAction(){
        return toggleDragEnabledAction;
    }
    
    public Action getToggleGenericSearchAction(){
        return toggleGenericSearchAction;
    }
    
    public Action getToggleKeywordVisibleAction(){
        return toggleKeywordVisibleAction;
    }
    
    /**
     * Matches the current and requested items by field name. Fields no longer requested are
     * removed from whichever list holds them, and new fields are placed through
     * addCriteriaItemEvenly. Fields present in both keep their position and their existing item
     * instance rather than the one passed in. The layout is then saved and the transform supports
     * are rebuilt.
     */
    public void setVisibleCriteriaItems(final Set<CriteriaItem> visibleCriteriaItems){
        final Map<String, CriteriaItem> currentVisibles = new HashMap<String, CriteriaItem>();
        for(final CriteriaItem criteriaItem : criteriaItems1){
            currentVisibles.put(criteriaItem.getFieldName(), criteriaItem);
        }
        for(final CriteriaItem criteriaItem : criteriaItems2){
            currentVisibles.put(criteriaItem.getFieldName(), criteriaItem);
        }
        final Map<String, CriteriaItem> newVisibles = new HashMap<String, CriteriaItem>();
        for(final CriteriaItem criteriaItem : visibleCriteriaItems){
            newVisibles.put(criteriaItem.getFieldName(), criteriaItem);
        }
        //--------------------------------------------------------------------------------------------
        for(final String fieldName : currentVisibles.keySet()){
            if(!newVisibles.containsKey(fieldName)){
                criteriaItems1.remove(currentVisibles.get(fieldName));
                criteriaItems2.remove(currentVisibles.get(fieldName));
            }
        }
        //--------------------------------------------------------------------------------------------
        for(final String fieldName : newVisibles.keySet()){
            if(!currentVisibles.containsKey(fieldName)){
                // Each new item goes to the currently shorter list, which keeps the columns
                // balanced as fields are added.
                addCriteriaItemEvenly(newVisibles.get(fieldName));
            }
        }
        //--------------------------------------------------------------------------------------------
        currentVisibles.clear();
        newVisibles.clear();
        //--------------------------------------------------------------------------------------------
        updateConfig(true);
        //--------------------------------------------------------------------------------------------
        criteriaItemsTableModel1.fireTableDataChanged();
        criteriaItemsTableModel2.fireTableDataChanged();
        //--------------------------------------------------------------------------------------------
    }
    
    /**
     * Replaces this block's saved sequence with the application-level one, or deletes it when the
     * application has none. It then rebuilds the lists, refreshes both tables and saves. Without
     * an ApplicationHome among the value contexts it returns before touching anything.
     */
    public void restoreVisibleCriteriaItems(){
        final ValueContext[] valueContexts = criteria.getBlock().getValueContexts();
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        if(applicationHome==null) return;
        //--------------------------------------------------------------------------------------------
        final Properties appOnlyConfig = ConfigUtility.loadAppOnlyConfig(applicationHome.getAppCode());
        //--------------------------------------------------------------------------------------------
        final String blockName = criteria.getBlock().getEffectiveName();
        // With the sequence removed, buildLists falls back to the alphabetical split of all
        // template properties and escaped fields.
        if(PropertyUtility.containsCriteriaSequence(appOnlyConfig, blockName)){
            PropertyUtility.updateCriteriaSequence(
                    this.clientConfig,
                    blockName,
                    PropertyUtility.getCriteriaSequence(appOnlyConfig, blockName));
        }else{
            PropertyUtility.removeCriteriaSequence(this.clientConfig, blockName);
        }
        //--------------------------------------------------------------------------------------------
        buildLists();
        //--------------------------------------------------------------------------------------------
        criteriaItemsTableModel1.fireTableDataChanged();
        criteriaItemsTableModel2.fireTableDataChanged();
        //--------------------------------------------------------------------------------------------
        updateConfig(false);
    }
    
    /**
     * Stopping both editors first pushes any half-typed cell value into its item before the
     * criteria are rebuilt from the items.
     */
    public void stopEditingAndBuildCriteriaItems(){
        criteriaViewEditor1.stopCellEditing();
        criteriaViewEditor2.stopCellEditing();
        //--------------------------------------------------------------------------------------------
        if(genericSearch){
            buildGenericSearchCriteriaItems();
        }else{
            buildAdvancedSearchCriteriaItems();
        }
    }
    
    /**
     * Column -1 fetches the whole item for a row, and padding rows yield null. Only BETWEEN, IN
     * and NOT IN items are handled; other keywords are edited in the table cell.
     */
    public void editMultipleValuesAt(final TableModel tableModel, final int rowIndex){
        final CriteriaItem criteriaItem = (CriteriaItem)tableModel.getValueAt(rowIndex, -1);
        if(criteriaItem==null) return;
        //------------------------------------------------------------------------------------------------
        final String keyWord = criteriaItem.getKeyWord();
        if(
                " BETWEEN ".equals(keyWord) ||
                " IN ".equals(keyWord) ||
                " NOT IN ".equals(keyWord)
                ){
            final LOVBean lovBean = criteria.getBlock().getLOVBean(criteriaItem.getFieldName());
            //------------------------------------------------------------------------------------------------
            if(lovBean==null || " BETWEEN ".equals(keyWord)){
                CriteriaItemValuesView.showCriteriaItemValuesDialog(criteria, this, criteriaItem);
            }else{
                // The dialog title falls back to the field name when the item has no display name.
                final String suggestedTitle =
                        criteriaItem.getDisplayName()==null?criteriaItem.getFieldName():criteriaItem.getDisplayName();
                final ValueContext[] valueContexts = criteria.getBlock().getValueContexts();
                final List<ValueContext> customizedValueContexts = new ArrayList<ValueContext>();
                // Drops any context named after the template class, then appends this model so the
                // dialog can read current "=" values through getContextValue.
                for(final ValueContext valueContext : valueContexts){
                    if(
                            !criteria.getBlock().getEffectiveTemplateClass().getName().equals(
                            valueContext.getConextName()))
                        customizedValueContexts.add(valueContext);
                }
                customizedValueContexts.add(this);
                final Object recoveringValues[] = criteriaItem.getValuesCopy();
                final Object[] selectedValues =
                        LOVViewBuilder.showLOVDialog(
                            suggestedTitle,
                            lovBean,
                            customizedValueContexts.toArray(new ValueContext[0]),//passing this as a value context...
                            true,
                            null,
                            recoveringValues);
                Arrays.fill(valueContexts, null);
                customizedValueContexts.clear();
                Arrays.fill(recoveringValues, null);
                // A null result means the dialog was dismissed, and the item's existing values are
                // kept.
                if(selectedValues==null) return;
                final List<Object> properValues = new ArrayList<Object>();
                for(final Object selectedValue : selectedValues){
                    // Values that are empty or fail conversion come back null and are left out, so
                    // the item keeps only typed values.
                    final Object properValue = toProperValue(criteriaItem, selectedValue);
                    if(properValue!=null)
                        properValues.add(properValue);
                }
                criteriaItem.clearValues();
                criteriaItem.addValues(properValues);                
                properValues.clear();
                Arrays.fill(selectedValues, null);
            }
        }
    }
    
    /**
     * Rebuilds first, so the returned set always reflects the current mode, text and cell edits.
     */
    public Set<CriteriaItem> getCurrentCriteriaItems(){
        stopEditingAndBuildCriteriaItems();
        
        return criteria.getCriteriaItems();
    }
    
    /**
     * Toggles only when the requested mode differs from the current one and the toggle action is
     * enabled. Otherwise the call does nothing.
     */
    public void requestGenericSearch(final boolean generic){
        if(toggleGenericSearchAction.isEnabled() && ((generic && !genericSearch) || (!generic && genericSearch))){
            doToggleGenericSearch();
        }
    }
    
    /**
     * Switches to advanced mode and resets every visible item to "=" with no value or values. Each
     * item then takes its keyword, value and values from the first supplied item with the same
     * field name and type. A supplied item is used at most once, composed items are discarded as
     * they are met, and supplied fields with no visible row are ignored.
     */
    public void requestPreloadCriteriaItems(final Set<CriteriaItem> criteriaItems){
        requestGenericSearch(false);
        //--------------------------------------------------------------------------------------------
        final Set<CriteriaItem> criteriaItemsCopy = new HashSet<CriteriaItem>(criteriaItems);
        //--------------------------------------------------------------------------------------------
        for(int i=0; i<=1; i++){
            final List<CriteriaItem> criteriaItems1 = i==0?this.criteriaItems1:this.criteriaItems2;
            for(final CriteriaItem criteriaItem : criteriaItems1){
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(null);
                criteriaItem.clearValues();
                Iterator<CriteriaItem> iterator = criteriaItemsCopy.iterator();
                while(iterator.hasNext()){
                    final CriteriaItem fillingCriteriaItem = iterator.next();
                    // Composed items carry no field to match, so they are removed from the copy.
                    if(fillingCriteriaItem.isComposed()){
                        iterator.remove();
                    }else if(criteriaItem.getFieldName().equals(fillingCriteriaItem.getFieldName())){
                        if(criteriaItem.getType().equals(fillingCriteriaItem.getType())){
                            criteriaItem.setKeyWord(fillingCriteriaItem.getKeyWord());
                            criteriaItem.setValue(fillingCriteriaItem.getValue());
                            final Object[] valuesCopy = fillingCriteriaItem.getValuesCopy();
                            for(final Object valueCopy : valuesCopy){
                                criteriaItem.addValue(valueCopy);
                            }
                            Arrays.fill(valuesCopy, null);
                        }
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        //--------------------------------------------------------------------------------------------
        criteriaItemsCopy.clear();
        //--------------------------------------------------------------------------------------------
        criteriaItemsTableModel1.fireTableDataChanged();
        criteriaItemsTableModel2.fireTableDataChanged();
        //--------------------------------------------------------------------------------------------
        stopEditingAndBuildCriteriaItems();
    }
    
    /**
     * Switches to generic mode and clears the search text. If the switch did not happen, for
     * example because the toggle action is disabled, the text is kept. Failures are logged, not
     * thrown.
     */
    public void requestResetGenericSearch(){
        try{
            requestGenericSearch(true);
            if(!genericSearch) return;
            searchTextModel.remove(0, searchTextModel.getLength());
        }catch(final Throwable th){
            LOG.error("error requesting reset criteria items", th);
        }
    }
    
    /**
     * With accessible true, only the named fields stay in the lists and become the accessible set.
     * With accessible false, the named fields are removed, and the accessible set becomes every
     * template property except them. For example, with properties a, b and c, calling (false, "b")
     * drops b and leaves a, c and class accessible. Removed items come back only when buildLists
     * runs again.
     */
    public void requestCriteriaItemsAccessibility(final boolean accessible, final String... fieldNames){
        accessibleFieldNames.clear();
        for(final String fieldName : fieldNames){
            accessibleFieldNames.add(fieldName);
        }
        //--------------------------------------------------------------------------------------------
        for(int i=0; i<=1; i++){
            final Iterator<CriteriaItem> iterator = (i==0 ? criteriaItems1.iterator() : criteriaItems2.iterator());
            while(iterator.hasNext()){
                final CriteriaItem criteriaItem = iterator.next();
                if((accessible && !accessibleFieldNames.contains(criteriaItem.getFieldName()))
                    || (!accessible && accessibleFieldNames.contains(criteriaItem.getFieldName()))){
                    iterator.remove();
                }
            }
        }
        // The named fields are copied aside, because buildAccessibilitySet clears
        // accessibleFieldNames before refilling it.
        if(!accessible){
            final Set<String> hiddenFieldNames = new HashSet<String>(accessibleFieldNames);
            buildAccessibilitySet();
            accessibleFieldNames.removeAll(hiddenFieldNames);
        }
        //--------------------------------------------------------------------------------------------
        criteriaItemsTableModel1.fireTableDataChanged();
        criteriaItemsTableModel2.fireTableDataChanged();
        //--------------------------------------------------------------------------------------------
    }
    
    /**
     * Adds to any limits already stored for the field, so calling with "=" and then " LIKE "
     * allows both. A null field or an empty keyword list is ignored.
     */
    public void addKeyWordLimit(final String fieldName, final String... keyWords){
        if(fieldName==null || keyWords==null || keyWords.length==0){
            return;
        }
        if(!keyWordLimits.containsKey(fieldName)){
            keyWordLimits.put(fieldName, new HashSet<String>());
        }
        for(final String keyWord : keyWords){
            keyWordLimits.get(fieldName).add(keyWord);
        }
        //--------------------------------------------------------------------------------------------
        criteriaItemsTableModel1.fireTableDataChanged();
        criteriaItemsTableModel2.fireTableDataChanged();
        //--------------------------------------------------------------------------------------------
    }
    
    /**
     * Escaped field names are not template properties, so they are not in the set after
     * buildAccessibilitySet.
     */
    public boolean isAccessible(final String fieldName){
        return accessibleFieldNames.contains(fieldName);
    }
    
    public Map<String, String> getTitles(){
        return PropertyUtility.getColumnTitles(clientConfig, criteria.getBlock().getEffectiveName());
    }
    
    /**
     * The reformer runs when its trigger field's value is edited and again during advanced search
     * building.
     */
    public void installCriteriaReformer(final CriteriaReformer criteriaReformer){
        criteriaReformers.put(criteriaReformer.getTriggerFieldName(), criteriaReformer);
    }
    
    /**
     * Returns null for fields that have no entry in the saved sequence, and for escaped fields.
     */
    public TransformSupport getTransformSupport(final String fieldName){
        return criteriaUsedTransformSupports.get(fieldName);
    }
    
    /**
     * Creates a template bean through its no-argument constructor. It fills whichever of appCode,
     * charset, locId, orgId and userId the bean exposes from the ApplicationHome, then copies each
     * non-composed item's value into the same-named bean property. Any failure is logged and
     * yields null.
     */
    public Object getBeanPresentation(){
        try{
            final Object bean = criteria.getBlock().getEffectiveTemplateClass().newInstance();
            //--------------------------------------------------------------------------------------------
            final ValueContext[] valueContexts = criteria.getBlock().getValueContexts();
            final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            Arrays.fill(valueContexts, null);
            //--------------------------------------------------------------------------------------------
            if(applicationHome!=null){
                // BeanUtils.describe lists the readable properties, so only setters the bean
                // actually has are called, with type conversion by BeanUtils.
                @SuppressWarnings("unchecked")
                final Map<String, String> description = BeanUtils.describe(bean);
                if(description.containsKey("appCode")){
                    BeanUtils.setProperty(bean, "appCode", applicationHome.getAppCode());
                }
                if(description.containsKey("charset")){
                    BeanUtils.setProperty(bean, "charset", applicationHome.getCharset());
                }
                if(description.containsKey("locId")){
                    BeanUtils.setProperty(bean, "locId", applicationHome.getLocId());
                }
                if(description.containsKey("orgId")){
                    BeanUtils.setProperty(bean, "orgId", applicationHome.getOrgId());
                }
                if(description.containsKey("userId")){
                    BeanUtils.setProperty(bean, "userId", applicationHome.getUserId());
                }
            }
            //--------------------------------------------------------------------------------------------
            @SuppressWarnings("unchecked")
            final Map<String, Object> description = PropertyUtils.describe(bean);
            for(int i=0; i<=1; i++){
                final List<CriteriaItem> criteriaItems = i==0?criteriaItems1:criteriaItems2;
                for(final CriteriaItem criteriaItem : criteriaItems){
                    if(criteriaItem.isComposed()) continue;
                    final String fieldName = criteriaItem.getFieldName();
                    // Escaped fields are not bean properties, so containsKey keeps their values
                    // out of the bean.
                    if(fieldName!=null && description.containsKey(fieldName)){
                        final Object value = criteriaItem.getValue();
                        PropertyUtils.setProperty(bean, fieldName, value);
                    }
                }
            }
            return bean;
        }catch(final Throwable th){
            LOG.error("error getting bean", th);
            return null;
        }
    }
    
    /**
     * Returns null when no limit exists, otherwise a copy, so changes by the caller do not alter
     * the stored limits.
     */
    public Set<String> getLimitedKeyWords(final String fieldName){
        if(!keyWordLimits.containsKey(fieldName)){
            return null;
        }
        final Set<String> keyWordLimitCopy = new HashSet<String>(keyWordLimits.get(fieldName));

        return keyWordLimitCopy;
    }
    
    /**
     * Goes through the toggle so the table structure events and the icon swap happen exactly when
     * the value actually changes.
     */
    public void setKeyWordVisible(final boolean keyWordVisible){
        if(keyWordVisible==this.keywordVisible){
            return;
        }
        doToggleKeywordVisible();
    }
    
    /**
     * Sets tooltips and enablement, locks both tables to single selection shared across tables,
     * then builds the lists followed by the accessibility set.
     */
    private void postInit(){
        putActionValues(configAction);
        putActionValues(toggleDragEnabledAction);
        putActionValues(toggleGenericSearchAction);
        putActionValues(toggleKeywordVisibleAction);
        putActionValues(toggleSingleEntryAction);
        configAction.setEnabled(ConfigUtility.isConfigAllowed());
        toggleDragEnabledAction.setEnabled(ConfigUtility.isConfigAllowed());

        criteriaItemsTableSelectionModel1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        criteriaItemsTableSelectionModel2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        // The one listener is registered on both models, which is how a selection in one table can
        // clear the other.
        final ExclusiveSelectionListener exclusiveSelectionListener = new ExclusiveSelectionListener(criteriaItemsTableSelectionModel1, criteriaItemsTableSelectionModel2);
        criteriaItemsTableSelectionModel1.addListSelectionListener(exclusiveSelectionListener);
        criteriaItemsTableSelectionModel2.addListSelectionListener(exclusiveSelectionListener);

        buildLists();
        
        buildAccessibilitySet();
    }
    
    /**
     * Copies the action's Name into both description keys. It has to be called again after a
     * rename to keep tooltips in step, as doToggleDragEnabled does.
     */
    private void putActionValues(final Action action){
        action.putValue("ShortDescription", action.getValue("Name"));
        action.putValue("LongDescription", action.getValue("Name"));
    }

    /**
     * Finds transform supports whose bound and transformed names are equal and are not a template
     * property, initializes each once, and records a String item for it. For example, bound and
     * transformed both fullText on a template without fullText gives an escaped item. Bound deptId
     * transformed into deptName is skipped.
     */
    @SuppressWarnings("unchecked")
    private void initializeEscapes(final Class template){
        final Set<String> fieldNames = new HashSet<String>();
        final PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(template);
        for(final PropertyDescriptor propertyDescriptor : propertyDescriptors){
            fieldNames.add(propertyDescriptor.getName());
        }
        final ValueContext[] valueContexts = criteria.getBlock().getValueContexts();
        final TransformSupport[] transformSupports = criteria.getBlock().getTransformSupports();
        for(final TransformSupport transformSupport : transformSupports){
            final String boundFieldName = transformSupport.getBoundFieldName();
            final String transformedFieldName = transformSupport.getTransformedFieldName();
            if(!boundFieldName.equals(transformedFieldName) || fieldNames.contains(boundFieldName)){
                continue;
            }
            transformSupport.initialize(valueContexts);
            escapedTranformSupports.add(transformSupport);
            escapedCriteriaItems.put(boundFieldName, new CriteriaItem(boundFieldName, String.class));
        }
        fieldNames.clear();
        Arrays.fill(valueContexts, null);
        Arrays.fill(transformSupports, null);
    }
    
    @SuppressWarnings("unchecked")
    private void buildLists(){
        final Map<String, CriteriaItem> fieldNameToCiteriaItem = new HashMap<String, CriteriaItem>();
        for(int i=0; i<=1; i++){
            final List<CriteriaItem> criteriaItems = (i==0? criteriaItems1 : criteriaItems2);
            for(final CriteriaItem criteriaItem : criteriaItems){
                fieldNameToCiteriaItem.put(criteriaItem.getFieldName(), criteriaItem);
            }
        }
        criteriaItems1.clear();
        criteriaItems2.clear();
        //--------------------------------------------------------------------------------------------
        final String[][] criteriaSequence =
                PropertyUtility.getCriteriaSequence(clientConfig, criteria.getBlock().getEffectiveName());
        final Map<String, String> columnTitles =
                PropertyUtility.getColumnTitles(clientConfig, criteria.getBlock().getEffectiveName());
        // With no saved sequence, every template property except class plus every escaped field is
        // sorted by display name and dealt out alternately. For example, five sorted items give
        // list 1 the 1st, 3rd and 5th, and list 2 the 2nd and 4th.
        if(criteriaSequence.length==0){//Never mind the order...
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            for(
                    final PropertyDescriptor propertyDescriptor :
                    PropertyUtils.getPropertyDescriptors(criteria.getBlock().getEffectiveTemplateClass())){
                final String fieldName = propertyDescriptor.getName();
                if(SKIPPING_PROPERTY.equals(fieldName)){
                    continue;
                }
                final CriteriaItem criteriaItem;
                if(fieldNameToCiteriaItem.containsKey(fieldName)){
                    criteriaItem = fieldNameToCiteriaItem.get(fieldName);
                }else{
                    // A new row's title comes from the configured column titles and falls back to
                    // the field name, and its keyword starts as "=".
                    criteriaItem = new CriteriaItem(fieldName, propertyDescriptor.getPropertyType());
                    criteriaItem.setDisplayName(columnTitles.containsKey(fieldName)?columnTitles.get(fieldName):fieldName);
                    criteriaItem.setKeyWord("=");
                }
                criteriaItems.add(criteriaItem);
            }
            //-------------------------------------------------------------------------------------------
            if(!escapedCriteriaItems.isEmpty()){
                for(final String fieldName : escapedCriteriaItems.keySet()){
                    final CriteriaItem criteriaItem;
                    if(fieldNameToCiteriaItem.containsKey(fieldName)){
                        criteriaItem = fieldNameToCiteriaItem.get(fieldName);
                    }else{
                        // The escaped item object stored in the map is put into the list itself,
                        // so setting its title and keyword here also changes the map's entry.
                        criteriaItem = escapedCriteriaItems.get(fieldName);
                        criteriaItem.setDisplayName(columnTitles.containsKey(fieldName)?columnTitles.get(fieldName):fieldName);
                        criteriaItem.setKeyWord("=");
                    }
                    criteriaItems.add(criteriaItem);
                }
            }
            //-------------------------------------------------------------------------------------------
            Collections.sort(criteriaItems, this);
            for(final CriteriaItem criteriaItem : criteriaItems){
                addCriteriaItemEvenly(criteriaItem);
            }
            criteriaItems.clear();
        }else{
            final PropertyDescriptor[] availablePropertyDescriptors =
                    PropertyUtils.getPropertyDescriptors(criteria.getBlock().getEffectiveTemplateClass());
            final Map<String, PropertyDescriptor> fieldNameToPropertyDescriptor = new HashMap<String, PropertyDescriptor>();
            for(final PropertyDescriptor propertyDescriptor : availablePropertyDescriptors){
                fieldNameToPropertyDescriptor.put(propertyDescriptor.getName(), propertyDescriptor);
            }
            // Group 0 fills list 1 and group 1 fills list 2, in saved order, and any further
            // groups are ignored. Names that are neither template properties nor escaped fields
            // are dropped.
            for(int i=0; i<criteriaSequence.length; i++){
                final String group[] = criteriaSequence[i];
                final List<CriteriaItem> criteriaItems;
                if(i==0){
                    criteriaItems = criteriaItems1;
                }else if(i==1){
                    criteriaItems = criteriaItems2;
                }else{
                    continue;
                }
                for(final String fieldName : group){
                    if(SKIPPING_PROPERTY.equals(fieldName)){
                        continue;
                    }
                    final CriteriaItem criteriaItem;
                    if(fieldNameToPropertyDescriptor.containsKey(fieldName)){
                        if(fieldNameToCiteriaItem.containsKey(fieldName)){
                            criteriaItem = fieldNameToCiteriaItem.get(fieldName);
                        }else{
                            criteriaItem =
                                    new CriteriaItem(fieldName, fieldNameToPropertyDescriptor.get(fieldName).getPropertyType());
                            criteriaItem.setDisplayName(
                                    columnTitles.containsKey(fieldName)?
                                    columnTitles.get(fieldName):
                                    fieldName);
                            criteriaItem.setKeyWord("=");
                        }
                    }else if(escapedCriteriaItems.containsKey(fieldName)){
                        if(fieldNameToCiteriaItem.containsKey(fieldName)){
                            criteriaItem = fieldNameToCiteriaItem.get(fieldName);
                        }else{
                            criteriaItem = escapedCriteriaItems.get(fieldName);
                            criteriaItem.setDisplayName(columnTitles.containsKey(fieldName)?columnTitles.get(fieldName):fieldName);
                            criteriaItem.setKeyWord("=");
                        }
                    }else{
                        continue;
                    }
                    criteriaItems.add(criteriaItem);
                }
                Arrays.fill(group, null);
            }
            fieldNameToPropertyDescriptor.clear();
        }
        fieldNameToCiteriaItem.clear();
        Arrays.fill(criteriaSequence, null);
        columnTitles.clear();
        //--------------------------------------------------------------------------------------------
        setupTransformSupports();
    }
    
    /**
     * Marks every template property name as accessible, including class. Escaped fields are not
     * included.
     */
    private void buildAccessibilitySet(){
        accessibleFieldNames.clear();
        final PropertyDescriptor[] availablePropertyDescriptors =
                PropertyUtils.getPropertyDescriptors(criteria.getBlock().getEffectiveTemplateClass());
        for(final PropertyDescriptor propertyDescriptor : availablePropertyDescriptors){
            accessibleFieldNames.add(propertyDescriptor.getName());
        }
    }
    
    /**
     * Ties go to list 1. For example, sizes 2 and 2 add to list 1, and sizes 3 and 2 add to list
     * 2.
     */
    private void addCriteriaItemEvenly(final CriteriaItem criteriaItem){
        if(criteriaItems1.size()<=criteriaItems2.size()){
            criteriaItems1.add(criteriaItem);
        }else{
            criteriaItems2.add(criteriaItem);
        }
    }
    
    /**
     * Padding rows and null entries read as null. A negative column returns the item itself, which
     * editMultipleValuesAt relies on; otherwise the column picks the display name, keyword or
     * value.
     */
    private Object getCriteriaItemsTableValueAt(
            final List<CriteriaItem> criteriaItems,
            final int rowIndex,
            final int columnIndex){
        if(
                rowIndex<0 ||
                rowIndex>=criteriaItems.size() ||
                criteriaItems.get(rowIndex)==null)
            return null;
        //--------------------------------------------------------------------------------------------
        CriteriaItem criteriaItem = criteriaItems.get(rowIndex);
        if(columnIndex<0){
            return criteriaItem;
        }
        if(columnIndex==COLUMN_DISPLAY_NAME){
            return criteriaItem.getDisplayName();
        }
        if(columnIndex==COLUMN_KEY_WORD){
            return criteriaItem.getKeyWord();
        }
        if(columnIndex==COLUMN_VALUE){
            return criteriaItem.getValue();
        }
        
        return null;
    }
    
    /**
     * The display name is never editable. The keyword is editable unless the field is escaped. The
     * value is editable only for single-value keywords, because BETWEEN, IN and NOT IN values go
     * through editMultipleValuesAt and the null tests take no value.
     */
    private boolean isCriteriaItemsTableCellEditable(
            final List<CriteriaItem> criteriaItems,
            final int rowIndex,
            final int columnIndex){
        if(
                rowIndex<0 ||
                rowIndex>=criteriaItems.size() ||
                criteriaItems.get(rowIndex)==null)
            return false;
        //--------------------------------------------------------------------------------------------
        if(columnIndex==COLUMN_DISPLAY_NAME){
            return false;
        }
        if(columnIndex==COLUMN_KEY_WORD){
            final CriteriaItem criteriaItem = criteriaItems.get(rowIndex);
            
            return 
                    !escapedCriteriaItems.containsKey(criteriaItem.getFieldName());
        }
        if(columnIndex==COLUMN_VALUE){
            final CriteriaItem criteriaItem = criteriaItems.get(rowIndex);
            
            return 
                    !" BETWEEN ".equals(criteriaItem.getKeyWord()) &&
                    !" IN ".equals(criteriaItem.getKeyWord()) &&
                    !" NOT IN ".equals(criteriaItem.getKeyWord()) &&
                    !" IS NULL ".equals(criteriaItem.getKeyWord()) &&
                    !" IS NOT NULL ".equals(criteriaItem.getKeyWord());
        }
        
        return false;
    }
    
    /**
     * Applies a table edit to the item at the row. A negative column replaces the whole item, a
     * keyword edit refreshes the value cell, and a value edit runs the field's reformer.
     */
    private void setCriteriaItemsTableValueAt(
            final List<CriteriaItem> criteriaItems,
            final Object aValue,
            final int rowIndex,
            final int columnIndex){
        if(
                rowIndex<0 ||
                rowIndex>=criteriaItems.size() ||
                criteriaItems.get(rowIndex)==null)
            return;
        //--------------------------------------------------------------------------------------------
        if(columnIndex<0){
            criteriaItems.set(rowIndex, (CriteriaItem)aValue);
            final AbstractTableModel tableModel =
                    criteriaItems==criteriaItems1 ? criteriaItemsTableModel1 : criteriaItemsTableModel2;
            tableModel.fireTableRowsUpdated(rowIndex, rowIndex);
        }else if(columnIndex==COLUMN_KEY_WORD){
            final CriteriaItem criteriaItem = criteriaItems.get(rowIndex);
            criteriaItem.setKeyWord((String)aValue);
            final AbstractTableModel tableModel =
                    criteriaItems==criteriaItems1 ? criteriaItemsTableModel1 : criteriaItemsTableModel2;
                // The value cell's editability and display depend on the keyword, so it is
                // refreshed after a keyword change.
                tableModel.fireTableCellUpdated(
                        rowIndex,
                        CriteriaPM.COLUMN_VALUE);
        }else if(columnIndex==COLUMN_VALUE){
            final CriteriaItem criteriaItem = criteriaItems.get(rowIndex);
            criteriaItem.setValue(aValue);
            final String fieldName = criteriaItem.getFieldName();
            // Only a field with an installed reformer triggers reforming. The reformer sees both
            // lists joined as one list, list 1 first.
            if(fieldName==null || !criteriaReformers.containsKey(fieldName)) return;
            final CriteriaReformer criteriaReformer = criteriaReformers.get(fieldName);
            final List<CriteriaItem> reformingCriteriaItems = new ArrayList<CriteriaItem>();
            reformingCriteriaItems.addAll(criteriaItems1);
            reformingCriteriaItems.addAll(criteriaItems2);
            final ValueContext[] valueContexts = criteria.getBlock().getValueContexts();            
            final boolean reformed = criteriaReformer.reform(reformingCriteriaItems, valueContexts);
            reformingCriteriaItems.clear();
            Arrays.fill(valueContexts, null);
            // Both tables are refreshed because a reformer may change items in either list.
            if(reformed){
                criteriaItemsTableModel1.fireTableDataChanged();
                criteriaItemsTableModel2.fireTableDataChanged();
            }
        }
    }
    
    /**
     * Clears the criteria first, so blank text leaves them empty. Each token then becomes one LIKE
     * item per String-typed template property. For example, " foo bar " with String properties
     * name and code gives name LIKE foo, name LIKE bar, code LIKE foo and code LIKE bar. In
     * single-entry mode the same text gives name LIKE "foo bar" and code LIKE "foo bar".
     */
    private void buildGenericSearchCriteriaItems(){
        criteria.clearCriteriaItems();
        //--------------------------------------------------------------------------------------------
        final String text;
        try{
            text = searchTextModel.getText(0, searchTextModel.getLength());
        }catch(final BadLocationException badEx){
            LOG.error("error getting text", badEx);
            return;
        }
        if(!isMeaningfulString(text))
            return;
        final String[] tokens = text.split(SEPARATOR, -1);
        //--------------------------------------------------------------------------------------------
        for(final PropertyDescriptor propertyDescriptor :
            PropertyUtils.getPropertyDescriptors(criteria.getBlock().getEffectiveTemplateClass())){
            // Only String-typed properties take part; properties of any other type, such as an
            // Integer age, are skipped.
            if(propertyDescriptor.getPropertyType()!=String.class) continue;
            if(singleEntryOn){
                final CriteriaItem criteriaItem =
                        new CriteriaItem(propertyDescriptor.getName(), propertyDescriptor.getPropertyType());
                criteriaItem.setKeyWord(" LIKE ");
                criteriaItem.setValue(text.trim());
                this.criteria.addCriteriaItem(criteriaItem);
            }else{
                for(final String token : tokens){
                    if(isMeaningfulString(token)){
                        final CriteriaItem criteriaItem =
                                new CriteriaItem(propertyDescriptor.getName(), propertyDescriptor.getPropertyType());
                        criteriaItem.setKeyWord(" LIKE ");
                        criteriaItem.setValue(token.trim());
                        this.criteria.addCriteriaItem(criteriaItem);
                    }
                }
            }
        }
        //--------------------------------------------------------------------------------------------
        Arrays.fill(tokens, null);
    }
    
    /**
     * Clears the criteria, runs each reformer whose trigger field is visible over the combined
     * list, and refreshes the tables if any reformed. It then adds every useful item. Reformers
     * run in the HashMap's iteration order, which is not defined.
     */
    private void buildAdvancedSearchCriteriaItems(){
        criteria.clearCriteriaItems();
        //--------------------------------------------------------------------------------------------
        final List<CriteriaItem> reformingCriteriaItems = new ArrayList<CriteriaItem>();
        reformingCriteriaItems.addAll(criteriaItems1);
        reformingCriteriaItems.addAll(criteriaItems2);
        //--------------------------------------------------------------------------------------------
        boolean reformed = false;
        final Set<String> fieldNames = new HashSet<String>();
        for(final CriteriaItem criteriaItem : reformingCriteriaItems){
            fieldNames.add(criteriaItem.getFieldName());
        }
        //--------------------------------------------------------------------------------------------
        final ValueContext[] valueContexts = criteria.getBlock().getValueContexts();   
        for(final CriteriaReformer criteriaReformer : criteriaReformers.values()){
            if(!fieldNames.contains(criteriaReformer.getTriggerFieldName())){
                continue;
            }
            // The non-short-circuit OR calls every matching reformer, even after one has already
            // reported a change.
            reformed |= criteriaReformer.reform(reformingCriteriaItems, valueContexts);
        }
        reformingCriteriaItems.clear();
        fieldNames.clear();
        Arrays.fill(valueContexts, null);
        if(reformed){
            criteriaItemsTableModel1.fireTableDataChanged();
            criteriaItemsTableModel2.fireTableDataChanged();
        }
        //--------------------------------------------------------------------------------------------
        for(int i=0; i<=1; i++){
            final List<CriteriaItem> criteriaItems = i==0?criteriaItems1:criteriaItems2;
            for(final CriteriaItem criteriaItem : criteriaItems){
                //----------------------------------------------------------------------------------------
                if(!isUsefulCriteriaItem(criteriaItem)){
                    continue;
                }
                //----------------------------------------------------------------------------------------
                if(escapedCriteriaItems.containsKey(criteriaItem.getFieldName())){
                    // An escaped item's String value is wrapped as a composed item and sent as is,
                    // instead of the field item itself.
                    final String composedSQL =
                            (String)criteriaItem.getValue();
                    final CriteriaItem composedCriteriaItem = new CriteriaItem(composedSQL);
                    criteria.addCriteriaItem(composedCriteriaItem);
                }else{
                    criteria.addCriteriaItem(criteriaItem);
                }
            }
        }
        //--------------------------------------------------------------------------------------------
    }
    
    /**
     * Null, empty and whitespace-only strings are not meaningful.
     */
    private boolean isMeaningfulString(final String string){
        return
                string!=null &&
                !string.trim().isEmpty();
    }
    
    /**
     * BETWEEN needs exactly two values, while IN and NOT IN need at least one. Each value must be
     * non-null and an instance of the item's type. The null tests always pass. Other keywords need
     * a value of the item's type, so an Integer item holding the String "5" is left out.
     */
    private boolean isUsefulCriteriaItem(final CriteriaItem criteriaItem){
        if(" BETWEEN ".equals(criteriaItem.getKeyWord()) || " IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())){
            final Object[] valuesCopy = criteriaItem.getValuesCopy();
            if(valuesCopy.length==0){
                return false;
            }
            if(" BETWEEN ".equals(criteriaItem.getKeyWord())){
                if(valuesCopy.length!=2){
                    return false;
                }
            }
            for(final Object aValue : valuesCopy){
                if(aValue==null || criteriaItem.getType()==null || !criteriaItem.getType().isAssignableFrom(aValue.getClass())){
                    return false;
                }
            }
            Arrays.fill(valuesCopy, null);
            return true;
        } else if(" IS NULL ".equals(criteriaItem.getKeyWord()) || " IS NOT NULL ".equals(criteriaItem.getKeyWord())) {
            return true;
        }else{
            return
                    (criteriaItem.getValue()!=null) &&
                    (criteriaItem.getType()!=null) &&
                    (criteriaItem.getType().isAssignableFrom(criteriaItem.getValue().getClass()));
        }
    }
    
    /**
     * Converts an item's value to its type. Null or empty input gives null. Number types go
     * through their String constructor, so "42" for Integer gives 42, while "4x" fails and gives
     * null. Character types take the first character after trimming. Any other type keeps the
     * string.
     */
    private Object toProperValue(final CriteriaItem criteriaItem, final Object value){
        if(value==null){
            return null;
        }
        final String stringValue = value.toString();
        if(stringValue.length()==0){
            return null;
        }
        //--------------------------------------------------------------------------------------------
        if(Number.class.isAssignableFrom(criteriaItem.getType())){
            try{
                return criteriaItem.getType().getConstructor(String.class).newInstance(stringValue);
            }catch(final Throwable th){
                return null;
            }
        }
        //--------------------------------------------------------------------------------------------
        if(Character.class.isAssignableFrom(criteriaItem.getType())){
            return new Character(stringValue.trim().charAt(0));
        }
        //--------------------------------------------------------------------------------------------
        return stringValue;
    }
    
    /**
     * Writes the two lists' field names as a two-group sequence into clientConfig and saves it.
     * setupTransformSupports runs only after this, because it reads the sequence just written.
     */
    private void updateConfig(final boolean recallTransformSupport){
        final String fieldNames1[] = new String[criteriaItems1.size()];
        for(int i=0; i<criteriaItems1.size(); i++){
            fieldNames1[i] = criteriaItems1.get(i).getFieldName();
        }
        final String fieldNames2[] = new String[criteriaItems2.size()];
        for(int i=0; i<criteriaItems2.size(); i++){
            fieldNames2[i] = criteriaItems2.get(i).getFieldName();
        }
        //--------------------------------------------------------------------------------------------
        final String[][] criteriaSequence = new String[2][];
        criteriaSequence[0] = fieldNames1;
        criteriaSequence[1] = fieldNames2;
        PropertyUtility.updateCriteriaSequence(
                clientConfig,
                criteria.getBlock().getEffectiveName(),
                criteriaSequence);
        //--------------------------------------------------------------------------------------------
        ConfigUtility.updateUserConfig(criteria.getBlock(), clientConfig);
        //--------------------------------------------------------------------------------------------
        Arrays.fill(fieldNames1, null);
        Arrays.fill(fieldNames2, null);
        Arrays.fill(criteriaSequence, null);
        //--------------------------------------------------------------------------------------------
        if(recallTransformSupport){
            setupTransformSupports();
        }
    }
    
    /**
     * PropertyChangeSupport skips the event when old and new are equal, so listeners hear only
     * real changes.
     */
    private void setKeywordVisible(final boolean keywordVisible) {
        final boolean oldKeywordVisible = this.keywordVisible;
        this.keywordVisible = keywordVisible;
        propertyChangeSupport.firePropertyChange(PROP_KEYWORDVISIBLE, oldKeywordVisible, keywordVisible);
    }

    private void setDragEnabled(final boolean dragEnabled) {
        final boolean oldDragEnabled = this.dragEnabled;
        this.dragEnabled = dragEnabled;
        propertyChangeSupport.firePropertyChange(PROP_DRAGENABLED, oldDragEnabled, dragEnabled);
    }

    private void setGenericSearch(final boolean genericSearch) {
        final boolean oldGenericSearch = this.genericSearch;
        this.genericSearch = genericSearch;
        propertyChangeSupport.firePropertyChange(PROP_GENERICSEARCH, oldGenericSearch, genericSearch);
    }
    
    /**
     * Releases the previous supports, then maps each template property in the saved sequence to a
     * support. A field named as a transformed name gets that support, and a field named as a bound
     * name gets the support for its transformed name. Each support is initialized before it is
     * recorded. For example, a support bound to deptId and transformed to deptName gives deptId
     * that support once deptId is in the sequence. With no saved sequence the map stays empty.
     */
    private void setupTransformSupports(){
        cleanupTransformSupports();
        //--------------------------------------------------------------------------------------------
        final Map<String, PropertyDescriptor> fieldNameToPropertyDescriptor = new HashMap<String, PropertyDescriptor>();
        for(final PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(criteria.getBlock().getEffectiveTemplateClass())){
            if(!"class".equals(propertyDescriptor.getName())){
                fieldNameToPropertyDescriptor.put(propertyDescriptor.getName(), propertyDescriptor);
            }
        }
        //--------------------------------------------------------------------------------------------
        final TransformSupport[] transformSupportArray = criteria.getBlock().getTransformSupports();
        final Map<String, TransformSupport> transformedNameToTransformSupport = new HashMap<String, TransformSupport>();
        final Map<String, String> boundNameToTransformedName = new HashMap<String, String>();
        for(final TransformSupport transformSupport : transformSupportArray){
            transformedNameToTransformSupport.put(transformSupport.getTransformedFieldName(), transformSupport);
            // If two supports share a name, the later one in the array replaces the earlier in
            // these maps.
            boundNameToTransformedName.put(transformSupport.getBoundFieldName(), transformSupport.getTransformedFieldName());
        }
        Arrays.fill(transformSupportArray, null);
        //--------------------------------------------------------------------------------------------
        if(PropertyUtility.containsCriteriaSequence(clientConfig, criteria.getBlock().getEffectiveName())){
            final ValueContext[] valueContexts = criteria.getBlock().getValueContexts();
            final String[][] criteriaSequence =
                    PropertyUtility.getCriteriaSequence(clientConfig, criteria.getBlock().getEffectiveName());
            //-------------------------------------------------------------------------------------------
            for(final String[] group : criteriaSequence){
                for(final String fieldName : group){
                    TransformSupport transformSupport;
                    if(fieldNameToPropertyDescriptor.containsKey(fieldName)){
                        if(transformedNameToTransformSupport.containsKey(fieldName)){
                            transformSupport = transformedNameToTransformSupport.get(fieldName);
                        }else if(boundNameToTransformedName.containsKey(fieldName)){
                            final String transformedName = boundNameToTransformedName.get(fieldName);
                            transformSupport = transformedNameToTransformSupport.get(transformedName);
                        }else{
                            continue;
                        }
                        transformSupport.initialize(valueContexts);
                        criteriaUsedTransformSupports.put(fieldName, transformSupport);
                    }
                }
                Arrays.fill(group, null);
            }
            Arrays.fill(criteriaSequence, null);
        }
        //--------------------------------------------------------------------------------------------
        fieldNameToPropertyDescriptor.clear();
        transformedNameToTransformSupport.clear();
        boundNameToTransformedName.clear();
    }
    
    /**
     * Cleans up only the sequence-driven supports; the escaped ones live until cleanup.
     */
    private void cleanupTransformSupports(){
        for(final TransformSupport transformSupport : criteriaUsedTransformSupports.values()){
            transformSupport.cleanup();
        }
        criteriaUsedTransformSupports.clear();
    }

    /**
     * Structure events go out before the flag flips, so listeners rebuilding columns see the old
     * keywordVisible, while PROP_KEYWORDVISIBLE listeners see the new value.
     */
    private void doToggleKeywordVisible() {
        criteriaItemsTableModel1.fireTableStructureChanged();
        criteriaItemsTableModel2.fireTableStructureChanged();
        //---------------------------------------------------------------------------------------------------
        setKeywordVisible(!keywordVisible);
        if(keywordVisible){
            toggleKeywordVisibleAction.putValue("SmallIcon", KEYWORD_VISIBLE_ICON);
        }else{
            toggleKeywordVisibleAction.putValue("SmallIcon", KEYWORD_INVISIBLE_ICON);
        }
    }

    /**
     * The dialog receives clientConfig and this model, so it can edit the saved layout in place.
     */
    private void doConfig() {
        CriteriaConfigView.showCriteriaConfigDialog(criteria, clientConfig, this);
    }

    /**
     * Refreshes the tables, flips the flag and then rewrites the label so it shows the new state,
     * copying it into the tooltips as well.
     */
    private void doToggleDragEnabled() {
        criteriaItemsTableModel1.fireTableDataChanged();
        criteriaItemsTableModel2.fireTableDataChanged();
        //---------------------------------------------------------------------------------------------------
        setDragEnabled(!dragEnabled);
        toggleDragEnabledAction.putValue(
                Action.NAME,
                bundle.getString("ACTION_TOGGLE_DND")+" "+(dragEnabled?bundle.getString("STRING_INDICATING_ON"):bundle.getString("STRING_INDICATING_OFF")));
        putActionValues(toggleDragEnabledAction);
    }
    
    /**
     * Rebuilds the generic criteria immediately, whichever mode is currently active.
     */
    private void doToggleSingleEntry(){
        singleEntryOn = !singleEntryOn;
        buildGenericSearchCriteriaItems();
    }
    
    /**
     * Updates only the flag, label and icon. The criteria are rebuilt on the next
     * stopEditingAndBuildCriteriaItems.
     */
    private void doToggleGenericSearch(){
        setGenericSearch(!genericSearch);
        if(genericSearch){
            toggleGenericSearchAction.putValue("Name", bundle.getString("STRING_GENERIC_MODE"));
            toggleGenericSearchAction.putValue("SmallIcon", GENERIC_SEARCH_ICON);
        }else{
            toggleGenericSearchAction.putValue("Name", bundle.getString("STRING_ADVANCED_MODE"));
            toggleGenericSearchAction.putValue("SmallIcon", ADVANCED_SEARCH_ICON);
        }
    }
    
}
