/*
 * Provides a Swing panel that records a document checkout from a barcode scan. Pressing Enter in
 * the scan field splits the scanned text into an app code plus either a location and document id
 * or a record key, depending on an app setting. It then looks up that app's main document table,
 * reads the matching row, and checks DOC_CHECKOUT for a checkout of that record that has not been
 * checked in. When none is open, the found values fill the read-only fields and a new DocCheckout
 * entity is pushed to the server. The scan field then turns green; when the scan cannot be
 * resolved or saved it turns red and an optional error sound plays. The shared dateFormat carries
 * the checkout time from the screen text back into the entity, so the stored time keeps whole
 * seconds only.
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
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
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

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The panel's state lives in its read-only text fields, which the scan handler fills and doSubmit
 * reads back. The public getters below read the same fields, so they return whatever the last
 * resolved scan left on screen, or empty text after cleanScreen.
 */
public class DocScanningChkoutView extends View {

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
     * Grouping commas are stripped before parsing, so "1,234" gives 1234. After cleanScreen the
     * field text is empty, and new BigDecimal("") throws NumberFormatException, so callers must
     * not use this before a scan has been resolved.
     */
    public BigDecimal getRecKey() {       
        return new BigDecimal(recKeyTextField.getText().replaceAll(",",""));
    }

    public Date getCheckOut() {
        return null;
    }

    public Date getCheckIn() {
        return null;
    }

    @Override
    public void cleanup() {
    }

