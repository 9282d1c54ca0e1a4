/*
 * Edits one payment line in a form panel. The constructor copies a map of field values and builds
 * the components; postInit then wires the actions, loads the combo box choices from the local
 * database, installs change listeners and finally writes the map values into the fields. While the
 * user edits, listeners keep derived fields in step: a currency selection fetches today's rate, an
 * amount or rate change recomputes the home amount, and a term or pay method code change looks up
 * its name. OK and Cancel record the outcome in a flag and dispose the container. isCancelled and
 * the typed getters expose the outcome and parse field texts back into values.
 */
package com.solrolin.app.sopay;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.Paytype;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Extends the framework View, whose key-stroke constants, input and action maps and
 * cleanUpAndDisposeContainer are used below. Most components are public fields, so other code can
 * reach them directly.
 */
public class SomasPaymentEditView extends View {

    private final static Log LOG = LogFactory.getLog(SomasPaymentEditView.class);
    /**
     * Field initializers run in textual order, so the bundle must be declared before the two
     * actions, whose constructors read ACTION_OK and ACTION_CANCEL from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sopay", BundleControl.getAppBundleControl());
    /**
     * Shared by the OK button and the Enter key binding, so both paths set the outcome the same
     * way. Its bundle name becomes the button text once setAction runs in postInit.
     */
    private final Action okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

