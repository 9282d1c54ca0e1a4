/*
 * Records when a document is checked out and checked in, driven by a barcode scan in a Swing
 * panel. Pressing Enter in the scanning field passes its text to getScanDocInfoMapping, which
 * splits it, picks a master table and looks up the document. The Enter handler then queries
 * DOC_CHECKOUT for an open record, fills the read-only fields with the document and a check-out or
 * check-in time, and calls doSubmit, which rebuilds a DocCheckout from those fields and pushes it
 * to the server. The display fields, with currRecKey and currDocCheckout, carry state from the
 * lookup to the submit. alert colours the scanning field by the outcome, while OK and Cancel only
 * set the cancelled flag and dispose the container.
 */
package com.solrolin.app.doccontrol;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.DocCheckout;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.sql.RowSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

/**
 * isCancelled and the public getters expose the outcome and the document last shown, read from the
 * display fields.
 */
public class DocScanningView extends View {

    @Override
    public void cleanup() {
    }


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
     * Strips grouping commas before parsing, so "1,234" gives 1234; an empty field, such as
     * cleanScreen leaves, makes the BigDecimal constructor throw NumberFormatException.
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
     * Runs after initComponents because every component it touches must already exist. It binds
     * the two actions to the buttons and to Enter and Escape on this panel, installs the scan
     * listener, and replaces the label text set in initComponents with text from the bundle.
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        setupTriggers();
        // Focus starts in the scanning field so the first scan lands there without a click.
        scanningTextField.requestFocusInWindow();

