/*
 * Swing form that records the check-out and later the check-in of a scanned document. A scan
 * entered in the scanning field and confirmed with Enter is split, according to the SCANDOC
 * setting, into an application code plus either location and document id or a record key. That
 * code is resolved to its main document table and row, and the row's record key is matched to an
 * open DOC_CHECKOUT record. The match is kept in currRecKey and currDocCheckout and shown in
 * read-only fields. OK then pushes a copy of it, with the check-out or check-in time filled in,
 * through the remote call layer. cleanScreen and a successful submit clear that shared state, so a
 * submit goes ahead only after a scan has found an open checkout.
 */
package com.solrolin.app.doccontrol;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.DocCheckout;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.Podmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.sql.RowSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Framework View subclass whose caller can read isCancelled after the form closes to learn whether
 * OK or Cancel was used last.
 */
public class DocScanningChkinView extends View {

    @Override
    public void cleanup() {
    }

    /**
     * Returns what is currently displayed; after cleanScreen this is an empty string, because
     * setting a JTextField to null leaves an empty document.
     */
    public String getAppCode() {
        return appCodeTextField.getText();
    }

    public String getLocId() {
        return locIdTextField.getText();
    }

    public String getDocId() {
        return docIdTextField.getText();
    }

    /**
     * Thousands separators are stripped before parsing, so "1,234" becomes 1234. An empty field,
     * as after cleanScreen, makes the BigDecimal constructor throw NumberFormatException.
     */
    public BigDecimal getRecKey() {
        return new BigDecimal(recKeyTextField.getText().replaceAll(",", ""));
    }

    public Date getCheckOut() {
        return null;
    }

    public Date getCheckIn() {
        return null;
    }

    /**
     * Runs after initComponents so every component it touches already exists. It wires actions and
     * key bindings, scopes the POD selector to the current location and organization, and replaces
     * the design-time label texts with bundle strings.
     */
    private void postInit() {
        podIdLovButton.setCharset(EpbSharedObjects.getCharset());
        podIdLovButton.setSpecifiedLocId(applicationHome.getLocId());
        podIdLovButton.setSpecifiedOrgId(applicationHome.getOrgId());
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Enter and Escape are bound in the view's own input map to the same actions as the OK and
        // Cancel buttons.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        // Listeners are attached before focus moves to the scanning field, so the first scan is
        // already handled.
        setupTriggers();
        scanningTextField.requestFocusInWindow();

        //Localization
        scanningLabel.setText(bundle.getString("LABEL_SCANNING"));
        checkOutLabel.setText(bundle.getString("LABEL_CHECK_OUT"));
        checkInLabel.setText(bundle.getString("LABEL_CHECK_IN"));
        appCodeLabel.setText(bundle.getString("LABEL_APP_CODE"));
        locIdLabel.setText(bundle.getString("LABEL_LOC_ID"));
        docIdLabel.setText(bundle.getString("LABEL_DOC_ID"));
        docDateLabel.setText(bundle.getString("LABEL_DOC_DATE"));
        recKeyLabel.setText(bundle.getString("LABEL_REC_KEY"));
        podLabel.setText(bundle.getString("LABEL_POD"));
        remarkLabel.setText(bundle.getString("LABEL_REMARK"));

    }

    /**
     * Search data from mas table from ep_app and doc_table
     *
     * @param appCode
     * @return tableName
     */
    final String getMasDocTable(String appCode) {
        // Looks up the EP_APP row for the scanned code; only the first row is consulted.
        List<Object> epAppList = LocalPersistence.getResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ?", new Object[]{appCode});
        String shorterAppCode;
        // A trailing "N" is dropped only when the code ends in N and its EP_APP row is marked
        // internal 'Y'. For example, an internal "ABCN" becomes "ABC", while a non-internal "ABCN"
        // stays unchanged. A null internal flag throws here, and the caller turns that into a null
        // result.
        if (appCode.endsWith(stringN) && (epAppList != null) && (!epAppList.isEmpty()) && ((EpApp) epAppList.get(0)).getInternal().equals(new Character('Y'))) {
            // "PRNN" is a special case that maps to "PR" instead of the "PRN" that plain trimming
            // would give.
            shorterAppCode = "PRNN".equals(appCode) ? "PR" : appCode.substring(0, appCode.length() - 1);
        } else {
            shorterAppCode = appCode;
        }

        // DOC_TABLE is searched with the possibly shortened code, and only rows flagged MAIN_FLG =
        // 'Y' count.
        List<Vector> resultList = EpbApplicationUtility.getResultList("SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = ?", Arrays.asList(new Object[]{shorterAppCode, "Y"}));
        if (resultList != null) {
            if (!resultList.isEmpty()) {
                // Takes the first column of the first returned row; further rows are ignored. A
                // null or empty result falls through to null.
                String tableName = (String) resultList.remove(0).get(0);
                return tableName;
            }
        }
        return null;
    }

