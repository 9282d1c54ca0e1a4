/*
 * Shows a panel for one stock item's store-level settings and hands the edited values back to the
 * caller. The constructor copies the caller's parameter map and builds the Swing components.
 * postInit then binds OK and Cancel to the buttons and to Enter and Escape, sets localized
 * captions, and fills every field from the map through defValue. Afterwards the caller asks
 * isCancelled whether OK passed validation, and reads each field through the getters. The getters
 * parse the five quantity fields into BigDecimal after removing commas. doOK and doCancel share
 * the cancelled flag, and each closes the container through View's cleanUpAndDisposeContainer.
 */
package com.solrolin.app.storelevel;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A View whose identifying fields are read-only: store, stock id, the five attributes, record key
 * and time stamp. Position, the update check box and the five quantity fields accept input.
 */
public class InvStoreAttrView extends View {

    private static final Log LOG = LogFactory.getLog(InvStoreAttrView.class);
    /**
     * Must stay above okAction and cancelAction because instance initializers run in source order.
     * Both actions read their captions from this bundle while being built; declared below them, it
     * would still be null and construction would throw.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("storelevel", BundleControl.getAppBundleControl());
    /**
     * Bound to okButton and to the Enter key in postInit, so both paths run the same checks in
     * doOK.
     */
    private final Action okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