    /**
     * The bundle field initializer has already run when the body starts, so the exit label can be
     * read here. exitAction must exist before postInit, which binds it to the button and to
     * Escape; initComponents must run before postInit, whose calls would otherwise hit null
     * components.
     */
    public DocScanningChkoutView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        exitAction = new AbstractAction(bundle.getString("ACTION_EXIT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The bundle texts set here replace the hard-coded English label texts from initComponents, so
     * the label captions come from the doccontrol bundle rather than from the layout code.
     */
    private void postInit() {
        exitButton.setAction(exitAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", exitAction);
        setupTriggers();
        // Focus goes to the scan field because a scanner types into whichever component has focus,
        // and only this field has the Enter listener.
        scanningTextField.requestFocusInWindow();
        scanningLabel.setText(bundle.getString("LABEL_SCANNING"));
        checkOutLabel.setText(bundle.getString("LABEL_CHECK_OUT"));
        appCodeLabel.setText(bundle.getString("LABEL_APP_CODE"));
        locIdLabel.setText(bundle.getString("LABEL_LOC_ID"));
        docIdLabel.setText(bundle.getString("LABEL_DOC_ID"));
        docDateLabel.setText(bundle.getString("LABEL_DOC_DATE"));
        recKeyLabel.setText(bundle.getString("LABEL_REC_KEY"));
    }
    
    /**
     * Returns the TABLE_NAME of the DOC_TABLE row flagged MAIN_FLG 'Y' for the app code, or null
     * when there is no such row. Only the first row of the result is used, so if several main rows
     * exist the order the query returns them decides.
     */
    final String getMasDocTable(String appCode){
        List<Object> epAppList = LocalPersistence.getResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ?", new Object[]{appCode});
        // internal apps ending with N share the document table of the base app
        if (appCode.endsWith(stringN) && epAppList != null && !epAppList.isEmpty() && (((EpApp) epAppList.get(0)).getInternal().equals(new Character('Y')))) {
            // Only an app whose code ends in N and whose EP_APP row has internal flag 'Y' is
            // remapped: "PRNN" becomes "PR", and any other code just loses its last character, so
            // "ABCN" becomes "ABC". A code ending in N with no EP_APP row, or with the flag not
            // 'Y', is looked up unchanged.
            appCode = ("PRNN".equals(appCode))? "PR" : appCode.substring(0, appCode.length()-1);
        }
        List<Vector> resultList = EpbApplicationUtility.getResultList("SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = ?", Arrays.asList(new Object[]{appCode, "Y"}));
        if(resultList != null && !resultList.isEmpty()){
            String tableName = (String)resultList.remove(0).get(0);
            return tableName;
        }else{
            return null;
        }
    }
    
    /**
     * Serves as a numeric check on the scanned record key: any parse failure, including an empty
     * or null string, yields null instead of an exception. For example "1200" gives 1200, while
     * "12A" gives null.
     */
    final BigDecimal getMasRecKey(String recKey){
        try{
            BigDecimal masReckey = new BigDecimal(recKey);
            return masReckey;
        }catch(Throwable throwable){
            return null;
        }
    }
    
    /**
     * Turns the scanned text into a map with APP_CODE, LOC_ID, DOC_ID, REC_KEY and DOC_DATE,
     * filled first from the scan and then overwritten from the document's row when one is found.
     * It returns null for empty input, text without a dash, a blank segment, an app with no main
     * table, a non-numeric record key or any exception, and the caller treats null and an empty
     * map the same way.
     */
    private Map<String, Object> getScanDocInfoMapping(ApplicationHome applicationHome, String scanningText){
        try{
            // The SCANDOC setting is read for the current location and organisation on every scan,
            // so a change to it applies from the next Enter without reopening the panel.
            String setting = BusinessUtility.getAppSetting("TRUCKNOTEN", applicationHome.getLocId(), applicationHome.getOrgId(), "SCANDOC");
            Map<String, Object> scanDocInfoMapping = new HashMap<String, Object>();
            String appCode = EMPTY;
            String locId = EMPTY;
            String docId = EMPTY;
            String recKey = EMPTY;
            Date docDate = null;
            // This check comes after the setting lookup, so an empty scan still costs one settings
            // read before returning null.
            if(scanningText == null || scanningText.length() == 0){
                return null;
            }
            // setting A scans APP_CODE-LOC_ID-DOC_ID, otherwise APP_CODE-REC_KEY
            if(settingA.equals(setting)){
                String[] segments = new String[3];
                if(scanningText.indexOf("-") > -1){
                    // A limit of -1 keeps trailing empty segments, so "AP-01-" splits into "AP",
                    // "01" and "" and the blank check below rejects it. Segments past the expected
                    // count are ignored: "AP-01-D1-X" gives docId "D1".
                    segments = scanningText.split("-", -1);
                }else{
                    return null;
                }
                // Missing positions default to the empty string, so "AP-01" in mode A yields an
                // empty docId, which the blank check below then rejects.
                appCode = segments.length > 0? ((segments[0] == null)? EMPTY : segments[0]) : EMPTY;
                locId = segments.length > 1? ((segments[1] == null)? EMPTY : segments[1]) : EMPTY;
                docId = segments.length > 2? ((segments[2] == null)? EMPTY : segments[2]) : EMPTY;
                // Blank here means empty after trimming, so a segment of only spaces also rejects
                // the scan; the untrimmed values are kept and used in the query.
                if((appCode == null || appCode.trim().length() == 0) || (locId == null || locId.trim().length() == 0) || (docId == null || docId.trim().length() == 0)){
                    return null;
                }
            }else{
                String[] segments = new String[2];
                if(scanningText.indexOf("-") > -1){
                    segments = scanningText.split("-", -1);                  
                }else{
                    return null;
                }
                // In the record-key mode "AP-1200" yields appCode "AP" and recKey "1200"; a third
                // segment such as "AP-1200-X" is dropped.
                appCode = segments.length > 0? ((segments[0] == null)? EMPTY : segments[0]) : EMPTY;
                recKey = segments.length > 1? ((segments[1] == null)? EMPTY : segments[1]) : EMPTY;                
                if((appCode == null || appCode.trim().length() == 0) || (recKey == null || recKey.trim().length() == 0)){
                    return null;
                }
            }
            // The table lookup uses the scanned app code, which getMasDocTable may shorten; the
            // map still stores the code as scanned.
            String tableName = getMasDocTable(appCode);
            if(tableName == null || tableName.length() == 0)return null;
            // In the record-key mode the key is spliced into the SQL unquoted below, so it must
            // first parse as a number; "12A" ends the lookup with null here.
            if(!settingA.equals(setting)){
                if(getMasRecKey(recKey) != null){

                }else{
                    return null;
                }
            }
            // In mode A single quotes are doubled before the ids go inside quoted literals, so a
            // docId of O'B becomes 'O''B'. In the other mode the condition is REC_KEY = 1200,
            // already checked to be numeric.
            String sql = "SELECT * FROM " + tableName + " WHERE " + ((settingA.equals(setting))? "LOC_ID = '" + locId.replace("'", "''") + "' AND DOC_ID = '" + docId.replace("'", "''") + "'" : "REC_KEY = " + recKey);            
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);            
            // Exactly one row set with at least one row is needed. If no row is found, the map
            // below still carries the scanned values with a null date: in mode A recKey stays
            // empty, which makes the caller's BigDecimal parse throw; in the other mode locId and
            // docId stay empty, which makes doSubmit return false.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {                
                RowSet rowSet = rowSets.get(0);
                ResultSetMetaData metaData = rowSet.getMetaData();
                // Moving to the last row means that when several rows match, the values come from
                // the last one returned, not the first.
                rowSet.last();                
                for (int i = 1; i <= metaData.getColumnCount(); i++) {
                    String columnName = metaData.getColumnLabel(i).toUpperCase();
                    if ("LOC_ID".equals(columnName)) {
                        locId = rowSet.getString(i);
                    } else if ("DOC_ID".equals(columnName)) {
                        docId = rowSet.getString(i);
                    } else if ("REC_KEY".equals(columnName)) {                        
                        // Concatenation turns a null key into the text "null", which the caller's
                        // BigDecimal parse rejects with an exception.
                        recKey = rowSet.getBigDecimal(i) + "";
                    } else if ("DOC_DATE".equals(columnName)) {
                        docDate = rowSet.getDate(i);
                    }
                }
            }
            // Both branches return the map; when neither key nor document id is non-null the map
            // is left empty, and the caller handles empty the same as null.
            if(recKey != null || docId != null){
                scanDocInfoMapping.put("APP_CODE", appCode);
                scanDocInfoMapping.put("LOC_ID", locId);
                scanDocInfoMapping.put("DOC_ID", docId);
                scanDocInfoMapping.put("REC_KEY", recKey);
                scanDocInfoMapping.put("DOC_DATE", docDate);
                return scanDocInfoMapping;
            }else{
                return scanDocInfoMapping;
            }            
        }catch(Throwable throwable){
            // Any failure, including a database or remote call error, is swallowed here and
            // reported only as null, so the caller just clears the screen and shows red with no
            // message.
            return null;                     
        }        
    }

    /**
     * Installs the scan handler on the scan field. The listener runs on the Swing event thread, so
     * the remote lookups and the submit below all block the UI until they return.
     */
    private void setupTriggers() {
        scanningTextField.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // Only Enter, which a scanner typically sends after the code, triggers the
                // lookup. Other keys return at once and leave the field colour as it is.
                if (e.getKeyChar() != '\n') return;
                boolean successd = false;
                try {
                    String scanningDocId = scanningTextField.getText();
                    // Text is read as-is, untrimmed, so trailing spaces from a scanner stay in the
                    // last segment and end up in the query.
                    Map<String, Object> docInfoMapping = getScanDocInfoMapping(applicationHome, scanningDocId);
                    if(docInfoMapping == null || docInfoMapping.isEmpty()){                        
                        cleanScreen();
                        return;
                    }
                    String appCode = (String) docInfoMapping.get("APP_CODE");
                    String docId = (String) docInfoMapping.get("DOC_ID");
                    String locId = (String) docInfoMapping.get("LOC_ID");
                    Date docDate = (Date) docInfoMapping.get("DOC_DATE");
                    // The key is rebuilt from its string form; an empty or "null" value from the
                    // lookup throws here and lands in the catch below, which clears the screen and
                    // shows red.
                    BigDecimal docRecKey = new BigDecimal(docInfoMapping.get("REC_KEY") + "");                    
                    String checkOutString = "";                 
                    DocCheckout docCheckout = null;
                    // an open checkout (not yet checked in) blocks a new checkout
                    String sql = "SELECT * FROM DOC_CHECKOUT WHERE DOC_REC_KEY = " + docRecKey + " AND CHECK_IN IS NULL";
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                    // A matching row means an open checkout already exists; its columns are copied
                    // into a DocCheckout bean so that docCheckout becomes non-null and blocks the
                    // submit below.
                    if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                        docCheckout = new DocCheckout();
                        // describe returns every readable bean property, including the getClass
                        // property, and each name is converted to its column style to read the
                        // matching column.
                        Map description = PropertyUtils.describe(docCheckout);
                        for (Object key : description.keySet()) {
                            try {
                                String fieldName = (String) key;
                                String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                                Object value = rowSets.get(0).getObject(columnName);
                                // A property with no matching column or an unconvertible value
                                // throws and is skipped silently, so the bean may be only partly
                                // filled; only its non-null state is used afterwards.
                                EpbBeansUtility.inject(docCheckout, fieldName, value, false);
                            } catch (Throwable throwable) {    
                            }
                        }
                        rowSets.clear();
                    }
                    // Only when no open checkout exists are the fields filled and the entity
                    // submitted. With an open checkout the fields keep their previous content,
                    // successd stays false, and the field turns red.
                    if(docCheckout == null){
                        // The checkout time is stamped now and stored as text; doSubmit parses the
                        // same text back, so milliseconds are lost, for example 10:15:30.750 is
                        // saved as 10:15:30.
                        checkOutString = dateFormat.format(new Date());
                        appCodeTextField.setText(appCode);
                        docIdTextField.setText(docId);
                        locIdTextField.setText(locId);
                        recKeyTextField.setText(docRecKey.toString());
                        docDateDatePicker.setDate(docDate);
                        checkOutTextField.setText(checkOutString);
                        // doSubmit reads its input from these fields, so every setText above must
                        // happen before this call.
                        successd = doSubmit();
                    }                    
                } catch (Throwable throwable) {                    
                    // Any exception in the lookup or parse clears every field so no value from an
                    // earlier scan stays on screen; the finally block then shows red.
                    cleanScreen();
                } finally {                    
                    // Runs on every exit path after Enter, including the early return and the
                    // caught exception, so the field colour always reflects the last scan.
                    alert(successd);
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
    }
    
    /**
     * Resets all result fields and puts focus back with the scan text selected, so the next scan
     * replaces the old text instead of being appended to it.
     */
    private void cleanScreen(){
        appCodeTextField.setText(null);
        locIdTextField.setText(null);
        docIdTextField.setText(null);
        recKeyTextField.setText(null);
        docDateDatePicker.setDate(null);
        checkOutTextField.setText(null);
        scanningTextField.requestFocusInWindow();
        scanningTextField.selectAll();
    }
    
    /**
     * Green marks a saved checkout and red any other outcome. The sound plays only when the
     * ALARMPLU setting exists and is not "N"; a null setting also means no sound.
     */
    private void alert(boolean matchFound){
        try{
            if(matchFound){
                scanningTextField.setBackground(Color.GREEN);
            }else{
                scanningTextField.setBackground(Color.RED);
                String alertPlu = BusinessUtility.getAppSetting(applicationHome, "ALARMPLU");
                if(alertPlu == null || stringN.equals(alertPlu))return;
                String errSound = EpbCommonQueryUtility.getSetting("ERRSOUND");
                EpbApplicationUtility.playSound(errSound);
            }
        }catch (Throwable throwable) {
            // Errors from the settings lookup or sound playback are logged and shown to the user,
            // but the colour set above stays.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds one DocCheckout from the on-screen fields and pushes it to the server. It returns
     * true only when the server both responds and answers positively; empty fields, a failed push
     * or any exception give false.
     */
    private boolean doSubmit() {        
        try {
            List<Object> entities = new ArrayList<Object>();
            String appCode = appCodeTextField.getText();
            String locId = locIdTextField.getText();
            String docId = docIdTextField.getText();
            String docRecKey = recKeyTextField.getText();
            Date docDate = docDateDatePicker.getDate();
            String checkOutString = checkOutTextField.getText();
            // The document date is not part of this check, so a checkout can be saved with a null
            // document date.
            if((appCode==null||appCode.length()==0) || (locId==null||locId.length()==0) || (docId==null||docId.length()==0) || (docRecKey==null||docRecKey.length()==0) || (checkOutString==null||checkOutString.length()==0)){
                 return false;
            }
            // Parsing with the same shared dateFormat that keyPressed used to stamp the time means
            // the text always matches the pattern when it comes from the scan handler.
            Date checkOut = dateFormat.parse(checkOutString);
            DocCheckout docCheckout = new DocCheckout();
            // The record key is the current time in milliseconds negated, so a clock value of 1000
            // gives -1000; two submits within the same millisecond would get the same key.
            docCheckout.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
            docCheckout.setAppCode(appCode);
            docCheckout.setLocId(locId);
            docCheckout.setDocId(docId);
            docCheckout.setDocDate(docDate);
            // Commas are removed before parsing, matching getRecKey, and the value is truncated to
            // an integer, so 1200.9 becomes 1200.
            docCheckout.setDocRecKey(new BigDecimal(docRecKey.replaceAll(",", "")).toBigInteger());
            docCheckout.setCheckOut(checkOut);
            docCheckout.setStatusFlg(new Character('A'));
            docCheckout.setUserId(applicationHome.getUserId());
            docCheckout.setCreateDate(new Date());
            entities.add(docCheckout);                        
            // The entity is sent together with the charset, app code, organisation, location and
            // user of the running application, not those of the scanned document.
            Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entities);
            // The response is tested first for whether the server replied at all and then for
            // whether it accepted the entity; either failing gives false and a red field without a
            // message.
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties)) return false;
            if (!EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) return false;
            // On success the scan text is selected so the next scan overwrites it, while the
            // filled fields stay visible until the next Enter.
            scanningTextField.requestFocusInWindow();
            scanningTextField.selectAll();
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Marks the panel as cancelled before disposing it through View, so callers checking
     * isCancelled after close see true.
     */
    private void doExit() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(DocScanningChkoutView.class);
    /**
     * Loaded with the application's bundle control, so the labels and the exit action text follow
     * its locale handling.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("doccontrol", BundleControl.getAppBundleControl());
    private final Action exitAction;
    private final ApplicationHome applicationHome;
    /**
     * Starts true and is only ever set to true, so isCancelled reports true in every case
     * reachable in this class.
     */
    private boolean cancelled = true;
    /**
     * Shared by the scan handler and doSubmit; SimpleDateFormat is not thread-safe, which holds
     * here because both run on the Swing event thread.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The SCANDOC value that selects the three-part location and document id scan; any other
     * value, including null, selects the app code and record key scan.
     */
    private static final String settingA = "A";
    private static final String EMPTY = "";
    /**
     * Used both as the app code suffix that marks an internal app in getMasDocTable and as the
     * ALARMPLU value that turns the error sound off.
     */
    private static final String stringN = "N";
    private static final String MAS = "MAS";
    private static final String DO = "DN";
    private static final String PICKDIST = "PICKDIST";
    private static final String DOMAS = "DOMAS";
    private static final String PICKMAS = "PICKMAS";
    public javax.swing.JLabel appCodeLabel;
    public javax.swing.JTextField appCodeTextField;
    public javax.swing.JLabel checkOutLabel;
    public javax.swing.JTextField checkOutTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    private javax.swing.JButton exitButton;
    public javax.swing.JLabel locIdLabel;
    public javax.swing.JTextField locIdTextField;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel scanningLabel;
    public javax.swing.JTextField scanningTextField;

    /**
     * Builds the components and the GroupLayout. Only the scan field is editable; the result
     * fields and the date picker are display-only and get their values from the scan handler.
     */
    private void initComponents() {

        dummyLabel1 = new javax.swing.JLabel();
        exitButton = new javax.swing.JButton();
        dummyLabel2 = new javax.swing.JLabel();
        scanningLabel = new javax.swing.JLabel();
        scanningTextField = new javax.swing.JTextField();
        checkOutLabel = new javax.swing.JLabel();
        checkOutTextField = new javax.swing.JTextField();
        appCodeLabel = new javax.swing.JLabel();
        appCodeTextField = new javax.swing.JTextField();
        locIdTextField = new javax.swing.JTextField();
        locIdLabel = new javax.swing.JLabel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        recKeyLabel = new javax.swing.JLabel();
        recKeyTextField = new javax.swing.JTextField();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();

        exitButton.setText("Exit");

        scanningLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        scanningLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        scanningLabel.setText("Scanning:");
        scanningLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        scanningLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        scanningLabel.setName("scanningLabel"); // NOI18N
        scanningLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The scan field starts green, the same colour alert uses for success, and it keeps the
        // colour of the last scan until the next Enter.
        scanningTextField.setBackground(new java.awt.Color(0, 255, 0));
        scanningTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        scanningTextField.setName("scanningTextField"); // NOI18N

        checkOutLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        checkOutLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        checkOutLabel.setText("Check Out:");
        checkOutLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        checkOutLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        checkOutLabel.setName("checkOutLabel"); // NOI18N
        checkOutLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The result fields are not editable, so users cannot type values that doSubmit would then
        // save.
        checkOutTextField.setEditable(false);
        checkOutTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        checkOutTextField.setName("checkOutTextField"); // NOI18N
        checkOutTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        appCodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        appCodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        appCodeLabel.setText("App Code:");
        appCodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        appCodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        appCodeLabel.setName("checkInLabel"); // NOI18N
        appCodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        appCodeTextField.setEditable(false);
        appCodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        appCodeTextField.setName("checkInTextField"); // NOI18N
        appCodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        locIdTextField.setEditable(false);
        locIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        locIdTextField.setName("checkInTextField"); // NOI18N
        locIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        locIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        locIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        locIdLabel.setText("Location:");
        locIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        locIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        locIdLabel.setName("checkInLabel"); // NOI18N
        locIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Doc ID:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("checkInLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setName("checkInTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("REC Key:");
        recKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setName("checkInLabel"); // NOI18N
        recKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        recKeyTextField.setName("checkInTextField"); // NOI18N
        recKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Doc ID:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("checkInLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The date picker is both non-editable and disabled, so its popup cannot be opened and the
        // date comes only from the lookup.
        docDateDatePicker.setEditable(false);
        docDateDatePicker.setEnabled(false);
        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        docDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // Horizontally each label is fixed at 100 pixels and each field at 200, with the exit
        // button stacked in the record key field's column; the two dummy labels span the full
        // width above and below.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(docDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(scanningLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(scanningTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(checkOutLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(checkOutTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(appCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(appCodeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(locIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(locIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically each label and field pair is centred on one 23-pixel row, with 18-pixel gaps
        // around the exit button and the dummy labels at the top and bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(scanningLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(scanningTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(checkOutLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkOutTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(appCodeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(appCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(locIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(exitButton)
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
        );
    }
}