    /**
     * Get rec_key bigdecimal
     *
     * @param recKey
     * @return BigDecimal
     */
    final BigDecimal getMasRecKey(String recKey) {
        // Returns null for any text BigDecimal cannot parse, for example "12a", "1,000" or an
        // empty string. A null argument also gives null, because the thrown exception is caught.
        try {
            BigDecimal masReckey = new BigDecimal(recKey);
            return masReckey;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /*1 - doc code
     * 2 - location id
     * 3 - doc id
     * 4 - rec key
     * 5 - doc date
     * A-app_code[separator]location[separator]docid */
    private Map<String, Object> getScanDocInfoMapping(final ApplicationHome applicationHome, String scanningText) {
        // The SCANDOC setting is read for the current location and organization on every scan. Any
        // exception in this method, including one from the lookups or the row set, makes it return
        // null.
        try {
            String setting = BusinessUtility.getAppSetting("TRUCKNOTEN", applicationHome.getLocId(), applicationHome.getOrgId(), "SCANDOC");
            Map<String, Object> scanDocInfoMapping = new HashMap<String, Object>();
            String appCode = EMPTY;
            String locId = EMPTY;
            String docId = EMPTY;
            String recKey = EMPTY;
            Date docDate = null;
            // Empty input yields null, which the caller treats the same as no match.
            if (scanningText == null || scanningText.length() == 0) {
                return null;
            } else if (settingA.equals(setting)) {
                String[] segments = new String[3];
                if (scanningText.indexOf("-") <= -1) {
                    return null;
                }
                // A limit of -1 keeps trailing empty segments, so "DO-HQ-" produces an empty
                // document id, and the blank check below rejects it.
                segments = scanningText.split("-", -1);
                appCode = (segments.length > 0) ? (segments[0] == null ? EMPTY : segments[0]) : EMPTY;
                locId = (segments.length > 1) ? (segments[1] == null ? EMPTY : segments[1]) : EMPTY;
                docId = (segments.length > 2) ? (segments[2] == null ? EMPTY : segments[2]) : EMPTY;
                if (appCode == null || appCode.trim().length() == 0
                        || locId == null || locId.trim().length() == 0
                        || docId == null || docId.trim().length() == 0) {
                    return null;
                }
            } else {
                // Any other setting value expects "app-reckey". For example, "DO-1001" gives app
                // code DO and record key 1001, while "DO-" fails the blank check.
                String[] segments = new String[2];
                if (scanningText.indexOf("-") <= -1) {
                    return null;
                }
                segments = scanningText.split("-", -1);
                appCode = (segments.length > 0) ? (segments[0] == null ? EMPTY : segments[0]) : EMPTY;
                recKey = (segments.length > 1) ? (segments[1] == null ? EMPTY : segments[1]) : EMPTY;
                if (appCode == null || appCode.trim().length() == 0
                        || recKey == null || recKey.trim().length() == 0) {
                    return null;
                }
            }

            // Without a main table for the code there is nothing to query, so the scan is
            // rejected.
            String tableName = getMasDocTable(appCode);

            if (tableName == null || tableName.length() == 0) {
                return null;
            }

            // In the record key format the key must parse as a number before it is inserted,
            // unquoted, into the WHERE clause below.
            if (!settingA.equals(setting) && getMasRecKey(recKey) == null) {
                return null;
            }

            // scanned values are quoted literals, so embedded quotes are doubled
            String sql = "SELECT * FROM " + tableName + " WHERE " + (settingA.equals(setting) ? ("LOC_ID = '" + locId.replace("'", "''") + "' AND DOC_ID = '" + docId.replace("'", "''") + "'") : ("REC_KEY = " + recKey));
            // The master row is read as raw columns, so any table name from DOC_TABLE can be
            // handled without an entity class.
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // Proceeds only when exactly one row set comes back and it has at least one row;
            // otherwise the scanned values are kept as they are.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                RowSet rowSet = rowSets.get(0);
                ResultSetMetaData metaData = rowSet.getMetaData();
                // Moves to the last row, so if several rows match, the values are taken from the
                // last one.
                rowSet.last();
                int columnIndex;
                String columnName;

                for (int i = 1; i <= metaData.getColumnCount(); i++) {
                    columnIndex = i;
                    // Columns are matched by upper-cased label, so the column names are
                    // case-insensitive. Columns other than these four are ignored.
                    columnName = metaData.getColumnLabel(columnIndex).toUpperCase();
                    if ("LOC_ID".equals(columnName)) {
                        locId = rowSet.getString(columnIndex);
                    } else if ("DOC_ID".equals(columnName)) {
                        docId = rowSet.getString(columnIndex);
                    } else if ("REC_KEY".equals(columnName)) {
                        // Stores the key as text. A null column becomes the string "null", which
                        // later fails to parse in the key handler.
                        recKey = rowSet.getBigDecimal(columnIndex) + EMPTY;
                    } else if ("DOC_DATE".equals(columnName)) {
                        docDate = rowSet.getDate(columnIndex);
                    }
                }
            }
            // When no master row matched, the map still carries the scanned values, with DOC_DATE
            // null and, in format A, REC_KEY empty. The caller's BigDecimal parse then fails and
            // the scan is shown as a miss.
            if (recKey != null || docId != null) {
                scanDocInfoMapping.put("APP_CODE", appCode);
                scanDocInfoMapping.put("LOC_ID", locId);
                scanDocInfoMapping.put("DOC_ID", docId);
                scanDocInfoMapping.put("REC_KEY", recKey);
                scanDocInfoMapping.put("DOC_DATE", docDate);
            }
            return scanDocInfoMapping;
        } catch (Throwable throwable) {
            return null;
        }
    }

    private void setupTriggers() {
        // The scan flow runs on keyPressed: scan to master row, master row to open checkout,
        // checkout to screen fields.
        scanningTextField.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // Only Enter is handled, which a barcode reader typically sends after the code.
                // Every other key is ignored.
                if (e.getKeyChar() != '\n') {
                    return;
                }
                // The finally block reads this flag, so every path, including the early return
                // below and any exception, ends with a green or red alert.
                boolean successd = false;
                try {
                    String scanningDocId = scanningTextField.getText();
                    Map<String, Object> docInfoMapping = getScanDocInfoMapping(applicationHome, scanningDocId);
                    // A rejected scan clears the whole form, and the finally block then shows red.
                    if (docInfoMapping == null || docInfoMapping.isEmpty()) {
                        cleanScreen();
                        return;
                    }
                    String appCode = (String) docInfoMapping.get("APP_CODE");
                    String docId = (String) docInfoMapping.get("DOC_ID");
                    String locId = (String) docInfoMapping.get("LOC_ID");
                    Date docDate = (Date) docInfoMapping.get("DOC_DATE");
                    // REC_KEY is carried as text and parsed here. An empty value or "null" throws,
                    // which leads to cleanScreen and a red alert.
                    BigDecimal docRecKey = new BigDecimal(docInfoMapping.get("REC_KEY") + "");
                    String checkOutString = EMPTY;
                    String checkInString = EMPTY;
                    DocCheckout docCheckout = null;

                    // Only a checkout whose CHECK_IN is still null counts, so a fully checked-in
                    // document is not found again. The key is numeric, having been parsed just
                    // above.
                    String sql = "SELECT * FROM DOC_CHECKOUT WHERE DOC_REC_KEY = " + docRecKey + " AND CHECK_IN IS NULL";
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                    if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                        docCheckout = new DocCheckout();
                        // describe lists every readable bean property. Each property name is
                        // converted to database style and used as the column name to fill the
                        // bean.
                        Map description = PropertyUtils.describe(docCheckout);

                        for (Object key : description.keySet()) {
                            try {
                                String fieldName = (String) key;
                                String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                                Object value = rowSets.get(0).getObject(columnName);
                                // Properties with no matching column, such as the "class" entry
                                // that describe includes, throw and are skipped one by one, so a
                                // single failure does not stop the rest.
                                EpbBeansUtility.inject(docCheckout, fieldName, value, false);
                            } catch (Throwable throwable) {
                            }
                        }
                        rowSets.clear();
                    }
                    // A found checkout becomes the shared state that doSubmit later copies.
                    // Without it, doSubmit refuses to submit.
                    if (docCheckout != null) {
                        currDocCheckout = docCheckout;
                        currRecKey = currDocCheckout.getRecKey();
                        String oriDocCheckOutString = currDocCheckout.getCheckOut() == null ? EMPTY : dateFormat.format(currDocCheckout.getCheckOut());
                        // With no check-out time yet, this scan is the check-out, and the current
                        // time is shown. Otherwise the stored check-out stays and the current time
                        // is offered as the check-in.
                        if (oriDocCheckOutString.length() == 0) {
                            checkOutString = dateFormat.format(new Date());
                            checkInString = EMPTY;
                        } else {
                            checkOutString = oriDocCheckOutString;
                            checkInString = dateFormat.format(new Date());
                        }
                        appCodeTextField.setText(appCode);
                        docIdTextField.setText(docId);
                        locIdTextField.setText(locId);
                        recKeyTextField.setText(docRecKey.toString());
                        docDateDatePicker.setDate(docDate);
                        checkOutTextField.setText(checkOutString);
                        checkInTextField.setText(checkInString);
                        // Setting the default POD fires the document listener, which fills in the
                        // POD name.
                        podIdTextField.setText(BusinessUtility.getAppSetting(applicationHome, "DEFPOD"));
                        successd = true;
                    } else {
                        // No open checkout: the shared state is cleared, but the displayed fields
                        // are left as they were and the alert shows red.
                        currRecKey = null;
                        currDocCheckout = null;
                    }
                } catch (Throwable throwable) {
                    cleanScreen();
                } finally {
                    alert(successd);
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });

