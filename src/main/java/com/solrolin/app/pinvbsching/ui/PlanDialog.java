/*
 * Shows a modal plan of stock transfers between store pairs and, once the user confirms, sends
 * that plan to the server as TmpPinvaschingPlan entities. The constructor runs preInit,
 * initComponents and postInit in that order. postInit gives both tables offline models, and
 * doDualQuery gives them empty column metadata. A caller then passes adjustments to prepare, which
 * fills the stores table and the shared storeKeyToAdjustmentMapping, keyed by ordered store pair.
 * Selecting a store row rebuilds the stocks table and totals from that mapping, selecting a stock
 * row rebuilds the attribute matrix, and Confirm turns the same mapping into entities and pushes
 * them, which is what isConfirmed later reports.
 */
package com.solrolin.app.pinvbsching.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.TmpPinvaschingPlan;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.pinvbsching.internal.Adjustment;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.jdbc.rowset.OracleCachedRowSet;

import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.VerticalLayout;

public class PlanDialog extends javax.swing.JDialog implements EpbApplication {

    /**
     * Returns the simple name of PINVBSCHING. preInit stores this as the home app code,
     * registerParameters passes it to both tables as APP_CODE, and the confirm flow uses it for
     * message lookups and for the final push.
     */
    public String getAppCode() {
        return PINVBSCHING.class.getSimpleName();
    }

    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    /**
     * The table parameters were registered in postInit with the values read at that moment, so
     * calling this after construction changes later server calls but not the values already
     * registered on the tables.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * The dialog itself is the view that a host shows.
     */
    public java.awt.Container getApplicationView() {
        return this;
    }

    /**
     * The field itself is returned rather than a copy, so a caller that changes this map changes
     * the dialog's outputs.
     */
    public Map<String, Object> getOutputs() {
        return outputMap;
    }

