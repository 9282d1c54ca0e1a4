/*
 * Shows a Swing form for editing one MLSCH record. The constructor creates the OK and Cancel
 * actions, copies the caller's map and builds the components. postInit then binds keys, swaps in
 * bundle label texts, loads three combo boxes from EP_SYS_CONSTANT, attaches the port id listener
 * and fills the fields through defValue. Each port id change looks up the MLPORT name, and leaving
 * four of the fields rewrites convertible text in HHmm form. doOK validates those fields and the
 * trip number before clearing the cancelled flag. The getters turn check boxes into 'Y' or 'N' and
 * combo selections into one character.
 */
package com.solrolin.app.mlsch;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
import com.bririren.pst.entity.Mlport;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Edit dialog for one MLSCH record. The caller passes the current column values in a map keyed by
 * column name, shows the view, checks isCancelled() and then reads the edited values back through
 * the getters.
 */
public class MlschEditView extends View {

    /**
     * Shared by all instances. In the shown code only doGetMlportName writes to it, and only when
     * the MLPORT name lookup throws. Combo loading, defValue and doOK log nothing, so a failure
     * there reaches the caller as an exception rather than a log entry.
     */
    private static final Log LOG = LogFactory.getLog(MlschEditView.class);
    /**
     * Field initializers run before the constructor body, so this bundle is ready when the
     * constructor names the two actions. The same bundle supplies every label text in postInit and
     * the invalid-time message in doOK. ResourceBundle.getString throws MissingResourceException
     * for an absent key, so one missing entry makes construction, or the OK check, fail with that
     * exception.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mlsch", BundleControl.getAppBundleControl());
    /**
     * One action object serves both the OK button and the Enter binding. Any change to its enabled
     * state or its name therefore shows on both, and both run exactly the same checks in doOK.
     */
    private final Action okAction;
    /**
     * Serves both the Cancel button and the Escape binding. Its name becomes the Cancel button
     * text once postInit calls setAction, and triggering it never runs any field check.
     */
    private final Action cancelAction;
    private final Map<String, Object> parametersMap = new HashMap<>();
    /**
     * postInit reads it for the location and organization ids handed to the port lookup button. It
     * must be assigned before postInit runs, and the constructor's order of statements ensures
     * that.
     */
    final ApplicationHome applicationHome;
    /**
     * Starts as true, so closing the dialog any way other than a passed OK counts as a cancel.
     * Only doOK sets it to false.
     */
    private boolean cancelled = true;

    /**
     * Empty override of the View hook, so whenever the framework calls it, this class adds no
     * teardown of its own. The port id document listener and the three combo renderers stay
     * attached to their components.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Returns the first character of the selected code, for example "A" gives 'A'. This needs an
     * item to be selected; with none selected, getSelectedItem() is null and the call throws.
     */
    public Character getStatusFlg() {
        // Only the first character counts. A code "AB" returns 'A', so two codes that share a
        // first letter cannot be told apart by the caller. An empty code string makes charAt throw
        // StringIndexOutOfBoundsException.
        return statusFlgComboBox.getSelectedItem().toString().charAt(0);
    }

    /**
     * Returns the text exactly as typed, or as the lookup button wrote it, with no trimming. An
     * empty field gives an empty string, including when defValue set it from a missing PORT_ID
     * key. The id is never checked against MLPORT on OK, so an id with no port name still passes.
     */
    public String getPortId() {
        return portIdTextField.getText();
    }

    /**
     * Null when the picker is cleared or ETA_DATE was missing from the map. Otherwise it is the
     * Date the picker holds, which may be the same object defValue passed in.
     */
    public Date getEtaDate() {
        return etaDateDatePicker.getDate();
    }

    /**
     * Works like getEtaDate, for the ETD picker. No check compares the two dates, so an ETD
     * earlier than the ETA passes OK unchanged.
     */
    public Date getEtdDate() {
        return etdDateDatePicker.getDate();
    }

    /**
     * Returns the current text, which leaving the field may have rewritten with convertToHHmm.
     * After a passed OK it is either empty or text that convertToHHmm accepted. It is not
     * necessarily the converted form, because doOK tests the text but does not rewrite it.
     */
    public String getEtaTime() {
        return etaTimeTextField.getText();
    }

    /**
     * Same rule as getEtaTime, for the ETD time field: empty, or text convertToHHmm accepted, once
     * OK has passed.
     */
    public String getEtdTime() {
        return etdTimeTextField.getText();
    }

    /**
     * Plain text with no validation or normalization. Empty gives an empty string, and defValue
     * fills it by a String cast of PORT_LOCATION.
     */
    public String getPortLocation() {
        return portLocationTextField.getText();
    }

    /**
     * Checked gives 'Y' and unchecked gives 'N'. A null value is never returned.
     */
    public Character getFollowUp() {
        // A new Character is built on every call, so compare the result with equals rather than
        // ==. For example, comparing with == against Character.valueOf('Y') is false even when the
        // box is checked.
        return followUpCheckBox.isSelected() ? new Character('Y') : new Character('N');
    }

    /**
     * doOK treats this field like the time fields. Non-empty text that convertToHHmm cannot
     * convert blocks the OK, and leaving the field rewrites convertible text. After a passed OK
     * the value is either empty or text that convertToHHmm accepted.
     */
    public String getLoadingOffice() {
        return loadingOfficeTextField.getText();
    }

    /**
     * Checked and normalized the same way as the loading office field, so after a passed OK it is
     * either empty or accepted by convertToHHmm.
     */
    public String getLoadingPier() {
        return loadingPierTextField.getText();
    }

    /**
     * Free text with no checks on OK. defValue casts BOARDING to String, so a non-String value for
     * that key throws ClassCastException before the form is shown.
     */
    public String getBoarding() {
        return boardingTextField.getText();
    }

    /**
     * Free text. defValue fills it with toString() of whatever TECH_PURCHASER holds, so any value
     * type is accepted on the way in and comes back as its text form.
     */
    public String getTechPurchaser() {
        return techPurchaserTextField.getText();
    }

    /**
     * Returns the raw text even though defValue accepts any type here via toString(). An Integer
     * 12 in the map comes back as "12". Text such as "12a" typed by the user is returned
     * unchecked, because doOK tests no pallet field.
     */
    public String getTechNoPallet() {
        return techNoPalletTextField.getText();
    }

    /**
     * defValue casts PROV_PURCHASER to String, unlike the TECH_PURCHASER field. A non-String value
     * under this key therefore throws ClassCastException while the form is being filled.
     */
    public String getProvPurchaser() {
        return provPurchaserTextField.getText();
    }

    /**
     * Same as getTechNoPallet. defValue takes any type via toString(), and the text comes back
     * unchecked, so "3" and "three" are both returned as typed.
     */
    public String getProvNoPallet() {
        return provNoPalletTextField.getText();
    }

    /**
     * This is a round trip with defValue: only a stored 'Y' checks the box. A stored 'X' or 'N',
     * or a missing BONDED key, leaves it unchecked, so an untouched form returns 'N' in all three
     * cases.
     */
    public Character getBonded() {
        return bondedCheckBox.isSelected() ? new Character('Y') : new Character('N');
    }

    /**
     * Text form of SPARES. defValue uses toString(), so a numeric value such as 3 is shown and
     * returned as "3", and the user's text is not checked on OK.
     */
    public String getSpares() {
        return sparesTextField.getText();
    }