        // The POD name is looked up again on every insert, removal or attribute change, so each
        // keystroke in the POD field runs a PODMAS query.
        podIdTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                doGetPodName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                doGetPodName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                doGetPodName();
            }
        });
    }

    /**
     * Shows the name of the POD whose id is in the field, or blanks it when the field is empty or
     * no PODMAS row matches. Errors are only logged, so the name may keep its previous value.
     */
    private void doGetPodName() {
        try {
            if (podIdTextField.getText() != null &&
                    !"".equals(podIdTextField.getText())) {
                Podmas podmas = EpbApplicationUtility.getSingleEntityBeanResult(Podmas.class,
                        "SELECT * FROM PODMAS WHERE POD_ID = ?",
                        Arrays.asList(new Object[]{podIdTextField.getText()}));
                if (podmas == null) {
                    podNameTextField.setText(null);
                } else {
                    podNameTextField.setText(podmas.getName());
                }
            } else {
                podNameTextField.setText(null);
            }
        } catch (Exception ex) {
            LOG.error("error getting name", ex);
        }
    }

    /**
     * Resets every displayed field and the shared checkout state. Clearing the POD id also blanks
     * the POD name through the listener. Selecting the scan text lets the next scan overwrite it.
     */
    private void cleanScreen() {
        appCodeTextField.setText(null);
        locIdTextField.setText(null);
        docIdTextField.setText(null);
        recKeyTextField.setText(null);
        docDateDatePicker.setDate(null);
        checkOutTextField.setText(null);
        checkInTextField.setText(null);
        podIdTextField.setText(null);
        remarkTextArea.setText(null);
        currRecKey = null;
        currDocCheckout = null;
        scanningTextField.requestFocusInWindow();
        scanningTextField.selectAll();
    }

    /**
     * Green marks a found checkout and red anything else. The error sound plays only when the
     * ALARMPLU setting exists and is not "N". Any failure here is logged and shown to the user.
     */
    private void alert(boolean matchFound) {
        try {
            if (matchFound) {
                scanningTextField.setBackground(Color.GREEN);
            } else {
                scanningTextField.setBackground(Color.RED);
                String alertPlu = BusinessUtility.getAppSetting(applicationHome, "ALARMPLU");
                if (alertPlu == null || stringN.equals(alertPlu)) {
                    return;
                }
                String errSound = EpbCommonQueryUtility.getSetting("ERRSOUND");
                EpbApplicationUtility.playSound(errSound);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns true only when the server confirms the update. Every other outcome returns false,
     * and the form stays as it is.
     */
    private boolean doSubmit() {
        try {
            List<Object> entities = new ArrayList<Object>();
            String appCode = appCodeTextField.getText();
            String locId = locIdTextField.getText();
            String docId = docIdTextField.getText();
            String docRecKey = recKeyTextField.getText();
            docDateDatePicker.getDate();
            String checkOutString = checkOutTextField.getText();
            String checkInString = checkInTextField.getText();

            // The check-in text may be empty, which happens on a first, check-out scan; all the
            // other fields must be filled.
            if (appCode == null || appCode.length() == 0 || locId == null || locId.length() == 0 || docId == null || docId.length() == 0 || docRecKey == null || docRecKey.length() == 0 || checkOutString == null || checkOutString.length() == 0) {
                return false;
            }
            // Parses with the same pattern that filled the fields; text that does not match throws
            // ParseException, which is reported by the catch below.
            Date checkOut = dateFormat.parse(checkOutString);
            Date checkIn = (checkInString == null || checkInString.length() == 0 ? null : dateFormat.parse(checkInString));

            DocCheckout docCheckout = new DocCheckout();
            // A null key means no scan has found an open checkout since the form was last cleared.
            if (currRecKey == null) {
                return false;
            }
            // Works on a copy, so currDocCheckout keeps the values read from the database if the
            // push fails.
            EpbBeansUtility.tryToCopyContent(currDocCheckout, docCheckout);
            // Exactly one time is written: the check-out time if none was stored, otherwise the
            // check-in time. The other displayed time is not used.
            if (currDocCheckout.getCheckOut() == null) {
                docCheckout.setCheckOut(checkOut);
            } else {
                docCheckout.setCheckIn(checkIn);
            }
            // POD, remark and the current user are written on both steps, whatever step this is.
            docCheckout.setPodId(podIdTextField.getText());
            docCheckout.setRemark(remarkTextArea.getText());
            docCheckout.setCheckInUserId(applicationHome.getUserId());
            entities.add(docCheckout);
            // The push is tagged with this session's charset, app code, organization, location and
            // user.
            Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entities);
            if (EPBRemoteFunctionCall.isResponsive(responseProperties)) {
                if (EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                    // Only a positive response clears the form. An unresponsive or negative result
                    // leaves the data on screen so the user can press OK again.
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), "Done", JOptionPane.INFORMATION_MESSAGE);
                    cleanScreen();
                    currRecKey = null;
                    currDocCheckout = null;
                    scanningTextField.requestFocusInWindow();
                    scanningTextField.selectAll();
                    return true;
                }
                return false;
            }

            return false;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Sets cancelled to false even when doSubmit returned false, so isCancelled reports false
     * after any press of OK.
     */
    private void doOK() {
        doSubmit();
        cancelled = false;
    }

    /**
     * Marks the form as cancelled before the framework disposes its container.
     */
    private void doCancel() {
        this.cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(DocScanningChkinView.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready when the actions
     * take their labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("doccontrol", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final ApplicationHome applicationHome;
    /**
     * Starts true, so closing the form without ever pressing OK reads as cancelled.
     */
    private boolean cancelled = true;
    /**
     * Second-level precision: a check-out time written to the field and parsed back loses its
     * milliseconds.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Shared between the scan handler, which sets them, and doSubmit, which reads them;
     * cleanScreen and a successful submit reset both.
     */
    private BigDecimal currRecKey = null;
    private DocCheckout currDocCheckout = null;
    /**
     * Value of the SCANDOC setting that selects the app-location-docid scan format; any other
     * value selects app-reckey.
     */
    private static final String settingA = "A";
    private static final String EMPTY = "";
    /**
     * Used both as the suffix that marks a shortened app code and as the ALARMPLU value that turns
     * the sound off.
     */
    private static final String stringN = "N";
    private static final String MAS = "MAS";
    private static final String DO = "DN";
    private static final String PICKDIST = "PICKDIST";
    private static final String DOMAS = "DOMAS";
    private static final String PICKMAS = "PICKMAS";

    /** Creates new form DocScanningChkinView */
    public DocScanningChkinView(final ApplicationHome applicationHome) {
        // The actions must exist before postInit, which assigns them to the buttons and key
        // bindings.
        this.applicationHome = applicationHome;
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // initComponents creates the components, and postInit then configures them, so these two
        // calls must stay in this order.
        initComponents();
        postInit();
    }

    /**
     * Reflects only the last OK or Cancel, not whether the submit succeeded.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Form builder code: it creates the components, sets their design-time text and sizes, and
        // arranges them in one GroupLayout. postInit later overrides the label texts.
        dummyLabel1 = new JLabel();
        dummyLabel2 = new JLabel();
        scanningLabel = new JLabel();
        scanningTextField = new JTextField();
        checkOutLabel = new JLabel();
        checkOutTextField = new JTextField();
        checkInLabel = new JLabel();
        checkInTextField = new JTextField();
        appCodeLabel = new JLabel();
        appCodeTextField = new JTextField();
        locIdTextField = new JTextField();
        locIdLabel = new JLabel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        recKeyLabel = new JLabel();
        recKeyTextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        scrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        remarkLabel = new JLabel();
        podLabel = new JLabel();
        podIdTextField = new JTextField();
        podNameTextField = new JTextField();
        podIdLovButton = new GeneralLovButton();
        okButton = new JButton();
        cancelButton = new JButton();

        scanningLabel.setFont(new Font("SansSerif", 1, 12));
        scanningLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        scanningLabel.setText("Scanning:");
        scanningLabel.setMaximumSize(new Dimension(120, 23));
        scanningLabel.setMinimumSize(new Dimension(120, 23));
        scanningLabel.setName("scanningLabel"); // NOI18N
        scanningLabel.setPreferredSize(new Dimension(120, 23));

        // The scan field starts green and is recolored by alert after each Enter.
        scanningTextField.setBackground(new Color(0, 255, 0));
        scanningTextField.setFont(new Font("SansSerif", 0, 12));
        scanningTextField.setName("scanningTextField"); // NOI18N

        checkOutLabel.setFont(new Font("SansSerif", 1, 12));
        checkOutLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        checkOutLabel.setText("Check Out:");
        checkOutLabel.setMaximumSize(new Dimension(120, 23));
        checkOutLabel.setMinimumSize(new Dimension(120, 23));
        checkOutLabel.setName("checkOutLabel"); // NOI18N
        checkOutLabel.setPreferredSize(new Dimension(120, 23));

        // The result fields are read-only, so only the scan, POD and remark can be typed in.
        checkOutTextField.setEditable(false);
        checkOutTextField.setFont(new Font("SansSerif", 0, 12));
        checkOutTextField.setName("checkOutTextField"); // NOI18N
        checkOutTextField.setPreferredSize(new Dimension(150, 23));

        checkInLabel.setFont(new Font("SansSerif", 1, 12));
        checkInLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        checkInLabel.setText("Check In:");
        checkInLabel.setMaximumSize(new Dimension(120, 23));
        checkInLabel.setMinimumSize(new Dimension(120, 23));
        checkInLabel.setName("checkInLabel"); // NOI18N
        checkInLabel.setPreferredSize(new Dimension(120, 23));

        checkInTextField.setEditable(false);
        checkInTextField.setFont(new Font("SansSerif", 0, 12));
        checkInTextField.setName("checkInTextField"); // NOI18N
        checkInTextField.setPreferredSize(new Dimension(150, 23));

        appCodeLabel.setFont(new Font("SansSerif", 1, 12));
        appCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        appCodeLabel.setText("App Code:");
        appCodeLabel.setMaximumSize(new Dimension(120, 23));
        appCodeLabel.setMinimumSize(new Dimension(120, 23));
        appCodeLabel.setName("checkInLabel"); // NOI18N
        appCodeLabel.setPreferredSize(new Dimension(120, 23));

        appCodeTextField.setEditable(false);
        appCodeTextField.setFont(new Font("SansSerif", 0, 12));
        appCodeTextField.setName("checkInTextField"); // NOI18N
        appCodeTextField.setPreferredSize(new Dimension(150, 23));

        locIdTextField.setEditable(false);
        locIdTextField.setFont(new Font("SansSerif", 0, 12));
        locIdTextField.setName("checkInTextField"); // NOI18N
        locIdTextField.setPreferredSize(new Dimension(150, 23));

        locIdLabel.setFont(new Font("SansSerif", 1, 12));
        locIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        locIdLabel.setText("Location:");
        locIdLabel.setMaximumSize(new Dimension(120, 23));
        locIdLabel.setMinimumSize(new Dimension(120, 23));
        locIdLabel.setName("checkInLabel"); // NOI18N
        locIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Doc ID:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("checkInLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setName("checkInTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(150, 23));

        recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("REC Key:");
        recKeyLabel.setMaximumSize(new Dimension(120, 23));
        recKeyLabel.setMinimumSize(new Dimension(120, 23));
        recKeyLabel.setName("checkInLabel"); // NOI18N
        recKeyLabel.setPreferredSize(new Dimension(120, 23));

        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new Font("SansSerif", 0, 12));
        recKeyTextField.setName("checkInTextField"); // NOI18N
        recKeyTextField.setPreferredSize(new Dimension(150, 23));

        docDateLabel.setFont(new Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Doc ID:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("checkInLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setEditable(false);
        // The document date picker is both non-editable and disabled, so it is display-only.
        docDateDatePicker.setEnabled(false);
        docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        docDateDatePicker.setPreferredSize(new Dimension(150, 23));

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12));
        remarkTextArea.setRows(5);
        remarkTextArea.setPreferredSize(new Dimension(180, 84));
        scrollPane.setViewportView(remarkTextArea);

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remark:");

        podLabel.setFont(new Font("SansSerif", 1, 12));
        podLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        podLabel.setText("POD:");
        podLabel.setMaximumSize(new Dimension(120, 23));
        podLabel.setMinimumSize(new Dimension(120, 23));
        podLabel.setName("svtypeIdLabel"); // NOI18N
        podLabel.setPreferredSize(new Dimension(80, 23));

        podIdTextField.setFont(new Font("SansSerif", 0, 12));
        podIdTextField.setMinimumSize(new Dimension(6, 23));
        podIdTextField.setName("svtypeIdTextField"); // NOI18N
        podIdTextField.setPreferredSize(new Dimension(6, 23));

        podNameTextField.setEditable(false);
        podNameTextField.setFont(new Font("SansSerif", 0, 12));
        podNameTextField.setMinimumSize(new Dimension(6, 23));
        podNameTextField.setName("accIdTextField"); // NOI18N
        podNameTextField.setPreferredSize(new Dimension(6, 23));

        // The selector lists PODMAS and is given the POD id field as the target for its first
        // value, so a choice there also triggers the name lookup.
        podIdLovButton.setSpecifiedLovId("PODMAS");
        podIdLovButton.setTextFieldForValueAtPosition1(podIdTextField);

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontal layout: a 100-wide label column, then a 200-wide field column. The POD row
        // inside it is 80 + 2 + 118 + 2 + 23 = 225 wide. The two dummy labels stretch across the
        // full width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addComponent(podLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addComponent(locIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addComponent(appCodeLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addComponent(checkInLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addComponent(checkOutLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addComponent(checkOutTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addComponent(checkInTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addComponent(appCodeTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addComponent(locIdTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(podIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(podNameTextField, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(podIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(docDateDatePicker, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(recKeyTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))
                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
                );
        // Vertical layout: each labelled row is 23 high, the remark area 109, and the dummy labels
        // pad the top and bottom.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(checkOutLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(checkOutTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(checkInTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(checkInLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(appCodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(appCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(locIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(locIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(podIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(podNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(podIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(podLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(cancelButton)
                .addComponent(okButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
                );
    }//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JLabel appCodeLabel;
    public JTextField appCodeTextField;
    private JButton cancelButton;
    public JLabel checkInLabel;
    public JTextField checkInTextField;
    public JLabel checkOutLabel;
    public JTextField checkOutTextField;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel locIdLabel;
    public JTextField locIdTextField;
    private JButton okButton;
    public GeneralLovButton podIdLovButton;
    public JTextField podIdTextField;
    public JLabel podLabel;
    public JTextField podNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel remarkLabel;
    private JTextArea remarkTextArea;
    public JLabel scanningLabel;
    /**
     * Receives the scan. Its key listener drives the lookup, and its background shows the last
     * result.
     */
    public JTextField scanningTextField;
    private JScrollPane scrollPane;
    // End of variables declaration//GEN-END:variables

}