    /**
     * Rebuilds the stores table from the given adjustments, one row per ordered store pair, and
     * records which adjustments belong to each pair. The transfer quantity is adjustmentQuantity
     * minus targetQuantity, with a null target counted as zero. When that difference is negative,
     * the pair is flipped so the quantity shown is always non-negative. For example, adjustment 3
     * with target 5 gives -2, so the row shows target store to source store with quantity 2.
     */
    public void prepare(List<Adjustment> adjustments) {
        try {
            // Cleared first so adjustments from an earlier call are not mixed into the new
            // grouping.
            storeKeyToAdjustmentMapping.clear();

            // This relies on postInit having swapped in an EpbTableModel and on doDualQuery having
            // restored it with metadata. Before either has run, the cast or the metadata check
            // below ends the call.
            final EpbTableModel storesTableModel = (EpbTableModel) this.storesTable.getModel();
            final ResultSetMetaData localMetaData = storesTableModel.getDataModel().getMetaData();

            // Without metadata from doDualQuery there are no column positions, so nothing is
            // shown.
            if (localMetaData == null) {
                return;
            }

            // Empties the table before rows are rebuilt.
            storesTableModel.restore(localMetaData, null);

            // Indexes are zero-based positions in a row vector, or -1 when the column is absent.
            final int storeId1Index = getColumnIndex(localMetaData, "STORE_ID1");
            final int storeName1Index = getColumnIndex(localMetaData, "STORE_NAME1");
            final int storeId2Index = getColumnIndex(localMetaData, "STORE_ID2");
            final int storeName2Index = getColumnIndex(localMetaData, "STORE_NAME2");
            final int trnQtyIndex = getColumnIndex(localMetaData, "TRN_QTY");

            // Rows are collected here and handed to the model in one restore at the end, so the
            // table changes only twice per call: once when emptied and once when filled.
            Vector<Vector> storeVectors = new Vector<Vector>();

            for (Adjustment adjustment : adjustments) {
                // A null adjustmentQuantity throws here. The catch then reports it, leaving the
                // table empty from the first restore and the mapping filled only for the
                // adjustments already seen.
                final BigDecimal trnQty = adjustment.adjustmentQuantity.subtract(
                        adjustment.targetQuantity == null ? BigDecimal.ZERO : adjustment.targetQuantity);
                // A zero difference is not negative, so it keeps the source-to-target direction
                // and appears with quantity 0.
                final boolean isMinus = BigDecimal.ZERO.compareTo(trnQty) > 0;
                final BigDecimal newTrnQty = isMinus ? MINUS_ONE.multiply(trnQty) : trnQty;
                // The key uses the same direction as the row, joined by a backspace character. The
                // stores listener and setupAttributeMatrixPanel rebuild keys as STORE_ID1 + "\b" +
                // STORE_ID2, so both the order and the separator must stay in step with them.
                final String storeKey = isMinus ? adjustment.targetStoreId + "\b" + adjustment.sourceStoreId : adjustment.sourceStoreId + "\b" + adjustment.targetStoreId;
                boolean isFind = false;
                // Merges quantities into an existing row for the same ordered pair, so an A to B
                // row and a B to A row stay separate.
                for (Vector storeVector : storeVectors) {
                    // For a flipped adjustment the row must start at the target store. An
                    // adjustment from A to B with a negative difference therefore only merges into
                    // a B to A row.
                    if (isMinus) {
                        if (storeVector.get(storeId1Index).equals(adjustment.targetStoreId) && storeVector.get(storeId2Index).equals(adjustment.sourceStoreId)) {
                            // The stored cell is read back through toString, so any numeric cell
                            // type is added as a BigDecimal. For example, a row holding 2 and a
                            // new transfer of 3 ends with 5.
                            storeVector.set(trnQtyIndex, newTrnQty.add(new BigDecimal(storeVector.get(trnQtyIndex).toString())));
                            isFind = true;
                        } else {
                            continue;
                        }
                    } else {
                        if (storeVector.get(storeId1Index).equals(adjustment.sourceStoreId) && storeVector.get(storeId2Index).equals(adjustment.targetStoreId)) {
                            // In this branch the difference is non-negative, so this adds the same
                            // amount as newTrnQty.
                            storeVector.set(trnQtyIndex, adjustment.adjustmentQuantity.subtract(adjustment.targetQuantity == null ? BigDecimal.ZERO : adjustment.targetQuantity).add(new BigDecimal(storeVector.get(trnQtyIndex).toString())));
                            isFind = true;
                        } else {
                            continue;
                        }
                    }
                    // Reached only after a match, because every non-matching case continues. At
                    // most one row is updated per adjustment.
                    break;
                }
                // A new row is filled column by column in metadata order, and columns this dialog
                // does not set stay null.
                if (!isFind) {
                    Vector localVector = new Vector();
                    for (int i = 0; i < localMetaData.getColumnCount(); i++) {
                        if (i == storeId1Index) {
                            localVector.add(isMinus ? adjustment.targetStoreId : adjustment.sourceStoreId);
                        } else if (i == storeId2Index) {
                            localVector.add(isMinus ? adjustment.sourceStoreId : adjustment.targetStoreId);
                        } else if (i == storeName1Index) {
                            localVector.add(getStoreName(isMinus ? adjustment.targetStoreId : adjustment.sourceStoreId));
                        } else if (i == storeName2Index) {
                            localVector.add(getStoreName(isMinus ? adjustment.sourceStoreId : adjustment.targetStoreId));
                        } else if (i == trnQtyIndex) {
                            localVector.add(newTrnQty);
                        } else {
                            localVector.add(null);
                        }
                    }
                    storeVectors.add(localVector);
                }
                // Every adjustment is kept under its key, including zero-quantity ones.
                // doConfirmButtonActionPerformed counts these lists to decide how many record keys
                // to request.
                if (storeKeyToAdjustmentMapping.containsKey(storeKey)) {
                    List<Adjustment> adjustmentList = storeKeyToAdjustmentMapping.get(storeKey);
                    adjustmentList.add(adjustment);
                    storeKeyToAdjustmentMapping.put(storeKey, adjustmentList);
                } else {
                    List<Adjustment> adjustmentList = new ArrayList<Adjustment>();
                    adjustmentList.add(adjustment);
                    storeKeyToAdjustmentMapping.put(storeKey, adjustmentList);
                }
            }
            // The filled rows go in only after the mapping holds every adjustment. The stores
            // listener, which reads the mapping by the selected row's key, therefore finds the
            // full list for any row shown.
            storesTableModel.restore(localMetaData, storeVectors);
        } catch (Throwable throwable) {
            // Any failure is logged at the global logging level and shown to the user, and then
            // the method returns normally. Callers never see an exception, and the same handling
            // repeats in every method of this class.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Copies organisation, location, charset and user into this dialog's own
     * ApplicationHomeVariable, taken from the shared objects when none is given. The app code is
     * then always set to this class's code.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                //use the information stored in EpbSharedObjects
                this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
                this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
                this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
            } else {
                //use the information stored in the given applicationHomeVariable
                this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
                this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
                this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
                this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
            }
            // Set after either branch, so the app code is this dialog's code even when the given
            // variable carried another. registerParameters later reads it as APP_CODE.
            this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs one-row queries against DUAL only to get column metadata for the two tables. Both
     * tables start empty with those columns, and later rows are built locally.
     */
    private void doDualQuery() {
        try {
            // Both casts depend on postInit having installed the offline models before this call.
            // Otherwise the DefaultTableModel set in initComponents would fail the cast.
            final EpbTableModel masEpbTableModel = ((EpbTableModel) this.storesTable.getModel());
            final EpbTableModel lineEpbTableModel = ((EpbTableModel) this.stocksTable.getModel());

            // Columns are found later by these labels through getColumnIndex. Renaming an alias
            // here leaves its index at -1 in prepare or the stores listener, and that column is
            // then filled with null.
            final String massql = "SELECT '' AS STORE_ID1, '' AS STORE_NAME1, '' AS STORE_ID2, '' AS STORE_NAME2, 0.00 AS TRN_QTY FROM DUAL";
            final String linesql = "SELECT '' AS STK_ID, '' AS NAME, 0.00 AS TRN_QTY, '' AS UOM_ID, 0.0 AS NET_PRICE, 0.0 AS RETAIL_NET_PRICE, '' AS STORE_ID1, '' AS STORE_NAME1, '' AS STORE_ID2, '' AS STORE_NAME2  FROM DUAL";

            OracleCachedRowSet workingOracleCachedRowSet;
            // The page loop stops at the first null or empty page. Only the first page's metadata
            // is kept.
            int maxRows = 1000;
            int currentPage = 0;
            ResultSetMetaData masMetaData = null;
            ResultSetMetaData lineMetaData = null;

            while (true) {
                // currentPage++ gives offsets 0, 1000, 2000 and so on. A one-row query sets the
                // metadata on the first page, and the next call, at offset 1000, ends the loop on
                // a null or empty page.
                workingOracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(massql, maxRows, maxRows * (currentPage++));
                if (workingOracleCachedRowSet == null) {
                    break;
                } else if (workingOracleCachedRowSet.size() == 0) {
                    break;
                } else {
                    masMetaData = masMetaData == null ? workingOracleCachedRowSet.getMetaData() : masMetaData;
                }
            }

            // The paging counters are reset so the stocks query also starts at offset 0.
            maxRows = 1000;
            currentPage = 0;
            while (true) {
                workingOracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(linesql, maxRows, maxRows * (currentPage++));
                if (workingOracleCachedRowSet == null) {
                    break;
                } else if (workingOracleCachedRowSet.size() == 0) {
                    break;
                } else {
                    lineMetaData = lineMetaData == null ? workingOracleCachedRowSet.getMetaData() : lineMetaData;
                }
            }

            // If either query returns nothing, neither table is restored, so prepare and the
            // stores listener find no metadata.
            if (masMetaData == null || lineMetaData == null) {
                //for some reason, these two datables cannot be found, we have no choise but give up.
                //in this case, the following tables will not be polulated
                return;
            }

            // Restoring with null rows gives each table its columns but no rows. This is the
            // metadata that prepare and the stores listener read back through
            // getDataModel().getMetaData().
            masEpbTableModel.restore(masMetaData, null);
            lineEpbTableModel.restore(lineMetaData, null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The order matters. The tables need offline models before toolbars and parameters are
     * registered, and they need metadata before prepare runs.
     */
    private void postInit() {
        try {
            // From here on, each table's model is an EpbTableModel. Every later cast to
            // EpbTableModel in this class depends on these two calls coming first.
            EpbTableModel.intrudeTableWithOfflineDataModel(storesTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(stocksTable);

            EpbTableModel storesTableModel = (EpbTableModel) storesTable.getModel();
            EpbTableModel stocksTableModel = (EpbTableModel) stocksTable.getModel();

            // Each toolbar is bound to the model that was just installed, so this must follow the
            // intrusion. Binding earlier would bind to the model from initComponents.
            storesEpbTableToolBar.registerEpbTableModel(storesTableModel);
            stocksEpbTableToolBar.registerEpbTableModel(stocksTableModel);

            // Loading metadata here means it is in place before the constructor returns, and so
            // before any caller can reach prepare.
            doDualQuery();

            // The parameters come from applicationHomeVariable, which preInit filled before
            // initComponents ran. Each table gets the same five values.
            registerParameters((EpbTableModel) storesTable.getModel());
            registerParameters((EpbTableModel) stocksTable.getModel());

            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(null);
            // UI properties are applied per home user to the whole dialog.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            // customizeUI needs the components built by initComponents. setupTriggers adds the
            // stock row listener that drives the attribute matrix.
            this.customizeUI();
            this.setupTriggers();

            // Selecting a store pair fills the stocks table for that pair.
            storesTable.getSelectionModel().addListSelectionListener(storesTableListSelectionListener);

            this.stkIdToStkmasMappings.clear();

            // Escape closes the dialog the same way the close button does.
            this.mainPanel.registerKeyboardAction(
                    new ActionListener() {

                        // Dispose does not touch confirmed, so Escape leaves isConfirmed false
                        // unless a push has already succeeded.
                        public void actionPerformed(ActionEvent e) {
                            dispose();
                        }
                    }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Binds the home charset, organisation, location, app code and user to the model under fixed
     * names. The values are read at call time.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Joins the attribute panel into its task pane, trims the pane's inner padding, stacks task
     * panes vertically with a gap of 4 and applies the shared split pane styling.
     */
    private void customizeUI() {
        try {
            EpbApplicationUtility.assembleTaskPaneAndPanel(this.attributeTaskPane, this.attributePanel);
            this.removeEmptySpaces(this.attributeTaskPane);
            this.attributeTaskPaneContainer.setLayout(new VerticalLayout(4));
            EpbApplicationUtility.customizeSplitPane(this.splitPane);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void removeEmptySpaces(JXTaskPane taskPane) {
        try {
            // Only the inner border is replaced. The outer border is kept, and the inner padding
            // becomes zero on every side. A content pane whose border is not a CompoundBorder
            // throws here, and the catch reports it without changing the pane.
            CompoundBorder compoundBorder = (CompoundBorder) ((JComponent) taskPane.getContentPane()).getBorder();
            Border outsideBorder = compoundBorder.getOutsideBorder();
            compoundBorder = new CompoundBorder(outsideBorder, BorderFactory.createEmptyBorder(0, 0, 0, 0));
            ((JComponent) taskPane.getContentPane()).setBorder(compoundBorder);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Adds the listener that rebuilds the attribute matrix whenever the stocks table selection
     * settles.
     */
    private void setupTriggers() {
        try {
            this.stocksTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e) {
                    try {
                        // Events sent while a selection is still changing are skipped, so the
                        // matrix, with its database lookup, is rebuilt once per final selection.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        setupAttributeMatrixPanel();
                    } catch (Throwable throwable) {
                        // Inside this anonymous listener, this.getClass() names the listener
                        // class. The failure is therefore logged under that class's logger rather
                        // than under the dialog's.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Asks the web service for the given number of record keys. Returns null, after showing a
     * message, when there is no reply or the reply ID is not "OK".
     */
    private List<String> getRecKeys(int numerOfRecKeys) {
        try {
            // The count is sent as text, and the shared charset is used here rather than the
            // dialog's home charset.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(EpbSharedObjects.getCharset(), Integer.toString(numerOfRecKeys));
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            }
            if (!("OK".equals(returnValueManager.getMsgID()))) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            }
            // The size of the returned list is not checked here. The caller compares it with the
            // number it asked for.
            return returnValueManager.getManyRecKey();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

            return null;
        }
    }

    /**
     * Returns null for an empty id, a store with no STOREMAS row, or any failure.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return null;
            }
            // storeId is bound as a query parameter. prepare calls this twice for every new row it
            // creates, once for each store of the pair.
            Storemas storemas = EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,
                    "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return null;
            } else {
                return storemas.getName();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Returns the STKMAS row for stkId, with the same null rules as getStoreName. No organisation
     * filter is applied here, unlike the stock master lookup in setupAttributeMatrixPanel.
     */
    private Stkmas getStkmas(String stkId) {
        try {
            if (stkId == null || "".equals(stkId)) {
                return null;
            }
            Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            if (stkmas == null) {
                return null;
            } else {
                return stkmas;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Sums quantity, quantity times net price, and quantity times retail net price over all stock
     * rows. Any cell that is not a BigDecimal counts as 0. For example, rows (2, 10.5, 12) and (3,
     * 4, 5) give quantity 5, amount 33.0 and retail amount 39.
     */
    private void calculateTotals() {
        try {
            // Reads the rows last restored by the stores listener, so the totals always match the
            // pair currently shown.
            final EpbTableModel epbTableModel = (EpbTableModel) stocksTable.getModel();

            BigDecimal totalTrnQty = new BigDecimal("0");
            BigDecimal totalAmt = new BigDecimal("0");
            BigDecimal totalRetailAmt = new BigDecimal("0");

            // Fields are blanked first, so an empty table leaves them blank instead of showing
            // zero.
            totalTrnQtyTextField.setText(null);
            totalAmtTextField.setText(null);
            totalRetailAmtTextField.setText(null);

            if (epbTableModel.getRowCount() == 0) {
                return;
            }

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                // Commas are stripped before parsing in case a value's string form is grouped.
                BigDecimal trnQty = columnToValueMapping.get("TRN_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("TRN_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal retailNetPrice = columnToValueMapping.get("RETAIL_NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("RETAIL_NET_PRICE").toString().replaceAll(",", "")) : new BigDecimal("0");

                // The products keep the full BigDecimal scale. Any rounding comes only from the
                // display formats applied at the end.
                BigDecimal amt = trnQty.multiply(netPrice);
                BigDecimal retailAmt = trnQty.multiply(retailNetPrice);

                totalTrnQty = totalTrnQty.add(trnQty);
                totalAmt = totalAmt.add(amt);
                totalRetailAmt = totalRetailAmt.add(retailAmt);

            }

            // Quantity uses the shared quantity format, and both amounts use the shared amount
            // format.
            totalTrnQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalTrnQty));
            totalAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalAmt));
            totalRetailAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalRetailAmt));

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns -1 unless exactly one row is selected. Otherwise the selected view row is converted
     * to its model row so sorting does not change the result.
     */
    private int getModelIndex(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            // With exactly one selected row, this is the only entry in the array.
            int rowIndex = jTable.getSelectedRows()[0];
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return -1;
        }
    }

    /**
     * Matches labels with case and surrounding spaces ignored. Returns the zero-based position, so
     * JDBC column 1 becomes 0, or -1 when not found.
     */
    private int getColumnIndex(ResultSetMetaData metaData, String columnName) {
        try {
            if (metaData == null) {
                return -1;
            }
            // JDBC column numbers run from 1 to getColumnCount inclusive. The index returned below
            // is shifted down by one to match row vector positions.
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                String label = metaData.getColumnLabel(i);
                label = label == null ? "" : label.trim().toUpperCase();
                // The name is normalised inside the loop, which gives the same result each time. A
                // null name becomes "" and so matches only a null or blank label.
                columnName = columnName == null ? "" : columnName.trim().toUpperCase();
                if (label.equals(columnName)) {
                    return i - 1; //return column index
                }
            }
            return -1; //cannot find that column
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Reached only after an exception, because a plain miss already returns -1 inside the try.
        return -1;
    }

    /**
     * Builds one TmpPinvaschingPlan entity per distinct store pair, stock and attribute set, and
     * pushes them in a single call. The dialog closes only on a positive response.
     */
    private void doConfirmButtonActionPerformed() {
        try {
            final EpbTableModel storesTableModel = (EpbTableModel) this.storesTable.getModel();

            // Waits once for 500 ms when the stores model is busy, then continues whether or not
            // it has finished.
            if (storesTableModel.getDataModel().isWorking()) {
                Thread.sleep(500);
            }

            if (storesTableModel.getRowCount() == 0) {
                //no items to be confirm
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PlanDialog.class.getSimpleName(), "MSG_ID_1", "No items to confirm", "Confirm");
                // The shown text and title come from getMessage for MSG_ID_1, with the literal
                // text and title passed alongside. The flow ends before any key or price is
                // requested.
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }

            //are you sure to confirm?
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PlanDialog.class.getSimpleName(), "MSG_ID_2", "Are you sure to confirm the current plan and generate documents?", "Confirm");
            // The answer is compared with 0 below. Any other value, including closing the prompt,
            // ends the flow with nothing sent.
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);

            // 0 is the Yes option.
            if (0 != decision) {
                //not yes choice
                return;
            }

            //1. select tran type and docdate
            TrntypeDialog dialog = new TrntypeDialog(applicationHomeVariable);
            // The type and date are read from the dialog as soon as setVisible(true) returns.
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                //user quit the biz flow
                return;
            }
            final String invtrntypeId = dialog.getInvtrntypeId();
            // A missing date from the dialog falls back to the current time.
            final Date docDate = dialog.getDocDate() == null ? new Date() : dialog.getDocDate();

            final Date genDocDate = docDate == null ? new Date() : docDate;
            // checkGenDoc is given the home variables and the chosen date. On false, this method
            // ends without a message of its own, and nothing is pushed.
            if (!EpbCommonSysUtility.checkGenDoc(applicationHomeVariable, genDocDate)) {
                return;
            }

            // One key is requested per adjustment, including zero-quantity ones that are skipped
            // later, so some keys may go unused.
            int numberOfRecKeys = 0;
            for (String storeKey : storeKeyToAdjustmentMapping.keySet()) {
                numberOfRecKeys += storeKeyToAdjustmentMapping.get(storeKey).size();
            }

            // For example, pairs holding 3 and 2 adjustments request 5 keys. Anything other than a
            // list of exactly 5 then ends the flow.
            final List<String> recKeys = this.getRecKeys(numberOfRecKeys);
            // Stops unless the service returns exactly the number of keys asked for.
            if (recKeys == null || recKeys.size() != numberOfRecKeys) {
                return;
            }

            // Every key is parsed as a number up front. A key that is not numeric therefore throws
            // here, before any entity is built or any price is asked for.
            List<BigDecimal> recKeysBackUp = new ArrayList<BigDecimal>();
            for (String recKey : recKeys) {
                BigDecimal recKeyBackUp = new BigDecimal(recKey);
                recKeysBackUp.add(recKeyBackUp);
            }

            // The first key used becomes recKeyRef, and every entity in this push carries it.
            BigDecimal recKeyRef = null;
            // The setting is used below in an equals call, so a null value throws there and the
            // catch reports it before any entity is built.
            final String genType = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "GENTYPE");

            //call biz





            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            // A separate copy is changed so that the new app code applies only to the price
            // lookup. The dialog's own home variable keeps its code, and the push still uses that
            // code.
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            // Pricing runs under the app code chosen by the GENTYPE setting: "A" gives INVTRNN,
            // "B" gives INVTRNIN, and anything else gives INVTRNRN.
            modifiedApplicationHomeVariable.setHomeAppCode(genType.equals("A") ? "INVTRNN" : genType.equals("B") ? "INVTRNIN" : "INVTRNRN");


            final String userId = applicationHomeVariable.getHomeUserId();
            // The site number is parsed from text. A value that is not a number throws and stops
            // the whole confirmation.
            final int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
            final String orgId = applicationHomeVariable.getHomeOrgId();

            List<Object> entities = new ArrayList<Object>();

            // HashMap iteration has no fixed order. Which pair is visited first, and so which key
            // becomes recKeyRef, can differ between runs. Within one pair, adjustments are visited
            // in the order prepare added them.
            for (String storeKey : storeKeyToAdjustmentMapping.keySet()) {
                final List<Adjustment> adjustmentList = storeKeyToAdjustmentMapping.get(storeKey);

                for (Adjustment adjustment : adjustmentList) {
                    // Keys are taken from the front of the list, one for each adjustment visited,
                    // including ones skipped just below.
                    final BigDecimal recKey = new BigDecimal(recKeys.remove(0));
                    recKeyRef = recKeyRef == null ? recKey : recKeyRef;
                    // This is the same difference and direction rule as prepare, so storeId1 and
                    // storeId2 match the row the user saw for this pair.
                    final BigDecimal trnQty = adjustment.adjustmentQuantity.subtract(
                            adjustment.targetQuantity == null ? BigDecimal.ZERO : adjustment.targetQuantity);
                    final boolean isMinus = BigDecimal.ZERO.compareTo(trnQty) > 0;
                    final BigDecimal newTrnQty = isMinus ? MINUS_ONE.multiply(trnQty) : trnQty;
                    // Concatenating with "" turns null into the text "null". The same is done to
                    // the entity values in the match below, so nulls on both sides still compare
                    // equal.
                    final String storeId1 = isMinus ? adjustment.targetStoreId + "" : adjustment.sourceStoreId + "";
                    final String storeId2 = isMinus ? adjustment.sourceStoreId + "" : adjustment.targetStoreId + "";
                    final String stkId = adjustment.stkId + "";
                    final String stkattr1 = adjustment.stkattr1 + "";
                    final String stkattr2 = adjustment.stkattr2 + "";
                    final String stkattr3 = adjustment.stkattr3 + "";
                    final String stkattr4 = adjustment.stkattr4 + "";
                    final String stkattr5 = adjustment.stkattr5 + "";

                    // Zero-quantity lines produce no entity.
                    if (newTrnQty.compareTo(BigDecimal.ZERO) == 0) {
                        //nothing to transfer
                        continue;
                    }

                    boolean isFind = false;
                    // Same pairs, stock and all five attributes add into one entity. The quantity
                    // is summed, and the first line's key and price are kept.
                    for (Object object : entities) {
                        if (storeId1.equals(((TmpPinvaschingPlan) object).getStoreId1())
                                && storeId2.equals(((TmpPinvaschingPlan) object).getStoreId2())
                                && stkId.equals(((TmpPinvaschingPlan) object).getStkId())
                                && stkattr1.equals(((TmpPinvaschingPlan) object).getStkattr1() + "")
                                && stkattr2.equals(((TmpPinvaschingPlan) object).getStkattr2() + "")
                                && stkattr3.equals(((TmpPinvaschingPlan) object).getStkattr3() + "")
                                && stkattr4.equals(((TmpPinvaschingPlan) object).getStkattr4() + "")
                                && stkattr5.equals(((TmpPinvaschingPlan) object).getStkattr5() + "")
                                ) {
                            final BigDecimal oriTrnQty = ((TmpPinvaschingPlan) object).getTrnQty();
                            // inject sets the trnQty property by name. For example, an entity
                            // already holding 4, merged with a line of 6, ends with 10.
                            EpbBeansUtility.inject(object, "trnQty", newTrnQty.add(oriTrnQty));
                            isFind = true;
                            break;
                        }
                    }

                    if (!isFind) {
                        // The price is looked up once, when the entity is first created.
                        SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, new Date(), null, "S", stkId, newTrnQty, BigDecimal.ONE, newTrnQty, storeId1, storeId2, true);
                        final TmpPinvaschingPlan object = new TmpPinvaschingPlan();
                        EpbBeansUtility.inject(object, "userId", userId, false);
                        EpbBeansUtility.inject(object, "siteNum", siteNum, false);
                        // Each new entity takes the key drawn for its first line. Keys drawn for
                        // lines that merge into it are used up but stored nowhere.
                        EpbBeansUtility.inject(object, "recKey", recKey, false);
                        EpbBeansUtility.inject(object, "recKeyRef", recKeyRef, false);
                        EpbBeansUtility.inject(object, "storeId1", storeId1, false);
                        EpbBeansUtility.inject(object, "storeId2", storeId2, false);
                        EpbBeansUtility.inject(object, "orgId", orgId, false);
                        EpbBeansUtility.inject(object, "stkId", stkId, false);
                        EpbBeansUtility.inject(object, "stkattr1", stkattr1, false);
                        EpbBeansUtility.inject(object, "stkattr2", stkattr2, false);
                        EpbBeansUtility.inject(object, "stkattr3", stkattr3, false);
                        EpbBeansUtility.inject(object, "stkattr4", stkattr4, false);
                        EpbBeansUtility.inject(object, "stkattr5", stkattr5, false);
                        EpbBeansUtility.inject(object, "trnQty", newTrnQty, false);
                        EpbBeansUtility.inject(object, "listPrice", sellingPriceBean.getListPrice(), false);
                        EpbBeansUtility.inject(object, "discChr", sellingPriceBean.getDiscChr(), false);
                        EpbBeansUtility.inject(object, "discNum", sellingPriceBean.getDiscNum(), false);
                        EpbBeansUtility.inject(object, "netPrice", sellingPriceBean.getNetPrice(), false);
                        // docDate is the chosen date or the current time. This differs from the
                        // price lookup above, which always used the current time.
                        EpbBeansUtility.inject(object, "docDate", docDate, false);
                        EpbBeansUtility.inject(object, "invtrntypeId", invtrntypeId, false);
                        EpbBeansUtility.inject(object, "locId", this.applicationHomeVariable.getHomeLocId(), false);
                        entities.add(object);
                    }
                }
            }

            // All entities go in one call under the dialog's home app code, not the pricing code
            // chosen from GENTYPE. An empty list is still sent when every line had quantity 0.
            Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                    orgId, this.applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), entities);
            // The list is cleared after the push so it is not reused.
            entities.clear();

            // Both checks must pass. On any other response the dialog stays open and confirmed
            // stays false.
            if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {

                //successfully
                epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PlanDialog.class.getSimpleName(), "MSG_ID_3", "Documents generated successfully", "Confirm");
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());

                //clear current display
                storeKeyToAdjustmentMapping.clear();
                // The stores table and the mapping are emptied before dispose, so the dialog no
                // longer shows or holds the pushed plan.
                storesTableModel.cleanUp();

                // This is set before dispose, so a caller waiting on this modal dialog reads true
                // from isConfirmed once it closes.
                confirmed = true;
                this.dispose();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Filled by preInit and read by every server call, message lookup and table parameter in this
     * class. overWriteApplicationHomeVariable can still change it after construction.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    /**
     * Keyed by ordered store pair, as built in prepare, to the adjustments shown under that pair.
     */
    private Map<String, List<Adjustment>> storeKeyToAdjustmentMapping = new HashMap<String, List<Adjustment>>();
    private Map<String, Stkmas> stkIdToStkmasMappings = new HashMap<String, Stkmas>();
    /**
     * A single listener instance, added to the stores table in postInit.
     */
    private StoresTableListSelectionListener storesTableListSelectionListener = new StoresTableListSelectionListener();
    private boolean confirmed = false;
    /**
     * Used to turn a negative difference into a positive transfer quantity.
     */
    private static BigDecimal MINUS_ONE = new BigDecimal("-1");
    /**
     * These texts equal the fallback texts passed to getMessage for the message ids of the same
     * names.
     */
    public static final String MSG_ID_1 = "No items to confirm";
    public static final String MSG_ID_2 = "Are you sure to confirm the current plan and generate documents?";
    public static final String MSG_ID_3 = "Documents generated successfully";

    /**
     * Fills the stocks table with one row per stock code under the selected store pair, then
     * recomputes the totals. Acts only when exactly one store row is selected.
     */
    private final class StoresTableListSelectionListener implements javax.swing.event.ListSelectionListener {

        /**
         * Runs on each change in the stores table selection. prepare's final restore can also
         * trigger it.
         */
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Intermediate events are ignored, so the rebuild, with its price lookups, runs
                // once per settled selection.
                if (e.getValueIsAdjusting()) {
                    return;
                }

                final EpbTableModel storesTableModel = (EpbTableModel) storesTable.getModel();
                final EpbTableModel stocksTableModel = (EpbTableModel) stocksTable.getModel();

                if (storesTable.getSelectedRows() == null || storesTable.getSelectedRows().length != 1) {
                    return;
                }

                // Blocks in 500 ms steps until neither model is busy.
                while (storesTableModel.getDataModel().isWorking() || stocksTableModel.getDataModel().isWorking()) {
                    Thread.sleep(500);
                }

                // The stocks metadata comes from doDualQuery. Restoring with null rows empties the
                // table first, so a failure further on leaves it empty rather than showing the
                // previous pair.
                final ResultSetMetaData localMetaData = stocksTableModel.getDataModel().getMetaData();
                stocksTableModel.restore(localMetaData, null);

                final int storesTableRowViewIndex = storesTable.getSelectedRow();
                // The view row is converted so that a sorted stores table still reads the right
                // model row.
                final int storesTableRowModelIndex = storesTable.convertRowIndexToModel(storesTableRowViewIndex);

                final Map<String, Object> columnToValueMapping = storesTableModel.getColumnToValueMapping(storesTableRowModelIndex);
                // The key is rebuilt exactly as in prepare. A row whose key is missing from the
                // mapping leaves adjustments null.
                final String storeId1 = columnToValueMapping.get("STORE_ID1") + "";
                final String storeId2 = columnToValueMapping.get("STORE_ID2") + "";
                // The names are taken from the selected row rather than looked up again. A null
                // name becomes the text "null" through the concatenation.
                final String storeName1 = columnToValueMapping.get("STORE_NAME1") + "";
                final String storeName2 = columnToValueMapping.get("STORE_NAME2") + "";
                String storeKey = storeId1 + "\b" + storeId2;
                List<Adjustment> adjustments = storeKeyToAdjustmentMapping.get(storeKey);

                final int storeId1Index = getColumnIndex(localMetaData, "STORE_ID1");
                final int storeName1Index = getColumnIndex(localMetaData, "STORE_NAME1");
                final int storeId2Index = getColumnIndex(localMetaData, "STORE_ID2");
                final int storeName2Index = getColumnIndex(localMetaData, "STORE_NAME2");
                final int stkIdIndex = getColumnIndex(localMetaData, "STK_ID");
                final int nameIndex = getColumnIndex(localMetaData, "NAME");
                final int uomIdIndex = getColumnIndex(localMetaData, "UOM_ID");
                final int trnQtyIndex = getColumnIndex(localMetaData, "TRN_QTY");

                // LIST_PRICE and RETAIL_LIST_PRICE are not among the columns selected in
                // doDualQuery. These two indexes are therefore -1, and the list prices are never
                // placed in a row.
                final int listPriceIndex = getColumnIndex(localMetaData, "LIST_PRICE");
                final int netPriceIndex = getColumnIndex(localMetaData, "NET_PRICE");
                final int retailListPriceIndex = getColumnIndex(localMetaData, "RETAIL_LIST_PRICE");
                final int retailNetPriceIndex = getColumnIndex(localMetaData, "RETAIL_NET_PRICE");

                // The home currency of the organisation, used for both the selling and the retail
                // price lookups below.
                final String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());

                Vector<Vector> stkVectors = new Vector<Vector>();

                // When the mapping has no entry for the key, iterating the null list throws. The
                // catch then reports it, and the stocks table stays empty from the restore above.
                for (Adjustment adjustment : adjustments) {
                    final BigDecimal trnQty = adjustment.adjustmentQuantity.subtract(
                            adjustment.targetQuantity == null ? BigDecimal.ZERO : adjustment.targetQuantity);
                    final boolean isMinus = BigDecimal.ZERO.compareTo(trnQty) > 0;
                    final BigDecimal newTrnQty = isMinus ? MINUS_ONE.multiply(trnQty) : trnQty;

                    boolean isFind = false;

                    // Rows merge by pairs and stock only, so different attribute sets of one stock
                    // add into one row, priced from the first adjustment's attributes.
                    for (Vector stkVector : stkVectors) {
                        // Every row here carries the selected pair, so in practice only the stock
                        // id tells rows apart.
                        if (stkVector.get(storeId1Index).equals(storeId1) && stkVector.get(storeId2Index).equals(storeId2) && stkVector.get(stkIdIndex).equals(adjustment.stkId)) {
                            // For example, a row holding 5 and an adjustment whose transfer is 2
                            // ends with 7. As in prepare, the stored cell is read back through
                            // toString.
                            stkVector.set(trnQtyIndex, newTrnQty.add(new BigDecimal(stkVector.get(trnQtyIndex).toString())));
                            isFind = true;
                            break;
                        }
                    }

                    if (!isFind) {
                        // Prices are looked up for a quantity of one in the home currency of the
                        // organisation.
                        SellingPriceBean sellingPriceBean =
                                EpbCommonQueryUtility.getStkSelliingPrice(applicationHomeVariable, null, currId, null, adjustment.stkId,
                                adjustment.stkattr1, adjustment.stkattr2, adjustment.stkattr3,
                                adjustment.stkattr4, adjustment.stkattr5, BigDecimal.ONE, new Date());
                        SellingPriceBean retailSellingPriceBean =
                                EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, currId, null, adjustment.stkId,
                                adjustment.stkattr1, adjustment.stkattr2, adjustment.stkattr3,
                                adjustment.stkattr4, adjustment.stkattr5, BigDecimal.ONE, new Date());
                        // Cells follow metadata order, as in prepare. Columns that are not matched
                        // stay null.
                        Vector localVector = new Vector();
                        for (int i = 0; i < localMetaData.getColumnCount(); i++) {
                            if (i == storeId1Index) {
                                localVector.add(storeId1);
                            } else if (i == storeId2Index) {
                                localVector.add(storeId2);
                            } else if (i == storeName1Index) {
                                localVector.add(storeName1);
                            } else if (i == storeName2Index) {
                                localVector.add(storeName2);
                            } else if (i == stkIdIndex) {
                                localVector.add(adjustment.stkId);
                            } else if (i == nameIndex) {
                                localVector.add(adjustment.name);
                            } else if (i == uomIdIndex) {
                                // The stock master is read only when the UOM column exists. A
                                // missing stock master leaves the UOM cell null.
                                Stkmas stkmas = getStkmas(adjustment.stkId);
                                localVector.add(stkmas == null ? null : stkmas.getUomId());
                            } else if (i == trnQtyIndex) {
                                localVector.add(newTrnQty);
                            } else if (i == listPriceIndex) {
                                localVector.add(sellingPriceBean.getListPrice());
                            } else if (i == netPriceIndex) {
                                localVector.add(sellingPriceBean.getNetPrice());
                            } else if (i == retailListPriceIndex) {
                                localVector.add(retailSellingPriceBean.getListPrice());
                            } else if (i == retailNetPriceIndex) {
                                localVector.add(retailSellingPriceBean.getNetPrice());
                            } else {
                                localVector.add(null);
                            }
                        }
                        stkVectors.add(localVector);
                    }
                }
                // All rows go in with one restore, after every adjustment of the pair has been
                // merged.
                stocksTableModel.restore(localMetaData, stkVectors);

                // The totals must follow the restore, because calculateTotals reads the rows that
                // are now in the stocks model.
                calculateTotals();
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Shows quantities per attribute combination for the selected stock row. The pane is collapsed
     * when there is no single selection, no stock id, no matching stock master, or neither
     * attribute 1 nor attribute 2 is flagged 'Y'.
     */
    private void setupAttributeMatrixPanel() {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) stocksTable.getModel();

            // Any selection other than exactly one row returns here without collapsing the pane,
            // so the matrix shown last stays as it was.
            int modelIndex = getModelIndex(stocksTable);
            if (modelIndex == -1) {
                return;
            }

            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);

            final String orgId = applicationHomeVariable.getHomeOrgId();
            // Same concatenation rule as the stores listener, so a missing value becomes the text
            // "null" and the key matches prepare's form.
            final String storeId1 = columnToValueMapping.get("STORE_ID1") + "";
            final String storeId2 = columnToValueMapping.get("STORE_ID2") + "";
            // Same key form as prepare, so it finds the adjustments behind the selected row's
            // store pair.
            final String storeKey = storeId1 + "\b" + storeId2;
            // The list is fetched before the stock checks. When the key is not mapped it is null,
            // and the loop below reaches it only when the stock has an attribute flagged 'Y'.
            final List<Adjustment> adjustmentList = storeKeyToAdjustmentMapping.get(storeKey);

            // A missing STK_ID cell becomes the text "null" here rather than "", so it goes on to
            // the stock master query.
            final String stkId = columnToValueMapping.get("STK_ID") + "";
            if (stkId == null || "".equals(stkId)) {
                attributeTaskPane.setCollapsed(true);
                return;
            }

            // Accepts a stock with no organisation, the home organisation, or that organisation's
            // master organisation.
            final Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? "
                    + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{stkId, orgId, orgId}));

            // Each flag is compared with 'Y' as a Character. A null flag throws, and the catch
            // reports it without changing the pane.
            if (stkmas == null) {
                attributeTaskPane.setCollapsed(true);
            } else if (!stkmas.getStkattr1Flg().equals(new Character('Y')) && !stkmas.getStkattr2Flg().equals(new Character('Y'))) {
                //no attributes
                attributeTaskPane.setCollapsed(true);
            } else {
                //show attributes

                attributeTaskPane.setCollapsed(false);
                // Beans are built fresh for each selection, so the matrix shows only the selected
                // stock under the selected pair.
                List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();

                for (Adjustment adjustment : adjustmentList) {
                    // Only adjustments for the selected stock count. Other stocks under the same
                    // pair are passed over.
                    final String attrStkId = adjustment.stkId;
                    if (attrStkId.equals(stkId)) {
                        // Null and empty attributes are normalised to "*" so that both compare
                        // equal. They are stored back as "" on new beans.
                        final String rowAttr1 = adjustment.stkattr1 == null || "".equals(adjustment.stkattr1) ? "*" : adjustment.stkattr1;
                        final String rowAttr2 = adjustment.stkattr2 == null || "".equals(adjustment.stkattr2) ? "*" : adjustment.stkattr2;
                        final String rowAttr3 = adjustment.stkattr3 == null || "".equals(adjustment.stkattr3) ? "*" : adjustment.stkattr3;
                        final String rowAttr4 = adjustment.stkattr4 == null || "".equals(adjustment.stkattr4) ? "*" : adjustment.stkattr4;
                        final String rowAttr5 = adjustment.stkattr5 == null || "".equals(adjustment.stkattr5) ? "*" : adjustment.stkattr5;
                        // Uses adjustmentQuantity as given, not the transfer difference shown in
                        // the tables.
                        final BigDecimal comUomQty = adjustment.adjustmentQuantity;
                        boolean isFindAttributeMatrix = false;
                        // This loop has no break, so an adjustment adds to every bean with
                        // matching attributes 1 and 2. A bean is created only when none match, and
                        // each pair of those attributes therefore has at most one bean.
                        for (AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : attributeMatrixBeans) {

                            int matrixUomQty = attributeMatrixBean.getQuantity() == null ? 0 : attributeMatrixBean.getQuantity();
                            String matrixAttr1 = attributeMatrixBean.getStkattr1() == null || "".equals(attributeMatrixBean.getStkattr1()) ? "*" : attributeMatrixBean.getStkattr1();
                            String matrixAttr2 = attributeMatrixBean.getStkattr2() == null || "".equals(attributeMatrixBean.getStkattr2()) ? "*" : attributeMatrixBean.getStkattr2();

                            // Only attributes 1 and 2 decide whether quantities merge. intValue
                            // drops any fraction, so 2.7 adds 2.
                            if (matrixAttr1.equals(rowAttr1) && matrixAttr2.equals(rowAttr2)) {
                                // For example, a bean holding 3 and an adjustment of 4 end with 7.
                                // A bean whose quantity was stored as null counts from 0.
                                attributeMatrixBean.setQuantity(matrixUomQty + comUomQty.intValue());
                                isFindAttributeMatrix = true;
                            }
                        }
                        if (!isFindAttributeMatrix) {
                            AttributeMatrixPanel.AttributeMatrixBean newAttributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                            newAttributeMatrixBean.setStkattr1(rowAttr1.equals("*") ? "" : rowAttr1);
                            newAttributeMatrixBean.setStkattr2(rowAttr2.equals("*") ? "" : rowAttr2);
                            newAttributeMatrixBean.setStkattr3(rowAttr3.equals("*") ? "" : rowAttr3);
                            newAttributeMatrixBean.setStkattr4(rowAttr4.equals("*") ? "" : rowAttr4);
                            newAttributeMatrixBean.setStkattr5(rowAttr5.equals("*") ? "" : rowAttr5);
                            // A zero quantity is stored as null, and the merge step above reads
                            // null as 0.
                            newAttributeMatrixBean.setQuantity(comUomQty.compareTo(BigDecimal.ZERO) == 0 ? null : comUomQty.intValue());
                            attributeMatrixBeans.add(newAttributeMatrixBean);
                        }
                    }
                }
                // The panel receives the stock master together with the beans collected for the
                // selected stock and pair.
                this.attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /** Creates new form PlanDialog */
    public PlanDialog(ApplicationHomeVariable applicationHomeVariable) {
        // The dialog is modal over the shell frame. preInit must run before initComponents, and
        // postInit after it, because postInit needs both the home variables and the components.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * True only after a successful push in doConfirmButtonActionPerformed.
     */
    public boolean isConfirmed() {
        return this.confirmed;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created before any is configured or placed. The layouts below refer
        // to several of them at once.
        mainPanel = new javax.swing.JPanel();
        splitPane = new javax.swing.JSplitPane();
        storesPanel = new javax.swing.JPanel();
        storesLabel = new javax.swing.JLabel();
        storesEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        dualLabel1 = new javax.swing.JLabel();
        storesScrollPane = new javax.swing.JScrollPane();
        storesTable = new javax.swing.JTable();
        stocksPanel = new javax.swing.JPanel();
        stocksLabel = new javax.swing.JLabel();
        stocksEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        dualLabel3 = new javax.swing.JLabel();
        stocksScrollPane = new javax.swing.JScrollPane();
        stocksTable = new javax.swing.JTable();
        totalTrnQtyLabel = new javax.swing.JLabel();
        totalTrnQtyTextField = new javax.swing.JTextField();
        totalAmtLabel = new javax.swing.JLabel();
        totalAmtTextField = new javax.swing.JTextField();
        totalRetailAmtLabel = new javax.swing.JLabel();
        totalRetailAmtTextField = new javax.swing.JTextField();
        attributeTaskPaneContainer = new org.jdesktop.swingx.JXTaskPaneContainer();
        attributeTaskPane = new org.jdesktop.swingx.JXTaskPane();
        attributePanel = new javax.swing.JPanel();
        attributeMatrixPanel = new com.solrolin.epbrui.AttributeMatrixPanel();
        continueAdjustingButton = new javax.swing.JButton();
        confirmButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();

        // Closing goes through formWindowClosing, which disposes the dialog without confirming.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Confirm");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setName("mainPanel"); // NOI18N

        splitPane.setBorder(null);
        // The stores panel starts with the top 200 pixels of the split. The stocks panel takes the
        // rest below it.
        splitPane.setDividerLocation(200);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        splitPane.setName("splitPane"); // NOI18N

        storesPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        storesPanel.setName("storesPanel"); // NOI18N

        storesLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        storesLabel.setText("Stores");
        storesLabel.setName("storesLabel"); // NOI18N

        storesEpbTableToolBar.setName("storesEpbTableToolBar"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        storesScrollPane.setName("storesScrollPane"); // NOI18N

        // postInit replaces this empty model with an EpbTableModel, whose columns come from
        // doDualQuery, so the model set here has no columns or rows.
        storesTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        storesTable.setName("storesTable"); // NOI18N
        storesScrollPane.setViewportView(storesTable);

        javax.swing.GroupLayout storesPanelLayout = new javax.swing.GroupLayout(storesPanel);
        storesPanel.setLayout(storesPanelLayout);
        storesPanelLayout.setHorizontalGroup(
            storesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(storesPanelLayout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addComponent(storesLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(storesEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 740, Short.MAX_VALUE))
            .addComponent(storesScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
        );
        // dualLabel1 is held at zero height, so the stores label and toolbar sit at the top, with
        // the table filling the rest.
        storesPanelLayout.setVerticalGroup(
            storesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(storesPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(storesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(storesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(storesEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(storesScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE))
        );

        // In a vertical split, the left component is the top one.
        splitPane.setLeftComponent(storesPanel);

        stocksPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        stocksPanel.setName("stocksPanel"); // NOI18N

        stocksLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stocksLabel.setText("Stocks");
        stocksLabel.setName("stocksLabel"); // NOI18N

        stocksEpbTableToolBar.setName("stocksEpbTableToolBar"); // NOI18N

        dualLabel3.setName("dualLabel3"); // NOI18N

        stocksScrollPane.setName("stocksScrollPane"); // NOI18N

        stocksTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stocksTable.setName("stocksTable"); // NOI18N
        stocksScrollPane.setViewportView(stocksTable);

        totalTrnQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalTrnQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalTrnQtyLabel.setText("Total Qty:");
        totalTrnQtyLabel.setName("totalTrnQtyLabel"); // NOI18N

        totalTrnQtyTextField.setEditable(false);
        // The three totals fields are read-only and yellow. Only calculateTotals writes to them.
        totalTrnQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalTrnQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalTrnQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalTrnQtyTextField.setName("totalTrnQtyTextField"); // NOI18N

        totalAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Amt:");
        totalAmtLabel.setToolTipText("trn qty * net price");
        totalAmtLabel.setName("totalAmtLabel"); // NOI18N

        totalAmtTextField.setEditable(false);
        totalAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalAmtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalAmtTextField.setName("totalAmtTextField"); // NOI18N

        totalRetailAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalRetailAmtLabel.setText("Total Retail Amt:");
        totalRetailAmtLabel.setToolTipText("trn qty * retail net price");
        totalRetailAmtLabel.setName("totalRetailAmtLabel"); // NOI18N

        totalRetailAmtTextField.setEditable(false);
        totalRetailAmtTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalRetailAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRetailAmtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalRetailAmtTextField.setName("totalRetailAmtTextField"); // NOI18N

        attributeTaskPaneContainer.setBorder(null);
        attributeTaskPaneContainer.setName("attributeTaskPaneContainer"); // NOI18N

        // The pane starts collapsed. setupAttributeMatrixPanel opens it only for a selected stock
        // whose first or second attribute is flagged 'Y'.
        attributeTaskPane.setCollapsed(true);
        attributeTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        attributeTaskPane.setName("attributeTaskPane"); // NOI18N
        attributeTaskPane.setTitle("Attributes");
        attributeTaskPaneContainer.add(attributeTaskPane);

        attributePanel.setName("attributePanel"); // NOI18N
        // The attribute area asks for 130 pixels of height, which the layout below also uses as
        // its default.
        attributePanel.setPreferredSize(new java.awt.Dimension(100, 130));

        attributeMatrixPanel.setName("attributeMatrixPanel"); // NOI18N

        javax.swing.GroupLayout attributePanelLayout = new javax.swing.GroupLayout(attributePanel);
        attributePanel.setLayout(attributePanelLayout);
        attributePanelLayout.setHorizontalGroup(
            attributePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 796, Short.MAX_VALUE)
            .addGroup(attributePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(attributeMatrixPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE))
        );
        attributePanelLayout.setVerticalGroup(
            attributePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 130, Short.MAX_VALUE)
            .addGroup(attributePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(attributeMatrixPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE))
        );

        attributeTaskPaneContainer.add(attributePanel);

        javax.swing.GroupLayout stocksPanelLayout = new javax.swing.GroupLayout(stocksPanel);
        stocksPanel.setLayout(stocksPanelLayout);
        // The totals line up right-aligned in one row under the stocks table. The attribute
        // container spans the full width below them.
        stocksPanelLayout.setHorizontalGroup(
            stocksPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(stocksScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(stocksPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(stocksPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(stocksPanelLayout.createSequentialGroup()
                        .addComponent(stocksLabel)
                        .addGap(8, 8, 8)
                        .addComponent(stocksEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 738, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, stocksPanelLayout.createSequentialGroup()
                        .addGap(0, 196, Short.MAX_VALUE)
                        .addComponent(totalTrnQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalTrnQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalRetailAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalRetailAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))))
            .addComponent(attributeTaskPaneContainer, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
        );
        // The stocks scroll pane is the only part here that grows. The totals row is fixed at 23
        // pixels, and the attribute container never grows past its preferred height.
        stocksPanelLayout.setVerticalGroup(
            stocksPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stocksPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(stocksPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(stocksLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stocksEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(stocksScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(stocksPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(totalTrnQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalTrnQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(stocksPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalRetailAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalRetailAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(attributeTaskPaneContainer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        splitPane.setRightComponent(stocksPanel);

        continueAdjustingButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        continueAdjustingButton.setText("Continue Adjusting");
        continueAdjustingButton.setFocusable(false);
        continueAdjustingButton.setName("continueAdjustingButton"); // NOI18N
        // Continue Adjusting only disposes the dialog, so confirmed keeps its value and nothing is
        // pushed.
        continueAdjustingButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                continueAdjustingButtonActionPerformed(evt);
            }
        });

        confirmButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        confirmButton.setText("Confirm");
        confirmButton.setFocusable(false);
        confirmButton.setName("confirmButton"); // NOI18N
        // Action listeners run on the event thread, so the whole confirmation flow, with its web
        // service calls, price lookups and push, runs there too.
        confirmButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                confirmButtonActionPerformed(evt);
            }
        });

        dualLabel2.setName("dualLabel2"); // NOI18N

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The buttons sit right-aligned, with Continue Adjusting first, then an 18 pixel gap, then
        // Confirm.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(continueAdjustingButton)
                .addGap(18, 18, 18)
                .addComponent(confirmButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(splitPane)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(splitPane)
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(confirmButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(continueAdjustingButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(dualLabel2))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the dialog from the preferred sizes set in the layouts above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void confirmButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_confirmButtonActionPerformed
        doConfirmButtonActionPerformed();
    }//GEN-LAST:event_confirmButtonActionPerformed

    /**
     * Closes without pushing anything. confirmed keeps whatever value it had.
     */
    private void continueAdjustingButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_continueAdjustingButtonActionPerformed
        dispose();
    }//GEN-LAST:event_continueAdjustingButtonActionPerformed

    /**
     * Closing from the title bar does the same as Continue Adjusting, because the default close
     * operation does nothing by itself.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        dispose();
    }//GEN-LAST:event_formWindowClosing


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public com.solrolin.epbrui.AttributeMatrixPanel attributeMatrixPanel;
    /**
     * Most components are public, so code holding the dialog can reach them directly.
     */
    public javax.swing.JPanel attributePanel;
    public org.jdesktop.swingx.JXTaskPane attributeTaskPane;
    public org.jdesktop.swingx.JXTaskPaneContainer attributeTaskPaneContainer;
    public javax.swing.JButton confirmButton;
    public javax.swing.JButton continueAdjustingButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JPanel mainPanel;
    private javax.swing.JSplitPane splitPane;
    public com.solrolin.epbdtm.util.EpbTableToolBar stocksEpbTableToolBar;
    public javax.swing.JLabel stocksLabel;
    private javax.swing.JPanel stocksPanel;
    public javax.swing.JScrollPane stocksScrollPane;
    /**
     * Both tables are public. The listeners and methods in this class cast their models to
     * EpbTableModel, so any model set from outside must be one.
     */
    public javax.swing.JTable stocksTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar storesEpbTableToolBar;
    public javax.swing.JLabel storesLabel;
    private javax.swing.JPanel storesPanel;
    public javax.swing.JScrollPane storesScrollPane;
    public javax.swing.JTable storesTable;
    public javax.swing.JLabel totalAmtLabel;
    public javax.swing.JTextField totalAmtTextField;
    public javax.swing.JLabel totalRetailAmtLabel;
    public javax.swing.JTextField totalRetailAmtTextField;
    public javax.swing.JLabel totalTrnQtyLabel;
    public javax.swing.JTextField totalTrnQtyTextField;
    // End of variables declaration//GEN-END:variables
}