    /**
     * Text form of AGENT, filled through toString() like the pallet and tech purchaser fields. Any
     * text the user enters is returned as is.
     */
    public String getAgent() {
        return agentTextField.getText();
    }

    /**
     * Same single-character rule as getStatusFlg, and it also needs a selected boat type.
     */
    public Character getBoatType() {
        return boatTypeComboBox.getSelectedItem().toString().charAt(0);
    }

    /**
     * Same single-character rule as getStatusFlg, and it also needs a selected transport type.
     */
    public Character getTransportType() {
        return transportTypeComboBox.getSelectedItem().toString().charAt(0);
    }

    /**
     * Only a stored 'Y' checks this box. A missing PERMIT_FLG key leaves it unchecked, so an
     * untouched form built from an empty map returns 'N'.
     */
    public Character getPermitFlg() {
        return permitFlgCheckBox.isSelected() ? new Character('Y') : new Character('N');
    }

    /**
     * Full text of the remark area, including any line breaks the user typed. It is not trimmed or
     * checked on OK.
     */
    public String getRemark() {
        return remarkTextArea.getText();
    }

    /**
     * Same as getRemark, for the special instruction area. Both areas sit in scroll panes, so long
     * text is kept whole rather than cut to the visible rows.
     */
    public String getSpecialInstruction() {
        return specialInstructionTextArea.getText();
    }

    /**
     * The four reference fields are plain text with no checks. defValue fills each by a String
     * cast, so REF1 to REF4 must hold Strings or be absent from the map.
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
     * Blank text gives null. Any other text must be a whole number in int range, for example "12"
     * gives 12; "1a" or "3000000000" throws NumberFormatException.
     */
    public Integer getTrip() {
        // Integer.parseInt does no trimming, so " 12" throws while "-5" gives -5. doOK applies the
        // same parse before it closes the form, so after a passed OK this getter does not throw on
        // the text that was checked.
        return tripTextField.getText() == null || tripTextField.getText().length() == 0 ? null : Integer.parseInt(tripTextField.getText());
    }