        public void actionPerformed(ActionEvent e) {
            doOK();
        }
    };
    /**
     * Bound to cancelButton and to the Escape key in postInit, so both close the form without
     * validation.
     */
    private final Action cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

        public void actionPerformed(ActionEvent e) {
            doCancel();
        }
    };

    /**
     * Steps run in a fixed order: the map is copied before anything reads it, and initComponents
     * must create the components before postInit sets actions, captions and values on them. The
     * entries are copied with putAll into this view's own map, so later changes to the caller's
     * map do not reach the form.
     */
    public InvStoreAttrView(Map<String, Object> parametersMap) {
        this.parametersMap.putAll(parametersMap);
        initComponents();
        postInit();
    }

    /**
     * Nothing is released here; closing is done by doOK and doCancel through
     * cleanUpAndDisposeContainer.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Reads false only after doOK has passed every check. The flag starts true, so a form closed
     * any other way reports as cancelled.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns the text defValue took from STORE_ID; the field is not editable, so this echoes the
     * input.
     */
    public String getStoreId() {
        return this.storeIdTextField.getText();
    }

    /**
     * Maps the check box to a one-letter flag: ticked gives 'Y' and clear gives 'N'. defValue does
     * the reverse, ticking the box only for 'Y'.
     */
    public Character getUpdateFlg() {
        return updateFlgCheckBox.isSelected() ? new Character('Y') : new Character('N');
    }

    /**
     * Read-only field, so this returns the STK_ID text set by defValue.
     */
    public String getStkId() {
        return stkIdTextField.getText();
    }

    /**
     * The five attribute getters return their read-only fields' text as filled from STKATTR1 to
     * STKATTR5.
     */
    public String getStkattr1() {
        return stkattr1TextField.getText();
    }

    public String getStkattr2() {
        return stkattr2TextField.getText();
    }

    public String getStkattr3() {
        return stkattr3TextField.getText();
    }

    public String getStkattr4() {
        return stkattr4TextField.getText();
    }

    public String getStkattr5() {
        return stkattr5TextField.getText();
    }

    /**
     * Position is editable, so this returns whatever the user typed, which may be an empty string.
     */
    public String getPosition() {
        return positionTextField.getText();
    }

    /**
     * Empty text gives null rather than zero, so a cleared field can be told apart from 0. Commas
     * are removed before parsing: "1,250.50" becomes "1250.50" and then the BigDecimal 1250.50.
     * Text that is not a number makes the constructor throw NumberFormatException; after a
     * successful OK, doOK's checks have already ruled that out.
     */
    public BigDecimal getMinStkLevel() {
        return ((minStkLevelTextField.getText() == null) || (minStkLevelTextField.getText().length() == 0))
                ? null : new BigDecimal(minStkLevelTextField.getText().replaceAll(",", "")); // NOI18N
    }

    /**
     * Same rule as getMinStkLevel for the max stock level field: empty gives null, commas are
     * stripped, then the text is parsed.
     */
    public BigDecimal getMaxStkLevel() {
        return ((maxStkLevelTextField.getText() == null) || (maxStkLevelTextField.getText().length() == 0))
                ? null : new BigDecimal(maxStkLevelTextField.getText().replaceAll(",", "")); // NOI18N
    }

    /**
     * Same null-for-empty and comma-stripping rule, applied to the reorder level field.
     */
    public BigDecimal getReorderLevel() {
        return ((reorderLevelTextField.getText() == null) || (reorderLevelTextField.getText().length() == 0))
                ? null : new BigDecimal(reorderLevelTextField.getText().replaceAll(",", "")); // NOI18N
    }

    /**
     * Same null-for-empty and comma-stripping rule, applied to the min trigger quantity field.
     */
    public BigDecimal getMinTrigerQty() {
        return ((minTrigerQtyTextField.getText() == null) || (minTrigerQtyTextField.getText().length() == 0))
                ? null : new BigDecimal(minTrigerQtyTextField.getText().replaceAll(",", "")); // NOI18N
    }

    /**
     * Same null-for-empty and comma-stripping rule, applied to the min order quantity field.
     */
    public BigDecimal getMinOrderQty() {
        return ((minOrderQtyTextField.getText() == null) || (minOrderQtyTextField.getText().length() == 0))
                ? null : new BigDecimal(minOrderQtyTextField.getText().replaceAll(",", "")); // NOI18N
    }

    /**
     * Runs once from the constructor, after initComponents. Its last step fills the fields from
     * the map, so those values replace any text written to the fields earlier in this method.
     */
    private void postInit() {
        // setAction also replaces the button text set in initComponents with the action's bundle
        // caption.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);

        // Enter and Escape go through the View's input and action maps to the same two actions as
        // the buttons. Keyboard and mouse therefore validate and close the form in the same way.
        getInputMap().put(KEY_STROKE_ENTER, "enter"); // NOI18N
        getActionMap().put("enter", okAction); // NOI18N
        getInputMap().put(KEY_STROKE_ESCAPE, "escape"); // NOI18N
        getActionMap().put("escape", cancelAction); // NOI18N

        // Replaces the design-time captions with entries from the storelevel bundle; a key missing
        // from the bundle makes getString throw MissingResourceException.
        storeIdLabel.setText(bundle.getString("LABEL_STORE_ID")); // NOI18N
        stkIdLabel.setText(bundle.getString("LABEL_STK_ID")); // NOI18N
        stkattr1Label.setText(bundle.getString("LABEL_STKATTR1")); // NOI18N
        stkattr2Label.setText(bundle.getString("LABEL_STKATTR2"));
        stkattr3Label.setText(bundle.getString("LABEL_STKATTR3")); // NOI18N
        stkattr4Label.setText(bundle.getString("LABEL_STKATTR4")); // NOI18N
        stkattr5Label.setText(bundle.getString("LABEL_STKATTR5")); // NOI18N
        updateFlgLabel.setText(bundle.getString("LABEL_UPDATE_FLG")); // NOI18N
        redKeyLabel.setText(bundle.getString("LABEL_REC_KEY")); // NOI18N
        timeStampLabel.setText(bundle.getString("LABEL_TIME_STAMP")); // NOI18N

        // The position and stock-level captions come from the same bundle, under their own keys.
        positionLabel.setText(bundle.getString("LABEL_POSITION")); // NOI18N
        minStkLevelLabel.setText(bundle.getString("LABEL_MIN_STK_LEVEL")); // NOI18N
        maxStkLevelLabel.setText(bundle.getString("LABEL_MAX_STK_LEVEL")); // NOI18N
        reorderLevelTextField.setText(bundle.getString("LABEL_MIN_ORDER_QTY")); // NOI18N
        minTrigerQtyTextField.setText(bundle.getString("LABEL_MIN_TRIGER_QTY"));
        minOrderQtyTextField.setText(bundle.getString("LABEL_MIN_ORDER_QTY")); // NOI18N

        customizeUI();
        setupTriggers();

        // Runs last, so the fields show the map's values once all other setup is done.
        defValue(parametersMap);
    }

    private void customizeUI() {
    }

    private void setupTriggers() {
    }

    /**
     * Every key is optional; an absent or null entry passes null to setText for its field. A
     * present entry must have the type its cast expects, or a ClassCastException stops
     * construction: String for the text keys, Character for UPDATE_FLG and BigDecimal for the five
     * quantities. REC_KEY alone goes through toString and takes any type.
     */
    private void defValue(Map<String, Object> parametersMap) {
        // The null check and the cast read the map twice for each key; a HashMap returns the same
        // value both times.
        storeIdTextField.setText(parametersMap.get("STORE_ID") == null ? null : (String) parametersMap.get("STORE_ID"));
        stkIdTextField.setText(parametersMap.get("STK_ID") == null ? null : (String) parametersMap.get("STK_ID"));
        stkattr1TextField.setText(parametersMap.get("STKATTR1") == null ? null : (String) parametersMap.get("STKATTR1"));
        stkattr2TextField.setText(parametersMap.get("STKATTR2") == null ? null : (String) parametersMap.get("STKATTR2"));
        stkattr3TextField.setText(parametersMap.get("STKATTR3") == null ? null : (String) parametersMap.get("STKATTR3"));
        stkattr4TextField.setText(parametersMap.get("STKATTR4") == null ? null : (String) parametersMap.get("STKATTR4"));
        stkattr5TextField.setText(parametersMap.get("STKATTR5") == null ? null : (String) parametersMap.get("STKATTR5"));
        // A missing flag defaults to 'N', so the box is ticked only when UPDATE_FLG equals the
        // Character 'Y'. A lower-case 'y' leaves it clear.
        updateFlgCheckBox.setSelected((parametersMap.get("UPDATE_FLG") == null ? new Character('N') : (Character) parametersMap.get("UPDATE_FLG")).equals(new Character('Y')));
        // TIME_STAMP must already be a String here; it is cast and shown as given, not formatted.
        timeStampTextField.setText(parametersMap.get("TIME_STAMP") == null ? null : (String) parametersMap.get("TIME_STAMP"));
        // toString lets a non-String key, for example a number, be shown without a cast.
        redKeyTextField.setText(parametersMap.get("REC_KEY") == null ? null : parametersMap.get("REC_KEY").toString());

        // Position is copied as plain text, unlike the quantities below, which go through the
        // shared amount format.
        positionTextField.setText(parametersMap.get("POSITION") == null ? null : (String) parametersMap.get("POSITION"));
        // Quantities are shown through the shared amount format. The getters and checkValidNumber
        // strip commas, so grouped output such as 12,000.00 parses back as 12000.00.
        minStkLevelTextField.setText(parametersMap.get("MIN_STK_LEVEL") == null ? null : EpbSharedObjects.getAmountFormat().format((BigDecimal) parametersMap.get("MIN_STK_LEVEL")));
        maxStkLevelTextField.setText(parametersMap.get("MAX_STK_LEVEL") == null ? null : EpbSharedObjects.getAmountFormat().format((BigDecimal) parametersMap.get("MAX_STK_LEVEL")));
        reorderLevelTextField.setText(parametersMap.get("REORDER_LEVEL") == null ? null : EpbSharedObjects.getAmountFormat().format((BigDecimal) parametersMap.get("REORDER_LEVEL")));
        minOrderQtyTextField.setText(parametersMap.get("MIN_ORDER_QTY") == null ? null : EpbSharedObjects.getAmountFormat().format((BigDecimal) parametersMap.get("MIN_ORDER_QTY")));
        // The min trigger quantity follows the same format-on-fill rule as the other four
        // quantities.
        minTrigerQtyTextField.setText(parametersMap.get("MIN_TRIGER_QTY") == null ? null : EpbSharedObjects.getAmountFormat().format((BigDecimal) parametersMap.get("MIN_TRIGER_QTY")));
    }

    /**
     * Returns true for null or empty text, because the quantities are optional. Otherwise it
     * returns true only if the comma-stripped text parses as a BigDecimal. For example, "1,250.5"
     * passes as 1250.5, while "12a" or " 5" (with a leading space) fails.
     */
    private boolean checkValidNumber(String str) {
        try {
            if ((str == null) || ("".equals(str))) {
                return true;
            } // accept null and ""
            // The parsed value is discarded; only whether the parse succeeds matters.
            new BigDecimal(str.replaceAll(",", ""));
            return true;
        } catch (Throwable ex) {
            System.out.println("err checkValidNumber: " + bundle.getString("MESSAGE_INVALID_NUMBER"));
            return false;
        }
    }

    /**
     * Checks the five quantity fields from top to bottom of the form: min stock, max stock,
     * reorder, min order, min trigger. At the first invalid one it moves focus there and returns,
     * leaving the form open and cancelled unchanged. Only when all five pass does it record
     * acceptance and close. Each field's format is checked on its own; the values are not compared
     * with one another.
     */
    private void doOK() {
        if (!checkValidNumber(minStkLevelTextField.getText())) {
            minStkLevelTextField.requestFocusInWindow();
            return;
        }
        if (!checkValidNumber(maxStkLevelTextField.getText())) {
            maxStkLevelTextField.requestFocusInWindow();
            return;
        }
        if (!checkValidNumber(reorderLevelTextField.getText())) {
            reorderLevelTextField.requestFocusInWindow();
            return;
        }
        if (!checkValidNumber(minOrderQtyTextField.getText())) {
            minOrderQtyTextField.requestFocusInWindow();
            return;
        }
        if (!checkValidNumber(minTrigerQtyTextField.getText())) {
            minTrigerQtyTextField.requestFocusInWindow();
            return;
        }

        // Cleared before the container is disposed, so any later isCancelled call reads false.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Marks the form cancelled and closes it without checking any field, so invalid numeric text
     * never blocks leaving.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    /**
     * The view's own copy of the constructor argument. It is filled before initComponents runs and
     * read by defValue during postInit.
     */
    private final Map<String, Object> parametersMap = new HashMap<String, Object>();
    /**
     * Starts true so that a successful doOK is the only way to read false.
     */
    private boolean cancelled = true;

    /**
     * Creates every component, then places it with GroupLayout. The result is a two-column grid of
     * label/field pairs, two wider rows for the remaining quantities, and OK and Cancel at the
     * bottom. Labels use bold 12-point SansSerif (style 1) and fields use plain (style 0).
     * postInit replaces many of the hard-coded captions here from the bundle.
     */
    private void initComponents() {

        dummyLabel1 = new JLabel();
        stkIdTextField = new JTextField();
        stkIdLabel = new JLabel();
        stkattr2Label = new JLabel();
        stkattr1Label = new JLabel();
        stkattr1TextField = new JTextField();
        storeIdLabel = new JLabel();
        storeIdTextField = new JTextField();
        updateFlgLabel = new JLabel();
        updateFlgCheckBox = new JCheckBox();
        redKeyLabel = new JLabel();
        redKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        stkattr2TextField = new JTextField();
        stkattr3Label = new JLabel();
        stkattr3TextField = new JTextField();
        stkattr4Label = new JLabel();
        stkattr4TextField = new JTextField();
        stkattr5Label = new JLabel();
        stkattr5TextField = new JTextField();
        positionLabel = new JLabel();
        positionTextField = new JTextField();
        minStkLevelLabel = new JLabel();
        minStkLevelTextField = new JTextField();
        maxStkLevelLabel = new JLabel();
        maxStkLevelTextField = new JTextField();
        reorderLevelLabel = new JLabel();
        reorderLevelTextField = new JTextField();
        minTrigerQtyTextField = new JTextField();
        minTrigerQtyLabel = new JLabel();
        minOrderQtyTextField = new JTextField();
        minOrderQtyLabel = new JLabel();

        // Identifying fields are read-only; the user can change only position, the check box and
        // the five quantity fields.
        stkIdTextField.setEditable(false);
        stkIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkIdTextField.setMaximumSize(new Dimension(80, 23));
        stkIdTextField.setMinimumSize(new Dimension(80, 23));
        stkIdTextField.setName("stkIdTextField"); // NOI18N
        // These are the component's own sizes. The layout below passes 150 as the preferred width
        // and PREFERRED_SIZE for both minimum and maximum, so the field is drawn 150 px wide
        // despite the 80 here.
        stkIdTextField.setPreferredSize(new Dimension(80, 23));

        stkIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk ID:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("stkIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new Dimension(120, 23));

        stkattr2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stkattr2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr2Label.setText("Stkattr2:");
        stkattr2Label.setMaximumSize(new Dimension(120, 23));
        stkattr2Label.setMinimumSize(new Dimension(120, 23));
        stkattr2Label.setName("stkattr2Label"); // NOI18N
        stkattr2Label.setPreferredSize(new Dimension(120, 23));

        stkattr1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stkattr1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr1Label.setText("Stkattr1:");
        stkattr1Label.setName("permitNoLabel"); // NOI18N
        stkattr1Label.setPreferredSize(new Dimension(120, 23));

        stkattr1TextField.setEditable(false);
        stkattr1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkattr1TextField.setName("docIdTextField"); // NOI18N
        stkattr1TextField.setPreferredSize(new Dimension(120, 23));

        storeIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        storeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        storeIdLabel.setText("Store ID:");
        storeIdLabel.setMaximumSize(new Dimension(120, 23));
        storeIdLabel.setMinimumSize(new Dimension(120, 23));
        storeIdLabel.setName("remarkLabel"); // NOI18N
        storeIdLabel.setPreferredSize(new Dimension(120, 23));

        storeIdTextField.setEditable(false);
        storeIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        storeIdTextField.setName("docIdTextField"); // NOI18N
        storeIdTextField.setPreferredSize(new Dimension(120, 23));

        updateFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        updateFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        updateFlgLabel.setText("Update Flag:");
        updateFlgLabel.setMaximumSize(new Dimension(120, 23));
        updateFlgLabel.setMinimumSize(new Dimension(120, 23));
        updateFlgLabel.setName("updateFlgLabel"); // NOI18N
        updateFlgLabel.setPreferredSize(new Dimension(120, 23));

        updateFlgCheckBox.setMaximumSize(new Dimension(23, 23));
        updateFlgCheckBox.setMinimumSize(new Dimension(23, 23));
        updateFlgCheckBox.setName("updateFlgCheckBox"); // NOI18N
        // Non-opaque, so the check box shows the panel's background instead of painting its own.
        updateFlgCheckBox.setOpaque(false);
        updateFlgCheckBox.setPreferredSize(new Dimension(23, 23));

        redKeyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        redKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new Dimension(120, 23));
        redKeyLabel.setMinimumSize(new Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new Dimension(120, 23));

        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        // Record key and time stamp fields get a wider preferred size than the 120 used for the
        // other text fields.
        redKeyTextField.setPreferredSize(new Dimension(150, 23));

        timeStampLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new Dimension(120, 23));
        timeStampLabel.setMinimumSize(new Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new Dimension(120, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new Dimension(150, 23));

        // Captions that setAction in postInit replaces with ACTION_OK and ACTION_CANCEL from the
        // bundle.
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        stkattr2TextField.setEditable(false);
        stkattr2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkattr2TextField.setMaximumSize(new Dimension(80, 23));
        stkattr2TextField.setMinimumSize(new Dimension(80, 23));
        stkattr2TextField.setName("itemRefTextField"); // NOI18N
        stkattr2TextField.setPreferredSize(new Dimension(80, 23));

        stkattr3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stkattr3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr3Label.setText("Stkattr3:");
        stkattr3Label.setName("permitNoLabel"); // NOI18N
        stkattr3Label.setPreferredSize(new Dimension(120, 23));

        stkattr3TextField.setEditable(false);
        stkattr3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkattr3TextField.setName("docIdTextField"); // NOI18N
        stkattr3TextField.setPreferredSize(new Dimension(120, 23));

        stkattr4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stkattr4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr4Label.setText("Stkattr4:");
        stkattr4Label.setMaximumSize(new Dimension(120, 23));
        stkattr4Label.setMinimumSize(new Dimension(120, 23));
        stkattr4Label.setName("taxRef2Label"); // NOI18N
        stkattr4Label.setPreferredSize(new Dimension(120, 23));

        stkattr4TextField.setEditable(false);
        stkattr4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkattr4TextField.setMaximumSize(new Dimension(80, 23));
        stkattr4TextField.setMinimumSize(new Dimension(80, 23));
        stkattr4TextField.setName("itemRefTextField"); // NOI18N
        stkattr4TextField.setPreferredSize(new Dimension(80, 23));

        stkattr5Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stkattr5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr5Label.setText("Stkattr5:");
        stkattr5Label.setMaximumSize(new Dimension(120, 23));
        stkattr5Label.setMinimumSize(new Dimension(120, 23));
        stkattr5Label.setName("taxRefLabel"); // NOI18N
        stkattr5Label.setPreferredSize(new Dimension(120, 23));

        stkattr5TextField.setEditable(false);
        stkattr5TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkattr5TextField.setMaximumSize(new Dimension(80, 23));
        stkattr5TextField.setMinimumSize(new Dimension(80, 23));
        stkattr5TextField.setName("taxRefTextField"); // NOI18N
        stkattr5TextField.setPreferredSize(new Dimension(80, 23));

        positionLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        positionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        positionLabel.setText("Position:");
        positionLabel.setMaximumSize(new Dimension(120, 23));
        positionLabel.setMinimumSize(new Dimension(120, 23));
        positionLabel.setName("taxRef2Label"); // NOI18N
        positionLabel.setPreferredSize(new Dimension(120, 23));

        // Editable, unlike the attribute fields above; getPosition returns its text as typed.
        positionTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        positionTextField.setMaximumSize(new Dimension(80, 23));
        positionTextField.setMinimumSize(new Dimension(80, 23));
        positionTextField.setName("itemRefTextField"); // NOI18N
        positionTextField.setPreferredSize(new Dimension(80, 23));

        minStkLevelLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        minStkLevelLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        minStkLevelLabel.setText("Min Stk Level:");
        minStkLevelLabel.setMaximumSize(new Dimension(120, 23));
        minStkLevelLabel.setMinimumSize(new Dimension(120, 23));
        minStkLevelLabel.setName("taxRef2Label"); // NOI18N
        minStkLevelLabel.setPreferredSize(new Dimension(120, 23));

        // The five quantity fields are editable and show amount-formatted numbers;
        // checkValidNumber vets each of them when OK is pressed.
        minStkLevelTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        minStkLevelTextField.setMaximumSize(new Dimension(80, 23));
        minStkLevelTextField.setMinimumSize(new Dimension(80, 23));
        minStkLevelTextField.setName("itemRefTextField"); // NOI18N
        minStkLevelTextField.setPreferredSize(new Dimension(80, 23));

        maxStkLevelLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        maxStkLevelLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        maxStkLevelLabel.setText("Max Stk Level:");
        maxStkLevelLabel.setMaximumSize(new Dimension(120, 23));
        maxStkLevelLabel.setMinimumSize(new Dimension(120, 23));
        maxStkLevelLabel.setName("taxRef2Label"); // NOI18N
        maxStkLevelLabel.setPreferredSize(new Dimension(120, 23));

        maxStkLevelTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        maxStkLevelTextField.setMaximumSize(new Dimension(80, 23));
        maxStkLevelTextField.setMinimumSize(new Dimension(80, 23));
        maxStkLevelTextField.setName("itemRefTextField"); // NOI18N
        maxStkLevelTextField.setPreferredSize(new Dimension(80, 23));

        reorderLevelLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        reorderLevelLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        reorderLevelLabel.setText("Reorder Level:");
        reorderLevelLabel.setMaximumSize(new Dimension(120, 23));
        reorderLevelLabel.setMinimumSize(new Dimension(120, 23));
        reorderLevelLabel.setName("taxRef2Label"); // NOI18N
        reorderLevelLabel.setPreferredSize(new Dimension(120, 23));

        reorderLevelTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        reorderLevelTextField.setMaximumSize(new Dimension(80, 23));
        reorderLevelTextField.setMinimumSize(new Dimension(80, 23));
        reorderLevelTextField.setName("itemRefTextField"); // NOI18N
        reorderLevelTextField.setPreferredSize(new Dimension(80, 23));

        minTrigerQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        minTrigerQtyTextField.setMaximumSize(new Dimension(80, 23));
        minTrigerQtyTextField.setMinimumSize(new Dimension(80, 23));
        minTrigerQtyTextField.setName("itemRefTextField"); // NOI18N
        minTrigerQtyTextField.setPreferredSize(new Dimension(80, 23));

        minTrigerQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        minTrigerQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        minTrigerQtyLabel.setText("Min Triger Qty:");
        minTrigerQtyLabel.setMaximumSize(new Dimension(120, 23));
        minTrigerQtyLabel.setMinimumSize(new Dimension(120, 23));
        minTrigerQtyLabel.setName("taxRef2Label"); // NOI18N
        minTrigerQtyLabel.setPreferredSize(new Dimension(120, 23));

        minOrderQtyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        minOrderQtyTextField.setMaximumSize(new Dimension(80, 23));
        minOrderQtyTextField.setMinimumSize(new Dimension(80, 23));
        minOrderQtyTextField.setName("itemRefTextField"); // NOI18N
        minOrderQtyTextField.setPreferredSize(new Dimension(80, 23));

        minOrderQtyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        minOrderQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        minOrderQtyLabel.setText("Min Order Qty:");
        minOrderQtyLabel.setMaximumSize(new Dimension(120, 23));
        minOrderQtyLabel.setMinimumSize(new Dimension(120, 23));
        minOrderQtyLabel.setName("taxRef2Label"); // NOI18N
        minOrderQtyLabel.setPreferredSize(new Dimension(120, 23));

        // GroupLayout needs every component placed in both the horizontal and the vertical group;
        // a component placed in only one makes layout fail with an IllegalStateException.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontal structure: dummyLabel1 spans the top, OK starts 192 px from the left and
        // Cancel 284 px. Below them, the left column (store id, stkattr1, stkattr3, stkattr5,
        // update flag, record key) sits beside the right column (stk id, stkattr2, stkattr4, time
        // stamp, position, min stock level). Last come two rows, max stock with reorder and min
        // order with min trigger. dummyLabel2, with no upper size limit, takes the surplus width.
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
                .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(192, 192, 192)
                                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(284, 284, 284)
                                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap())
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addComponent(updateFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addComponent(stkattr5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addComponent(stkattr3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addComponent(stkattr1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(stkattr5TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(redKeyTextField, GroupLayout.DEFAULT_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(Alignment.TRAILING, layout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(storeIdTextField, GroupLayout.DEFAULT_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stkattr1TextField, GroupLayout.DEFAULT_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                                .addComponent(updateFlgCheckBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addComponent(stkattr3TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addGap(10, 10, 10)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(minStkLevelLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(minStkLevelTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGap(25, 25, 25)
                                        .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                                .addComponent(stkattr4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(stkattr2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                                .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(stkattr2TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(stkattr4TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(positionLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(positionTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                                        .addGap(0, 0, Short.MAX_VALUE))))
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(maxStkLevelLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(maxStkLevelTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(reorderLevelLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(reorderLevelTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(minOrderQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(minOrderQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(minTrigerQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(minTrigerQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, Short.MAX_VALUE)));
        // Linked widths make both buttons as wide as the wider one, 78 px. OK then runs from 192
        // to 270 and Cancel from 284 to 362, leaving a 14 px gap.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, okButton});
        // Vertical structure: eight rows of 23 px components separated by 2 px gaps. The rows pair
        // stk id with store id, stkattr2 with stkattr1, stkattr4 with stkattr3, stkattr5 with
        // position, update flag with min stock, max stock with reorder, min order with min
        // trigger, and record key with time stamp. The buttons sit below the last row. dummyLabel2
        // sits in a parallel branch 111 px down.
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(dummyLabel1)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(stkattr2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stkattr2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stkattr1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stkattr1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(stkattr4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stkattr4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stkattr3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stkattr3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(stkattr5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stkattr5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(positionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(positionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(updateFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(updateFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(minStkLevelLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(minStkLevelTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(maxStkLevelLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(maxStkLevelTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(reorderLevelLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(reorderLevelTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(minOrderQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(minOrderQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(minTrigerQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(minTrigerQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(redKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(cancelButton)
                                                .addComponent(okButton)))
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(111, 111, 111)
                                        .addComponent(dummyLabel2)))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // Linked heights keep both buttons the same height as well as the same width.
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{cancelButton, okButton});
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    /**
     * Empty labels used only for spacing: dummyLabel1 above the first row, and dummyLabel2 taking
     * up the surplus width beside min stock level.
     */
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    /**
     * The fields from here on are public, so other classes can read or change them directly as
     * well as through the getters.
     */
    public JLabel maxStkLevelLabel;
    public JTextField maxStkLevelTextField;
    public JLabel minOrderQtyLabel;
    public JTextField minOrderQtyTextField;
    public JLabel minStkLevelLabel;
    /**
     * This field and the other four quantity fields carry the text that checkValidNumber vets and
     * the BigDecimal getters parse.
     */
    public JTextField minStkLevelTextField;
    public JLabel minTrigerQtyLabel;
    public JTextField minTrigerQtyTextField;
    private JButton okButton;
    public JLabel positionLabel;
    public JTextField positionTextField;
    public JLabel redKeyLabel;
    public JTextField redKeyTextField;
    public JLabel reorderLevelLabel;
    public JTextField reorderLevelTextField;
    public JLabel stkIdLabel;
    public JTextField stkIdTextField;
    public JLabel stkattr1Label;
    public JTextField stkattr1TextField;
    public JLabel stkattr2Label;
    public JTextField stkattr2TextField;
    public JLabel stkattr3Label;
    public JTextField stkattr3TextField;
    public JLabel stkattr4Label;
    public JTextField stkattr4TextField;
    public JLabel stkattr5Label;
    public JTextField stkattr5TextField;
    public JLabel storeIdLabel;
    /**
     * Read-only, so getStoreId always returns the value defValue placed here.
     */
    public JTextField storeIdTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    /**
     * Holds the update flag; getUpdateFlg turns its state into 'Y' or 'N', and defValue ticks it
     * only for 'Y'.
     */
    public JCheckBox updateFlgCheckBox;
    public JLabel updateFlgLabel;
    // End of variables declaration//GEN-END:variables
}