        //bind data
        scanningLabel.setText(bundle.getString("LABEL_SCANNING"));
        // Every label, including the document date label, gets its final text here, so the literal
        // texts in initComponents never stay on screen.
        checkOutLabel.setText(bundle.getString("LABEL_CHECK_OUT"));
        checkInLabel.setText(bundle.getString("LABEL_CHECK_IN"));
        appCodeLabel.setText(bundle.getString("LABEL_APP_CODE"));
        locIdLabel.setText(bundle.getString("LABEL_LOC_ID"));
        docIdLabel.setText(bundle.getString("LABEL_DOC_ID"));
        docDateLabel.setText(bundle.getString("LABEL_DOC_DATE"));
        recKeyLabel.setText(bundle.getString("LABEL_REC_KEY"));
    }

    /**
     * Turns scanned text into APP_CODE, LOC_ID, DOC_ID, REC_KEY and DOC_DATE entries. The SCANDOC
     * setting picks the format: "A" expects appCode-locId-docId, and any other value expects
     * appCode-recKey. Returns null for empty text, a text without a dash, a blank segment, a table
     * name that fails isIdentifier, or any exception, which includes a rec key that is not a
     * number.
     */
    private Map<String, Object> getScanDocInfoMapping(ApplicationHome applicationHome, final String scanningText) {
        try {
            // Read on every scan, so a changed setting applies from the next Enter without
            // reopening the panel.
            final String setting = BusinessUtility.getAppSetting("TRUCKNOTEN", applicationHome.getLocId(), applicationHome.getOrgId(), "SCANDOC");
            final Map<String, Object> scanDocInfoMapping = new HashMap<String, Object>();
            String appCode = EMPTY;
            String locId = EMPTY;
            String docId = EMPTY;
            String recKey = EMPTY;
            Date docDate = null;
            String[] segments;
            if (scanningText == null || scanningText.length() == 0) {
                return null;
            }
            if (settingA.equals(setting)) {
                segments = new String[3];
                if (scanningText.indexOf("-") <= -1) {
                    return null;
                }
                // The limit -1 keeps trailing empty segments, so "DN-HQ-" gives a blank docId and
                // null is returned. Extra segments are ignored, so "DN-HQ-7-X" uses docId "7".
                // split never yields null elements, so the fallbacks to EMPTY only apply when a
                // segment is missing, as in "DN-HQ".
                segments = scanningText.split("-", -1);
                appCode = segments.length > 0 ? segments[0] == null ? EMPTY : segments[0] : EMPTY;
                locId = segments.length > 1 ? segments[1] == null ? EMPTY : segments[1] : EMPTY;
                docId = segments.length > 2 ? segments[2] == null ? EMPTY : segments[2] : EMPTY;
                if (appCode == null || appCode.trim().length() == 0
                        || locId == null || locId.trim().length() == 0
                        || docId == null || docId.trim().length() == 0) {
                    return null;
                }
            } else {
                segments = new String[2];
                if (scanningText.indexOf("-") <= -1) {
                    return null;
                }
                // Only two segments are read: "DN-12345" gives appCode "DN" and recKey "12345",
                // and anything after a second dash is ignored.
                segments = scanningText.split("-", -1);
                appCode = segments.length > 0 ? segments[0] == null ? EMPTY : segments[0] : EMPTY;
                recKey = segments.length > 1 ? segments[1] == null ? EMPTY : segments[1] : EMPTY;
                if (appCode == null || appCode.trim().length() == 0 || recKey == null || recKey.trim().length() == 0) {
                    return null;
                }
            }

            if (appCode == null) {
                return null;
            }
            String tableName;
            // Table choice: "DN" and "DNN" map to DOMAS, and "PICKDIST" and "PICKDISTN" map to
            // PICKMAS. Any other code ending in N loses that N before MAS is added, so "XYZN"
            // becomes "XYZMAS". All remaining codes just get MAS appended, so "XYZ" also becomes
            // "XYZMAS".
            if (DO.equals(appCode) || "DNN".equals(appCode)) {
                tableName = DOMAS;
            } else if (PICKDIST.equals(appCode) || (PICKDIST + stringN).equals(appCode)) {
                tableName = PICKMAS;
            } else if (appCode.endsWith(stringN)) {
                tableName = appCode.substring(0, appCode.length() - 1) + MAS;
            } else {
                tableName = appCode + MAS;
            }
            // The table name goes into the SQL unquoted, so it must pass isIdentifier first.
            if (!isIdentifier(tableName)) {
                return null;
            }
            // scanned values are quoted or parsed as numbers before they go into the query
            final String sql = "SELECT * FROM " + tableName + " WHERE " + (settingA.equals(setting) ? ("LOC_ID = '" + locId.replace("'", "''") + "' AND DOC_ID = '" + docId.replace("'", "''") + "'") : ("REC_KEY = " + new BigDecimal(recKey.trim()).toPlainString()));
            final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // Row values replace the scanned ones only when exactly one row set comes back and it
            // has a row. Otherwise the scanned segments stay, so a mode "A" scan with no match
            // keeps REC_KEY empty, and a rec-key scan with no match keeps LOC_ID and DOC_ID empty.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                final RowSet rowSet = rowSets.get(0);
                final ResultSetMetaData metaData = rowSet.getMetaData();
                // After next() succeeds, the cursor jumps to the last row, so when several rows
                // match, the columns come from the final one.
                rowSet.last();
                for (int i = 1; i <= metaData.getColumnCount(); i++) {
                    // Labels are upper-cased so the matching does not depend on the case the
                    // driver reports.
                    final String columnName = metaData.getColumnLabel(i).toUpperCase();
                    if ("LOC_ID".equals(columnName)) {
                        locId = rowSet.getString(i);
                    } else if ("DOC_ID".equals(columnName)) {
                        docId = rowSet.getString(i);
                    } else if ("REC_KEY".equals(columnName)) {
                        // A SQL NULL here becomes the text "null" through the concatenation, and
                        // the BigDecimal parse in keyPressed then throws.
                        recKey = rowSet.getBigDecimal(i) + "";
                    } else if ("DOC_DATE".equals(columnName)) {
                        docDate = rowSet.getDate(i);
                    }
                }
            }
            // recKey starts as EMPTY and the concatenation above always yields a string, so it is
            // never null here and the map is filled whenever this point is reached.
            if (recKey != null || docId != null) {
                scanDocInfoMapping.put("APP_CODE", appCode);
                scanDocInfoMapping.put("LOC_ID", locId);
                scanDocInfoMapping.put("DOC_ID", docId);
                scanDocInfoMapping.put("REC_KEY", recKey);
                scanDocInfoMapping.put("DOC_DATE", docDate);
            }
            return scanDocInfoMapping;
        } catch (Throwable err) {
            return null;
        }
    }

    /**
     * Requires a leading letter followed only by letters, digits or underscores. For example,
     * "DOMAS" and "X_1MAS" pass, while "1MAS", "A.B" and "A B" fail. Character.isLetter also
     * accepts letters outside ASCII.
     */
    private static boolean isIdentifier(final String name) {
        if (name == null || name.length() == 0 || !Character.isLetter(name.charAt(0))) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            final char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_') {
                return false;
            }
        }
        return true;
    }

    private void setupTriggers() {
        scanningTextField.addKeyListener(new KeyListener() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Acts only on Enter, whose key char is '\n'. The characters typed before Enter
                // leave the display fields untouched.
                if (e.getKeyChar() != '\n') {
                    return;
                }
                // successd stays false unless doSubmit returns true, and the finally block passes
                // it to alert on every path. A bad scan, a failed lookup or a rejected submit
                // therefore all turn the field red.
                boolean successd = false;
                try {
                    final String scanningDocId = scanningTextField.getText();
                    final Map<String, Object> docInfoMapping = getScanDocInfoMapping(applicationHome, scanningDocId);
                    if (docInfoMapping == null || docInfoMapping.isEmpty()) {
                        cleanScreen();
                    } else {
                        final String appCode = (String) docInfoMapping.get("APP_CODE");
                        final String docId = (String) docInfoMapping.get("DOC_ID");
                        final String locId = (String) docInfoMapping.get("LOC_ID");
                        final Date docDate = (Date) docInfoMapping.get("DOC_DATE");
                        // REC_KEY is stored as text, so it is parsed here. An empty or "null"
                        // value throws, and the catch below clears the screen.
                        final BigDecimal docRecKey = new BigDecimal((docInfoMapping.get("REC_KEY") + ""));
                        String checkOutString = "";
                        String checkInString = "";
                        DocCheckout docCheckout = null;
                        // Looks for the document's open checkout, a row whose CHECK_IN is still
                        // null. docRecKey is a BigDecimal, so only a number is concatenated into
                        // the query.
                        final String sql = "SELECT * FROM DOC_CHECKOUT WHERE DOC_REC_KEY = " + docRecKey + " AND CHECK_IN IS NULL";
                        final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                        if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                            docCheckout = new DocCheckout();
                            // Fills a fresh DocCheckout by listing its bean properties, converting
                            // each name to a column name with StyleConvertor and reading that
                            // column from the row. A property with no matching column, such as the
                            // class property that describe reports, throws. The empty catch skips
                            // it and leaves that property at its default.
                            final Map description = PropertyUtils.describe(docCheckout);
                            for (final Object key : description.keySet()) {
                                try {
                                    final String fieldName = (String) key;
                                    final String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                                    final Object value = rowSets.get(0).getObject(columnName);
                                    EpbBeansUtility.inject(docCheckout, fieldName, value, false);
                                } catch (Throwable err) {
                                }
                            }
                            rowSets.clear();
                        }

                        // Decides what this scan means. With no open checkout, it is a new
                        // check-out stamped now. With an open checkout that has no check-out time,
                        // check-out is stamped now. With an open checkout that has one, that time
                        // is kept and check-in is stamped now, so a document scanned a second time
                        // is submitted as a check-in.
                        if (docCheckout == null) {
                            currRecKey = null;
                            currDocCheckout = null;
                            checkOutString = dateFormat.format(new Date());
                            checkInString = "";
                        } else {
                            currDocCheckout = docCheckout;
                            // A non-null currRecKey is what makes doSubmit update this record
                            // instead of creating a new one.
                            currRecKey = currDocCheckout.getRecKey();
                            String oriDocCheckOutString = currDocCheckout.getCheckOut() == null ? "" : dateFormat.format(currDocCheckout.getCheckOut());
                            if (oriDocCheckOutString.length() == 0) {
                                checkOutString = dateFormat.format(new Date());
                                checkInString = "";
                            } else {
                                checkOutString = oriDocCheckOutString;
                                checkInString = dateFormat.format(new Date());
                            }
                        }

                        // doSubmit reads everything back from these fields, so all of them must be
                        // filled before it is called.
                        appCodeTextField.setText(appCode);
                        docIdTextField.setText(docId);

                        locIdTextField.setText(locId);

                        recKeyTextField.setText(docRecKey.toString());
                        docDateDatePicker.setDate(docDate);
                        checkOutTextField.setText(checkOutString);
                        checkInTextField.setText(checkInString);

                        // The record is submitted straight after the scan, with no press of OK.
                        successd = doSubmit();
                    }
                } catch (Throwable err) {
                    // Clearing the screen also forgets any open checkout, so a failed scan cannot
                    // leave stale state for the next one.
                    cleanScreen();
                } finally {
                    alert(successd);
                }
            }

            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
    }

    /**
     * Empties every display field and resets currRecKey and currDocCheckout, so a later submit
     * cannot update a record from an earlier scan. Focus returns to the scanning field with its
     * text selected, so the next scan replaces it.
     */
    private void cleanScreen() {
        appCodeTextField.setText(null);

        locIdTextField.setText(null);

        docIdTextField.setText(null);

        recKeyTextField.setText(null);
        docDateDatePicker.setDate(null);
        checkOutTextField.setText(null);
        checkInTextField.setText(null);
        currRecKey = null;
        currDocCheckout = null;
        scanningTextField.requestFocusInWindow();
        scanningTextField.selectAll();
    }

    /**
     * Green on success, red otherwise. On failure, a sound plays only when the ALARMPLU setting is
     * present and not "N", and the sound itself is named by the ERRSOUND setting. Any error here
     * is logged and shown rather than thrown back into the key handler.
     */
    private void alert(boolean matchFound) {
        try {
            if (matchFound) {
                scanningTextField.setBackground(Color.GREEN);
            } else {
                scanningTextField.setBackground(Color.RED);
                final String alertPlu = BusinessUtility.getAppSetting(applicationHome, "ALARMPLU");
                if (alertPlu == null || stringN.equals(alertPlu)) {
                    return;
                }
                final String errSound = EpbCommonQueryUtility.getSetting("ERRSOUND");
                EpbApplicationUtility.playSound(errSound);
            }
        } catch (Throwable err) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
            EpbExceptionMessenger.showExceptionMessage(err);
        }
    }

    /**
     * Builds one DocCheckout from the field text and pushes it. Returns true only when the server
     * answers and the answer is positive, and false on a missing field, a parse error or a push
     * failure.
     */
    private boolean doSubmit() {
        try {
            final List<Object> entities = new ArrayList<Object>();
            final String appCode = appCodeTextField.getText();
            final String locId = locIdTextField.getText();
            final String docId = docIdTextField.getText();
            final String docRecKey = recKeyTextField.getText();
            final Date docDate = docDateDatePicker.getDate();
            final String checkOutString = checkOutTextField.getText();
            final String checkInString = checkInTextField.getText();

            // Every field except check-in must be non-empty. For example, a rec-key scan that
            // matched no row leaves location and doc ID empty and stops here with false.
            if (appCode == null || appCode.length() == 0
                    || locId == null || locId.length() == 0
                    || docId == null || docId.length() == 0
                    || docRecKey == null || docRecKey.length() == 0
                    || checkOutString == null || checkOutString.length() == 0) {
                return false;
            }

            // The fields hold times formatted with dateFormat, so parsing with the same pattern
            // recovers them to the whole second.
            final Date checkOut = dateFormat.parse(checkOutString);
            final Date checkIn;
            if (checkInString == null || checkInString.length() == 0) {
                checkIn = null;
            } else {
                checkIn = dateFormat.parse(checkInString);
            }


            final DocCheckout docCheckout = new DocCheckout();
            // New record: the rec key is the current millisecond count negated, so 5000 ms would
            // give -5000. The document details come from the fields, the status is 'A', and the
            // user is the application user.
            if (currRecKey == null) {
                docCheckout.setRecKey(new BigDecimal(System.currentTimeMillis() * -1L));
                docCheckout.setAppCode(appCode);
                docCheckout.setLocId(locId);
                docCheckout.setDocId(docId);
                docCheckout.setDocDate(docDate);
                // Commas are removed before parsing and any fraction is dropped by toBigInteger,
                // so "1,234.0" gives 1234.
                docCheckout.setDocRecKey(new BigDecimal(docRecKey.replaceAll(",", "")).toBigInteger());
                docCheckout.setCheckOut(checkOut);
                docCheckout.setStatusFlg(new Character('A'));
                docCheckout.setUserId(applicationHome.getUserId());
                docCheckout.setCreateDate(new Date());
            } else {
                // Existing record: the loaded checkout is copied and only its missing half is set.
                // Without a check-out time, the parsed check-out is set; otherwise the parsed
                // check-in closes the record.
                EpbBeansUtility.tryToCopyContent(currDocCheckout, docCheckout);
                if (currDocCheckout.getCheckOut() == null) {
                    docCheckout.setCheckOut(checkOut);
                } else {
                    docCheckout.setCheckIn(checkIn);
                }
            }
            entities.add(docCheckout);

            // The single entity is pushed along with the application's charset, app code, org,
            // location and user.
            final Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entities);
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                return false;
            }

            //OK if reach here
            currRecKey = null;
            currDocCheckout = null;
            // After a successful push, the open checkout is forgotten, and focus and selection
            // return to the scanning field so the next scan replaces the old text.
            scanningTextField.requestFocusInWindow();
            scanningTextField.selectAll();
        } catch (Throwable err) {
            // Errors are logged and shown, and false makes the scan handler's alert turn the field
            // red.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
            EpbExceptionMessenger.showExceptionMessage(err);
            return false;
        }
        return true;
    }

    /**
     * The flag is set before the container is disposed, so isCancelled reports false once the
     * panel has closed through OK.
     */
    private void doOK() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(DocScanningView.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready when the actions
     * are created and when postInit sets the labels.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("doccontrol", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final ApplicationHome applicationHome;
    /**
     * Starts true, so the panel reports cancelled unless OK was used.
     */
    private boolean cancelled = true;
    /**
     * One pattern serves both the shown times and their parsing in doSubmit, so changing it
     * affects both directions.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Non-null only between a lookup that found an open checkout and the next successful submit or
     * cleanScreen; doSubmit uses it to choose between updating and inserting.
     */
    private BigDecimal currRecKey = null;
    private DocCheckout currDocCheckout = null;
    /**
     * The SCANDOC value that selects the three-segment appCode-locId-docId format.
     */
    private static final String settingA = "A";
    private static final String EMPTY = "";
    /**
     * Serves both as the app code suffix dropped before MAS and as the ALARMPLU value that
     * silences the alarm.
     */
    private static final String stringN = "N";
    private static final String MAS = "MAS";
    private static final String DO = "DN";
    private static final String PICKDIST = "PICKDIST";
    private static final String DOMAS = "DOMAS";
    private static final String PICKMAS = "PICKMAS";

    /**
     * The actions must exist before initComponents and postInit run, because postInit assigns them
     * to the buttons and keys.
     */
    public DocScanningView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        initComponents();
        postInit();
    }

    /**
     * True after Cancel or Escape, or when neither OK nor Cancel ran; false after OK or Enter
     * through the OK action.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Font style 1 is bold and 0 is plain; every label gets bold text here, and postInit later
        // replaces each label's text from the bundle.
        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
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

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        scanningLabel.setFont(new Font("SansSerif", 1, 12));
        scanningLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        scanningLabel.setText("Scanning:");
        scanningLabel.setMaximumSize(new Dimension(120, 23));
        scanningLabel.setMinimumSize(new Dimension(120, 23));
        scanningLabel.setName("scanningLabel");
        scanningLabel.setPreferredSize(new Dimension(120, 23));

        // Starts green, the same colour alert uses for a successful scan.
        scanningTextField.setBackground(new Color(0, 255, 0));
        scanningTextField.setFont(new Font("SansSerif", 0, 12));
        scanningTextField.setName("scanningTextField");

        checkOutLabel.setFont(new Font("SansSerif", 1, 12));
        checkOutLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        checkOutLabel.setText("Check Out:");
        checkOutLabel.setMaximumSize(new Dimension(120, 23));
        checkOutLabel.setMinimumSize(new Dimension(120, 23));
        checkOutLabel.setName("checkOutLabel");
        checkOutLabel.setPreferredSize(new Dimension(120, 23));

        // The display fields are not editable; only the scan handler writes them, and doSubmit
        // reads them.
        checkOutTextField.setEditable(false);
        checkOutTextField.setFont(new Font("SansSerif", 0, 12));
        checkOutTextField.setName("checkOutTextField");
        checkOutTextField.setPreferredSize(new Dimension(150, 23));

        checkInLabel.setFont(new Font("SansSerif", 1, 12));
        checkInLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        checkInLabel.setText("Check In:");
        checkInLabel.setMaximumSize(new Dimension(120, 23));
        checkInLabel.setMinimumSize(new Dimension(120, 23));
        checkInLabel.setName("checkInLabel");
        checkInLabel.setPreferredSize(new Dimension(120, 23));

        checkInTextField.setEditable(false);
        checkInTextField.setFont(new Font("SansSerif", 0, 12));
        checkInTextField.setName("checkInTextField");
        checkInTextField.setPreferredSize(new Dimension(150, 23));

        appCodeLabel.setFont(new Font("SansSerif", 1, 12));
        appCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        appCodeLabel.setText("App Code:");
        appCodeLabel.setMaximumSize(new Dimension(120, 23));
        appCodeLabel.setMinimumSize(new Dimension(120, 23));
        appCodeLabel.setName("checkInLabel");
        appCodeLabel.setPreferredSize(new Dimension(120, 23));

        appCodeTextField.setEditable(false);
        appCodeTextField.setFont(new Font("SansSerif", 0, 12));
        appCodeTextField.setName("checkInTextField");
        appCodeTextField.setPreferredSize(new Dimension(150, 23));

        locIdTextField.setEditable(false);
        locIdTextField.setFont(new Font("SansSerif", 0, 12));
        locIdTextField.setName("checkInTextField");
        locIdTextField.setPreferredSize(new Dimension(150, 23));

        locIdLabel.setFont(new Font("SansSerif", 1, 12));
        locIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        locIdLabel.setText("Location:");
        locIdLabel.setMaximumSize(new Dimension(120, 23));
        locIdLabel.setMinimumSize(new Dimension(120, 23));
        locIdLabel.setName("checkInLabel");
        locIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Doc ID:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("checkInLabel");
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setName("checkInTextField");
        docIdTextField.setPreferredSize(new Dimension(150, 23));

        recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("REC Key:");
        recKeyLabel.setMaximumSize(new Dimension(120, 23));
        recKeyLabel.setMinimumSize(new Dimension(120, 23));
        recKeyLabel.setName("checkInLabel");
        recKeyLabel.setPreferredSize(new Dimension(120, 23));

        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new Font("SansSerif", 0, 12));
        recKeyTextField.setName("checkInTextField");
        recKeyTextField.setPreferredSize(new Dimension(150, 23));

        docDateLabel.setFont(new Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Doc ID:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("checkInLabel");
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        // Disabled as well as non-editable, so the document date can only come from the lookup.
        docDateDatePicker.setEditable(false);
        docDateDatePicker.setEnabled(false);
        docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker");
        docDateDatePicker.setPreferredSize(new Dimension(150, 23));

        // A single column of rows, each a 100-wide label and a 200-wide field. The two dummy
        // labels stretch across the full width above and below. OK and Cancel share the check-in
        // field's horizontal column but sit vertically below the rec key row.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(docDateDatePicker, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(checkOutLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(checkOutTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(checkInLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(checkInTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(appCodeLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(appCodeTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(locIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(locIdTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Gives both buttons the width of the wider one.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Rows are 23 pixels high and centred, with 18-pixel gaps before and after the button row.
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(checkOutLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkOutTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(checkInTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkInLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(appCodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(appCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(locIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
        );
        // Gives both buttons the same height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }

    /**
     * These components are public, so code holding the panel can read the same values that the
     * getters return.
     */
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
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel scanningLabel;
    public JTextField scanningTextField;
}