    /**
     * Plain text filled from a String cast of VEHICLE_NUM. Nothing about it is checked on OK.
     */
    public String getVehicleNum() {
        return vehicleNumTextField.getText();
    }
    
    
    /**
     * Creates new form MlschEditView
     */
    public MlschEditView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {

        // Assigned first because postInit, which this constructor reaches through initComponents
        // and postInit, reads it for the lookup button's location and organization.
        this.applicationHome = applicationHome;
        // The action's name comes from ACTION_OK. It replaces the "OK" text set in initComponents
        // once postInit hands this action to the button with setAction.
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Runs the field checks. The dialog closes only if every one of them passes, so a
                // single bad field keeps it open.
                doOK();
            }
        };
        // Named from ACTION_CANCEL, which likewise replaces the "Cancel" text set in
        // initComponents when postInit binds the button.
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Closes without any field checks, so invalid text in a time or trip field never
                // blocks a cancel.
                doCancel();
            }
        };
        // The caller's map is copied, so later changes to it do not reach this view. defValue is
        // still handed the constructor argument rather than this copy.
        this.parametersMap.putAll(parametersMap);
        // initComponents must run before postInit, because postInit wires actions, labels and
        // defaults onto the components it creates.
        initComponents();
        postInit();
    }

    /**
     * Callers should use the getters only when this returns false. When it returns true the fields
     * may still hold unchecked text, such as a trip of "1a" on which getTrip would throw.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Runs once, from the constructor after initComponents. It proceeds in this order: lookup
     * setup, action and key bindings, label texts, combo box loading, the port listener, and
     * finally the field values.
     */
    private void postInit() {
        // The lookup button gets the shared charset and the current location and organization, so
        // the port list it offers follows the logged-in context.
        portIdLovButton.setCharset(EpbSharedObjects.getCharset());

        portIdLovButton.setSpecifiedLocId(applicationHome.getLocId());
        portIdLovButton.setSpecifiedOrgId(applicationHome.getOrgId());

        //按钮绑定
        okButton.setAction(okAction);
        // setAction also takes the action's name as the button text, so this button shows the
        // ACTION_CANCEL string rather than its initComponents text.
        cancelButton.setAction(cancelAction);
        // Enter triggers the same action as the OK button, including its time checks. Escape acts
        // as Cancel.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        // The string "enter" links the input map entry to this action map entry. Both maps must
        // use the same key string, or the keystroke finds no action and does nothing.
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        // Escape follows the same input-map to action-map link, through the key string "escape",
        // and ends in doCancel.
        getActionMap().put("escape", cancelAction);

        // Each label's English text from initComponents is overwritten here with its bundle
        // string. The bundle therefore decides what the user sees, and the initComponents texts
        // only matter if this step is removed.
        boardingLabel.setText(bundle.getString("LABEL_BOARDING"));
        loadingOfficeLabel.setText(bundle.getString("LABEL_LOADING_OFFICE"));
        etaTimeLabel.setText(bundle.getString("LABEL_ETA_TIME"));
        etdTimeLabel.setText(bundle.getString("LABEL_ETD_TIME"));
        portLocationLabel.setText(bundle.getString("LABEL_PORT_LOCATION"));
        followUpLabel.setText(bundle.getString("LABEL_FOLLOW_UP"));
        remarkLabel.setText(bundle.getString("LABEL_REMARK"));
        permitFlgLabel.setText(bundle.getString("LABEL_PERMIT_FLG"));
        // The record key label reads LABEL_REC_KEY, while its field beside it stays read-only.
        redKeyLabel.setText(bundle.getString("LABEL_REC_KEY"));
        statusFlgLabel.setText(bundle.getString("LABEL_STATUS_FLG"));
        boatTypeLabel.setText(bundle.getString("LABEL_BOAT_TYPE"));
        techNoPalletLabel.setText(bundle.getString("LABEL_TECH_NO_PALLET"));
        techPurchaserLabel.setText(bundle.getString("LABEL_TECH_PURCHASER"));
        provNoPalletLabel.setText(bundle.getString("LABEL_PROV_NO_PALLET"));
        agentLabel.setText(bundle.getString("LABEL_AGENT"));
        provPurchaserLabel.setText(bundle.getString("LABEL_PROV_PURCHASER"));
        transportTypeLabel.setText(bundle.getString("LABEL_TRANSPORT_TYPE"));
        loadingPierLabel.setText(bundle.getString("LABEL_LOADING_PIER"));
        sparesLabel.setText(bundle.getString("LABEL_SPARES"));
        portIdLabel.setText(bundle.getString("LABEL_PORT_ID"));
        etdDateLabel.setText(bundle.getString("LABEL_ETD_DATE"));
        etaDateLabel.setText(bundle.getString("LABEL_ETA_DATE"));
        statusFlgLabel.setText(bundle.getString("LABEL_STATUS_FLG"));
        bondedLabel.setText(bundle.getString("LABEL_BONDED"));
        specialInstructionLabel.setText(bundle.getString("LABEL_SPECIAL_INSTRUCTION"));
        ref1Label.setText(bundle.getString("LABEL_REF1"));
        ref2Label.setText(bundle.getString("LABEL_REF2"));
        ref3Label.setText(bundle.getString("LABEL_REF3"));
        ref4Label.setText(bundle.getString("LABEL_REF4"));
        tripLabel.setText(bundle.getString("LABEL_TRIP"));
        vehicleNumLabel.setText(bundle.getString("LABEL_VEHICLE_NUM"));
        // Runs three EP_SYS_CONSTANT queries, plus one language lookup per loaded code, all during
        // construction. The constructor returns only after every one of them finishes.
        customizeUI();
        // setupTriggers adds a new listener each time it runs. It is called once here, so each
        // document event on the port id field triggers exactly one lookup.
        setupTriggers();
        // defValue runs last, after the combo boxes are filled and the port listener is attached.
        // Setting PORT_ID therefore fills the port name at once, and setSelectedItem finds values
        // that are already in the lists.
        defValue(parametersMap);
    }

    /**
     * The three blocks share one pattern and differ only in COL_NAME and the target box. Each
     * block loads N codes with 1 + N queries. For example, four status codes cost one
     * EP_SYS_CONSTANT query and four EP_SYS_CONSTANT_LANG lookups.
     */
    private void customizeUI() {
        // The combo boxes are emptied first so that only the EP_SYS_CONSTANT rows loaded below
        // appear in them.
        statusFlgComboBox.removeAllItems();
        boatTypeComboBox.removeAllItems();
        transportTypeComboBox.removeAllItems();

        {
            // Declared final so the anonymous renderer below can capture it; keys are raw codes. A
            // duplicate code would add a second box item but overwrite the same map entry, so both
            // items would show the later name.
            final Map<String, String> statusFlgValueNames = new HashMap<String, String>();
            // Rows are ordered by VALUE, so the drop-down order follows the stored code order
            // rather than the display name. If no rows come back, the box stays empty, keeps its
            // default renderer, and getStatusFlg would have no item to read.
            List<Object> result = LocalPersistence.getResultList(EpSysConstant.class, "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? ORDER BY VALUE ASC", new Object[]{"MLSCH", "STATUS_FLG"});
            if (result != null && result.isEmpty() == false) {
                for (Object o : result) {
                    // getResultList hands back plain Objects. The cast relies on the EpSysConstant
                    // class passed to the query.
                    EpSysConstant constant = (EpSysConstant) o;
                    // The localized name is looked up per value, matching CHARSET against the site
                    // number. If no row matches, the constant keeps its own value name.
                    EpSysConstantLang c = EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstantLang.class, "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ? ORDER BY VALUE ASC", Arrays.asList("MLSCH", "STATUS_FLG", constant.getValue(), EpbSharedObjects.getSiteNum()));
                    if (c != null) {
                        // The localized name is written onto the loaded constant object. It is
                        // read back a few lines below, when the code and name go into the map.
                        constant.setValueName(c.getValueName());
                    }
                    // The raw code is what the box holds and what getStatusFlg returns. The
                    // display name is kept only in the map used by the renderer.
                    statusFlgComboBox.addItem(constant.getValue());
                    statusFlgValueNames.put(constant.getValue(), constant.getValueName());
                }
                // The list is cleared only after every row has been copied into the box and the
                // name map.
                result.clear();

                // The renderer swaps the code for its display name. A code missing from the map is
                // shown with null text.
                statusFlgComboBox.setRenderer(new BasicComboBoxRenderer() {
                    @Override
                    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                        // The base renderer still applies colors, font and the selected-item look.
                        // Only the label text is replaced after it returns.
                        JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                        // With nothing selected, the closed box renders a null value.
                        // HashMap.get(null) returns null, so the box shows blank text rather than
                        // throwing.
                        label.setText(statusFlgValueNames.get(value));
                        return label;
                    }
                });
            }
        }
        {
            // BOAT_TYPE codes get a separate map, captured by their own renderer. A code that also
            // appears in another column can therefore carry a different name in each box.
            final Map<String, String> boatTypeValueNames = new HashMap<String, String>();
            // Same loading pattern as the status flag, for BOAT_TYPE codes.
            List<Object> result = LocalPersistence.getResultList(EpSysConstant.class, "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? ORDER BY VALUE ASC", new Object[]{"MLSCH", "BOAT_TYPE"});
            // Same guard as for the status flag. No rows means no items and no custom renderer for
            // the boat type box, and getBoatType then has nothing to read.
            if (result != null && result.isEmpty() == false) {
                for (Object o : result) {
                    EpSysConstant constant = (EpSysConstant) o;
                    // Looks up the BOAT_TYPE name for this code, matching CHARSET against the site
                    // number. A miss keeps the constant's own value name.
                    EpSysConstantLang c = EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstantLang.class, "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ? ORDER BY VALUE ASC", Arrays.asList("MLSCH", "BOAT_TYPE", constant.getValue(), EpbSharedObjects.getSiteNum()));
                    if (c != null) {
                        constant.setValueName(c.getValueName());
                    }
                    // The raw BOAT_TYPE code is the item, and getBoatType later cuts it to its
                    // first character.
                    boatTypeComboBox.addItem(constant.getValue());
                    boatTypeValueNames.put(constant.getValue(), constant.getValueName());
                }
                // Cleared only after the loop, once every code is in both the box and the map.
                result.clear();

                // Renders each boat type code as its display name from boatTypeValueNames. A code
                // absent from that map shows blank text.
                boatTypeComboBox.setRenderer(new BasicComboBoxRenderer() {
                    @Override
                    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                        JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                        label.setText(boatTypeValueNames.get(value));
                        return label;
                    }
                });
            }
        }
        {
            // TRANSPORT_TYPE codes get their own name map and renderer in the same way as the
            // other two columns.
            final Map<String, String> transportTypeValueNames = new HashMap<String, String>();
            // Same loading pattern as the status flag, for TRANSPORT_TYPE codes.
            List<Object> result = LocalPersistence.getResultList(EpSysConstant.class, "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? ORDER BY VALUE ASC", new Object[]{"MLSCH", "TRANSPORT_TYPE"});
            if (result != null && result.isEmpty() == false) {
                for (Object o : result) {
                    EpSysConstant constant = (EpSysConstant) o;
                    // Language lookup keyed by TRANSPORT_TYPE and the current code. Its result
                    // only changes the display name, never the item added to the box.
                    EpSysConstantLang c = EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstantLang.class, "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ? ORDER BY VALUE ASC", Arrays.asList("MLSCH", "TRANSPORT_TYPE", constant.getValue(), EpbSharedObjects.getSiteNum()));
                    if (c != null) {
                        constant.setValueName(c.getValueName());
                    }
                    // getTransportType reads the first character of this raw code.
                    transportTypeComboBox.addItem(constant.getValue());
                    transportTypeValueNames.put(constant.getValue(), constant.getValueName());
                }
                result.clear();

                // The third renderer behaves like the other two but reads transportTypeValueNames,
                // so each box resolves names only from its own column's rows.
                transportTypeComboBox.setRenderer(new BasicComboBoxRenderer() {
                    @Override
                    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                        JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                        label.setText(transportTypeValueNames.get(value));
                        return label;
                    }
                });
            }
        }
    }

    /**
     * Every change to the port id text, whether typed, pasted, cleared or set by the lookup
     * button, refreshes the read-only port name field.
     */
    private void setupTriggers() {
        // The listener is tied to the document the field holds now. If the field were later given
        // a new document, the port name would stop following the id.
        this.portIdTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                // An insert fires for typing, pasting and the insert half of setText. Replacing
                // "A1" with "B2" by setText fires a remove, which blanks the name, and then an
                // insert, which looks up "B2".
                doGetMlportName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                // Deleting text also refreshes the name. Deleting the last character leaves an
                // empty id, and the lookup method then blanks the name without running a query.
                doGetMlportName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                // Attribute changes arrive here. A plain text field rarely reports them, but when
                // it does they refresh the name the same way.
                doGetMlportName();
            }
        });
    }

    /**
     * Runs one MLPORT lookup per document change, so typing a five-character id makes five
     * queries. An empty id, or one with no match, blanks the name. Errors are logged and the name
     * is left as it was.
     */
    private void doGetMlportName() {
        // Any exception from the lookup or the field updates is caught here. A failed query
        // therefore never propagates into the document event that changed the text.
        try {
            // The id is used as typed, with no trimming, so " A1" is queried with its leading
            // space and will match only an id stored that way.
            if (this.portIdTextField.getText() != null && !"".equals(this.portIdTextField.getText())) {
                // Runs one query per call, keyed only by PORT_ID. The location and organization
                // given to the lookup button are not part of this query.
                Mlport mlport = EpbApplicationUtility.getSingleEntityBeanResult(Mlport.class, "SELECT * FROM MLPORT WHERE PORT_ID = ?", Arrays.asList(this.portIdTextField.getText()));
                if (mlport == null) {
                    // No matching port blanks the name, so an id that exists nowhere shows an
                    // empty name field while the id itself is kept.
                    this.portNameTextField.setText(null);
                } else {
                    // Shows the port's name. The id field is left unchanged, so no new document
                    // event fires from here.
                    this.portNameTextField.setText(mlport.getName());
                }
            } else {
                this.portNameTextField.setText(null);
            }
        } catch (Exception ex) {
            // Only the log records the error. No message reaches the user, and the name field
            // keeps whatever it showed before.
            LOG.error("error getting name", ex);
        }
    }

    /**
     * Fills the fields from the parameter map. A missing key gives an empty field. For the check
     * boxes, a missing key leaves Permit and Bonded unchecked but Follow Up checked, because a
     * null Follow Up defaults to 'Y'. Values are cast to String, Character or Date, so a map entry
     * of another type for those keys throws ClassCastException.
     */
    private void defValue(Map<String, Object> parametersMap) {
        // Each key below is read twice, once for the null test and once for the value. A missing
        // key and a key mapped to null therefore give the same empty field.
        boardingTextField.setText(parametersMap.get("BOARDING") == null ? null : (String) parametersMap.get("BOARDING"));
        loadingOfficeTextField.setText(parametersMap.get("LOADING_OFFICE") == null ? null : (String) parametersMap.get("LOADING_OFFICE"));
        etaTimeTextField.setText(parametersMap.get("ETA_TIME") == null ? null : (String) parametersMap.get("ETA_TIME"));
        etdTimeTextField.setText(parametersMap.get("ETD_TIME") == null ? null : (String) parametersMap.get("ETD_TIME"));
        portLocationTextField.setText(parametersMap.get("PORT_LOCATION") == null ? null : (String) parametersMap.get("PORT_LOCATION"));
        // SPARES goes through toString(), so any value type is accepted here, unlike the fields
        // filled by a String cast.
        sparesTextField.setText(parametersMap.get("SPARES") == null ? null : parametersMap.get("SPARES").toString());
        remarkTextArea.setText(parametersMap.get("REMARK") == null ? null : (String) parametersMap.get("REMARK"));
        specialInstructionTextArea.setText(parametersMap.get("SPECIAL_INSTRUCTION") == null ? null : (String) parametersMap.get("SPECIAL_INSTRUCTION"));
        // Character.equals is case-sensitive, so a stored 'y' in lower case leaves the box
        // unchecked, and the getter then returns 'N'.
        permitFlgCheckBox.setSelected((parametersMap.get("PERMIT_FLG") == null ? new Character('N') : (Character) parametersMap.get("PERMIT_FLG")).equals(new Character('Y')));
        // A FOLLOW_UP of 'N' unchecks the box, while a missing key checks it. An untouched form
        // built from an empty map therefore returns 'Y' from getFollowUp.
        followUpCheckBox.setSelected((parametersMap.get("FOLLOW_UP") == null ? new Character('Y') : (Character) parametersMap.get("FOLLOW_UP")).equals(new Character('Y')));
        // Same rule as PERMIT_FLG, so an untouched form built from an empty map returns 'N' from
        // getBonded.
        bondedCheckBox.setSelected((parametersMap.get("BONDED") == null ? new Character('N') : (Character) parametersMap.get("BONDED")).equals(new Character('Y')));
        // REC_KEY uses toString(), so a numeric key is shown as its decimal text. The field is
        // display-only.
        redKeyTextField.setText(parametersMap.get("REC_KEY") == null ? null : parametersMap.get("REC_KEY").toString());
        // The status flag value is matched by its string form against the codes loaded in
        // customizeUI. A code that is not in the list leaves the selection as it was.
        statusFlgComboBox.setSelectedItem(parametersMap.get("STATUS_FLG") == null ? null : parametersMap.get("STATUS_FLG").toString());
        // BOAT_TYPE is matched by its string form, so a Character 'B' selects the item "B" if
        // customizeUI loaded that code.
        boatTypeComboBox.setSelectedItem(parametersMap.get("BOAT_TYPE") == null ? null : parametersMap.get("BOAT_TYPE").toString());
        techNoPalletTextField.setText(parametersMap.get("TECH_NO_PALLET") == null ? null : parametersMap.get("TECH_NO_PALLET").toString());
        techPurchaserTextField.setText(parametersMap.get("TECH_PURCHASER") == null ? null : parametersMap.get("TECH_PURCHASER").toString());
        provNoPalletTextField.setText(parametersMap.get("PROV_NO_PALLET") == null ? null : parametersMap.get("PROV_NO_PALLET").toString());
        agentTextField.setText(parametersMap.get("AGENT") == null ? null : parametersMap.get("AGENT").toString());
        provPurchaserTextField.setText(parametersMap.get("PROV_PURCHASER") == null ? null : (String) parametersMap.get("PROV_PURCHASER"));
        // Same string match for TRANSPORT_TYPE against the codes loaded for that column.
        transportTypeComboBox.setSelectedItem(parametersMap.get("TRANSPORT_TYPE") == null ? null : parametersMap.get("TRANSPORT_TYPE").toString());
        loadingPierTextField.setText(parametersMap.get("LOADING_PIER") == null ? null : (String) parametersMap.get("LOADING_PIER"));
        // Setting the port id fires the document listener. When the key is present, this line
        // therefore also runs an MLPORT query and fills the name.
        portIdTextField.setText(parametersMap.get("PORT_ID") == null ? null : parametersMap.get("PORT_ID").toString());
        // The value is cast to java.util.Date. A java.sql.Timestamp or java.sql.Date is also
        // accepted, because both extend it.
        etdDateDatePicker.setDate(parametersMap.get("ETD_DATE") == null ? null : (Date) parametersMap.get("ETD_DATE"));
        etaDateDatePicker.setDate(parametersMap.get("ETA_DATE") == null ? null : (Date) parametersMap.get("ETA_DATE"));
        // This sets the loading office field a second time with toString(), so the final text is
        // the same as the String-cast value set earlier.
        loadingOfficeTextField.setText(parametersMap.get("LOADING_OFFICE") == null ? null : parametersMap.get("LOADING_OFFICE").toString());
        // REF1 to REF4 and VEHICLE_NUM use String casts. Those keys must hold Strings or be
        // absent.
        ref1TextField.setText(parametersMap.get("REF1") == null ? null : (String) parametersMap.get("REF1"));
        ref2TextField.setText(parametersMap.get("REF2") == null ? null : (String) parametersMap.get("REF2"));
        ref3TextField.setText(parametersMap.get("REF3") == null ? null : (String) parametersMap.get("REF3"));
        ref4TextField.setText(parametersMap.get("REF4") == null ? null : (String) parametersMap.get("REF4"));
        vehicleNumTextField.setText(parametersMap.get("VEHICLE_NUM") == null ? null : (String) parametersMap.get("VEHICLE_NUM"));
        // Concatenating with an empty string turns any numeric type into text, so getTrip can
        // parse it back.
        this.tripTextField.setText(parametersMap.get("TRIP") == null ? null : (parametersMap.get("TRIP") + ""));
    }

    /**
     * Each non-empty time field in this list must convert to HHmm, and a non-empty trip must be a
     * whole number in int range. The first one that fails shows a
     * message, takes focus and stops the OK, so the dialog stays open and cancelled stays true.
     * Empty fields pass.
     */
    private void doOK() {
        // The checks run in a fixed order: ETA time, ETD time, loading office, loading pier, then
        // trip. Only the first failure is reported. With a bad ETA time and a bad trip, the user
        // sees the time message first and the trip message only on the next OK.
        if(etaTimeTextField.getText()!=null && etaTimeTextField.getText().length()!=0){
            // A null from convertToHHmm is the rejection signal. Here the converted value is
            // discarded, and the field text is not rewritten even when it passes.
            if(EpbCommonSysUtility.convertToHHmm(etaTimeTextField.getText())==null){
                // A null parent means the message is not tied to this view's window, and the title
                // argument is null as well.
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_TIME"), null, JOptionPane.INFORMATION_MESSAGE);
                // Focus moves back to the rejected field so the user can correct it. When focus
                // leaves again, the field's focus-lost handler leaves the unconvertible text
                // alone.
                etaTimeTextField.requestFocusInWindow();
                return;
            }
        }
        if(etdTimeTextField.getText()!=null && etdTimeTextField.getText().length()!=0){
            if(EpbCommonSysUtility.convertToHHmm(etdTimeTextField.getText())==null){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_TIME"), null, JOptionPane.INFORMATION_MESSAGE);
                etdTimeTextField.requestFocusInWindow();
                return;
            }
        }
        // The loading office field faces the same HHmm test as the two time fields and shows the
        // same invalid-time message.
        if(loadingOfficeTextField.getText()!=null && loadingOfficeTextField.getText().length()!=0){
            if(EpbCommonSysUtility.convertToHHmm(loadingOfficeTextField.getText())==null){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_TIME"), null, JOptionPane.INFORMATION_MESSAGE);
                loadingOfficeTextField.requestFocusInWindow();
                return;
            }
        }
        // The loading pier field gets the same test and message, and is the last of the four
        // converted fields.
        if(loadingPierTextField.getText()!=null && loadingPierTextField.getText().length()!=0){
            if(EpbCommonSysUtility.convertToHHmm(loadingPierTextField.getText())==null){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_TIME"), null, JOptionPane.INFORMATION_MESSAGE);
                loadingPierTextField.requestFocusInWindow();
                return;
            }
        }
        // This is the same parseInt test that getTrip uses. Once OK passes, getTrip cannot throw
        // on the text that was checked here.
        if(tripTextField.getText()!=null && tripTextField.getText().length()!=0){
            try {
                Integer.parseInt(tripTextField.getText());
            } catch (NumberFormatException ex) {
                // Shows the exception's own message, for example For input string: "1a", rather
                // than a bundle string. That text is the same whether the input was malformed or
                // too large for an int.
                JOptionPane.showMessageDialog(null, ex.getMessage(), null, JOptionPane.INFORMATION_MESSAGE);
                // Focus returns to the trip field. It has no focus-lost handler, so its text stays
                // exactly as typed.
                tripTextField.requestFocusInWindow();
                return;
            }
        }
        
        
        // Set before disposing so that the caller sees the result once the container closes.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Explicit cancel. This is also bound to the Escape key.
     */
    private void doCancel() {
        // Sets the flag explicitly rather than relying on its starting value.
        cancelled = true;
        // Disposes without reading any field, so the caller must check isCancelled before trusting
        // the getters.
        super.cleanUpAndDisposeContainer();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // Every component is created first and configured afterwards, and the GroupLayout at the
        // end places them. A new field therefore needs its creation, its settings and an entry in
        // both the horizontal and the vertical groups.
        dummyLabel1 = new javax.swing.JLabel();
        loadingOfficeTextField = new javax.swing.JTextField();
        loadingOfficeLabel = new javax.swing.JLabel();
        etdTimeLabel = new javax.swing.JLabel();
        etaTimeLabel = new javax.swing.JLabel();
        etaTimeTextField = new javax.swing.JTextField();
        boardingLabel = new javax.swing.JLabel();
        boardingTextField = new javax.swing.JTextField();
        permitFlgLabel = new javax.swing.JLabel();
        permitFlgCheckBox = new javax.swing.JCheckBox();
        redKeyLabel = new javax.swing.JLabel();
        redKeyTextField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dummyLabel2 = new javax.swing.JLabel();
        etdTimeTextField = new javax.swing.JTextField();
        portLocationLabel = new javax.swing.JLabel();
        portLocationTextField = new javax.swing.JTextField();
        followUpLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        remarkLabel = new javax.swing.JLabel();
        // A GeneralSystemConstantComboBox that is given table MLSCH and column STATUS_FLG further
        // down. customizeUI then empties it and adds the codes itself.
        statusFlgComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        statusFlgLabel = new javax.swing.JLabel();
        techNoPalletLabel = new javax.swing.JLabel();
        techNoPalletTextField = new javax.swing.JTextField();
        boatTypeLabel = new javax.swing.JLabel();
        boatTypeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        techPurchaserLabel = new javax.swing.JLabel();
        techPurchaserTextField = new javax.swing.JTextField();
        provNoPalletLabel = new javax.swing.JLabel();
        provNoPalletTextField = new javax.swing.JTextField();
        agentLabel = new javax.swing.JLabel();
        agentTextField = new javax.swing.JTextField();
        provPurchaserLabel = new javax.swing.JLabel();
        provPurchaserTextField = new javax.swing.JTextField();
        transportTypeLabel = new javax.swing.JLabel();
        transportTypeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        loadingPierLabel = new javax.swing.JLabel();
        loadingPierTextField = new javax.swing.JTextField();
        sparesLabel = new javax.swing.JLabel();
        sparesTextField = new javax.swing.JTextField();
        portIdLabel = new javax.swing.JLabel();
        portIdTextField = new javax.swing.JTextField();
        portNameTextField = new javax.swing.JTextField();
        // A lookup button whose LOV id and target field are set in initComponents, and whose
        // charset, location and organization are set in postInit.
        portIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        etdDateLabel = new javax.swing.JLabel();
        etdDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        etaDateLabel = new javax.swing.JLabel();
        etaDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        followUpCheckBox = new javax.swing.JCheckBox();
        bondedLabel = new javax.swing.JLabel();
        bondedCheckBox = new javax.swing.JCheckBox();
        specialInstructionLabel = new javax.swing.JLabel();
        specialInstructionScrollPane = new javax.swing.JScrollPane();
        specialInstructionTextArea = new javax.swing.JTextArea();
        tripLabel = new javax.swing.JLabel();
        tripTextField = new javax.swing.JTextField();
        ref1Label = new javax.swing.JLabel();
        ref1TextField = new javax.swing.JTextField();
        ref2Label = new javax.swing.JLabel();
        ref2TextField = new javax.swing.JTextField();
        ref3Label = new javax.swing.JLabel();
        ref3TextField = new javax.swing.JTextField();
        ref4Label = new javax.swing.JLabel();
        ref4TextField = new javax.swing.JTextField();
        vehicleNumLabel = new javax.swing.JLabel();
        vehicleNumTextField = new javax.swing.JTextField();

        // Font style 0 is Font.PLAIN and 1 is Font.BOLD. Text fields, text areas and date pickers
        // use plain 12-point SansSerif, while labels and combo boxes use bold.
        loadingOfficeTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // These 80-pixel hints are not the width on screen. The horizontal group adds this field
        // with a fixed preferred width of 150.
        loadingOfficeTextField.setMaximumSize(new java.awt.Dimension(80, 23));
        loadingOfficeTextField.setMinimumSize(new java.awt.Dimension(80, 23));
        loadingOfficeTextField.setName("loadingOfficeTextField"); // NOI18N
        loadingOfficeTextField.setPreferredSize(new java.awt.Dimension(80, 23));
        // Leaving the field runs loadingOfficeTextFieldFocusLost, which rewrites convertible text
        // in HHmm form.
        loadingOfficeTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                loadingOfficeTextFieldFocusLost(evt);
            }
        });

        // Labels are right-aligned and 120 pixels wide, so their text ends right next to the field
        // they describe.
        loadingOfficeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        loadingOfficeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        loadingOfficeLabel.setText("Loading Office:");
        loadingOfficeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        loadingOfficeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        loadingOfficeLabel.setName("loadingOfficeLabel"); // NOI18N
        loadingOfficeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        etdTimeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        etdTimeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        etdTimeLabel.setText("ETD Time:");
        etdTimeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        etdTimeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        etdTimeLabel.setName("etdTimeLabel"); // NOI18N
        etdTimeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        etaTimeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        etaTimeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        etaTimeLabel.setText("ETA Time:");
        etaTimeLabel.setName("permitNoLabel"); // NOI18N
        etaTimeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        etaTimeTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        etaTimeTextField.setName("docIdTextField"); // NOI18N
        etaTimeTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // The ETA time field gets the same focus-lost normalization, through
        // etaTimeTextFieldFocusLost.
        etaTimeTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                etaTimeTextFieldFocusLost(evt);
            }
        });

        boardingLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        boardingLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        boardingLabel.setText("Boarding:");
        boardingLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        boardingLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        boardingLabel.setName("remarkLabel"); // NOI18N
        boardingLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        boardingTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        boardingTextField.setName("docIdTextField"); // NOI18N
        boardingTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        permitFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        permitFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        permitFlgLabel.setText("Permit Flag:");
        permitFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        permitFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        permitFlgLabel.setName("permitFlgLabel"); // NOI18N
        permitFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Check boxes are non-opaque, so the view's background shows through them. Their 23-pixel
        // width hint is overridden by the 150 pixels the layout assigns.
        permitFlgCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        permitFlgCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        permitFlgCheckBox.setName("permitFlgCheckBox"); // NOI18N
        permitFlgCheckBox.setOpaque(false);
        permitFlgCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));

        redKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        redKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The record key is shown for reference only and cannot be edited. No getter reads it
        // back.
        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        // A preferred width of 150 matches the width the layout gives the other input fields in
        // this column.
        redKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // This text is replaced by the ACTION_OK name when postInit calls setAction.
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        etdTimeTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        etdTimeTextField.setMaximumSize(new java.awt.Dimension(80, 23));
        etdTimeTextField.setMinimumSize(new java.awt.Dimension(80, 23));
        etdTimeTextField.setName("itemRefTextField"); // NOI18N
        etdTimeTextField.setPreferredSize(new java.awt.Dimension(80, 23));
        // The ETD time field is normalized on focus loss through etdTimeTextFieldFocusLost.
        etdTimeTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                etdTimeTextFieldFocusLost(evt);
            }
        });

        portLocationLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        portLocationLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        portLocationLabel.setText("Port Location:");
        portLocationLabel.setName("permitNoLabel"); // NOI18N
        portLocationLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        portLocationTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        portLocationTextField.setName("docIdTextField"); // NOI18N
        portLocationTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        followUpLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        followUpLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        followUpLabel.setText("Follow Up:");
        followUpLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        followUpLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        followUpLabel.setName("taxRef2Label"); // NOI18N
        followUpLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // The vertical group fixes the scroll pane at 69 pixels high, three times the 23-pixel row
        // height used elsewhere. Longer text scrolls inside it.
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        remarkScrollPane.setViewportView(remarkTextArea);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setName("remarkLabel"); // NOI18N

        statusFlgComboBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // These table and column names match the EP_SYS_CONSTANT query that customizeUI runs for
        // this box.
        statusFlgComboBox.setSpecifiedColName("STATUS_FLG");
        statusFlgComboBox.setSpecifiedTableName("MLSCH");

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status Flag:");
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N

        techNoPalletLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        techNoPalletLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        techNoPalletLabel.setText("Tech No Pallet:");
        techNoPalletLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        techNoPalletLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        techNoPalletLabel.setName("taxRefLabel"); // NOI18N
        techNoPalletLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        techNoPalletTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        techNoPalletTextField.setMaximumSize(new java.awt.Dimension(80, 23));
        techNoPalletTextField.setMinimumSize(new java.awt.Dimension(80, 23));
        techNoPalletTextField.setName("taxRefTextField"); // NOI18N
        techNoPalletTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        boatTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        boatTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        boatTypeLabel.setText("Boat Type:");
        boatTypeLabel.setName("taxTypeLabel"); // NOI18N

        boatTypeComboBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        boatTypeComboBox.setSpecifiedColName("BOAT_TYPE");
        boatTypeComboBox.setSpecifiedTableName("MLSCH");

        techPurchaserLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        techPurchaserLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        techPurchaserLabel.setText("Tech Purchaser:");
        techPurchaserLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        techPurchaserLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        techPurchaserLabel.setName("taxRef2Label"); // NOI18N
        techPurchaserLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        techPurchaserTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        techPurchaserTextField.setMaximumSize(new java.awt.Dimension(80, 23));
        techPurchaserTextField.setMinimumSize(new java.awt.Dimension(80, 23));
        techPurchaserTextField.setName("itemRefTextField"); // NOI18N
        techPurchaserTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        provNoPalletLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        provNoPalletLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        provNoPalletLabel.setText("Prov No Pallet:");
        provNoPalletLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        provNoPalletLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        provNoPalletLabel.setName("taxRef2Label"); // NOI18N
        provNoPalletLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        provNoPalletTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        provNoPalletTextField.setMaximumSize(new java.awt.Dimension(80, 23));
        provNoPalletTextField.setMinimumSize(new java.awt.Dimension(80, 23));
        provNoPalletTextField.setName("itemRefTextField"); // NOI18N
        provNoPalletTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        agentLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        agentLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        agentLabel.setText("Agent:");
        agentLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        agentLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        agentLabel.setName("taxRef2Label"); // NOI18N
        agentLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        agentTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        agentTextField.setMaximumSize(new java.awt.Dimension(80, 23));
        agentTextField.setMinimumSize(new java.awt.Dimension(80, 23));
        agentTextField.setName("itemRefTextField"); // NOI18N
        agentTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        provPurchaserLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        provPurchaserLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        provPurchaserLabel.setText("Prov Purchaser:");
        provPurchaserLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        provPurchaserLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        provPurchaserLabel.setName("taxRef2Label"); // NOI18N
        provPurchaserLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        provPurchaserTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        provPurchaserTextField.setMaximumSize(new java.awt.Dimension(80, 23));
        provPurchaserTextField.setMinimumSize(new java.awt.Dimension(80, 23));
        provPurchaserTextField.setName("itemRefTextField"); // NOI18N
        provPurchaserTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        transportTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        transportTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        transportTypeLabel.setText("Transport Type:");
        transportTypeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        transportTypeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        transportTypeLabel.setName("cancelFlgLabel"); // NOI18N
        transportTypeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        transportTypeComboBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        transportTypeComboBox.setSpecifiedColName("TRANSPORT_TYPE");
        transportTypeComboBox.setSpecifiedTableName("MLSCH");

        loadingPierLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        loadingPierLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        loadingPierLabel.setText("Loading Pier:");
        loadingPierLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        loadingPierLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        loadingPierLabel.setName("loadingPierLabel"); // NOI18N
        loadingPierLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        loadingPierTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        loadingPierTextField.setName("docIdTextField"); // NOI18N
        loadingPierTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // The loading pier field gets the same focus-lost normalization, through
        // loadingPierTextFieldFocusLost.
        loadingPierTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                loadingPierTextFieldFocusLost(evt);
            }
        });

        sparesLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        sparesLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        sparesLabel.setText("Spares:");
        sparesLabel.setName("permitNoLabel"); // NOI18N
        sparesLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sparesTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        sparesTextField.setName("docIdTextField"); // NOI18N
        sparesTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        portIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        portIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        portIdLabel.setText("Port Id:");
        portIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        portIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        portIdLabel.setName("svtypeIdLabel"); // NOI18N
        // The 80-pixel preferred width does not apply on screen. The horizontal group adds this
        // label at a fixed 120.
        portIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        portIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // These small size hints give way to the layout, which fixes the id field at 80 pixels and
        // the name field beside it at 68.
        portIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        portIdTextField.setName("svtypeIdTextField"); // NOI18N
        portIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // Filled only by doGetMlportName. The user never edits it.
        portNameTextField.setEditable(false);
        portNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        portNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        portNameTextField.setName("accIdTextField"); // NOI18N
        portNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // The LOV id is MLPORT, the same name doGetMlportName queries as a table for the port
        // name.
        portIdLovButton.setSpecifiedLovId("MLPORT");
        // The value the lookup returns goes into the port id field. That fires the document
        // listener, which fills in the port name.
        portIdLovButton.setTextFieldForValueAtPosition1(portIdTextField);

        etdDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        etdDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        etdDateLabel.setText("ETD Date:");
        etdDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        etdDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        etdDateLabel.setName("etdDateLabel"); // NOI18N
        etdDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Date pickers carry no size hints here. The layout gives each one a preferred width of
        // 150.
        etdDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        etdDateDatePicker.setName("etdDateDatePicker"); // NOI18N

        etaDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        etaDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        etaDateLabel.setText("ETA Date:");
        etaDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        etaDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        etaDateLabel.setName("cancelDateLabel"); // NOI18N
        etaDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        etaDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        etaDateDatePicker.setName("cancelDateDatePicker"); // NOI18N

        // Follow Up check box. Like the others, it gets 150 pixels from the layout despite its
        // 23-pixel hints.
        followUpCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        followUpCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        followUpCheckBox.setName("cancelFlgCheckBox"); // NOI18N
        followUpCheckBox.setOpaque(false);
        followUpCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));

        bondedLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        bondedLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        bondedLabel.setText("Bonded:");
        bondedLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        bondedLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        bondedLabel.setName("cancelFlgLabel"); // NOI18N
        bondedLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        bondedCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        bondedCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        bondedCheckBox.setName("cancelFlgCheckBox"); // NOI18N
        bondedCheckBox.setOpaque(false);
        bondedCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));

        specialInstructionLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        specialInstructionLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        specialInstructionLabel.setText("Special Instruction:");
        specialInstructionLabel.setName("remarkLabel"); // NOI18N

        specialInstructionScrollPane.setName("remarkScrollPane"); // NOI18N

        // Same three-row, 20-column sizing as the remark area, inside its own scroll pane.
        specialInstructionTextArea.setColumns(20);
        specialInstructionTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        specialInstructionTextArea.setRows(3);
        specialInstructionTextArea.setName("remarkTextArea"); // NOI18N
        specialInstructionScrollPane.setViewportView(specialInstructionTextArea);

        tripLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        tripLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        tripLabel.setText("Trip:");
        tripLabel.setName("permitNoLabel"); // NOI18N
        tripLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Trip field. It has no focus-lost handler, so only doOK and getTrip ever parse its text.
        tripTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        tripTextField.setName("docIdTextField"); // NOI18N
        tripTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Ref1:");
        ref1Label.setName("permitNoLabel"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setName("docIdTextField"); // NOI18N
        ref1TextField.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Ref2:");
        ref2Label.setName("permitNoLabel"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setName("docIdTextField"); // NOI18N
        ref2TextField.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Ref3:");
        ref3Label.setName("permitNoLabel"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setName("docIdTextField"); // NOI18N
        ref3TextField.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Ref4:");
        ref4Label.setName("permitNoLabel"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setName("docIdTextField"); // NOI18N
        ref4TextField.setPreferredSize(new java.awt.Dimension(120, 23));

        vehicleNumLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        vehicleNumLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vehicleNumLabel.setText("Vehicle Num:");
        vehicleNumLabel.setName("permitNoLabel"); // NOI18N
        vehicleNumLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vehicleNumTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vehicleNumTextField.setName("docIdTextField"); // NOI18N
        vehicleNumTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // The layout is installed on the view itself, so every component lands directly in this
        // panel.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, most rows pair a 120-pixel label with a 150-pixel field, with 18-pixel
        // gaps between pairs. dummyLabel1 spans the top row, and dummyLabel2 takes spare width
        // beside the tech purchaser field.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(sparesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(sparesTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                            .addComponent(loadingOfficeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(loadingOfficeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(boardingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(boardingTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(techPurchaserLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(loadingPierLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(followUpLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(etdTimeLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(techPurchaserTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(loadingPierTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(25, 25, 25)
                                .addComponent(dummyLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 10, Short.MAX_VALUE))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(etdTimeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(followUpCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 35, Short.MAX_VALUE))))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(agentLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(agentTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 35, Short.MAX_VALUE))))
            .addComponent(dummyLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 601, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statusFlgComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 16, Short.MAX_VALUE)
                .addComponent(portIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(portIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(portNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(portIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 12, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(etaDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(etaDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(etdDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(etdDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(provNoPalletLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(provNoPalletTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(bondedLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bondedCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(35, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addComponent(boatTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(boatTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(transportTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(transportTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 35, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(specialInstructionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(specialInstructionScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 442, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(redKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(permitFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(techNoPalletLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(portLocationLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(etaTimeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 442, Short.MAX_VALUE)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(techNoPalletTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addComponent(provPurchaserLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(provPurchaserTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(redKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(etaTimeTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(permitFlgCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addComponent(tripLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(tripTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addComponent(portLocationTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, Short.MAX_VALUE))))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(192, 192, 192)
                                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(284, 284, 284)
                                .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 204, Short.MAX_VALUE)))
                .addGap(35, 35, 35))
            .addGroup(layout.createSequentialGroup()
                .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ref1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ref2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(35, 35, 35))
            .addGroup(layout.createSequentialGroup()
                .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ref3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addComponent(vehicleNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(vehicleNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(327, 327, 327))
        );

        // The two buttons are linked so they always have equal width, and below, equal height.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, okButton});

        // Vertically, rows are 23 pixels high with 2-pixel gaps, and the two text areas are 69
        // pixels. The buttons share the last row, and dummyLabel2 sits 111 pixels down in its own
        // column.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(dummyLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(statusFlgComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(portIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(portNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(portIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(portIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(3, 3, 3)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(etaDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(etaDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(etdDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(etdDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(etdTimeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(etdTimeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(etaTimeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(etaTimeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(followUpLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(portLocationLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(portLocationTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(followUpCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(loadingPierTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(loadingPierLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(loadingOfficeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(loadingOfficeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(boardingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(boardingTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(techPurchaserLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(techPurchaserTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(techNoPalletTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(techNoPalletLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(provPurchaserLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(provPurchaserTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(provNoPalletLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(provNoPalletTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(bondedLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(bondedCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(sparesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(sparesTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(agentLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(agentTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(boatTypeComboBox, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(boatTypeLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                .addComponent(transportTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(transportTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(permitFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(permitFlgCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tripLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tripTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(ref1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(vehicleNumTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(vehicleNumLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(specialInstructionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(specialInstructionScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(redKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(redKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(cancelButton)
                            .addComponent(okButton)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(111, 111, 111)
                        .addComponent(dummyLabel2)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, okButton});

    }//GEN-END:initComponents

    /**
     * On leaving the field, text that converts to HHmm is replaced by the converted form. Text
     * that does not convert is left as typed, so doOK can reject it later.
     */
    private void etaTimeTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_etaTimeTextFieldFocusLost
        // Runs on every focus loss, even when the text did not change. It converts twice: once to
        // test the text and once to write the result.
        if(etaTimeTextField.getText()!=null && etaTimeTextField.getText().length()!=0){
            if(EpbCommonSysUtility.convertToHHmm(etaTimeTextField.getText())!=null){
                // Writing the converted text does not re-run any check. A later OK calls
                // convertToHHmm again, on the rewritten text.
                etaTimeTextField.setText(EpbCommonSysUtility.convertToHHmm(etaTimeTextField.getText()));
            }
        }
    }//GEN-LAST:event_etaTimeTextFieldFocusLost

    /**
     * Same normalization as the ETA time field.
     */
    private void etdTimeTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_etdTimeTextFieldFocusLost
        // Same two-call pattern as the ETA handler, applied to the ETD field.
        if(etdTimeTextField.getText()!=null && etdTimeTextField.getText().length()!=0){
            if(EpbCommonSysUtility.convertToHHmm(etdTimeTextField.getText())!=null){
                etdTimeTextField.setText(EpbCommonSysUtility.convertToHHmm(etdTimeTextField.getText()));
            }
        }
    }//GEN-LAST:event_etdTimeTextFieldFocusLost

    /**
     * Same HHmm normalization, applied to the loading office field.
     */
    private void loadingOfficeTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_loadingOfficeTextFieldFocusLost
        // An empty field is left empty. Only non-empty text reaches the conversion.
        if(loadingOfficeTextField.getText()!=null && loadingOfficeTextField.getText().length()!=0){
            if(EpbCommonSysUtility.convertToHHmm(loadingOfficeTextField.getText())!=null){
                loadingOfficeTextField.setText(EpbCommonSysUtility.convertToHHmm(loadingOfficeTextField.getText()));
            }
        }
    }//GEN-LAST:event_loadingOfficeTextFieldFocusLost

    /**
     * Same HHmm normalization, applied to the loading pier field.
     */
    private void loadingPierTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_loadingPierTextFieldFocusLost
        if(loadingPierTextField.getText()!=null && loadingPierTextField.getText().length()!=0){
            if(EpbCommonSysUtility.convertToHHmm(loadingPierTextField.getText())!=null){
                loadingPierTextField.setText(EpbCommonSysUtility.convertToHHmm(loadingPierTextField.getText()));
            }
        }
    }//GEN-LAST:event_loadingPierTextFieldFocusLost

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel agentLabel;
    /**
     * The components are public, so other classes can read or change them directly as well as
     * through the getters. The getters apply the Y/N and first-character conversions, while direct
     * access does not.
     */
    public javax.swing.JTextField agentTextField;
    public javax.swing.JLabel boardingLabel;
    public javax.swing.JTextField boardingTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox boatTypeComboBox;
    public javax.swing.JLabel boatTypeLabel;
    public javax.swing.JCheckBox bondedCheckBox;
    public javax.swing.JLabel bondedLabel;
    /**
     * The buttons are private. Only the actions that postInit attaches decide what they do.
     */
    private javax.swing.JButton cancelButton;
    /**
     * Empty labels that serve only as layout spacers in the two groups.
     */
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    public org.jdesktop.swingx.JXDatePicker etaDateDatePicker;
    public javax.swing.JLabel etaDateLabel;
    public javax.swing.JLabel etaTimeLabel;
    public javax.swing.JTextField etaTimeTextField;
    public org.jdesktop.swingx.JXDatePicker etdDateDatePicker;
    public javax.swing.JLabel etdDateLabel;
    public javax.swing.JLabel etdTimeLabel;
    public javax.swing.JTextField etdTimeTextField;
    public javax.swing.JCheckBox followUpCheckBox;
    public javax.swing.JLabel followUpLabel;
    public javax.swing.JLabel loadingOfficeLabel;
    public javax.swing.JTextField loadingOfficeTextField;
    public javax.swing.JLabel loadingPierLabel;
    public javax.swing.JTextField loadingPierTextField;
    private javax.swing.JButton okButton;
    public javax.swing.JCheckBox permitFlgCheckBox;
    public javax.swing.JLabel permitFlgLabel;
    public javax.swing.JLabel portIdLabel;
    /**
     * Public, so its target field and filters could be changed from outside after postInit
     * configured them.
     */
    public com.solrolin.epblovext.ui.GeneralLovButton portIdLovButton;
    public javax.swing.JTextField portIdTextField;
    public javax.swing.JLabel portLocationLabel;
    public javax.swing.JTextField portLocationTextField;
    /**
     * Display only. No getter returns the port name, and the caller receives only the id.
     */
    public javax.swing.JTextField portNameTextField;
    public javax.swing.JLabel provNoPalletLabel;
    public javax.swing.JTextField provNoPalletTextField;
    public javax.swing.JLabel provPurchaserLabel;
    public javax.swing.JTextField provPurchaserTextField;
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
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JLabel sparesLabel;
    public javax.swing.JTextField sparesTextField;
    public javax.swing.JLabel specialInstructionLabel;
    public javax.swing.JScrollPane specialInstructionScrollPane;
    public javax.swing.JTextArea specialInstructionTextArea;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox statusFlgComboBox;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JLabel techNoPalletLabel;
    public javax.swing.JTextField techNoPalletTextField;
    public javax.swing.JLabel techPurchaserLabel;
    public javax.swing.JTextField techPurchaserTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox transportTypeComboBox;
    public javax.swing.JLabel transportTypeLabel;
    public javax.swing.JLabel tripLabel;
    /**
     * Holds the trip as text. getTrip and doOK both parse it with Integer.parseInt.
     */
    public javax.swing.JTextField tripTextField;
    public javax.swing.JLabel vehicleNumLabel;
    public javax.swing.JTextField vehicleNumTextField;
    // End of variables declaration//GEN-END:variables
}
