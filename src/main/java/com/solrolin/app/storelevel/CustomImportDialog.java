/*
 * Presents a modal dialog in which users paste tab-separated rows from the system clipboard into a
 * table shaped like INV_STORE_ATTR_IMP, check each cell against store, stock and attribute master
 * data, and send the rows to the server. The constructor fills the home variable from the session,
 * builds the Swing layout, then binds the table to an online data model and runs an empty query so
 * that column metadata exists. Paste parses the clipboard, converts each token by its SQL column
 * type, fills names from lookups, and records problems in errorComments keyed by table cell, which
 * the custom renderer paints red with the message as tooltip. OK refuses while any error is
 * recorded, then turns the rows into entities and pushes them on a background thread that first
 * obtains record keys. Clear empties the rows and both comment maps, and Cancel, Escape and the
 * window close button share one confirmation before closing.
 */
package com.solrolin.app.storelevel;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.InvStoreAttrImp;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Storemas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Besides getAppCode, the four other EpbApplication methods throw UnsupportedOperationException;
 * the dialog is driven through its constructor, its buttons and isCancelled.
 */
public class CustomImportDialog extends JDialog implements EpbApplication {

    /**
     * The app code keys message lookups, the home variable and the table model's APP_CODE
     * parameter, so changing it changes which localized texts and settings are found.
     */
    public String getAppCode() {
        return "STORELEVEL";
    }

    public void setParameters(Map<String, Object> map) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Container getApplicationView() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Default English texts for the message ids, passed as the fallback text to message lookups;
     * several call sites repeat the same text as a literal instead of naming the constant.
     */
    public final static String MSG_ID_1 = "Cancel import?";
    public final static String MSG_ID_2 = "The table format is sent to system clipboard for your convenience";
    public final static String MSG_ID_3 = "Clear the content?";
    public final static String MSG_ID_4 = "The clipboard source format is not correct";
    public final static String MSG_ID_5 = "Invalid number format";
    public final static String MSG_ID_6 = "Please follow the date format";
    public final static String MSG_ID_7 = "Undefined constant";
    public final static String MSG_ID_8 = "Undefined value";
    public final static String MSG_ID_9 = "Uneditable value";
    public final static String MSG_ID_10 = "No records to import";
    public final static String MSG_ID_11 = "Please correct the errors first";
    public static final String MSG_ID_12 = "STK_ID is null";
    public static final String MSG_ID_13 = "STK_ID is unvalid";
    public static final String MSG_ID_14 = "STORE_ID is null";
    public static final String MSG_ID_15 = "STORE_ID is unvalid";
    public static final String MSG_ID_16 = "STKATTR1 is unvalid";
    public static final String MSG_ID_17 = "STKATTR2 is unvalid";
    public static final String MSG_ID_19 = "ORG_ID is unvalid, pls change to the login organization";
    public static final String MSG_ID_22 = "Failed to get rec keys.";
    public static final String MSG_ID_23 = "Import successful.";
    public static final String MSG_ID_24 = "Failed to import.";
    public static final String MSG_ID_25 = "No data to import.";

