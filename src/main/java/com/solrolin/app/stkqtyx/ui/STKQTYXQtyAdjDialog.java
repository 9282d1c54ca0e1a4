/*
 * Shows a modal dialog with two tables of stock quantity rows for one store and stock item,
 * filtered by up to five attribute patterns taken from the caller's parameters. The user picks one
 * row in each table, and the pair goes to an adjustment submit dialog. The constructor fills the
 * home variables, copies the parameters and builds the components. postInit then sets up both
 * table models and the listeners before the first doQuery. Choosing an upper row reloads the lower
 * table. After a submit that is not cancelled, both tables reload.
 */
package com.solrolin.app.stkqtyx.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.stkqtyx.STKQTYX;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class STKQTYXQtyAdjDialog extends JDialog implements EpbApplication{

    //<editor-fold defaultstate="collapsed" desc=" Template Generated Codes (Do not modify or delete) ">//GEN-BEGIN:Template
    public static final String MSG_ID_1 = "Please select a record";
    /**
     * Fallback texts for the two prompts. The lookups in getModelIndex and
     * doPbQtyAdjButtonActionPerformed pass the same literals directly with the keys MSG_ID_1 and
     * MSG_ID_2, not these constants.
     */
    public static final String MSG_ID_2 = "There are different attribute.";

    /**
     * Returns the simple name of STKQTYX. preInit stores it as the home app code, which the
     * APP_CODE table parameter and both message lookups read.
     */
    public String getAppCode() {
        return STKQTYX.class.getSimpleName();
    }

    /**
     * Holds org, location, charset, user and app code for this dialog. preInit fills it once, and
     * the table parameters, queries, privilege check and message lookups read it afterwards.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Filled from the constructor's params. Both queries read STORE_ID, STK_ID and STKATTR1 to
     * STKATTR5 with a String cast, so any other type under those keys fails there and is reported
     * by that method's catch.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * A single instance, added to the upper table's selection model in setupListeners, so every
     * settled single-row selection reloads the lower table.
     */
    private final StkqtyTableSelectionListener stkqtyTableSelectionListener = new StkqtyTableSelectionListener();

    /**
     * With no ahv, the home values come from the shared session objects. Otherwise ahv's content
     * is copied into this dialog's own instance and only the app code is replaced. Failures are
     * logged and shown, and construction carries on.
     */
    private void preInit(ApplicationHomeVariable ahv) {
        try {
            if (ahv == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable,
                    EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(ahv, applicationHomeVariable);
                // Replaces the app code copied from the caller, so messages and the APP_CODE
                // parameter use this module's code.
                applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable t) {
            final Logger logger = Logger.getLogger(getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Must run after initComponents, because it replaces both tables' models and binds them to
     * their toolbars. It must also run after parameterMap is filled, because it ends with doQuery.
     * Any failure is logged and shown, and the dialog still opens.
     */
    private void postInit() {
        try {
            // Three shared convertors: line-number style for keys, ratios and line numbers;
            // quantity style for STK_QTY and UOM_QTY; date style for the date columns.
            FormattingRenderingConvertor flnFormattingRenderingConvertor =
                new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor fqtFormattingRenderingConvertor =
                new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor fdtFormattingRenderingConvertor =
                new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            // Swaps each table's empty placeholder model for an EpbTableModel. Every cast to
            // EpbTableModel in this class depends on this step.
            EpbTableModel.intrudeTableWithOnlineDataModel(stkqtyTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(stkqty2Table);
            EpbTableModel tm1 = (EpbTableModel)stkqtyTable.getModel();
            stkqtyEpbTableToolBar.registerEpbTableModel(tm1);
            // TYPE and STATUS_FLG are rendered through the STKQTY system constants for those
            // columns.
            tm1.registerRenderingConvertor("TYPE",
                new SystemConstantRenderingConvertor("STKQTY", "TYPE"));
            tm1.registerRenderingConvertor("STATUS_FLG",
                new SystemConstantRenderingConvertor("STKQTY", "STATUS_FLG"));
            tm1.registerRenderingConvertor("SRC_DOC_DATE", fdtFormattingRenderingConvertor);
            tm1.registerRenderingConvertor("STK_QTY", fqtFormattingRenderingConvertor);
            tm1.registerRenderingConvertor("UOM_RATIO", flnFormattingRenderingConvertor);
            tm1.registerRenderingConvertor("UOM_QTY", fqtFormattingRenderingConvertor);
            tm1.registerRenderingConvertor("REC_KEY", flnFormattingRenderingConvertor);
            tm1.registerRenderingConvertor("REF_REC_KEY", flnFormattingRenderingConvertor);
            tm1.registerRenderingConvertor("SRC_REC_KEY", flnFormattingRenderingConvertor);
            tm1.registerRenderingConvertor("SRC_LINE_REC_KEY", flnFormattingRenderingConvertor);
            tm1.registerRenderingConvertor("SRC_LINE_NO", flnFormattingRenderingConvertor);
            tm1.registerRenderingConvertor("DUE_DATE", fdtFormattingRenderingConvertor);
            tm1.registerRenderingConvertor("ETD", fdtFormattingRenderingConvertor);
            tm1.registerRenderingConvertor("ETA", fdtFormattingRenderingConvertor);


            // The lower table gets the same toolbar binding and the same convertor set, so
            // identical columns look alike in both tables.
            EpbTableModel tm2 = (EpbTableModel)stkqty2Table.getModel();
            stkqty2EpbTableToolBar.registerEpbTableModel(tm2);
            tm2.registerRenderingConvertor("TYPE",
                new SystemConstantRenderingConvertor("STKQTY", "TYPE"));
            tm2.registerRenderingConvertor("STATUS_FLG",
                new SystemConstantRenderingConvertor("STKQTY", "STATUS_FLG"));
            tm2.registerRenderingConvertor("SRC_DOC_DATE", fdtFormattingRenderingConvertor);
            tm2.registerRenderingConvertor("STK_QTY", fqtFormattingRenderingConvertor);
            tm2.registerRenderingConvertor("UOM_RATIO", flnFormattingRenderingConvertor);
            tm2.registerRenderingConvertor("UOM_QTY", fqtFormattingRenderingConvertor);
            tm2.registerRenderingConvertor("REC_KEY", flnFormattingRenderingConvertor);
            tm2.registerRenderingConvertor("REF_REC_KEY", flnFormattingRenderingConvertor);
            tm2.registerRenderingConvertor("SRC_REC_KEY", flnFormattingRenderingConvertor);
            tm2.registerRenderingConvertor("SRC_LINE_REC_KEY", flnFormattingRenderingConvertor);
            tm2.registerRenderingConvertor("SRC_LINE_NO", flnFormattingRenderingConvertor);
            tm2.registerRenderingConvertor("DUE_DATE", fdtFormattingRenderingConvertor);
            tm2.registerRenderingConvertor("ETD", fdtFormattingRenderingConvertor);
            tm2.registerRenderingConvertor("ETA", fdtFormattingRenderingConvertor);


            // Both models receive the home parameters before any query runs.
            registerParameters(tm1);
            registerParameters(tm2);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Listeners are added before doQuery, so the work-done events of the first load can
            // re-enable the button.
            setupListeners();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            doQuery();
        } catch (Throwable t) {
            final Logger logger = Logger.getLogger(getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Registers the five home values under fixed names on one model. postInit calls it once per
     * table.
     */
    private void registerParameters(EpbTableModel etm) {
        try {
            etm.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            etm.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            etm.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            etm.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            etm.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            final Logger logger = Logger.getLogger(getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Each listener is attached to one table's data model but checks the other model. When a load
     * finishes, the button is re-enabled only if the opposite model is idle. Example: if the upper
     * load ends while the lower is still working, the button stays off until the lower load ends
     * and finds the upper idle.
     */
    private void setupListeners() {
        try {
            DataModelListener l1 = new DataModelAdapter(){
                public void dataModelWorkDone(DataModelEvent dme) {
                    EpbTableModel tm = (EpbTableModel)stkqty2Table.getModel();
                    if (!tm.getDataModel().isWorking()) {
                        pbQtyAdjButton.setEnabled(true);
                    }
                }
            };
            ((EpbTableModel)stkqtyTable.getModel()).getDataModel().addDataModelListener(l1);
            DataModelListener l2 = new DataModelAdapter(){

                public void dataModelWorkDone(DataModelEvent dme) {
                    EpbTableModel tm = (EpbTableModel)stkqtyTable.getModel();
                    if (!tm.getDataModel().isWorking()) {
                        pbQtyAdjButton.setEnabled(true);
                    }
                }
            };
            ((EpbTableModel)stkqty2Table.getModel()).getDataModel().addDataModelListener(l2);
            // Only the upper table's selection drives reloads. The lower table's selection is read
            // only when the button is pressed.
            stkqtyTable.getSelectionModel().addListSelectionListener(stkqtyTableSelectionListener);
        } catch (Throwable t) {
            final Logger logger = Logger.getLogger(getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Disables the button, reloads the upper table, then resets the lower table through
     * refreshStkqty2(false). The setupListeners callbacks re-enable the button once both models
     * are idle.
     */
    private void doQuery() {
        try {
            // A user with the ADJQTY privilege of STKQTYX at the home location sees every user's
            // rows in the upper table. Anyone else sees only rows whose USER_ID equals the home
            // user.
            boolean adjQtySuper = EpbApplicationUtility.checkPrivilege(
                applicationHomeVariable.getHomeUserId(),
                applicationHomeVariable.getHomeLocId(),
                "STKQTYX", "ADJQTY");
            pbQtyAdjButton.setEnabled(false);
            // A missing key gives null. STORE_ID and STK_ID are passed as values paired with "=",
            // not through the quote doubling used for the attributes.
            String storeId = parameterMap.get("STORE_ID") == null ? null : (String)parameterMap.get("STORE_ID");
            String stkId = parameterMap.get("STK_ID") == null ? null : (String)parameterMap.get("STK_ID");
            String stkattr1 = parameterMap.get("STKATTR1") == null ? null : (String)parameterMap.get("STKATTR1");
            String stkattr2 = parameterMap.get("STKATTR2") == null ? null : (String)parameterMap.get("STKATTR2");
            String stkattr3 = parameterMap.get("STKATTR3") == null ? null : (String)parameterMap.get("STKATTR3");
            String stkattr4 = parameterMap.get("STKATTR4") == null ? null : (String)parameterMap.get("STKATTR4");
            String stkattr5 = parameterMap.get("STKATTR5") == null ? null : (String)parameterMap.get("STKATTR5");
            String orgId = applicationHomeVariable.getHomeOrgId();
            String userId = applicationHomeVariable.getHomeUserId();
            // single quotes are doubled so the values stay inside the SQL literals
            stkattr1 = stkattr1 == null || "".equals(stkattr1) || "*".equals(stkattr1) ? "%" : stkattr1.replace("'", "''");
            stkattr2 = stkattr2 == null || "".equals(stkattr2) || "*".equals(stkattr2) ? "%" : stkattr2.replace("'", "''");
            stkattr3 = stkattr3 == null || "".equals(stkattr3) || "*".equals(stkattr3) ? "%" : stkattr3.replace("'", "''");
            stkattr4 = stkattr4 == null || "".equals(stkattr4) || "*".equals(stkattr4) ? "%" : stkattr4.replace("'", "''");
            stkattr5 = stkattr5 == null || "".equals(stkattr5) || "*".equals(stkattr5) ? "%" : stkattr5.replace("'", "''");
            // Each attribute becomes a LIKE test on NVL(column,'*'). A null, empty or "*"
            // parameter becomes "%", which also matches rows with a null attribute because NVL
            // turns it into '*'. A parameter RED gives NVL(STKATTR1,'*') LIKE 'RED', and O'K gives
            // LIKE 'O''K'. A % or _ inside a given value still acts as a LIKE wildcard.
            String stkattrClause = "\bNVL(STKATTR1,'*') LIKE '" + stkattr1 + "' " + "AND NVL(STKATTR2,'*') LIKE '" + stkattr2 + "' " + "AND NVL(STKATTR3,'*') LIKE '" + stkattr3 + "' " + "AND NVL(STKATTR4,'*') LIKE '" + stkattr4 + "' " + "AND NVL(STKATTR5,'*') LIKE '" + stkattr5 + "' ";
            EpbTableModel tm1 = (EpbTableModel)stkqtyTable.getModel();
            // The three condition arrays run in parallel. ORG_ID, STORE_ID and STK_ID pair with
            // "=" and the org, store and stock ids. The three entries starting with \b pair with a
            // null operator and a null value. Rows are limited to TYPE R and L and ordered by the
            // DECODE rank, which gives R rows 1 and every other type 2, then by REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("STKQTY", new String[]{
                "SRC_CODE", "SRC_DOC_ID", "SRC_DOC_DATE", "STK_QTY", "UOM_ID", "STK_ID", "STORE_ID", "UOM_QTY", "UOM",
                "UOM_RATIO", "TYPE", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "DUE_DATE", "CS_ID", "USER_ID", "SRC_REC_KEY",
                "SRC_LINE_REC_KEY", "STATUS_FLG", "PROJ_ID", "ORG_ID", "SRC_LOC_ID", "QTYAREA_ID", "REC_KEY", "REF_REC_KEY", "ETD", "ETA", "SRC_LINE_NO"}, new String[]{"ORG_ID", "STORE_ID", "STK_ID", stkattrClause, "\bTYPE IN ('R','L')",
                adjQtySuper == true ? "\b1=1" : "\bUSER_ID = '" + (userId == null ? null : userId.replace("'", "''")) + "'"}, new String[]{"=", "=", "=", null, null, null}, new Object[]{orgId, storeId, stkId, null, null, null}, null, null, new String[]{"DECODE(TYPE, 'R', 1, 2)", "REC_KEY"}, new boolean[]{true, true});
            // The upper query runs first. The lower table is then rebuilt with B and L rows,
            // whatever upper row was selected before.
            tm1.query(sql);
            refreshStkqty2(false);
        } catch (Throwable t) {
            final Logger logger = Logger.getLogger(getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Rebuilds the lower table from the same org, store, stock and attribute filters as doQuery,
     * without the user restriction. isLocate true, used when the selected upper row has TYPE L,
     * keeps only TYPE B rows; false keeps B and L rows. Rows are ordered by REC_KEY alone.
     */
    private void refreshStkqty2(boolean isLocate){
        try {
            String storeId = parameterMap.get("STORE_ID") == null ? null : (String)parameterMap.get("STORE_ID");
            String stkId = parameterMap.get("STK_ID") == null ? null : (String)parameterMap.get("STK_ID");
            String stkattr1 = parameterMap.get("STKATTR1") == null ? null : (String)parameterMap.get("STKATTR1");
            String stkattr2 = parameterMap.get("STKATTR2") == null ? null : (String)parameterMap.get("STKATTR2");
            String stkattr3 = parameterMap.get("STKATTR3") == null ? null : (String)parameterMap.get("STKATTR3");
            String stkattr4 = parameterMap.get("STKATTR4") == null ? null : (String)parameterMap.get("STKATTR4");
            String stkattr5 = parameterMap.get("STKATTR5") == null ? null : (String)parameterMap.get("STKATTR5");
            String orgId = applicationHomeVariable.getHomeOrgId();
            // single quotes are doubled so the values stay inside the SQL literals
            stkattr1 = stkattr1 == null || "".equals(stkattr1) || "*".equals(stkattr1) ? "%" : stkattr1.replace("'", "''");
            stkattr2 = stkattr2 == null || "".equals(stkattr2) || "*".equals(stkattr2) ? "%" : stkattr2.replace("'", "''");
            stkattr3 = stkattr3 == null || "".equals(stkattr3) || "*".equals(stkattr3) ? "%" : stkattr3.replace("'", "''");
            stkattr4 = stkattr4 == null || "".equals(stkattr4) || "*".equals(stkattr4) ? "%" : stkattr4.replace("'", "''");
            stkattr5 = stkattr5 == null || "".equals(stkattr5) || "*".equals(stkattr5) ? "%" : stkattr5.replace("'", "''");
            String stkattrClause = "\bNVL(STKATTR1,'*') LIKE '" + stkattr1 + "' " +
                "AND NVL(STKATTR2,'*') LIKE '" + stkattr2 + "' " +
                "AND NVL(STKATTR3,'*') LIKE '" + stkattr3 + "' " +
                "AND NVL(STKATTR4,'*') LIKE '" + stkattr4 + "' " +
                "AND NVL(STKATTR5,'*') LIKE '" + stkattr5 + "' ";
            EpbTableModel tm2 = (EpbTableModel)stkqty2Table.getModel();
            tm2.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("STKQTY", new String[]{
                "SRC_CODE", "SRC_DOC_ID", "SRC_DOC_DATE", "STK_QTY", "UOM_ID", "STK_ID", "STORE_ID", "UOM_QTY", "UOM",
                "UOM_RATIO", "TYPE", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "DUE_DATE", "CS_ID", "USER_ID", "SRC_REC_KEY",
                "SRC_LINE_REC_KEY", "STATUS_FLG", "PROJ_ID", "ORG_ID", "SRC_LOC_ID", "QTYAREA_ID", "REC_KEY", "REF_REC_KEY", "ETD", "ETA", "SRC_LINE_NO"}, new String[]{"ORG_ID", "STORE_ID", "STK_ID", stkattrClause,
                isLocate == true ? "\bTYPE = 'B'" : "\bTYPE IN ('B', 'L')"}, new String[]{"=", "=", "=", null, null},
                new Object[]{orgId, storeId, stkId, null, null}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
            tm2.query(sql);
        } catch (Throwable t) {
            final Logger logger = Logger.getLogger(getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Pairs the single selected row of each table, checks that they describe the same stock and
     * attributes, and hands their keys and quantities to the submit dialog.
     */
    private void doPbQtyAdjButtonActionPerformed() {
        try {
            Map<String, Object> hm = new HashMap<String, Object>();
            EpbTableModel tm1 = (EpbTableModel)stkqtyTable.getModel();
            EpbTableModel tm2 = (EpbTableModel)stkqty2Table.getModel();
            int index1 = getModelIndex(stkqtyTable);
            int index2 = getModelIndex(stkqty2Table);
            // getModelIndex shows a prompt and returns -1 unless exactly one row is selected. A
            // press is also ignored while either model is still loading.
            if (index1 == -1 || index2 == -1 || tm1.getDataModel().isWorking() || tm2.getDataModel().isWorking()) {
                return;
            }
            Map<String, Object> map1 = tm1.getColumnToValueMapping(index1);
            Map<String, Object> map2 = tm2.getColumnToValueMapping(index2);
            // Values are read through toString with commas stripped before parsing, so a value
            // shown as 1,250.5 becomes 1250.5. A value that still isn't numeric throws, and the
            // catch below reports it.
            BigDecimal RES_REC_KEY = map1.get("REC_KEY") == null ? null : new BigDecimal(map1.get("REC_KEY").toString().replaceAll(",", ""));
            BigDecimal BO_REC_KEY = map2.get("REC_KEY") == null ? null : new BigDecimal(map2.get("REC_KEY").toString().replaceAll(",", ""));
            BigDecimal RES_QTY = map1.get("STK_QTY") == null ? null : new BigDecimal(map1.get("STK_QTY").toString().replaceAll(",", ""));
            BigDecimal BO_QTY = map2.get("STK_QTY") == null ? null : new BigDecimal(map2.get("STK_QTY").toString().replaceAll(",", ""));
            // The submit dialog gets four entries: the upper row's REC_KEY and STK_QTY as
            // RES_REC_KEY and RES_QTY, and the lower row's as BO_REC_KEY and BO_QTY. Any of them
            // may be null.
            hm.put("RES_REC_KEY", RES_REC_KEY);
            hm.put("BO_REC_KEY", BO_REC_KEY);
            hm.put("RES_QTY", RES_QTY);
            hm.put("BO_QTY", BO_QTY);
            String STK_ID1 = map1.get("STK_ID") == null ? null : map1.get("STK_ID").toString();
            String STKATTR11 = map1.get("STKATTR1") == null ? null : map1.get("STKATTR1").toString();
            String STKATTR21 = map1.get("STKATTR2") == null ? null : map1.get("STKATTR2").toString();
            String STKATTR31 = map1.get("STKATTR3") == null ? null : map1.get("STKATTR3").toString();
            String STKATTR41 = map1.get("STKATTR4") == null ? null : map1.get("STKATTR4").toString();
            String STKATTR51 = map1.get("STKATTR5") == null ? null : map1.get("STKATTR5").toString();
            String STK_ID2 = map2.get("STK_ID") == null ? null : map2.get("STK_ID").toString();
            String STKATTR12 = map2.get("STKATTR1") == null ? null : map2.get("STKATTR1").toString();
            String STKATTR22 = map2.get("STKATTR2") == null ? null : map2.get("STKATTR2").toString();
            String STKATTR32 = map2.get("STKATTR3") == null ? null : map2.get("STKATTR3").toString();
            String STKATTR42 = map2.get("STKATTR4") == null ? null : map2.get("STKATTR4").toString();
            String STKATTR52 = map2.get("STKATTR5") == null ? null : map2.get("STKATTR5").toString();
            // The stock id and all five attributes must match between the two rows, with null
            // counted as empty. So null against empty passes, while RED against BLUE stops here
            // with the MSG_ID_2 prompt and nothing is submitted.
            if (!(STK_ID1 == null ? "" : STK_ID1).equals(STK_ID2 == null ? "" : STK_ID2)
                    || !(STKATTR11 == null ? "" : STKATTR11).equals(STKATTR12 == null ? "" : STKATTR12)
                    || !(STKATTR21 == null ? "" : STKATTR21).equals(STKATTR22 == null ? "" : STKATTR22)
                    || !(STKATTR31 == null ? "" : STKATTR31).equals(STKATTR32 == null ? "" : STKATTR32)
                    || !(STKATTR41 == null ? "" : STKATTR41).equals(STKATTR42 == null ? "" : STKATTR42)
                    || !(STKATTR51 == null ? "" : STKATTR51).equals(STKATTR52 == null ? "" : STKATTR52)) {


                EpMsg msg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), STKQTYXQtyAdjDialog.class.getSimpleName(),
                        "MSG_ID_2", "There are different attribute.", null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                return;
            }
            // isCancelled is read once setVisible returns. When it is false, doQuery disables the
            // button and reloads both tables.
            STKQTYXQtyAdjSubmitDialog dialog = new STKQTYXQtyAdjSubmitDialog(applicationHomeVariable, hm);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (!dialog.isCancelled()) {
                doQuery();
            }
        } catch (Throwable t) {
            final Logger logger = Logger.getLogger(getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns the model row of the one selected row, converting from the view index so a sorted
     * table maps to the right data. Zero or several selected rows show the MSG_ID_1 prompt and
     * return -1.
     */
    private int getModelIndex(JTable tb) {
        if (tb.getSelectedRowCount() != 1) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), STKQTYXQtyAdjDialog.class.getSimpleName(),
                    "MSG_ID_1", "Please select a record", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            return -1;
        }
        int rowIndex = tb.getSelectedRow();
        int modelIndex = tb.convertRowIndexToModel(rowIndex);
        return modelIndex;
    }

    /**
     * The window listener set up in initComponents routes closing here, because the default close
     * operation does nothing.
     */
    private void doformWindowClosingActionPerformed(){
        dispose();
    }


//</editor-fold>//GEN-END:Template
    public STKQTYXQtyAdjDialog(ApplicationHomeVariable ahv, Map<String, Object> params) {
        // Modal over the shared shell frame. The order matters: home variables first, then
        // parameters, then components, and postInit last because it needs all three and runs the
        // first query.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(ahv);
        // params must be non-null, since HashMap.putAll reads it directly. Its entries are copied
        // before postInit calls doQuery.
        parameterMap.putAll(params);
        initComponents();
        postInit();
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public java.awt.Container getApplicationView() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setParameters(Map<String, Object> params) {
        throw new UnsupportedOperationException("Not supported yet.");
    }    

    /**
     * Keeps the lower table in step with the upper selection. An L row shows only B rows below;
     * any other type shows B and L rows.
     */
    private final class StkqtyTableSelectionListener implements ListSelectionListener {
        @Override
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Skips events fired while a selection is still being dragged, so only the final
                // selection triggers a query.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                int modelIndex = stkqtyTable.getSelectedRowCount() != 1 ? -1 : stkqtyTable.convertRowIndexToModel(stkqtyTable.getSelectedRow());
                EpbTableModel etm = (EpbTableModel)stkqtyTable.getModel();
                // Ignores empty or multiple selections and any index at or beyond the model's row
                // count.
                if (modelIndex == -1 || modelIndex >= etm.getRowCount()) {
                    return;
                }
                Map<String, Object> resMap = ((EpbTableModel)stkqtyTable.getModel()).getColumnToValueMapping(modelIndex);
                // A missing TYPE counts as empty, so it falls to the B-and-L query.
                String TYPE = resMap.get("TYPE") == null ? "" : resMap.get("TYPE").toString();
                if ("L".equals(TYPE)) {
                    refreshStkqty2(true);
                } else {
                    refreshStkqty2(false);
                }
            } catch (Throwable t) {
                final Logger logger = Logger.getLogger(getClass().getName());
                logger.log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JPanel mainPanel;
    /**
     * Disabled at the start of each doQuery and re-enabled by the data-model listeners. A press
     * goes to doPbQtyAdjButtonActionPerformed.
     */
    public javax.swing.JButton pbQtyAdjButton;
    public javax.swing.JSplitPane splitPane;
    public com.solrolin.epbdtm.util.EpbTableToolBar stkqty2EpbTableToolBar;
    public javax.swing.JPanel stkqty2Panel;
    public javax.swing.JScrollPane stkqty2ScrollPane;
    /**
     * Lower table. After postInit its model is an EpbTableModel filled by refreshStkqty2.
     */
    public javax.swing.JTable stkqty2Table;
    public com.solrolin.epbdtm.util.EpbTableToolBar stkqtyEpbTableToolBar;
    public javax.swing.JPanel stkqtyPanel;
    public javax.swing.JScrollPane stkqtyScrollPane;
    /**
     * Upper table. After postInit its model is an EpbTableModel filled by doQuery, and its
     * selection drives the lower table.
     */
    public javax.swing.JTable stkqtyTable;
    public javax.swing.JPanel upperPanel;
    // End of variables declaration//GEN-END:variables

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        splitPane = new javax.swing.JSplitPane();
        stkqtyPanel = new javax.swing.JPanel();
        stkqtyEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        stkqtyScrollPane = new javax.swing.JScrollPane();
        stkqtyTable = new javax.swing.JTable();
        stkqty2Panel = new javax.swing.JPanel();
        stkqty2EpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        stkqty2ScrollPane = new javax.swing.JScrollPane();
        stkqty2Table = new javax.swing.JTable();
        upperPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        dualLabel2 = new javax.swing.JLabel();
        pbQtyAdjButton = new javax.swing.JButton();

        // Closing does nothing by default, so the listener below alone decides, and it disposes
        // the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer Option");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        splitPane.setBorder(null);
        // The upper table's panel sits above a divider at 200 pixels in a vertical split, with the
        // lower table's panel below it.
        splitPane.setDividerLocation(200);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        stkqtyPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        stkqtyPanel.setName("stkqtyPanel"); // NOI18N
        stkqtyPanel.setPreferredSize(new java.awt.Dimension(600, 350));

        // Empty placeholder model with no rows or columns; postInit replaces it.
        stkqtyTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkqtyScrollPane.setViewportView(stkqtyTable);

        javax.swing.GroupLayout stkqtyPanelLayout = new javax.swing.GroupLayout(stkqtyPanel);
        stkqtyPanel.setLayout(stkqtyPanelLayout);
        stkqtyPanelLayout.setHorizontalGroup(
            stkqtyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(stkqtyEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
            .addComponent(stkqtyScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
        );
        stkqtyPanelLayout.setVerticalGroup(
            stkqtyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stkqtyPanelLayout.createSequentialGroup()
                .addComponent(stkqtyEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkqtyScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE))
        );

        // In a vertical split the left component is the top one.
        splitPane.setLeftComponent(stkqtyPanel);

        stkqty2Panel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        stkqty2Panel.setPreferredSize(new java.awt.Dimension(14, 100));

        stkqty2Table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkqty2ScrollPane.setViewportView(stkqty2Table);

        javax.swing.GroupLayout stkqty2PanelLayout = new javax.swing.GroupLayout(stkqty2Panel);
        stkqty2Panel.setLayout(stkqty2PanelLayout);
        stkqty2PanelLayout.setHorizontalGroup(
            stkqty2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stkqty2PanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(stkqty2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(stkqty2EpbTableToolBar, javax.swing.GroupLayout.Alignment.LEADING, 0, 0, Short.MAX_VALUE)
                    .addComponent(stkqty2ScrollPane, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        stkqty2PanelLayout.setVerticalGroup(
            stkqty2PanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stkqty2PanelLayout.createSequentialGroup()
                .addComponent(stkqty2EpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkqty2ScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE))
        );

        // In a vertical split the right component is the bottom one.
        splitPane.setRightComponent(stkqty2Panel);

        upperPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        upperPanel.setName("upperPanel"); // NOI18N
        upperPanel.setPreferredSize(new java.awt.Dimension(784, 62));

        dualLabel1.setName("dualLabel1"); // NOI18N

        dualLabel2.setName("dualLabel2"); // NOI18N

        // Style 1 is Font.BOLD.
        pbQtyAdjButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pbQtyAdjButton.setText("Qty Adjust");
        pbQtyAdjButton.setToolTipText("Qty Adjust");
        pbQtyAdjButton.setMaximumSize(new java.awt.Dimension(100, 23));
        pbQtyAdjButton.setMinimumSize(new java.awt.Dimension(100, 23));
        pbQtyAdjButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // Button presses go through pbQtyAdjButtonActionPerformed to
        // doPbQtyAdjButtonActionPerformed.
        pbQtyAdjButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbQtyAdjButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pbQtyAdjButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(486, Short.MAX_VALUE))
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addComponent(pbQtyAdjButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(upperPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
                    .addComponent(splitPane, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)))
        );
        // The split pane fills the remaining height above the button strip, which is fixed at 36
        // pixels.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 412, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(upperPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 36, javax.swing.GroupLayout.PREFERRED_SIZE))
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

        // Sizes the dialog from the preferred sizes above. The dialog is not resizable, so this
        // size stays.
        pack();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doformWindowClosingActionPerformed();
}//GEN-LAST:event_formWindowClosing

    private void pbQtyAdjButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pbQtyAdjButtonActionPerformed
        doPbQtyAdjButtonActionPerformed();
}//GEN-LAST:event_pbQtyAdjButtonActionPerformed


}