        @Override
        public void actionPerformed(ActionEvent e) {
            doOK();
        }
    };
    /**
     * Shared by the Cancel button and the Escape key binding. Its bundle name replaces the literal
     * button text.
     */
    private final Action cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
        @Override
        public void actionPerformed(ActionEvent e) {
            doCancel();
        }
    };
    /**
     * Private copy of the caller's values, keyed by column-style names such as LINE_NO and
     * CURR_ID. Only defValue reads it, during postInit.
     */
    private final Map<String, Object> parametersMap = new HashMap<>();
    /**
     * Supplies the organisation id, location id and charset for the lookup buttons, the term and
     * currency queries and home rounding. It is assigned in the constructor before postInit needs
     * it.
     */
    private final ApplicationHome applicationHome;
    
    /**
     * Starts true, so any close that does not go through doOK reads as cancelled. Only doOK sets
     * it false.
     */
    private boolean cancelled = true;
    private JButton cancelButton;
    public JLabel currAmtLabel;
    public JTextField currAmtTextField;
    public GeneralSystemConstantComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JTextField currRateTextField;
    public JLabel custIdLabel;
    public JTextField custIdTextField;
    public JTextField custNameTextField;
    /**
     * Empty labels referenced only by the layout, as spacers.
     */
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel homeAmtLabel;
    public JTextField homeAmtTextField;
    public JLabel lineNoLabel;
    public JTextField lineNoTextField;
    private JButton okButton;
    public JXDatePicker payDateDatePicker;
    public JLabel payDateLabel;
    public JLabel payDayLabel;
    public JTextField payDayTextField;
    public JLabel payMethodLabel;
    public GeneralLovButton payMethodLovButton;
    public JTextField payMethodNameTextField;
    public JTextField payMethodTextField;
    public JLabel recCurrAmtLabel;
    public JTextField recCurrAmtTextField;
    public JLabel recHomeAmtLabel;
    public JTextField recHomeAmtTextField;
    public JLabel redKeyLabel;
    public JTextField redKeyTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public GeneralSystemConstantComboBox statusFlgComboBox;
    public JLabel statusFlgLabel;
    public JLabel taxInvNoLabel;
    public JTextField taxInvNoTextField;
    public JLabel termIdLabel;
    public GeneralLovButton termIdLovButton;
    public JTextField termIdTextField;
    public JTextField termNameTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;

    /**
     * Nothing is released here; closing goes through cleanUpAndDisposeContainer in doOK and
     * doCancel.
     */
    @Override
    public void cleanup() {
        
    }

    /**
     * Grouping commas are stripped before parsing, so "1,234" gives 1234. Empty or non-numeric
     * text throws NumberFormatException, as in the other BigDecimal getters below.
     */
    public BigDecimal getLineNo() {
        return new BigDecimal(lineNoTextField.getText().replaceAll(",", ""));
    }

    public String getTermId() {
        return termIdTextField.getText();
    }

    public String getPayMethod() {
        return payMethodTextField.getText();
    }
    
    public Date getPayDate() {
        return payDateDatePicker.getDate();
    }
    
    /**
     * Empty text gives null instead of a parse. Otherwise Short.valueOf throws
     * NumberFormatException for text that is not a whole number in -32768..32767; for example,
     * "40000" fails.
     */
    public Short getPayDay() {
        return payDayTextField.getText() != null && payDayTextField.getText().length() != 0 ? Short.valueOf(payDayTextField.getText()) : null;
    }
    
    public String getTaxInvNo() {
        return taxInvNoTextField.getText();
    }
    
    public String getRemark() {
        return remarkTextArea.getText();
    }
    
    /**
     * Parses the amount the user typed, with commas removed as in getLineNo.
     */
    public BigDecimal getCurrAmt() {
        return new BigDecimal(currAmtTextField.getText().replaceAll(",", ""));
    }
    
    /**
     * Reads the amount filled by calculateAmt. That field is blank when calculateAmt could not
     * parse its inputs, and this call then throws NumberFormatException.
     */
    public BigDecimal getHomeAmt() {
        return new BigDecimal(homeAmtTextField.getText().replaceAll(",", ""));
    }
    
    /**
     * Returns the raw currency id, not the rendered text. With nothing selected, getSelectedItem
     * is null and toString throws NullPointerException.
     */
    public String getCurrId() {
        return currIdComboBox.getSelectedItem().toString();
    }
    
    /**
     * The rate text may come from the currency-rate format in selectCurrChanged or the tax-rate
     * format in defValue. Grouping commas are removed in both cases before parsing.
     */
    public BigDecimal getCurrRate() {
        return new BigDecimal(currRateTextField.getText().replaceAll(",", ""));
    }
    
    /**
     * Keeps only the first character of the selected raw value; for example, a selected value "B"
     * gives 'B'. Returns null when nothing is selected, and an empty-string value would throw
     * StringIndexOutOfBoundsException.
     */
    public Character getStatusFlg() {
        return statusFlgComboBox.getSelectedItem() == null ? null : Character.valueOf(statusFlgComboBox.getSelectedItem().toString().charAt(0));
    }

    
    
    /**
     * Runs once from the constructor, after initComponents has created every component. The order
     * of the last three calls matters. customizeUI fills the combo boxes before any listener
     * exists, so adding items triggers no rate lookups. setupTriggers then attaches the listeners.
     * defValue runs last, so its setText and setSelectedItem calls fire those listeners and fill
     * the name, rate and home amount fields.
     */
    private void postInit() {
        termIdLovButton.setCharset(applicationHome.getCharset());
        termIdLovButton.setSpecifiedLocId(applicationHome.getLocId());
        termIdLovButton.setSpecifiedOrgId(applicationHome.getOrgId());
        payMethodLovButton.setCharset(applicationHome.getCharset());
        payMethodLovButton.setSpecifiedLocId(applicationHome.getLocId());
        payMethodLovButton.setSpecifiedOrgId(applicationHome.getOrgId());
        
        // setAction replaces the literal "OK" and "Cancel" texts set in initComponents with the
        // actions' bundle names.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);

        // Enter and Escape are bound in this view's own input map to the same action objects the
        // buttons use.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);

        // Bundle texts overwrite the English placeholder texts set in initComponents. A key
        // missing from the bundle makes getString throw MissingResourceException, which aborts
        // construction.
        redKeyLabel.setText(bundle.getString("LABEL_REC_KEY"));
        timeStampLabel.setText(bundle.getString("LABEL_TIME_STAMP"));
        lineNoLabel.setText(bundle.getString("LABEL_LINE_NO"));
        payDateLabel.setText(bundle.getString("LABEL_PAY_DATE"));
        termIdLabel.setText(bundle.getString("LABEL_TERM_ID"));
        payDayLabel.setText(bundle.getString("LABEL_PAY_DAY"));
        taxInvNoLabel.setText(bundle.getString("LABEL_TAX_INV_NO"));
        remarkLabel.setText(bundle.getString("LABEL_REMARK"));
        recCurrAmtLabel.setText(bundle.getString("LABEL_REC_CURR_AMT"));
        recHomeAmtLabel.setText(bundle.getString("LABEL_REC_HOME_AMT"));
        currAmtLabel.setText(bundle.getString("LABEL_CURR_AMT"));
        homeAmtLabel.setText(bundle.getString("LABEL_HOME_AMT"));
        statusFlgLabel.setText(bundle.getString("LABEL_STATUS_FLG"));
        currIdLabel.setText(bundle.getString("LABEL_CURR_ID"));
        custIdLabel.setText(bundle.getString("LABEL_CUST_ID"));
        payMethodLabel.setText(bundle.getString("LABEL_PAY_METHOD"));
        
        customizeUI();
        setupTriggers();
        defValue(parametersMap);
    }

    /**
     * Fills both combo boxes from local database tables and installs renderers that show a display
     * text while each item stays the raw value. Because of this, getStatusFlg and getCurrId read
     * codes rather than names.
     */
    private void customizeUI() {
        // Clears whatever items the combo boxes already hold, so only the rows queried below
        // remain.
        statusFlgComboBox.removeAllItems();
        currIdComboBox.removeAllItems();
        final Map<String, String> valueToValueNameMapping = new HashMap<>();
        // Status choices are the EP_SYS_CONSTANT rows for table SOMAS_PAYMENT, column STATUS_FLG,
        // in ascending VALUE order. If the query returns null or no rows, the box stays empty and
        // keeps its default renderer.
        List<Object> epSysConstants = LocalPersistence.getResultList(EpSysConstant.class, "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? ORDER BY VALUE ASC", new Object[]{ "SOMAS_PAYMENT", "STATUS_FLG" });
        if (epSysConstants != null && !epSysConstants.isEmpty()) {
            for (Object object : epSysConstants) {
                EpSysConstant epSysConstant = (EpSysConstant) object;
                // The language row is matched on the value and on the site number, which is passed
                // as the CHARSET parameter. When a row is found its name replaces the constant's
                // own value name; otherwise the original name is kept.
                EpSysConstantLang epSysConstantLang = EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstantLang.class, "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ? ORDER BY VALUE ASC", Arrays.asList(new Object[]{ "SOMAS_PAYMENT", "STATUS_FLG", epSysConstant.getValue(), EpbSharedObjects.getSiteNum() }));
                if (epSysConstantLang != null) {
                    epSysConstant.setValueName(epSysConstantLang.getValueName());
                }
                // The raw value becomes the combo item; the name goes only into the map that the
                // renderer reads.
                statusFlgComboBox.addItem(epSysConstant.getValue());
                valueToValueNameMapping.put(epSysConstant.getValue(), epSysConstant.getValueName());
            }
            epSysConstants.clear();
            statusFlgComboBox.setRenderer(new BasicComboBoxRenderer() {
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    // The base renderer still sets colours and selection state, and only the text
                    // is replaced afterwards. A value without a map entry renders as blank text,
                    // since get returns null.
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(valueToValueNameMapping.get(value));
                    return label;
                }
            });
        }
        final Map<String, String> currIdToNameMapping = new HashMap<>();
        // Currency choices are the EP_CURR rows of the application's organisation, ordered by
        // CURR_ID. An empty or null result leaves the box empty with its default renderer.
        List<Object> epCurrs = LocalPersistence.getResultList(EpCurr.class, "SELECT * FROM EP_CURR WHERE ORG_ID = ?ORDER BY CURR_ID ASC", new Object[]{ applicationHome.getOrgId() });
        if (epCurrs != null && !epCurrs.isEmpty()) {
            for (Object object : epCurrs) {
                EpCurr epCurr = (EpCurr) object;
                currIdComboBox.addItem(epCurr.getCurrId());
                // Each id maps to itself, so the renderer shows the currency id as the label.
                currIdToNameMapping.put(epCurr.getCurrId(), epCurr.getCurrId());
            }
            epCurrs.clear();
            currIdComboBox.setRenderer(new BasicComboBoxRenderer() {
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(currIdToNameMapping.get(value));
                    return label;
                }
            });
        }
    }

    /**
     * Attaches the listeners that keep derived fields current. Each document listener handles
     * insert, remove and attribute changes alike. A setText on a plain document fires a remove and
     * then an insert, so a handler can run twice for one programmatic update.
     */
    private void setupTriggers() {
        currIdComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Only the "comboBoxChanged" command triggers a rate lookup. JComboBox sends it on
                // user selections and on setSelectedItem calls such as the one in defValue. Other
                // commands, such as edits, are ignored.
                if ("comboBoxChanged".equals(e.getActionCommand())) {
                    selectCurrChanged();
                }
            }
        });
        // Any change to the amount recalculates the home amount. During a setText, the remove step
        // sees empty text, which fails to parse and leaves the home amount blank until the insert
        // step recomputes it.
        currAmtTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                calculateAmt();
            }
            public void removeUpdate(DocumentEvent e) {
                calculateAmt();
            }
            public void changedUpdate(DocumentEvent e) {
                calculateAmt();
            }
        });
        // A rate change, whether typed or written by selectCurrChanged or defValue, also
        // recalculates the home amount.
        currRateTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                calculateAmt();
            }
            public void removeUpdate(DocumentEvent e) {
                calculateAmt();
            }
            public void changedUpdate(DocumentEvent e) {
                calculateAmt();
            }
        });
        // The term name is looked up on every change, so each keystroke costs one database query.
        // Empty text gives null, which clears the name field.
        termIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                termNameTextField.setText(getTermName(termIdTextField.getText()));
            }
            public void removeUpdate(DocumentEvent e) {
                termNameTextField.setText(getTermName(termIdTextField.getText()));
            }
            public void changedUpdate(DocumentEvent e) {
                termNameTextField.setText(getTermName(termIdTextField.getText()));
            }
        });
        // Same pattern for the pay method: each change re-reads PAYTYPE and shows its name, or
        // clears it when nothing matches.
        payMethodTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                payMethodNameTextField.setText(getPaytypeName(payMethodTextField.getText()));
            }
            public void removeUpdate(DocumentEvent e) {
                payMethodNameTextField.setText(getPaytypeName(payMethodTextField.getText()));
            }
            public void changedUpdate(DocumentEvent e) {
                payMethodNameTextField.setText(getPaytypeName(payMethodTextField.getText()));
            }
        });
    }

    /**
     * Fetches the rate for the selected currency in the application's organisation as of the
     * current date and time. It formats the rate and writes it to the rate field, whose document
     * listener already recalculates; calculateAmt then runs once more explicitly. Any failure,
     * including no selection, is shown in a message dialog instead of being thrown.
     */
    public void selectCurrChanged() {
        try {
            final String orgId = applicationHome.getOrgId();
            final String currId = currIdComboBox.getSelectedItem().toString();
            final BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, new Date());
            // Formatted with the shared currency rate format. Any grouping commas in the text are
            // stripped later by calculateAmt and getCurrRate.
            currRateTextField.setText(EpbSharedObjects.getCurrencyRateFormat().format(currRate));
            calculateAmt();
        }
        catch (Throwable ex) {
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }  

    /**
     * Computes home amount as currency amount × rate, then rounds by the organisation's home
     * rounding. For example, "1,000.00" and "7.80" parse to 1000.00 and 7.80, giving a product of
     * 7800.0000 before rounding. The home field is cleared first, so if either input cannot be
     * parsed the field stays blank rather than showing a stale total.
     */
    private void calculateAmt() {
        try {
            homeAmtTextField.setText(null);
            BigDecimal currAmt, currRate;
            try {
                currAmt = new BigDecimal(currAmtTextField.getText().replaceAll(",", ""));
                currRate = new BigDecimal(currRateTextField.getText().replaceAll(",", ""));
            }
            catch (Throwable th) {
                // Parse failures, such as empty text or a lone "-", go only to standard output and
                // end the calculation without a dialog.
                System.out.println("calculateHomeAmt: " + th);
                return;
            }
            // BigDecimal.multiply adds the two scales, here 2 + 2 = 4 decimal places, which the
            // rounding step then reduces.
            BigDecimal tempHomeAmt = currAmt.multiply(currRate);
            BigDecimal amt = Calculator.getHomeRoundedValue(applicationHome.getOrgId(), tempHomeAmt);
            // Written with BigDecimal.toString, not the shared amount format used in defValue, so
            // no grouping commas are added.
            homeAmtTextField.setText(amt.toString());
        } catch (Throwable throwable) {
            // Errors after parsing, for example in rounding, are logged at the globally configured
            // level and then shown to the user.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }    

    /**
     * Returns the name of the term with this id in the application's organisation. Returns null
     * for an empty id or when no row matches, and passing that null to setText clears the name
     * field.
     */
    private String getTermName(String termId) {
        if (termId == null || termId.length() == 0) {
            return null;
        } else {
            EpTerm epTerm = EpbApplicationUtility.getSingleEntityBeanResult(EpTerm.class, "SELECT * FROM EP_TERM WHERE TERM_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{ termId, applicationHome.getOrgId() }));
            return epTerm == null ? null : epTerm.getName();
        }
    }

    /**
     * Matches PAYTYPE on PAY_ID alone, with no organisation filter. Returns the name, or null for
     * empty input or no match.
     */
    private String getPaytypeName(String payId) {
        if (payId == null || payId.length() == 0) {
            return null;
        } else {
            Paytype paytype = EpbApplicationUtility.getSingleEntityBeanResult(Paytype.class, "SELECT * FROM PAYTYPE WHERE PAY_ID = ?", Arrays.asList(new Object[]{ payId }));
            return paytype == null ? null : paytype.getName();
        }
    }    
    
    /**
     * Writes each key of the map into its field, using null for an absent key. Values must have
     * the cast types or a ClassCastException aborts construction: BigDecimal for LINE_NO, the
     * amounts and CURR_RATE; Short for PAY_DAY; Date for PAY_DATE; String for codes, names and
     * remarks.
     */
    private void defValue(Map<String, Object> parametersMap) {
        // LINE_NO is shown in the shared line number format. getLineNo later strips its commas
        // before parsing.
        lineNoTextField.setText(parametersMap.get("LINE_NO") == null ? null : EpbSharedObjects.getLineNumberFormat().format((BigDecimal)parametersMap.get("LINE_NO")));
        termIdTextField.setText(parametersMap.get("TERM_ID") == null ? null : (String)parametersMap.get("TERM_ID"));
        payDayTextField.setText(parametersMap.get("PAY_DAY") == null ? null : ((Short)parametersMap.get("PAY_DAY")).toString());
        payDateDatePicker.setDate(parametersMap.get("PAY_DATE") == null ? null : (Date)parametersMap.get("PAY_DATE"));
        taxInvNoTextField.setText(parametersMap.get("TAX_INV_NO") == null ? null : (String)parametersMap.get("TAX_INV_NO"));
        remarkTextArea.setText(parametersMap.get("REMARK") == null ? null : (String)parametersMap.get("REMARK"));
        // REC_KEY goes through toString, so any value type is accepted here.
        redKeyTextField.setText(parametersMap.get("REC_KEY") == null ? null : parametersMap.get("REC_KEY").toString());
        recCurrAmtTextField.setText(parametersMap.get("REC_CURR_AMT") == null ? null : EpbSharedObjects.getAmountFormat().format((BigDecimal)parametersMap.get("REC_CURR_AMT")));
        recHomeAmtTextField.setText(parametersMap.get("REC_HOME_AMT") == null ? null : EpbSharedObjects.getAmountFormat().format((BigDecimal)parametersMap.get("REC_HOME_AMT")));
        // Setting CURR_AMT fires calculateAmt. HOME_AMT is written next, but the currency and rate
        // steps below fire the listeners again. The final home amount is therefore CURR_AMT ×
        // CURR_RATE after rounding, or blank when either is absent.
        currAmtTextField.setText(parametersMap.get("CURR_AMT") == null ? null : EpbSharedObjects.getAmountFormat().format((BigDecimal)parametersMap.get("CURR_AMT")));
        homeAmtTextField.setText(parametersMap.get("HOME_AMT") == null ? null : EpbSharedObjects.getAmountFormat().format((BigDecimal)parametersMap.get("HOME_AMT")));
        // LINE_STATUS_FLG is the one key that is not null-checked, so a missing entry throws
        // NullPointerException and aborts construction.
        statusFlgComboBox.setSelectedItem(parametersMap.get("LINE_STATUS_FLG").toString());
        // Selecting the currency fires selectCurrChanged, which writes today's rate for it.
        // CURR_RATE from the map is written only after that, so the stored rate is what remains.
        currIdComboBox.setSelectedItem(parametersMap.get("CURR_ID") == null ? null : parametersMap.get("CURR_ID").toString());
        currRateTextField.setText(parametersMap.get("CURR_RATE") == null ? null : EpbSharedObjects.getTaxRateFormat().format((BigDecimal)parametersMap.get("CURR_RATE")));
        payMethodTextField.setText(parametersMap.get("PAY_METHOD") == null ? null : (String)parametersMap.get("PAY_METHOD"));
        custIdTextField.setText(parametersMap.get("CUST_ID") == null ? null : (String)parametersMap.get("CUST_ID"));
        custNameTextField.setText(parametersMap.get("CUST_NAME") == null ? null : (String)parametersMap.get("CUST_NAME"));
        // Fills the name fields directly from the map codes, using the same lookups the code
        // fields' listeners use.
        termNameTextField.setText(getTermName(parametersMap.get("TERM_ID") == null ? null : (String)parametersMap.get("TERM_ID")));
        payMethodNameTextField.setText(getPaytypeName(parametersMap.get("PAY_METHOD") == null ? null : (String)parametersMap.get("PAY_METHOD")));
        
    }

    /**
     * Copies the caller's entries into the view's own map with putAll. applicationHome is assigned
     * first and the components are built next, because postInit and the listeners it fires need
     * both.
     */
    public SomasPaymentEditView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        this.applicationHome = applicationHome;
        this.parametersMap.putAll(parametersMap);
        initComponents();
        postInit();
    }

    /**
     * Returns false only after OK, whether from the button or the Enter key.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The flag is set before disposing, so it already holds the outcome once the container closes.
     */
    private void doOK() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Sets the flag back to true, so an OK followed by Cancel still reads as cancelled.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Creates every component, sets the design-time fonts, sizes, placeholder texts and names,
     * then arranges everything with GroupLayout. Several setName values repeat across components,
     * for example "itemRefTextField" and "taxRef2Label", so a name does not identify a single
     * component.
     */
    private void initComponents() {

        dummyLabel1 = new JLabel();
        payDateLabel = new JLabel();
        payDayLabel = new JLabel();
        termIdLabel = new JLabel();
        termIdTextField = new JTextField();
        lineNoLabel = new JLabel();
        lineNoTextField = new JTextField();
        redKeyLabel = new JLabel();
        redKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        payDayTextField = new JTextField();
        taxInvNoLabel = new JLabel();
        taxInvNoTextField = new JTextField();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        remarkLabel = new JLabel();
        recCurrAmtLabel = new JLabel();
        recCurrAmtTextField = new JTextField();
        recHomeAmtLabel = new JLabel();
        recHomeAmtTextField = new JTextField();
        currAmtLabel = new JLabel();
        currAmtTextField = new JTextField();
        homeAmtLabel = new JLabel();
        homeAmtTextField = new JTextField();
        statusFlgLabel = new JLabel();
        statusFlgComboBox = new GeneralSystemConstantComboBox();
        currIdLabel = new JLabel();
        currRateTextField = new JTextField();
        currIdComboBox = new GeneralSystemConstantComboBox();
        payDateDatePicker = new JXDatePicker();
        payMethodLabel = new JLabel();
        payMethodTextField = new JTextField();
        payMethodNameTextField = new JTextField();
        payMethodLovButton = new GeneralLovButton();
        custIdLabel = new JLabel();
        custIdTextField = new JTextField();
        custNameTextField = new JTextField();
        termNameTextField = new JTextField();
        termIdLovButton = new GeneralLovButton();

        // In java.awt.Font, style 1 is bold and 0 is plain, so labels are bold and input fields
        // plain throughout.
        payDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        payDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payDateLabel.setText("Pay Date:");
        payDateLabel.setMaximumSize(new Dimension(120, 23));
        payDateLabel.setMinimumSize(new Dimension(120, 23));
        payDateLabel.setName("payDateLabel");
        payDateLabel.setPreferredSize(new Dimension(120, 23));

        payDayLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        payDayLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payDayLabel.setText("Pay Day:");
        payDayLabel.setMaximumSize(new Dimension(120, 23));
        payDayLabel.setMinimumSize(new Dimension(120, 23));
        payDayLabel.setName("payDayLabel");
        payDayLabel.setPreferredSize(new Dimension(120, 23));

        termIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        termIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        termIdLabel.setText("Term ID:");
        termIdLabel.setName("permitNoLabel");
        termIdLabel.setPreferredSize(new Dimension(120, 23));

        termIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        termIdTextField.setName("docIdTextField");
        termIdTextField.setPreferredSize(new Dimension(120, 23));

        lineNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lineNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineNoLabel.setText("Line No:");
        lineNoLabel.setMaximumSize(new Dimension(120, 23));
        lineNoLabel.setMinimumSize(new Dimension(120, 23));
        lineNoLabel.setName("remarkLabel");
        lineNoLabel.setPreferredSize(new Dimension(120, 23));

        lineNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lineNoTextField.setName("docIdTextField");
        lineNoTextField.setPreferredSize(new Dimension(120, 23));

        redKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        redKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new Dimension(120, 23));
        redKeyLabel.setMinimumSize(new Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe");
        redKeyLabel.setPreferredSize(new Dimension(120, 23));

        // Read-only like the time stamp, received amounts, home amount, customer and name fields.
        // The home amount is filled by calculateAmt, and the name fields by the lookups.
        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        redKeyTextField.setName("redKeyTextField");
        redKeyTextField.setPreferredSize(new Dimension(150, 23));

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new Dimension(120, 23));
        timeStampLabel.setMinimumSize(new Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel");
        timeStampLabel.setPreferredSize(new Dimension(120, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        timeStampTextField.setName("timeStampTextField");
        timeStampTextField.setPreferredSize(new Dimension(150, 23));

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        payDayTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        payDayTextField.setMaximumSize(new Dimension(80, 23));
        payDayTextField.setMinimumSize(new Dimension(80, 23));
        payDayTextField.setName("itemRefTextField");
        payDayTextField.setPreferredSize(new Dimension(80, 23));

        taxInvNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        taxInvNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taxInvNoLabel.setText("Tax Inv No:");
        taxInvNoLabel.setMaximumSize(new Dimension(120, 23));
        taxInvNoLabel.setMinimumSize(new Dimension(120, 23));
        taxInvNoLabel.setName("taxRef2Label");
        taxInvNoLabel.setPreferredSize(new Dimension(120, 23));

        taxInvNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxInvNoTextField.setMaximumSize(new Dimension(80, 23));
        taxInvNoTextField.setMinimumSize(new Dimension(80, 23));
        taxInvNoTextField.setName("itemRefTextField");
        taxInvNoTextField.setPreferredSize(new Dimension(80, 23));

        remarkScrollPane.setName("remarkScrollPane");

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea");
        remarkScrollPane.setViewportView(remarkTextArea);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setName("remarkLabel");

        recCurrAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recCurrAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recCurrAmtLabel.setText("Rec Curr Amt:");
        recCurrAmtLabel.setMaximumSize(new Dimension(120, 23));
        recCurrAmtLabel.setMinimumSize(new Dimension(120, 23));
        recCurrAmtLabel.setName("taxRef2Label");
        recCurrAmtLabel.setPreferredSize(new Dimension(120, 23));

        recCurrAmtTextField.setEditable(false);
        recCurrAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        recCurrAmtTextField.setMaximumSize(new Dimension(80, 23));
        recCurrAmtTextField.setMinimumSize(new Dimension(80, 23));
        recCurrAmtTextField.setName("itemRefTextField");
        recCurrAmtTextField.setPreferredSize(new Dimension(80, 23));

        recHomeAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recHomeAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recHomeAmtLabel.setText("Rec Home Amt:");
        recHomeAmtLabel.setMaximumSize(new Dimension(120, 23));
        recHomeAmtLabel.setMinimumSize(new Dimension(120, 23));
        recHomeAmtLabel.setName("taxRef2Label");
        recHomeAmtLabel.setPreferredSize(new Dimension(120, 23));

        recHomeAmtTextField.setEditable(false);
        recHomeAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        recHomeAmtTextField.setMaximumSize(new Dimension(80, 23));
        recHomeAmtTextField.setMinimumSize(new Dimension(80, 23));
        recHomeAmtTextField.setName("itemRefTextField");
        recHomeAmtTextField.setPreferredSize(new Dimension(80, 23));

        currAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currAmtLabel.setText("Curr Amt:");
        currAmtLabel.setMaximumSize(new Dimension(120, 23));
        currAmtLabel.setMinimumSize(new Dimension(120, 23));
        currAmtLabel.setName("taxRef2Label");
        currAmtLabel.setPreferredSize(new Dimension(120, 23));

        currAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currAmtTextField.setMaximumSize(new Dimension(80, 23));
        currAmtTextField.setMinimumSize(new Dimension(80, 23));
        currAmtTextField.setName("itemRefTextField");
        currAmtTextField.setPreferredSize(new Dimension(80, 23));

        homeAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        homeAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        homeAmtLabel.setText("Home Amt:");
        homeAmtLabel.setMaximumSize(new Dimension(120, 23));
        homeAmtLabel.setMinimumSize(new Dimension(120, 23));
        homeAmtLabel.setName("taxRef2Label");
        homeAmtLabel.setPreferredSize(new Dimension(120, 23));

        homeAmtTextField.setEditable(false);
        homeAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        homeAmtTextField.setMaximumSize(new Dimension(80, 23));
        homeAmtTextField.setMinimumSize(new Dimension(80, 23));
        homeAmtTextField.setName("itemRefTextField");
        homeAmtTextField.setPreferredSize(new Dimension(80, 23));

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status Flg:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("cancelFlgLabel");
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        statusFlgComboBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgComboBox.setSpecifiedColName("TAX_TYPE");
        statusFlgComboBox.setSpecifiedTableName("EP_TAX");

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new Dimension(120, 23));
        currIdLabel.setMinimumSize(new Dimension(120, 23));
        currIdLabel.setName("currIdLabel");
        currIdLabel.setPreferredSize(new Dimension(120, 23));

        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        currRateTextField.setName("docIdTextField");
        currRateTextField.setPreferredSize(new Dimension(120, 23));

        currIdComboBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdComboBox.setSpecifiedColName("");
        currIdComboBox.setSpecifiedTableName("");

        payDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        payDateDatePicker.setName("payDateDatePicker");

        payMethodLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethodLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payMethodLabel.setText("Pay Method:");
        payMethodLabel.setName("userIdLabel");

        payMethodTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        payMethodTextField.setName("userIdTextField");

        payMethodNameTextField.setEditable(false);
        payMethodNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // Tied to payMethodTextField, so a value that reaches that field updates the pay method
        // name through the field's document listener.
        payMethodLovButton.setSpecifiedLovId("PAYTYPE");
        payMethodLovButton.setTextFieldForValueAtPosition1(payMethodTextField);

        custIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        custIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        custIdLabel.setText("Cust ID:");
        custIdLabel.setName("userIdLabel");

        custIdTextField.setEditable(false);
        custIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custIdTextField.setName("userIdTextField");

        custNameTextField.setEditable(false);
        custNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        termNameTextField.setEditable(false);
        termNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // Tied to termIdTextField in the same way, so the term name follows any value written
        // there.
        termIdLovButton.setSpecifiedLovId("TERM");
        termIdLovButton.setTextFieldForValueAtPosition1(termIdTextField);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The horizontal layout has two label-and-field column pairs. On the left, 120 px labels
        // sit beside 150 px fields, or beside an 80 + 2 + 68 px code-and-name pair that also
        // totals 150 px. An 18 px gap separates the right-hand pair. OK and Cancel sit at fixed
        // leading gaps of 192 and 284 px, and dummyLabel1 spans the full width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(currAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(homeAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 467, Short.MAX_VALUE).addGap(25, 25, 25)).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(homeAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(redKeyTextField, GroupLayout.DEFAULT_SIZE, 150, GroupLayout.PREFERRED_SIZE).addGroup(GroupLayout.Alignment.TRAILING, layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(lineNoTextField, GroupLayout.DEFAULT_SIZE, 150, GroupLayout.PREFERRED_SIZE).addGroup(layout.createSequentialGroup().addComponent(termIdTextField, GroupLayout.DEFAULT_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(termNameTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))).addComponent(statusFlgComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addComponent(currAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addComponent(termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(payDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(payDayLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(payMethodLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(taxInvNoLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(recCurrAmtLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(recHomeAmtLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addComponent(timeStampLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(recHomeAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addComponent(recCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)).addGap(25, 25, 25).addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(payDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addComponent(payDayTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addComponent(taxInvNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 150, GroupLayout.PREFERRED_SIZE)).addGap(0, 25, Short.MAX_VALUE))).addGroup(layout.createSequentialGroup().addComponent(payMethodTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(payMethodNameTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(payMethodLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)))))).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(192, 192, 192).addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addGap(284, 284, 284).addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))).addContainerGap(264, Short.MAX_VALUE)).addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, 626, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(custNameTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE).addContainerGap(342, Short.MAX_VALUE)));

        // Linked sizes give both buttons the width of the wider one, so the 60 px OK button grows
        // to Cancel's 78 px.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Rows are 23 px high with 2 px gaps, except 4 px before the status row and 18 px before
        // the buttons. The remark pane takes 69 px, three rows' worth. dummyLabel2 sits 111 px
        // down in a parallel branch, so it does not push the rows.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(dummyLabel1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(payDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(payDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(payDayLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(payDayTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(termNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(payMethodLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(payMethodTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(payMethodNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(payMethodLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(currAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(currAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(taxInvNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(taxInvNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(recCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(recCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(homeAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(homeAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(4, 4, 4).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(statusFlgComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(recHomeAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(recHomeAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(custNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(redKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(cancelButton).addComponent(okButton))).addGroup(layout.createSequentialGroup().addGap(111, 111, 111).addComponent(dummyLabel2))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // The two buttons are linked in height as well, so they match in both directions.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }                        

}
