/*
 * Shows one record's reference data for editing: four free-text references, a remark, four dates,
 * eight prices, and a read-only record key and time stamp. The constructor builds the components,
 * swaps their captions and button names for resource-bundle text, then fills them from a
 * caller-supplied map keyed by upper-case column names. The user leaves through OK or Cancel, by
 * button or by Enter/Escape, and each route sets the cancelled flag before handing off to the
 * inherited cleanUpAndDisposeContainer. Afterwards the caller checks isCancelled and reads values
 * back through the getters, which turn price text back into BigDecimal after stripping commas.
 */
package com.solrolin.app.cinvmas;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * State lives in the Swing components plus the cancelled flag, and the components are filled from
 * the map only once, in the constructor.
 */
public class CinvmasEditDialog extends View {

    private static final Log LOG = LogFactory.getLog(CinvmasEditDialog.class);
    
    /**
     * Field initializers run in declaration order, so this bundle must stay above okAction and
     * cancelAction, whose constructors read it. Moved below them, it would still be null there and
     * construction would fail with a NullPointerException. A missing ACTION_OK or ACTION_CANCEL
     * key also aborts construction, with a MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("cinvmas", BundleControl.getAppBundleControl());
    /**
     * Shared by the OK button and the Enter key binding set up in postInit, so both routes run
     * doOK. The bundle name passed here becomes the button's text once postInit calls setAction.
     */
    private final Action okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
        public void actionPerformed(ActionEvent e) {
            doOK();
        }
    };
    /**
     * Cancel counterpart of okAction, shared by the Cancel button and the Escape key binding, so
     * both routes run doCancel.
     */
    private final Action cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

        public void actionPerformed(ActionEvent e) {
            doCancel();
        }
    };
    /**
     * Starts true, and only doOK sets it false, so any exit that does not pass through doOK is
     * reported as cancelled.
     */
    private boolean cancelled = true;

    @Override
    public void cleanup() {
        
    }

    /**
     * Each getter from here to getRefDate4 reads the live component on every call rather than a
     * stored copy. It returns whatever the user left in the form, including edits made before
     * pressing Cancel, so check isCancelled before using the values.
     */
    public String getRef1() {
        return ref1TextField.getText();
    }

    public String getRef2() {
        return ref2TextField.getText();
    }

    public String getRef3() {
        return ref3TextField.getText();
    }

    public String getRef4() {
        return ref4TextField.getText();
    }

    /**
     * The remark area can hold several lines, and its text comes back with the line breaks as
     * typed.
     */
    public String getRemark() {
        return remarkTextArea.getText();
    }

    /**
     * JXDatePicker returns null when no date is chosen, so a cleared picker comes back as null
     * rather than as a default date.
     */
    public Date getRefDate1() {
        return refDate1DatePicker.getDate();
    }

    public Date getRefDate2() {
        return refDate2DatePicker.getDate();
    }

    public Date getRefDate3() {
        return refDate3DatePicker.getDate();
    }

    public Date getRefDate4() {
        return refDate4DatePicker.getDate();
    }

    /**
     * Empty text means no price and yields null. Otherwise every comma is removed before parsing,
     * so "1,234.50" becomes "1234.50" and returns 1234.50 with scale 2. Any other non-numeric
     * content, such as a leading space or a currency sign, makes the BigDecimal constructor throw
     * NumberFormatException, which reaches the caller unhandled.
     */
    public BigDecimal getRefPrice1() {
        return refPrice1TextField.getText() != null && refPrice1TextField.getText().length() != 0 ? new BigDecimal(refPrice1TextField.getText().replaceAll(",", "")) : null;
    }

    /**
     * Same parse as getRefPrice1 for the second price field: empty gives null, commas are dropped,
     * and anything else unparsable throws NumberFormatException.
     */
    public BigDecimal getRefPrice2() {
        return refPrice2TextField.getText() != null && refPrice2TextField.getText().length() != 0 ? new BigDecimal(refPrice2TextField.getText().replaceAll(",", "")) : null;
    }

    /**
     * Like getRefPrice1: "12,000" parses to 12000, and an empty field gives null.
     */
    public BigDecimal getRefPrice3() {
        return refPrice3TextField.getText() != null && refPrice3TextField.getText().length() != 0 ? new BigDecimal(refPrice3TextField.getText().replaceAll(",", "")) : null;
    }

    /**
     * Like getRefPrice1: "0.75" parses to 0.75 with scale 2, and "abc" throws
     * NumberFormatException.
     */
    public BigDecimal getRefPrice4() {
        return refPrice4TextField.getText() != null && refPrice4TextField.getText().length() != 0 ? new BigDecimal(refPrice4TextField.getText().replaceAll(",", "")) : null;
    }
    /**
     * First of the right-hand column of prices (5 to 8). The parse is unchanged, so "1,000,000"
     * loses both commas and becomes 1000000.
     */
    public BigDecimal getRefPrice5() {
        return refPrice5TextField.getText() != null && refPrice5TextField.getText().length() != 0 ? new BigDecimal(refPrice5TextField.getText().replaceAll(",", "")) : null;
    }

    /**
     * Same empty-to-null and comma-stripping rule as getRefPrice1, applied to the sixth price
     * field.
     */
    public BigDecimal getRefPrice6() {
        return refPrice6TextField.getText() != null && refPrice6TextField.getText().length() != 0 ? new BigDecimal(refPrice6TextField.getText().replaceAll(",", "")) : null;
    }

    /**
     * Same rule for the seventh field. A lone "," strips to an empty string, which BigDecimal
     * rejects with NumberFormatException.
     */
    public BigDecimal getRefPrice7() {
        return refPrice7TextField.getText() != null && refPrice7TextField.getText().length() != 0 ? new BigDecimal(refPrice7TextField.getText().replaceAll(",", "")) : null;
    }

    /**
     * Same rule for the eighth and last price field.
     */
    public BigDecimal getRefPrice8() {
        return refPrice8TextField.getText() != null && refPrice8TextField.getText().length() != 0 ? new BigDecimal(refPrice8TextField.getText().replaceAll(",", "")) : null;
    }
    
    /**
     * Runs once from the constructor, after initComponents, because it dereferences the buttons
     * and labels created there. It wires the shared actions to the buttons and keys, then replaces
     * each caption set in initComponents with bundle text.
     */
    private void postInit() {
        // setAction also takes the action's name as the button text, replacing the "OK" and
        // "Cancel" set in initComponents.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // The string "enter" only links the input-map entry to the action-map entry, so both lines
        // must use the same key or the keystroke does nothing. KEY_STROKE_ENTER and
        // KEY_STROKE_ESCAPE are inherited from View.
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", okAction);
        // Escape maps to the same cancelAction object as the Cancel button, so the key and the
        // button cannot behave differently.
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);
        // Each getString throws MissingResourceException if its key is absent from the cinvmas
        // bundle, which aborts construction. Any caption key added here needs a matching bundle
        // entry.
        ref1Label.setText(bundle.getString("LABEL_REF1"));
        ref2Label.setText(bundle.getString("LABEL_REF2"));
        ref3Label.setText(bundle.getString("LABEL_REF3"));
        ref4Label.setText(bundle.getString("LABEL_REF4"));
        remarkLabel.setText(bundle.getString("LABEL_REMARK"));
        refDate1Label.setText(bundle.getString("LABEL_REF_DATE1"));
        refDate2Label.setText(bundle.getString("LABEL_REF_DATE2"));
        refDate3Label.setText(bundle.getString("LABEL_REF_DATE3"));
        refDate4Label.setText(bundle.getString("LABEL_REF_DATE4"));
        refPrice1Label.setText(bundle.getString("LABEL_REF_PRICE1"));
        refPrice2Label.setText(bundle.getString("LABEL_REF_PRICE2"));
        refPrice3Label.setText(bundle.getString("LABEL_REF_PRICE3"));
        refPrice4Label.setText(bundle.getString("LABEL_REF_PRICE4"));
        refPrice5Label.setText(bundle.getString("LABEL_REF_PRICE5"));
        refPrice6Label.setText(bundle.getString("LABEL_REF_PRICE6"));
        refPrice7Label.setText(bundle.getString("LABEL_REF_PRICE7"));
        refPrice8Label.setText(bundle.getString("LABEL_REF_PRICE8"));
        // The record-key caption comes from LABEL_REC_KEY, matching the REC_KEY map entry shown in
        // redKeyTextField.
        redKeyLabel.setText(bundle.getString("LABEL_REC_KEY"));
        timeStampLabel.setText(bundle.getString("LABEL_TIME_STAMP"));
       
    }

    /**
     * Copies the map into the components, and a key that is missing or mapped to null leaves its
     * component empty. Each value is cast to the type its component needs: String for REF1–REF4,
     * REMARK and TIME_STAMP; Date for REF_DATE1–4; BigDecimal for REF_PRICE1–8. A value of any
     * other type throws ClassCastException. REC_KEY is the only entry that accepts any type, and a
     * null map throws NullPointerException on the first lookup.
     */
    private void defValue(Map<String, Object> parametersMap) {
        // setText(null) on a text field leaves it empty, so the null branch clears the field
        // rather than showing "null".
        ref1TextField.setText(parametersMap.get("REF1") == null ? null : (String) parametersMap.get("REF1"));
        ref2TextField.setText(parametersMap.get("REF2") == null ? null : (String) parametersMap.get("REF2"));
        ref3TextField.setText(parametersMap.get("REF3") == null ? null : (String) parametersMap.get("REF3"));
        ref4TextField.setText(parametersMap.get("REF4") == null ? null : (String) parametersMap.get("REF4"));
        // REMARK goes to the multi-line area, and any line breaks in the value are kept.
        remarkTextArea.setText(parametersMap.get("REMARK") == null ? null : (String) parametersMap.get("REMARK"));
        // A null Date clears the picker, so getRefDate1 later returns null for it.
        refDate1DatePicker.setDate(parametersMap.get("REF_DATE1") == null ? null : (Date) parametersMap.get("REF_DATE1"));
        refDate2DatePicker.setDate(parametersMap.get("REF_DATE2") == null ? null : (Date) parametersMap.get("REF_DATE2"));
        refDate3DatePicker.setDate(parametersMap.get("REF_DATE3") == null ? null : (Date) parametersMap.get("REF_DATE3"));
        refDate4DatePicker.setDate(parametersMap.get("REF_DATE4") == null ? null : (Date) parametersMap.get("REF_DATE4"));
        // Prices are shown through the shared unit-price format, and getRefPrice1 parses the text
        // back after stripping commas. The format's output must therefore parse that way, or
        // reading back an unchanged price throws. For example, if the format renders 1234.5 as
        // "1,234.5000", the getter returns 1234.5000.
        refPrice1TextField.setText(parametersMap.get("REF_PRICE1") == null ? null : EpbSharedObjects.getUnitPriceFormat().format((BigDecimal)parametersMap.get("REF_PRICE1")));
        refPrice2TextField.setText(parametersMap.get("REF_PRICE2") == null ? null : EpbSharedObjects.getUnitPriceFormat().format((BigDecimal)parametersMap.get("REF_PRICE2")));
        refPrice3TextField.setText(parametersMap.get("REF_PRICE3") == null ? null : EpbSharedObjects.getUnitPriceFormat().format((BigDecimal)parametersMap.get("REF_PRICE3")));
        refPrice4TextField.setText(parametersMap.get("REF_PRICE4") == null ? null : EpbSharedObjects.getUnitPriceFormat().format((BigDecimal)parametersMap.get("REF_PRICE4")));
        refPrice5TextField.setText(parametersMap.get("REF_PRICE5") == null ? null : EpbSharedObjects.getUnitPriceFormat().format((BigDecimal)parametersMap.get("REF_PRICE5")));
        refPrice6TextField.setText(parametersMap.get("REF_PRICE6") == null ? null : EpbSharedObjects.getUnitPriceFormat().format((BigDecimal)parametersMap.get("REF_PRICE6")));
        refPrice7TextField.setText(parametersMap.get("REF_PRICE7") == null ? null : EpbSharedObjects.getUnitPriceFormat().format((BigDecimal)parametersMap.get("REF_PRICE7")));
        refPrice8TextField.setText(parametersMap.get("REF_PRICE8") == null ? null : EpbSharedObjects.getUnitPriceFormat().format((BigDecimal)parametersMap.get("REF_PRICE8")));
        // TIME_STAMP must already be a String, so a Date or Timestamp here fails the cast. The
        // field is read-only and no getter returns it.
        timeStampTextField.setText(parametersMap.get("TIME_STAMP") == null ? null : (String) parametersMap.get("TIME_STAMP"));
        // REC_KEY goes through toString, so a numeric key such as 1001 shows as "1001". No getter
        // reads it back.
        redKeyTextField.setText(parametersMap.get("REC_KEY")==null?null:parametersMap.get("REC_KEY").toString());
}

    /**
     * Creates new form CinvmasEditDialog
     */
    public CinvmasEditDialog(Map<String, Object> parametersMap) {
        // initComponents must run first, since postInit and defValue both dereference the
        // components it creates. Calling either one earlier would throw NullPointerException.
        initComponents();
        postInit();
        defValue(parametersMap);
    }

    /**
     * True unless doOK has run, and only the OK button or the Enter key triggers doOK.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The flag is set before the inherited cleanUpAndDisposeContainer call, so any code run during
     * that call that reads isCancelled already sees false.
     */
    private void doOK() {
        this.cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Sets true explicitly rather than relying on the initial value, so the flag reflects
     * whichever of doOK and doCancel ran last.
     */
    private void doCancel() {
        this.cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // dummyLabel1 and dummyLabel2 get no text or settings here; the layout uses them only as
        // stretchable fillers.
        dummyLabel1 = new javax.swing.JLabel();
        refPrice1Label = new javax.swing.JLabel();
        refPrice1TextField = new javax.swing.JTextField();
        ref1Label = new javax.swing.JLabel();
        ref1TextField = new javax.swing.JTextField();
        redKeyLabel = new javax.swing.JLabel();
        redKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dummyLabel2 = new javax.swing.JLabel();
        refPrice2Label = new javax.swing.JLabel();
        refPrice2TextField = new javax.swing.JTextField();
        refPrice3Label = new javax.swing.JLabel();
        refPrice3TextField = new javax.swing.JTextField();
        refPrice4Label = new javax.swing.JLabel();
        refPrice4TextField = new javax.swing.JTextField();
        refPrice5Label = new javax.swing.JLabel();
        refPrice5TextField = new javax.swing.JTextField();
        refPrice6TextField = new javax.swing.JTextField();
        refPrice6Label = new javax.swing.JLabel();
        refPrice7TextField = new javax.swing.JTextField();
        refPrice7Label = new javax.swing.JLabel();
        refPrice8TextField = new javax.swing.JTextField();
        refPrice8Label = new javax.swing.JLabel();
        refDate1DatePicker = new org.jdesktop.swingx.JXDatePicker();
        refDate1Label = new javax.swing.JLabel();
        refDate2Label = new javax.swing.JLabel();
        refDate2DatePicker = new org.jdesktop.swingx.JXDatePicker();
        refDate3Label = new javax.swing.JLabel();
        refDate3DatePicker = new org.jdesktop.swingx.JXDatePicker();
        refDate4Label = new javax.swing.JLabel();
        refDate4DatePicker = new org.jdesktop.swingx.JXDatePicker();
        ref2TextField = new javax.swing.JTextField();
        ref2Label = new javax.swing.JLabel();
        ref3TextField = new javax.swing.JTextField();
        ref3Label = new javax.swing.JLabel();
        ref4TextField = new javax.swing.JTextField();
        ref4Label = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        remarkLabel = new javax.swing.JLabel();

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN, so captions are bold and input fields
        // plain. Captions are trailing-aligned and fixed at 120×23, so each one ends flush against
        // its field.
        refPrice1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refPrice1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // Initial caption only; postInit replaces it with LABEL_REF_PRICE1, as it does for every
        // caption set in this method.
        refPrice1Label.setText("Ref Price1:");
        refPrice1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        refPrice1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        refPrice1Label.setName("refPrice1Label"); // NOI18N
        refPrice1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        // The 80-pixel sizes set here are overridden by the layout. It fixes each price field at
        // 150 pixels wide by passing PREFERRED_SIZE as both minimum and maximum, with 150 as the
        // preferred width.
        refPrice1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        refPrice1TextField.setMaximumSize(new java.awt.Dimension(80, 23));
        refPrice1TextField.setMinimumSize(new java.awt.Dimension(80, 23));
        refPrice1TextField.setName("refPrice1TextField"); // NOI18N
        refPrice1TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        // Reference captions follow the same bold, trailing, 120×23 pattern as the price captions,
        // and postInit later replaces "Ref1:" with LABEL_REF1.
        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Ref1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("remarkLabel"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        // Reference fields set only a preferred size. The layout gives them their default minimum
        // and 150 as both preferred and maximum, so they can shrink below 150 but never grow past
        // it.
        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setName("docIdTextField"); // NOI18N
        ref1TextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // Caption for the record key; postInit replaces "REC_KEY:" with LABEL_REC_KEY.
        redKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        redKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Not editable, because the record key is display-only and no getter reads it back.
        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        // The preferred width of 150 matches the 150 the layout asks for, so this field keeps its
        // size.
        redKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Read-only like the record key; defValue fills it from TIME_STAMP, and nothing reads it
        // afterwards.
        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Replaced by the ACTION_OK name when postInit calls setAction.
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // Prices 2 to 8 repeat the refPrice1 settings exactly. A change to one price caption's or
        // field's font or size has to be repeated across all eight to keep the grid even.
        refPrice2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refPrice2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refPrice2Label.setText("Ref Price2:");
        refPrice2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        refPrice2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        refPrice2Label.setName("refPrice1Label"); // NOI18N
        refPrice2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        refPrice2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        refPrice2TextField.setMaximumSize(new java.awt.Dimension(80, 23));
        refPrice2TextField.setMinimumSize(new java.awt.Dimension(80, 23));
        refPrice2TextField.setName("refPrice1TextField"); // NOI18N
        refPrice2TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        refPrice3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refPrice3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refPrice3Label.setText("Ref Price3:");
        refPrice3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        refPrice3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        refPrice3Label.setName("refPrice1Label"); // NOI18N
        refPrice3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        refPrice3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        refPrice3TextField.setMaximumSize(new java.awt.Dimension(80, 23));
        refPrice3TextField.setMinimumSize(new java.awt.Dimension(80, 23));
        refPrice3TextField.setName("refPrice1TextField"); // NOI18N
        refPrice3TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        refPrice4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refPrice4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refPrice4Label.setText("Ref Price4:");
        refPrice4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        refPrice4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        refPrice4Label.setName("refPrice1Label"); // NOI18N
        refPrice4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        refPrice4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        refPrice4TextField.setMaximumSize(new java.awt.Dimension(80, 23));
        refPrice4TextField.setMinimumSize(new java.awt.Dimension(80, 23));
        refPrice4TextField.setName("refPrice1TextField"); // NOI18N
        refPrice4TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        refPrice5Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refPrice5Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refPrice5Label.setText("Ref Price5:");
        refPrice5Label.setMaximumSize(new java.awt.Dimension(120, 23));
        refPrice5Label.setMinimumSize(new java.awt.Dimension(120, 23));
        refPrice5Label.setName("refPrice1Label"); // NOI18N
        refPrice5Label.setPreferredSize(new java.awt.Dimension(120, 23));

        refPrice5TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        refPrice5TextField.setMaximumSize(new java.awt.Dimension(80, 23));
        refPrice5TextField.setMinimumSize(new java.awt.Dimension(80, 23));
        refPrice5TextField.setName("refPrice1TextField"); // NOI18N
        refPrice5TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        // The order in which components are configured in this method does not affect where they
        // appear; only the group structure below decides their position.
        refPrice6TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        refPrice6TextField.setMaximumSize(new java.awt.Dimension(80, 23));
        refPrice6TextField.setMinimumSize(new java.awt.Dimension(80, 23));
        refPrice6TextField.setName("refPrice1TextField"); // NOI18N
        refPrice6TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        refPrice6Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refPrice6Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refPrice6Label.setText("Ref Price6:");
        refPrice6Label.setMaximumSize(new java.awt.Dimension(120, 23));
        refPrice6Label.setMinimumSize(new java.awt.Dimension(120, 23));
        refPrice6Label.setName("refPrice1Label"); // NOI18N
        refPrice6Label.setPreferredSize(new java.awt.Dimension(120, 23));

        refPrice7TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        refPrice7TextField.setMaximumSize(new java.awt.Dimension(80, 23));
        refPrice7TextField.setMinimumSize(new java.awt.Dimension(80, 23));
        refPrice7TextField.setName("refPrice1TextField"); // NOI18N
        refPrice7TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        refPrice7Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refPrice7Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refPrice7Label.setText("Ref Price7:");
        refPrice7Label.setMaximumSize(new java.awt.Dimension(120, 23));
        refPrice7Label.setMinimumSize(new java.awt.Dimension(120, 23));
        refPrice7Label.setName("refPrice1Label"); // NOI18N
        refPrice7Label.setPreferredSize(new java.awt.Dimension(120, 23));

        refPrice8TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        refPrice8TextField.setMaximumSize(new java.awt.Dimension(80, 23));
        refPrice8TextField.setMinimumSize(new java.awt.Dimension(80, 23));
        refPrice8TextField.setName("refPrice1TextField"); // NOI18N
        refPrice8TextField.setPreferredSize(new java.awt.Dimension(80, 23));

        refPrice8Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refPrice8Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refPrice8Label.setText("Ref Price8:");
        refPrice8Label.setMaximumSize(new java.awt.Dimension(120, 23));
        refPrice8Label.setMinimumSize(new java.awt.Dimension(120, 23));
        refPrice8Label.setName("refPrice1Label"); // NOI18N
        refPrice8Label.setPreferredSize(new java.awt.Dimension(120, 23));

        // Date pickers get only a font here; their height comes from the fixed 23 pixels in the
        // vertical layout.
        refDate1DatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        refDate1DatePicker.setName("refDate1DatePicker"); // NOI18N

        refDate1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refDate1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refDate1Label.setText("Ref Date1:");
        refDate1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        refDate1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        refDate1Label.setName("refDate1Label"); // NOI18N
        refDate1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        // Date captions 2 to 4 repeat refDate1Label's settings, and their position comes from the
        // nested date groups in the vertical layout.
        refDate2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refDate2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refDate2Label.setText("Ref Date2:");
        refDate2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        refDate2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        refDate2Label.setName("refDate1Label"); // NOI18N
        refDate2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        refDate2DatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        refDate2DatePicker.setName("refDate1DatePicker"); // NOI18N

        refDate3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refDate3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refDate3Label.setText("Ref Date3:");
        refDate3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        refDate3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        refDate3Label.setName("refDate1Label"); // NOI18N
        refDate3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        refDate3DatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        refDate3DatePicker.setName("refDate1DatePicker"); // NOI18N

        refDate4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refDate4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refDate4Label.setText("Ref Date4:");
        refDate4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        refDate4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        refDate4Label.setName("refDate1Label"); // NOI18N
        refDate4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        refDate4DatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        refDate4DatePicker.setName("refDate1DatePicker"); // NOI18N

        // The ref2 to ref4 fields copy ref1TextField's settings: a plain font and a 120-pixel
        // preferred width that the layout raises to 150.
        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setName("docIdTextField"); // NOI18N
        ref2TextField.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Ref2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("remarkLabel"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setName("docIdTextField"); // NOI18N
        ref3TextField.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Ref3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("remarkLabel"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setName("docIdTextField"); // NOI18N
        ref4TextField.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Ref4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("remarkLabel"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // Twenty columns by three rows sets the area's own preferred size, but the layout fixes
        // the surrounding scroll pane at 434×69, so longer remarks scroll inside that box.
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        // The text area sits inside the scroll pane, and only the scroll pane is added to the
        // layout, never remarkTextArea directly.
        remarkScrollPane.setViewportView(remarkTextArea);

        // The remark caption sets no fixed size, but the layout still holds it at 120 wide and 23
        // high, in line with the other captions.
        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setName("remarkLabel"); // NOI18N

        // The rows pair price1 with price5, price2 with price6, price3 with price7 and price4 with
        // price8, then date1 with date3, date2 with date4, ref1 with ref3 and ref2 with ref4.
        // Below these come the remark across both columns, then the record key beside the time
        // stamp, then OK beside Cancel.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The left column holds OK, the record key, dates 1–2, prices 1–4 and refs 1–2. An
        // UNRELATED gap separates it from the right column, which holds Cancel, prices 5–8, dates
        // 3–4, the time stamp and refs 3–4, and the remark row runs beneath both. GroupLayout
        // needs every component in both the horizontal and the vertical groups, so moving a field
        // means editing both.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(redKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(redKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(refDate1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(refDate1DatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(refPrice1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(refPrice1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(refPrice2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(refPrice2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(refPrice3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(refPrice3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(refPrice4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(refPrice4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(refDate2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(refDate2DatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(ref1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(ref2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(refPrice8Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refPrice8TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(refDate3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refDate3DatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(refDate4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refDate4DatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(43, 43, 43)
                        .addComponent(dummyLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(refPrice5Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refPrice5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(refPrice6Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refPrice6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(refPrice7Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refPrice7TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(ref3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(ref4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap())))
            .addGroup(layout.createSequentialGroup()
                .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 434, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Linking makes both buttons as wide as the wider preferred width, so OK's 60 and Cancel's
        // 78 both become 78.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, okButton});

        // Vertically, each row is a center-aligned group of 23-pixel components, with 2-pixel gaps
        // between rows. The date rows nest in a LEADING group so that dates 1–2 and 3–4 stay side
        // by side. dummyLabel2 sits in a separate parallel branch 111 pixels down and takes no
        // part in the row order.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(dummyLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(refPrice1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(refPrice1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(refPrice5Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(refPrice5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(refPrice2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(refPrice2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(refPrice6Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(refPrice6TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(refPrice3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(refPrice3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(refPrice7Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(refPrice7TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(refPrice4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(refPrice4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(refPrice8Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(refPrice8TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(refDate1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(refDate1DatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(refDate2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(refDate2DatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(refDate3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(refDate3DatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(refDate4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(refDate4DatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(redKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(redKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(cancelButton)
                            .addComponent(okButton)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(111, 111, 111)
                        .addComponent(dummyLabel2)))
                .addContainerGap(12, Short.MAX_VALUE))
        );

        // The matching vertical link gives both buttons the same height.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, okButton});

    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    /**
     * Empty labels used only as fillers that absorb spare width, and kept private, unlike the form
     * fields.
     */
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    /**
     * The buttons stay private and are driven only through the actions postInit attaches.
     */
    private javax.swing.JButton okButton;
    /**
     * These components are public, so outside code can read or set them directly. Values written
     * that way skip defValue's formatting, and values read that way skip the getters' comma
     * stripping and empty-to-null rule.
     */
    public javax.swing.JLabel redKeyLabel;
    public javax.swing.JTextField redKeyTextField;
    public javax.swing.JLabel ref1Label;
    public javax.swing.JTextField ref1TextField;
    public javax.swing.JLabel ref2Label;
    public javax.swing.JTextField ref2TextField;
    public javax.swing.JLabel ref3Label;
    public javax.swing.JTextField ref3TextField;
    public javax.swing.JLabel ref4Label;
    public javax.swing.JTextField ref4TextField;
    /**
     * SwingX date pickers; getRefDate1 to getRefDate4 read them through getDate.
     */
    public org.jdesktop.swingx.JXDatePicker refDate1DatePicker;
    public javax.swing.JLabel refDate1Label;
    public org.jdesktop.swingx.JXDatePicker refDate2DatePicker;
    public javax.swing.JLabel refDate2Label;
    public org.jdesktop.swingx.JXDatePicker refDate3DatePicker;
    public javax.swing.JLabel refDate3Label;
    public org.jdesktop.swingx.JXDatePicker refDate4DatePicker;
    public javax.swing.JLabel refDate4Label;
    public javax.swing.JLabel refPrice1Label;
    public javax.swing.JTextField refPrice1TextField;
    public javax.swing.JLabel refPrice2Label;
    public javax.swing.JTextField refPrice2TextField;
    public javax.swing.JLabel refPrice3Label;
    public javax.swing.JTextField refPrice3TextField;
    public javax.swing.JLabel refPrice4Label;
    public javax.swing.JTextField refPrice4TextField;
    public javax.swing.JLabel refPrice5Label;
    public javax.swing.JTextField refPrice5TextField;
    public javax.swing.JLabel refPrice6Label;
    public javax.swing.JTextField refPrice6TextField;
    public javax.swing.JLabel refPrice7Label;
    public javax.swing.JTextField refPrice7TextField;
    public javax.swing.JLabel refPrice8Label;
    public javax.swing.JTextField refPrice8TextField;
    public javax.swing.JLabel remarkLabel;
    /**
     * Wraps remarkTextArea; getRemark reads the text area, not the pane.
     */
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextArea remarkTextArea;
    /**
     * Time-stamp caption and field, shown on the same row as the record key.
     */
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    // End of variables declaration//GEN-END:variables
}