    /**
     * Copies charset, location, organization and user from the shared session objects into
     * applicationHomeVariable. This must run before initComponents and postInit, which read these
     * values for the table parameters, the title and the UI properties; a failure is logged and
     * shown, and construction continues with whatever values were already set.
     */
    private void preInit() {
        try {
            applicationHomeVariable.setHomeAppCode(getAppCode());
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void postInit() {
        try {
            // Replaces the table's placeholder DefaultTableModel with an EpbTableModel; every
            // later cast of getModel() to EpbTableModel in this class depends on this having run
            // first.
            EpbTableModel.intrudeTableWithOnlineDataModel(invStoreAttrImpTable);
            final EpbTableModel vippointEpbTableModel = (EpbTableModel) invStoreAttrImpTable.getModel();
            // The session parameters are registered on the model before the query below runs.
            vippointEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            vippointEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            vippointEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            vippointEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            vippointEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // One renderer instance serves all the common cell classes, so error and warning
            // highlighting appears whatever the column type.
            final CustomEpbTableCellRenderer customEpbTableCellRenderer = new CustomEpbTableCellRenderer(vippointEpbTableModel);
            invStoreAttrImpTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            invStoreAttrImpTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            invStoreAttrImpTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            invStoreAttrImpTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            invStoreAttrImpTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            invStoreAttrImpTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            invStoreAttrImpTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // Sorting stays off because errorComments is keyed by model row number, while the
            // renderer looks cells up by view row; with sorting the two would no longer match and
            // highlights would land on the wrong rows.
            vippointEpbTableModel.setSortable(false);
            // Escape anywhere inside the panel goes through the same confirmation as the Cancel
            // button.
            mainPanel.registerKeyboardAction(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            // Binds Ctrl+V on the focused table to the import paste, so keyboard paste gets the
            // same parsing and checks as the Paste button.
            invStoreAttrImpTable.registerKeyboardAction(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    doPasteButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_DOWN_MASK), JComponent.WHEN_FOCUSED);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // WHERE 1=2 returns no rows; the query only loads the column labels and types that
            // paste, format and entity building rely on. STORE_NAME and STK_NAME are aliases of
            // the id columns and receive looked-up names during paste.
            vippointEpbTableModel.query("SELECT STORE_ID, STORE_ID AS STORE_NAME, STK_ID, STK_ID AS STK_NAME, "
                    + "STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, MIN_STK_LEVEL, MAX_STK_LEVEL, REORDER_LEVEL, "
                    + "MIN_ORDER_QTY ,MIN_TRIGER_QTY, POSITION, ORG_ID, REC_KEY  FROM INV_STORE_ATTR_IMP WHERE 1=2");
            // If the model is still loading, waits one second once; it does not loop until loading
            // ends.
            if (vippointEpbTableModel.getDataModel().isWorking()) {
                Thread.sleep(1000);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Looks up the localized text for id using the home charset, the app code and the fully
     * qualified class name. Any lookup failure, including a null result whose getMsg call throws,
     * is logged and shown, and the fallback text is returned.
     */
    private String getMessage(String id, String defaultMsg) {
        try {
            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getName(), id, defaultMsg, null);
            return msg.getMsg();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return defaultMsg;

    }

    /**
     * Builds a header line for users to fill in a spreadsheet: for each model column from index 1,
     * the shown header followed by the column name in brackets, tab separated and ending in a
     * newline.
     */
    private void doFormatButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) invStoreAttrImpTable.getModel();
            TableColumnModel tableColumnModel = invStoreAttrImpTable.getColumnModel();
            List<String> columnTitles = new ArrayList<String>();
            // Index 0 is skipped, matching paste, which fills model column j + 1 from token j. For
            // headers Store and Stock over STORE_ID and STK_ID the text is Store (STORE_ID), a
            // tab, Stock (STK_ID), then a newline.
            for (int index = 1; index < genericTableModel.getColumnCount(); index++) {
                String columnDisplay = (String) tableColumnModel.getColumn(index).getHeaderValue();
                String columnName = genericTableModel.getColumnName(index);
                columnTitles.add(columnDisplay + " (" + columnName + ")");
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int index = 0; index < columnTitles.size(); index++) {
                String columnTitle = columnTitles.get(index);
                stringBuilder.append(columnTitle);
                stringBuilder.append(index == (columnTitles.size() - 1) ? "\n" : "\t");
            }
            StringSelection stringSelection = new StringSelection(stringBuilder.toString());
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            // The StringSelection is passed both as the content and as the clipboard owner.
            clipboard.setContents(stringSelection, stringSelection);
            JOptionPane.showMessageDialog(this, getMessage("MSG_ID_2", "The table format is sent to system clipboard for your convenience"));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Appends one table row per clipboard line. Token j of a line fills metadata column j (model
     * column j + 1), is converted by its SQL type and then checked by column name; each problem is
     * stored in errorComments under the cell's model row and column, and the row is still added so
     * the user sees the red cell.
     */
    private void doPasteButtonActionPerformed() {
        try {
            Vector<Vector<String>> dataVector = new Vector<Vector<String>>();
            try {
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                // Any failure to read text from the clipboard, including content that is not text,
                // ends the paste with the format message and adds nothing.
                String transferData = (String) clipboard.getContents(this).getTransferData(DataFlavor.stringFlavor);
                String token;
                // The line break is chosen by what the text contains: CRLF first, then LF, else
                // CR. Text a, tab, b, CRLF, c splits into the lines a tab b and c.
                if (transferData.contains("\r\n")) {
                    token = "\r\n";
                } else if (transferData.contains("\n")) {
                    token = "\n";
                } else {
                    token = "\r";
                }
                // String.split drops trailing empty strings, so a final newline adds no empty row,
                // and a line x, tab, y, tab, tab yields only the tokens x and y; the missing
                // tokens read as null below.
                String[] datas = transferData.split(token);
                for (String data : datas) {
                    dataVector.add(new Vector<String>(Arrays.<String>asList(data.split("\t"))));
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_4", "The clipboard source format is not correct"), null, JOptionPane.ERROR_MESSAGE);
                return;
            }
            if (dataVector.size() <= 0) {
                return;
            }

            final EpbTableModel vippointTableModel = (EpbTableModel) invStoreAttrImpTable.getModel();
            final ResultSetMetaData metaData = vippointTableModel.getDataModel().getMetaData();
            // Without metadata from the initial query there are no column types to convert
            // against, so the paste adds nothing.
            if (metaData == null) {
                return;
            }
            // Maps each trimmed, upper-cased column label to its java.sql.Types code so a column's
            // type can be found by name.
            Map<String, Integer> columnNameToTypeMapping = new HashMap<String, Integer>();
            for (int index = 0; index < metaData.getColumnCount(); index++) {
                String columnName = metaData.getColumnLabel(index + 1);
                String smoothedColumnName = (columnName == null ? "" : columnName.trim().toUpperCase());
                int dataType = metaData.getColumnType(index + 1);
                columnNameToTypeMapping.put(smoothedColumnName, dataType);
            }
            String columnName;
            String smoothedColumnName;
            int columnType;

            /*
             * Prepare some caching records
             */
            int storeIdIndex = getColumnIndex(metaData, "STORE_ID");
            // Zero-based metadata positions of STORE_ID and STK_ID, or -1 when absent; they index
            // the raw tokens of the same line so the name and attribute checks can read the row's
            // ids.
            int stkIdIndex = getColumnIndex(metaData, "STK_ID");

            // Per-paste caches: a store id maps to its name, empty when unknown, and a stock id
            // maps to its Stkmas or to null when none was found, so an id repeated within one
            // paste is queried once. Both are discarded when the paste ends.
            Map<String, String> loadStoreIdToNameMappings = new HashMap<String, String>();
            Map<String, Stkmas> loadStkIdToStkmasMappings = new HashMap<String, Stkmas>();

            // New rows go after the existing ones, so error keys use start + i as the model row;
            // after a paste of three lines into an empty table, the next paste starts at row 3.
            int start = vippointTableModel.getRowCount();

            for (int i = 0; i < dataVector.size(); i++) {
                Vector<String> lineVector = dataVector.get(i);
                LinkedHashMap<String, Object> columnToValueMapping = new LinkedHashMap<String, Object>();
                // The model column count minus one is the number of data columns, since model
                // column 0 is not fed from the clipboard; the second bound keeps j inside the
                // metadata.
                for (int j = 0; j < vippointTableModel.getColumnCount() - 1 && j < metaData.getColumnCount(); j++) {
                    String string = (j >= lineVector.size() ? null : lineVector.get(j));
                    // A registered column sequence, when present, gives the name for position j;
                    // otherwise the name comes from model column j + 1.
                    if (vippointTableModel.getRegisteredColumnSequence() != null && !vippointTableModel.getRegisteredColumnSequence().isEmpty()) {
                        columnName = vippointTableModel.getRegisteredColumnSequence().get(j);
                    } else {
                        columnName = vippointTableModel.getColumnName(j + 1);
                    }
                    smoothedColumnName = (columnName == null ? "" : columnName.trim().toUpperCase());
                    // Unboxing throws when the name has no metadata entry; the outer catch then
                    // reports it, and rows added before it stay in the table.
                    columnType = columnNameToTypeMapping.get(smoothedColumnName);
                    Object value;
                    // CHAR cells are trimmed and blank becomes empty. When a constant combo box
                    // edits the column, the text must equal one of its values or one of its value
                    // names; the text is kept as typed, not replaced by the matching value.
                    if (columnType == Types.CHAR) {
                        String candidate = (string == null || string.trim().length() == 0 ? "" : string.trim());
                        if (vippointTableModel.getRegisteredEditorComponents().get(smoothedColumnName) instanceof GeneralSystemConstantComboBox) {
                            GeneralSystemConstantComboBox constantComboBox = (GeneralSystemConstantComboBox) vippointTableModel.getRegisteredEditorComponents().get(smoothedColumnName);
                            boolean contains = false;
                            for (String k : constantComboBox.getValueToValueNameMapping().keySet()) {
                                if (candidate.equals(k) || candidate.equals(constantComboBox.getValueToValueNameMapping().get(k))) {
                                    contains = true;
                                    break;
                                }
                            }
                            if (!contains) {
                                String comment = getMessage("MSG_ID_7", "Undefined constant") + ": " + string;
                                this.errorComments.put(new Point(start + i, j + 1), comment);
                            }
                        }
                        value = candidate;
                    } else if (columnType == Types.DATE || columnType == Types.TIME || columnType == Types.TIMESTAMP) {
                        Date date;
                        try {
                            date = (string == null || string.trim().length() == 0 ? null : EpbSharedObjects.getDateFormat().parse(string.trim()));
                        } catch (Throwable t) {
                            String comment = getMessage("MSG_ID_6", "Please follow the date format") + " (" + EpbSharedObjects.getDateFormat().toPattern() + "): " + string;
                            this.errorComments.put(new Point(start + i, j + 1), comment);
                            date = null;
                        }
                        value = date;
                    } else if (columnType == Types.VARCHAR) {
                        if (string == null || string.trim().length() == 0) {
                            value = "";
                        } else {
                            value = string.trim();
                            JComponent editorComponent = vippointTableModel.getRegisteredEditorComponents().get(smoothedColumnName);
                            if (editorComponent instanceof AbstractLovTextField) {
                                boolean validated = ((AbstractLovTextField) editorComponent).getLov().validateFromResultList(string.trim());
                                if (!validated) {
                                    String comment = getMessage("MSG_ID_8", "Undefined value") + ": " + string.trim();
                                    this.errorComments.put(new Point(start + i, j + 1), comment);
                                }
                            }
                        }
                    } else {
                        BigDecimal number;
                        try {
                            number = (string == null || string.trim().length() == 0 ? null : new BigDecimal(string.trim()));
                        } catch (Throwable t) {
                            String comment = getMessage("MSG_ID_5", "Invalid number format") + ": " + string;
                            this.errorComments.put(new Point(start + i, j + 1), comment);
                            number = null;
                        }
                        value = number;
                    }

                    // After type conversion, the columns named below get business checks; value
                    // still holds the converted cell and may be replaced by a looked-up name or
                    // default.
                    if (smoothedColumnName.equals("STK_ID")) {
                        // An empty or missing stock id is an error. Otherwise the Stkmas lookup is
                        // cached, including a null result, so an unknown id that repeats is
                        // queried once yet flagged on every row where it appears.
                        if (string == null || value.toString().trim().length() == 0) {
                            String comment = getMessage("MSG_ID_12", MSG_ID_12);
                            this.errorComments.put(new Point(start + i, j + 1), comment);
                        } else {
                            String stkId = value.toString().trim();
                            Stkmas stkmas;
                            if (loadStkIdToStkmasMappings.containsKey(stkId)) {
                                stkmas = loadStkIdToStkmasMappings.get(stkId);
                            } else {
                                stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{value.toString().trim()}));
                                loadStkIdToStkmasMappings.put(stkId, stkmas);
                            }
                            if (stkmas == null) {
                                String comment = getMessage("MSG_ID_13", MSG_ID_13) + ": " + string.trim();
                                this.errorComments.put(new Point(start + i, j + 1), comment);
                            }
                        }

                    } else if (smoothedColumnName.equals("STK_NAME")) {
                        // STK_NAME ignores its own token and shows the name of the stock whose id
                        // is in this line's STK_ID token; with no STK_ID column the token is kept
                        // as converted.
                        if (stkIdIndex >= 0) {
                            String stkId = stkIdIndex >= lineVector.size() ? null : lineVector.get(stkIdIndex) == null ? null : lineVector.get(stkIdIndex).trim();
                            if (stkId == null || "".equals(stkId)) {
                                value = "";
                            } else {
                                Stkmas stkmas;
                                if (loadStkIdToStkmasMappings.containsKey(stkId)) {
                                    stkmas = loadStkIdToStkmasMappings.get(stkId);
                                } else {
                                    stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{value.toString().trim()}));
                                    loadStkIdToStkmasMappings.put(stkId, stkmas);
                                }
                                // An unknown stock id leaves the name empty; the STK_ID cell
                                // carries the error.
                                value = stkmas == null ? "" : stkmas.getName();
                            }
                        }
                    } else if (smoothedColumnName.equals("STORE_ID")) {
                        // STORE_ID must exist in STOREMAS for the login organization; unlike the
                        // name lookup below, this check is not cached.
                        if (string == null || value.toString().trim().length() == 0) {
                            String comment = getMessage("MSG_ID_14", MSG_ID_14);
                            this.errorComments.put(new Point(start + i, j + 1), comment);
                        } else {
                            Storemas storemas = EpbApplicationUtility.getSingleEntityBeanResult(
                                    Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{value.toString().trim(), applicationHomeVariable.getHomeOrgId()}));
                            if (storemas == null) {
                                String comment = getMessage("MSG_ID_15", MSG_ID_15) + ": " + string.trim();
                                this.errorComments.put(new Point(start + i, j + 1), comment);
                            }
                        }

                    } else if (smoothedColumnName.equals("STORE_NAME")) {
                        // STORE_NAME is filled from STOREMAS by the line's STORE_ID token without
                        // an organization filter, caching either the name or an empty string per
                        // id.
                        if (storeIdIndex >= 0) {
                            String storeId = storeIdIndex >= lineVector.size() ? null : lineVector.get(storeIdIndex) == null ? null : lineVector.get(storeIdIndex).trim();
                            if (storeId == null || "".equals(storeId)) {
                                value = "";
                            } else {
                                if (loadStoreIdToNameMappings.containsKey(storeId)) {
                                    value = loadStoreIdToNameMappings.get(storeId);
                                } else {
                                    Storemas storemas = EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ?", Arrays.asList(new Object[]{storeId}));
                                    if (storemas == null) {
                                        value = "";
                                        loadStoreIdToNameMappings.put(storeId, "");
                                    } else {
                                        value = storemas.getName();
                                        loadStoreIdToNameMappings.put(storeId, storemas.getName());
                                    }
                                }
                            }
                        }
                    } else if (smoothedColumnName.equals("STKATTR1")) {
                        // A blank or * attribute is accepted without lookup; any other value must
                        // exist in STKMAS_ATTR1 together with this line's stock id, which is empty
                        // when the line has no STK_ID token.
                        if (string == null || value.toString().trim().length() == 0 || "*".equals(value.toString().trim())) {
                        } else {
                            String stkId = stkIdIndex >= 0 && stkIdIndex < lineVector.size() ? (lineVector.get(stkIdIndex) == null ? "" : lineVector.get(stkIdIndex).trim()) : "";
                            StkmasAttr1 stkmasAttr1 = EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?", Arrays.asList(new Object[]{value.toString().trim(), stkId}));
                            if (stkmasAttr1 == null) {
                                String comment = getMessage("MSG_ID_16", MSG_ID_16) + ": " + string.trim();
                                this.errorComments.put(new Point(start + i, j + 1), comment);
                            }
                        }
                    } else if (smoothedColumnName.equals("STKATTR2")) {
                        // Same rule as STKATTR1, checked against STKMAS_ATTR2.
                        if (string == null || value.toString().trim().length() == 0 || "*".equals(value.toString().trim())) {
                        } else {
                            String stkId = stkIdIndex >= 0 && stkIdIndex < lineVector.size() ? (lineVector.get(stkIdIndex) == null ? "" : lineVector.get(stkIdIndex).trim()) : "";
                            StkmasAttr2 stkmasAttr2 = EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(new Object[]{value.toString().trim(), stkId}));
                            if (stkmasAttr2 == null) {
                                String comment = getMessage("MSG_ID_17", MSG_ID_17) + ": " + string.trim();
                                this.errorComments.put(new Point(start + i, j + 1), comment);
                            }
                        }
                    } else if (smoothedColumnName.equals("ORG_ID")) {
                        // A blank ORG_ID is filled with the login organization; any other value
                        // must equal it exactly after trimming, else the cell is flagged.
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        if (string == null || value.toString().trim().length() == 0) {
                            value = orgId;
                        } else {
                            if (!orgId.equals(value.toString().trim())) {
                                String comment = getMessage("MSG_ID_19", MSG_ID_19) + ": " + string.trim();
                                this.errorComments.put(new Point(start + i, j + 1), comment);
                            }
                        }
                    }
                    // Only non-blank values enter the row map, so blank and null cells are left
                    // out of the row passed to addRow; errors never stop a row from being added.
                    if (value != null && value.toString().trim().length() != 0) {
                        columnToValueMapping.put(smoothedColumnName, value);
                    }
                } // for (j < column count)
                // Each row gets its own map with the same entries before addRow.
                LinkedHashMap<String, Object> currentColumnToValueMapping = new LinkedHashMap<String, Object>();
                currentColumnToValueMapping.putAll(columnToValueMapping);
                vippointTableModel.addRow(currentColumnToValueMapping);
            } // for (i < data vector)
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Asks before removing anything, then removes row 0 until the table is empty and clears both
     * comment maps so no stale highlight survives; an empty table returns without asking.
     */
    private void doClearButtonActionPerformed() {
        try {
            EpbTableModel genericTableModel = (EpbTableModel) invStoreAttrImpTable.getModel();
            if (genericTableModel.getRowCount() == 0) {
                return;
            }
            int decision = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_3", "Clear the content?"), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            while (genericTableModel.getRowCount() != 0) {
                genericTableModel.removeRow(0);
            }
            cancelled = true;
            warningComments.clear();
            errorComments.clear();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Import is refused when the table is empty, while any error comment exists, or while an
     * earlier push is still running.
     */
    private void doOkButtonActionPerformed() {
        try {
            EpbTableModel vippointTableModel = (EpbTableModel) invStoreAttrImpTable.getModel();
            if (vippointTableModel.getRowCount() == 0) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_10", "No records to import"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (!this.errorComments.isEmpty()) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_11", "Please correct the errors first"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            if (importing) {
                return;
            }
            //導入生效
            doImport();
            // isImpSuccess is set only by the worker thread after a positive server response; on
            // that path the worker itself also closes the dialog and clears the comments.
            if (!isImpSuccess) {
                return;
            }
            // Marks the dialog as not cancelled before closing, then drops the cell comments.
            cancelled = false;
            dispose();
            warningComments.clear();
            errorComments.clear();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Shared by the Cancel button, Escape and the window close button. An empty table closes at
     * once; otherwise the user must confirm, and both closing paths mark the dialog cancelled and
     * clear the comment maps.
     */
    private void doCancelButtonActionPerformed() {
        try {
            EpbTableModel vippointImpTableModel = (EpbTableModel) invStoreAttrImpTable.getModel();
            if (vippointImpTableModel.getRowCount() == 0) {
                cancelled = true;
                dispose();
                warningComments.clear();
                errorComments.clear();
                return;
            }
            int option = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_1", "Cancel import?"), null,
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != option) {
                return;
            }
            cancelled = true;
            dispose();
            warningComments.clear();
            errorComments.clear();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * 数据导入
     */
    private boolean doImport() {
        // Builds entities from the table rows and hands them to pushEntities; it returns true once
        // the worker is started, not when the push finishes. A null list happens only when
        // building the entities threw, and is reported with the no-data message; other exceptions
        // here are logged and printed but not shown.
        try {
            isImpSuccess = false;
            List<InvStoreAttrImp> invStoreAttrImps = getSatisfiedVippoints();
            if (invStoreAttrImps == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        getAppCode(), this.getClass().getSimpleName(), "MSG_ID_25", MSG_ID_25, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            // The list handed on belongs to the worker from now on: it injects keys into the
            // entities and empties the list after a successful push.
            List entities = new ArrayList();
            entities.addAll(invStoreAttrImps);
            pushEntities(entities);

            return true;

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            System.out.println("----throwable:" + t.getMessage());
        }
        return false;
    }

    /**
     * Runs the key request and the push on a new thread; importing is raised before start and
     * lowered in the worker's finally block, so OK ignores clicks until the worker ends.
     */
    private void pushEntities(final List entities) {
        try {
            Thread thread = new Thread(new Runnable() {

                public void run() {
                    try {
                        // Counts entities whose recKey is null or not positive; only those need
                        // new keys.
                        int count = 0;
                        for (Object entity : entities) {
                            BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(entity, "recKey");
                            if (recKey != null && recKey.longValue() > 0) {
                                continue;
                            }
                            count++;
                        }
                        if (count > 0) {
                            EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
                            // Requests count keys in one call; a null manager or any message id
                            // other than OK shows MSG_ID_22 and pushes nothing.
                            ReturnValueManager srvMgr = consumer.consumeGetManyRecKey(applicationHomeVariable.getHomeCharset(), count + "");
                            if (srvMgr == null || !"OK".equals(srvMgr.getMsgID())) {
                                promptFailure("MSG_ID_22", MSG_ID_22);
                                return;
                            }
                            // Keys are handed out in list order to entities lacking one, and
                            // recKeyRef of every entity is the first entity's key, existing or
                            // new. With three new entities and keys 101, 102, 103 they get those
                            // keys and all get recKeyRef 101; if the first already had 50, the
                            // others get 101 and 102 and recKeyRef is 50.
                            List<String> recKeys = srvMgr.getManyRecKey();
                            BigDecimal recRecKey = BigDecimal.ZERO;
                            for (Object entity : entities) {
                                BigDecimal recKey = (BigDecimal) EpbBeansUtility.parse(entity, "recKey");
                                if (recKey == null || recKey.longValue() <= 0) {
                                    // remove(0) needs at least count keys in the returned list;
                                    // fewer would throw and end in the failure prompt.
                                    String currRecKey = recKeys.remove(0);
                                    EpbBeansUtility.injectRecKey(entity, currRecKey);
                                    if (recRecKey.compareTo(BigDecimal.ZERO) == 0) {
                                        recRecKey = new BigDecimal(currRecKey);
                                    }
                                } else {
                                    if (recRecKey.compareTo(BigDecimal.ZERO) == 0) {
                                        recRecKey = recKey;
                                    }
                                }
                                EpbBeansUtility.inject(entity, "recKeyRef", recRecKey);
                            }
                        } // if (== obtain rec key)
                        // Sends all entities with the session charset, app code, organization,
                        // location and user; an unresponsive or negative reply shows MSG_ID_24 and
                        // leaves the dialog open with its rows.
                        Properties responseProperties = EPBRemoteFunctionCall.pushEntities(
                                applicationHomeVariable.getHomeCharset(),
                                getAppCode(),
                                applicationHomeVariable.getHomeOrgId(),
                                applicationHomeVariable.getHomeLocId(),
                                applicationHomeVariable.getHomeUserId(),
                                entities);
                        if (!EPBRemoteFunctionCall.isResponsive(responseProperties)
                                || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                            promptFailure("MSG_ID_24", MSG_ID_24);
                            return;
                        }
                        // On success the user sees MSG_ID_23 before the flag, list and dialog
                        // state change; cancelled is set true on this path.
                        promptSuccess();
                        isImpSuccess = true;
                        entities.clear();
                        //導入成功后關閉當前Dialog
                        cancelled = true;
                        dispose();
                        warningComments.clear();
                        errorComments.clear();
                    } catch (Throwable t) {
                        // Any exception, such as a shortage of keys, is logged, shown, and
                        // followed by the import failure prompt.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                        promptFailure("MSG_ID_24", MSG_ID_24);
                       
                    } finally {
                        // Cleared on every exit path, including the early returns, so a failed
                        // push lets the user press OK again.
                        importing = false;
                    }
                }

                // Passes the simple class name to the lookup, where getMessage passes the fully
                // qualified name.
                private void promptFailure(String msgId, String defaultMsg) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            getAppCode(), CustomImportDialog.this.getClass().getSimpleName(), msgId, defaultMsg, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                }

                private void promptSuccess() {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            getAppCode(), CustomImportDialog.this.getClass().getSimpleName(), "MSG_ID_23", MSG_ID_23, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                }
            });
            importing = true;
            thread.start();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Starts true and is set false only on the OK path after doImport returns; cancel, clear and
     * the worker's success path all set it true.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    // 解析表格模型中的记录数据为InvStoreAttrImp实体list
    private List<InvStoreAttrImp> getSatisfiedVippoints() {
        // Converts each row vector of the data model into an InvStoreAttrImp, using the query
        // metadata to match columns to properties; an empty table yields an empty list, and any
        // failure yields null after logging.
        try {
            EpbTableModel vippointImpTableModel = (EpbTableModel) invStoreAttrImpTable.getModel();
            Vector dataVector = vippointImpTableModel.getDataModel().getDataVector();
            ResultSetMetaData rsmd = vippointImpTableModel.getDataModel().getMetaData();
            List<InvStoreAttrImp> invStoreAttrImps = new ArrayList();
            for (Object obj : dataVector) {
                Vector localVector = (Vector) obj;
                InvStoreAttrImp invStoreAttrImp = (InvStoreAttrImp) EpbBeansUtility.buildEntityInstance(InvStoreAttrImp.class, rsmd, localVector);
                invStoreAttrImps.add(invStoreAttrImp);
            }
            return invStoreAttrImps;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            System.out.println("----throwable:" + t.getMessage());
        }
        return null;
    }

    /**
     * Finds a column label ignoring case and surrounding spaces and returns its zero-based
     * position, which indexes both the pasted token vector and the metadata columns less one; -1
     * means no metadata, no match or a failure while reading labels.
     */
    private int getColumnIndex(ResultSetMetaData metaData, String columnName) {
        try {
            if (metaData == null) {
                return -1;
            }
            for (int index = 1; index <= metaData.getColumnCount(); index++) {
                String label = metaData.getColumnLabel(index);
                String smoothedLabel = (label == null ? "" : label.trim().toUpperCase());
                String smoothedColumnName = (columnName == null ? "" : columnName.trim().toUpperCase());
                if (smoothedLabel.equals(smoothedColumnName)) {
                    return index - 1;
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return -1;
    }

    /**
     * Renderer that swaps in a red label for cells with an error comment and a yellow label for
     * cells with a warning, copying the default label's colour, border, font, text and alignment
     * and using the comment as tooltip.
     */
    private class CustomEpbTableCellRenderer extends EpbTableCellRenderer {

        private CustomEpbTableCellRenderer(EpbTableModel model) {
            super(model);

            this.errorLabel.setOpaque(true);
            this.errorLabel.setBackground(Color.RED);

            this.warningLabel.setOpaque(true);
            this.warningLabel.setBackground(Color.YELLOW);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean selectFlag, boolean hasFocus, int rowIndex, int columnIndex) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, selectFlag, hasFocus, rowIndex, columnIndex);
            // Components that are not labels are returned without highlighting.
            if (!(defaultComponent instanceof JLabel)) {
                return defaultComponent;
            }
            this.defaultLabel = (JLabel) defaultComponent;

            // Keys use the view row and column JTable passes in, which match the model positions
            // recorded by paste only while sorting is off and columns keep their original order.
            Point point = new Point(rowIndex, columnIndex);
            // A warning takes precedence over an error on the same cell.
            if (warningComments.containsKey(point)) {
                this.warningLabel.setForeground(defaultLabel.getForeground());
                this.warningLabel.setBorder(defaultLabel.getBorder());
                this.warningLabel.setFont(defaultLabel.getFont());
                this.warningLabel.setText(defaultLabel.getText());
                this.warningLabel.setToolTipText(warningComments.get(point));
                this.warningLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return this.warningLabel;

            } else if (errorComments.containsKey(point)) {
                this.errorLabel.setForeground(defaultLabel.getForeground());
                this.errorLabel.setBorder(defaultLabel.getBorder());
                this.errorLabel.setFont(defaultLabel.getFont());
                this.errorLabel.setText(defaultLabel.getText());
                this.errorLabel.setToolTipText(errorComments.get(point));
                this.errorLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return this.errorLabel;

            } else {
                return defaultComponent;
            }
        }
        /**
         * The two labels are reused for every highlighted cell, which is why each call resets all
         * the properties it copies.
         */
        private final JLabel errorLabel = new JLabel();
        private final JLabel warningLabel = new JLabel();
        private JLabel defaultLabel;
    }
    /**
     * Cell messages keyed by row and column; errorComments is filled by paste and blocks OK while
     * non-empty. Entries are only removed by clearing a whole map, which happens whenever rows are
     * cleared or the dialog closes.
     */
    private final Map<Point, String> warningComments = new HashMap<Point, String>();
    private final Map<Point, String> errorComments = new HashMap<Point, String>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * True unless an OK click got past doImport; callers read it through isCancelled.
     */
    private boolean cancelled = true;
    //導入是否成功標志
    private boolean isImpSuccess = false;
    // True while a push worker thread is running.
    private volatile boolean importing = false;

    /**
     * Modal over the shell frame; preInit, initComponents and postInit must run in this order
     * because each step uses what the previous one set up.
     */
    public CustomImportDialog() {
        super(EpbSharedObjects.getShellFrame(), true);
        preInit();
        initComponents();
        postInit();
    }

    private void initComponents() {

        mainPanel = new JPanel();
        scrollPane = new JScrollPane();
        invStoreAttrImpTable = new JTable();
        formatButton = new JButton();
        pasteButton = new JButton();
        clearButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel1 = new JLabel();

        // Closing the window does nothing by itself; the listener below routes it through the
        // cancel confirmation.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Import");
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        mainPanel.setName("mainPanel"); // NOI18N

        scrollPane.setBorder(null);
        scrollPane.setName("scrollPane"); // NOI18N

        // Placeholder empty model; postInit replaces it with an EpbTableModel.
        invStoreAttrImpTable.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{}));
        invStoreAttrImpTable.setColumnSelectionAllowed(true);
        invStoreAttrImpTable.setName("invStoreAttrImpTable"); // NOI18N
        scrollPane.setViewportView(invStoreAttrImpTable);
        // Column selection is limited to a single column at a time.
        this.invStoreAttrImpTable.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        formatButton.setFont(new Font("SansSerif", 1, 12));
        formatButton.setText("Format");
        formatButton.setFocusPainted(false);
        formatButton.setName("formatButton"); // NOI18N
        formatButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                formatButtonActionPerformed(evt);
            }
        });

        pasteButton.setFont(new Font("SansSerif", 1, 12));
        pasteButton.setText("Paste");
        pasteButton.setFocusPainted(false);
        pasteButton.setName("pasteButton"); // NOI18N
        pasteButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                pasteButtonActionPerformed(evt);
            }
        });

        clearButton.setFont(new Font("SansSerif", 1, 12));
        clearButton.setText("Clear");
        clearButton.setFocusPainted(false);
        clearButton.setName("clearButton"); // NOI18N
        clearButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        okButton.setFont(new Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setName("okButton"); // NOI18N
        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        dualLabel1.setName("dualLabel1"); // NOI18N

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The Format, Paste and Clear buttons sit left and OK and Cancel right of a stretchable
        // gap under the scroll pane; linkSize below gives the five buttons one width.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addContainerGap().addComponent(formatButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(pasteButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(clearButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 498, Short.MAX_VALUE).addComponent(okButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton).addContainerGap()).addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 896, Short.MAX_VALUE).addComponent(dualLabel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 896, Short.MAX_VALUE));

        mainPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, clearButton, formatButton, okButton, pasteButton});

        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup().addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(formatButton).addComponent(okButton).addComponent(cancelButton).addComponent(pasteButton).addComponent(clearButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(dualLabel1)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        pack();
    }

    /**
     * These handlers only forward to the do methods, which hold the logic and their own exception
     * handling.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void formWindowClosing(WindowEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void okButtonActionPerformed(ActionEvent evt) {
        doOkButtonActionPerformed();
    }

    private void formatButtonActionPerformed(ActionEvent evt) {
        doFormatButtonActionPerformed();
    }

    private void pasteButtonActionPerformed(ActionEvent evt) {
        doPasteButtonActionPerformed();
    }

    private void clearButtonActionPerformed(ActionEvent evt) {
        doClearButtonActionPerformed();
    }
    /**
     * Public components assigned by initComponents during construction.
     */
    public JButton cancelButton;
    public JButton clearButton;
    public JLabel dualLabel1;
    public JButton formatButton;
    public JTable invStoreAttrImpTable;
    public JPanel mainPanel;
    public JButton okButton;
    public JButton pasteButton;
    public JScrollPane scrollPane;
}
