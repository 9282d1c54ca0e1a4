/*
 * Provides an editing form for one stored-value record. The constructor builds the widgets,
 * attaches the OK and Cancel actions and the name lookups, then fills every field from a parameter
 * map keyed by column names such as SV_ID and SV_AMT. When ids are typed, set by code or picked
 * through the list-of-values buttons, document and combo listeners query the database and fill the
 * read-only name fields beside them. The status combo holds raw constant values read from
 * EP_SYS_CONSTANT, and a custom renderer shows their localized names instead. On confirmation doOK
 * checks that the amount parses as a number, clears the cancelled flag and disposes the view,
 * after which the caller reads the edited values back through the public getters.
 */
package com.solrolin.app.svmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Svtype;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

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

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Extends the framework View, whose input and action maps, the Enter and Escape key strokes, and
 * cleanUpAndDisposeContainer are used below.
 */
public class EditView extends View {
    /**
     * Used only in the three lookup methods, to record failed queries that are otherwise swallowed
     * and never shown to the user.
     */
    private static final Log LOG = LogFactory.getLog(EditView.class);
    /**
     * Loaded from the svmas bundle; it supplies the action names, every label text and the
     * invalid-amount message.
     */
    private final ResourceBundle bundle;
    /**
     * Shared by the OK button and the Enter key binding, so both paths run the same amount check
     * in doOK.
     */
    private final Action okAction;
    /**
     * Shared by the Cancel button and the Escape key binding.
     */
    private final Action cancelAction;
    /**
     * Supplies the location, organisation and user ids that scope the LOV buttons and the
     * supplier, customer and VIP lookups.
     */
    private final ApplicationHome applicationHome;
    /**
     * Starts true, so a view closed by any path other than a successful OK reports as cancelled;
     * only doOK sets it false.
     */
    private boolean cancelled = true;

    
    /**
     * Does nothing; the listeners and the binding created here stay attached to this view's own
     * widgets.
     */
    @Override
    public void cleanup() {
        
    }
    

    /**
     * Order matters: the actions must exist before postInit attaches them, the widgets must exist
     * before postInit configures them, and defValue runs last so that the listeners installed in
     * setupTriggers fire while the initial ids are filled in and so populate the name fields. The
     * parameter map must not be null; an absent key leaves its field empty.
     */
    public EditView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        // The bundle control comes from the framework, so the locale and lookup rules for the
        // svmas bundle are decided there.
        bundle   = ResourceBundle.getBundle("svmas", BundleControl.getAppBundleControl());
        this.applicationHome = applicationHome;
        
        // Each action's name comes from the bundle and becomes the button text once postInit calls
        // setAction, replacing the placeholder set in initComponents.
        okAction   = new AbstractAction(bundle.getString("ACTION_OK")) {@Override public void actionPerformed(ActionEvent e) {doOK();}};
        cancelAction     = new AbstractAction(bundle.getString("ACTION_CANCEL")) {@Override public void actionPerformed(ActionEvent e) {doCancel();}};
        
        initComponents();
        postInit();
        defValue(parametersMap);
    }
    
    /**
     * Meaningful once the view has been disposed: false only if OK passed the amount check, true
     * after Cancel, Escape or any other close.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    
    
    /**
     * Returns the raw id text; the svtype name beside it is display only and has no getter.
     */
    public String getSvtypeId() {
        return svtypeIdTextField.getText();
    }
    
    public String getStatusFlg() {
        // Returns the raw status value kept in the combo box, not the localized name that the
        // renderer shows; null when nothing is selected.
        return statusFlgComboBox.getSelectedItem() == null ? null : statusFlgComboBox.getSelectedItem().toString();
    }
    
    /**
     * Returns the text as typed, grouping commas included; doOK only checked that it parses after
     * the commas are removed, so a caller converting it must strip them too. For example
     * "1,250.50" is returned as "1,250.50".
     */
    public String getSvAmt() {
        return svAmtTextField.getText();
    }
    
    /**
     * Null when the picker is cleared or when no EXPIRY_DATE was passed in.
     */
    public Date getExpiryDate() {
        return expiryDatePicker.getDate();
    }
    
    public String getCsFlg() {
        // The combo box is editable, so this can be free text typed by the user as well as a
        // listed value; null when nothing is selected.
        return csFlgComboBox.getSelectedItem() == null ? null : csFlgComboBox.getSelectedItem().toString();
    }
    
    public String getCsId() {
        return csIdTextField.getText();
    }
    
    /**
     * The field is read-only, so this is either the name found by doGetCustShopName or the CS_NAME
     * value set by defValue, whichever was written last.
     */
    public String getCsName() {
        return csNameTextField.getText();
    }
    
    
    /**
     * Only the id is exposed; the shop name beside it is filled by doGetShopName for display and
     * has no getter.
     */
    public String getShopId() {
        return shopIdTextField.getText();
    }
    
    /**
     * Null when cleared or when no ISSUE_DATE was given.
     */
    public Date getIssueDate() {
        return issueDatePicker.getDate();
    }
    
    /**
     * Null when cleared or when no USED_DATE was given.
     */
    public Date getUsedDate() {
        return usedDatePicker.getDate();
    }
    
    /**
     * The remark fields are free text; nothing in this view checks their content or length.
     */
    public String getRemark() {
        return remarkTextField.getText();
    }
    
    public String getRemark1() {
        return remark1TextField.getText();
    }
    
    public String getRemark2() {
        return remark2TextField.getText();
    }
    
    public String getRemark3() {
        return remark3TextField.getText();
    }
    
    /**
     * Runs after initComponents, so every widget already exists, and overwrites the placeholder
     * texts set there with bundle strings.
     */
    private void postInit() {
        
        
        // Uses the same shared charset that customizeUI uses to pick the localized status names.
        csFlgComboBox.setCharset(EpbSharedObjects.getCharset());
        
        shopIdLovButton.setCharset(EpbSharedObjects.getCharset());
        // The shop LOV is scoped by location, organisation and, as its para id, the current user
        // id; the cs id LOV below gets location and organisation only, and the svtype LOV gets
        // none of these.
        shopIdLovButton.setSpecifiedLocId(applicationHome.getLocId());
        shopIdLovButton.setSpecifiedOrgId(applicationHome.getOrgId());
        shopIdLovButton.setSpecifiedParaId(applicationHome.getUserId());
        
        csIdLovButton.setCharset(EpbSharedObjects.getCharset());
        csIdLovButton.setSpecifiedLocId(applicationHome.getLocId());
        csIdLovButton.setSpecifiedOrgId(applicationHome.getOrgId());
        
        // setAction replaces each button's placeholder text with the action's bundle name.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Enter and Escape anywhere in this view run the same actions as the buttons, so pressing
        // Enter also goes through the amount check.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        // The label texts set in initComponents are placeholders; these bundle strings replace
        // them.
        svIdLabel.setText(bundle.getString("LABEL_SV_ID"));
        svtypeIdLabel.setText(bundle.getString("LABEL_SVTYPE_ID"));
        statusFlgLabel.setText(bundle.getString("LABEL_STATUS_FLG"));
        svAmtLabel.setText(bundle.getString("LABEL_SV_AMT"));
        expiryDateLabel.setText(bundle.getString("LABEL_EXPIRY_DATE"));
        csFlgLabel.setText(bundle.getString("LABEL_CS_FLG"));
        csIdLabel.setText(bundle.getString("LABEL_CS_ID"));
        shopIdLabel.setText(bundle.getString("LABEL_SHOP_ID"));
        issueDateLabel.setText(bundle.getString("LABEL_ISSUE_DATE"));
        usedDateLabel.setText(bundle.getString("LABEL_USED_DATE"));
        remarkLabel.setText(bundle.getString("LABEL_REMARK"));
        remark1Label.setText(bundle.getString("LABEL_REMARK1"));
        remark2Label.setText(bundle.getString("LABEL_REMARK2"));
        remark3Label.setText(bundle.getString("LABEL_REMARK3"));
        // Triggers are installed before customizeUI and defValue, so the setText and
        // setSelectedItem calls in defValue already fire the lookups.
        setupTriggers();
        customizeUI();
        
    }
    
    /**
     * Connects each id input to its name lookup: the cs flag combo and the cs id field both drive
     * doGetCustShopName, the svtype id field drives doGetSvtypeName, and the shop id field drives
     * doGetShopName. Every keystroke or setText fires a listener, so each change runs a database
     * query. A setText that replaces existing text fires a removal and then an insertion, giving
     * two lookups, and the first of these sees an empty field and clears the name.
     */
    private void setupTriggers() {
        csFlgComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Editable combos also fire comboBoxEdited when typed text is committed; filtering
                // on comboBoxChanged keeps the lookup from running for that second command.
                if ("comboBoxChanged".equals(e.getActionCommand())) {
                    // doGetCustShopName calls toString on the selection, so a null selection is
                    // stopped here before the call.
                    if (csFlgComboBox.getSelectedItem() == null) {
                        return;
                    }
                    doGetCustShopName();
                }
            }
        });
        
        csIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                // With no flag chosen, typing an id leaves the name field as it is rather than
                // clearing it.
                if (csFlgComboBox.getSelectedItem() == null) {
                    return;
                }
                doGetCustShopName();
            }
            public void removeUpdate(DocumentEvent e) {
                if (csFlgComboBox.getSelectedItem() == null) {
                    return;
                }
                doGetCustShopName();
            }
            public void changedUpdate(DocumentEvent e) {
                if (csFlgComboBox.getSelectedItem() == null) {
                    return;
                }
                doGetCustShopName();
            }
        });
        
        // No guard is needed here, because doGetSvtypeName handles an empty field itself by
        // clearing the name.
        svtypeIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                doGetSvtypeName();
            }
            public void removeUpdate(DocumentEvent e) {
                doGetSvtypeName();
            }
            public void changedUpdate(DocumentEvent e) {
                doGetSvtypeName();
            }
        });
        
        
        // Same as the svtype field: doGetShopName handles the empty case itself.
        shopIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                doGetShopName();
            }
            public void removeUpdate(DocumentEvent e) {
                doGetShopName();
            }
            public void changedUpdate(DocumentEvent e) {
                doGetShopName();
            }
        });
    }
    
    
    
    /**
     * Loads the status choices. Each EP_SYS_CONSTANT row for SVMAS and STATUS_FLG becomes one
     * combo item holding the raw VALUE, and its display name is taken from EP_SYS_CONSTANT_LANG
     * for the shared charset when such a row exists, otherwise from the constant's own value name.
     * For example, rows with values A and B give the items "A" and "B"; if only A has a language
     * row, A shows its translated name and B its stored name.
     */
    private void customizeUI() {
        // Clears whatever the combo held, so only the values queried here remain.
        statusFlgComboBox.removeAllItems();
        // Final because the renderer below captures it; it is filled in the loop and not changed
        // afterwards.
        final Map<String, String> valueToValueNameMapping = new HashMap();
        // Ordered by VALUE, so the combo lists the choices in value order.
        List resultList = LocalPersistence.getResultList(EpSysConstant.class, "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? ORDER BY VALUE ASC", new Object[] { "SVMAS", "STATUS_FLG" });
        // With no rows the combo and the map both stay empty.
        if (!resultList.isEmpty()) {
            for (Object result : resultList) {
                EpSysConstant epSysConstant = (EpSysConstant)result;
                // One extra query per constant, filtered by the shared charset, to fetch its
                // translated name.
                EpSysConstantLang epSysConstantLang = EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstantLang.class, "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ? ORDER BY VALUE ASC", Arrays.asList("SVMAS", "STATUS_FLG", epSysConstant.getValue(), EpbSharedObjects.getCharset()));
                // Without a language row the constant keeps its stored value name.
                if (epSysConstantLang != null) epSysConstant.setValueName(epSysConstantLang.getValueName());
                // The raw value, not the name, is the item, so getStatusFlg and defValue both deal
                // in raw values.
                statusFlgComboBox.addItem(epSysConstant.getValue());
                valueToValueNameMapping.put(epSysConstant.getValue(), epSysConstant.getValueName());
            }
            // The rows are no longer needed once copied into the combo and the map.
            resultList.clear();
        }
        // show the localized name instead of the raw status value
        statusFlgComboBox.setRenderer(new BasicComboBoxRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // A value missing from the map, such as a null selection, gives null text and so a
                // blank cell.
                label.setText(valueToValueNameMapping.get(value));
                return label;
            }
        });
    }
    
    /**
     * Fills each widget from parametersMap; every key is optional, and a missing or null entry
     * clears its field. Values must have the expected types, SV_AMT a BigDecimal, the dates
     * java.util.Date, ids, name and remarks String, or a ClassCastException escapes the
     * constructor. STATUS_FLG and CS_FLG go through toString, so any type works for those.
     */
    private void defValue(Map<String, Object> parametersMap) {
        
        // The amount is shown with BigDecimal.toString, so 1250.50 shows as 1250.50 with no
        // grouping, and a value with negative scale shows in exponent form, e.g. 1E+3, which doOK
        // also accepts.
        BigDecimal svAmt = parametersMap.get("SV_AMT") == null ? null : (BigDecimal)parametersMap.get("SV_AMT");
        
        svIdTextField.setText(parametersMap.get("SV_ID") == null ? null : (String)parametersMap.get("SV_ID"));
        svAmtTextField.setText(svAmt == null ? null : svAmt.toString());
        // Fires doGetSvtypeName, which fills the svtype name from the database.
        svtypeIdTextField.setText(parametersMap.get("SVTYPE_ID") == null ? null : (String)parametersMap.get("SVTYPE_ID"));
        // customizeUI has already filled the status items, so the raw value here can be matched
        // against them.
        statusFlgComboBox.setSelectedItem(parametersMap.get("STATUS_FLG") == null ? null : (parametersMap.get("STATUS_FLG")).toString());
        expiryDatePicker.setDate(parametersMap.get("EXPIRY_DATE") == null ? null : (Date)parametersMap.get("EXPIRY_DATE"));
        // Fires the combo listener, but the cs id is still empty at this point, so that lookup
        // takes the clearing branch; the real lookup happens when CS_ID is set two lines down.
        csFlgComboBox.setSelectedItem(parametersMap.get("CS_FLG") == null ? null : (parametersMap.get("CS_FLG")).toString());
        // Fires doGetShopName, which fills the shop name from the database.
        shopIdTextField.setText(parametersMap.get("SHOP_ID") == null ? null : (String)parametersMap.get("SHOP_ID"));
        // Fires doGetCustShopName with the flag already set, so the matching supplier, customer or
        // VIP name is looked up.
        csIdTextField.setText(parametersMap.get("CS_ID") == null ? null : (String)parametersMap.get("CS_ID"));
        // Runs after that lookup and overrides its result: the name shown is CS_NAME from the map,
        // and the field is cleared if that key is absent.
        csNameTextField.setText(parametersMap.get("CS_NAME") == null ? null : (String)parametersMap.get("CS_NAME"));
        remarkTextField.setText(parametersMap.get("REMARK") == null ? null : (String)parametersMap.get("REMARK"));
        issueDatePicker.setDate(parametersMap.get("ISSUE_DATE") == null ? null : (Date)parametersMap.get("ISSUE_DATE"));
        usedDatePicker.setDate(parametersMap.get("USED_DATE") == null ? null : (Date)parametersMap.get("USED_DATE"));
        remark1TextField.setText(parametersMap.get("REMARK1") == null ? null : (String)parametersMap.get("REMARK1"));
        remark2TextField.setText(parametersMap.get("REMARK2") == null ? null : (String)parametersMap.get("REMARK2"));
        remark3TextField.setText(parametersMap.get("REMARK3") == null ? null : (String)parametersMap.get("REMARK3"));

    }
    
    /**
     * Chooses the table by the cs flag: S reads SUPPLIER by SUPP_ID and C reads CUSTOMER by
     * CUST_ID, both limited to the current organisation, and V reads POS_VIP_MAS by VIP_ID. Any
     * other flag, including free text typed into the editable combo, or an empty id clears the
     * name. A failing query is logged and leaves the name field as it was. For example, flag C
     * with id C001 shows that customer's name, or a blank field if no such customer exists in the
     * organisation.
     */
    private void doGetCustShopName() {
        try {
            
            if("S".equals(csFlgComboBox.getSelectedItem().toString()) && csIdTextField.getText()!=null && !"".equals(csIdTextField.getText())) {
                Supplier supplier = EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                        "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                        Arrays.asList(csIdTextField.getText(), applicationHome.getOrgId()));
                
                if(supplier == null) {
                    csNameTextField.setText(null);
                }else{
                    csNameTextField.setText(supplier.getName());
                }
                
            }else if("C".equals(csFlgComboBox.getSelectedItem().toString()) && csIdTextField.getText()!=null && !"".equals(csIdTextField.getText())) {
                Customer customer = EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                        "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ",
                        Arrays.asList(csIdTextField.getText(), applicationHome.getOrgId()));
                
                if(customer == null) {
                    csNameTextField.setText(null);
                }else{
                    csNameTextField.setText(customer.getName());
                }
                
            }else if("V".equals(csFlgComboBox.getSelectedItem().toString()) && csIdTextField.getText()!=null && !"".equals(csIdTextField.getText())){
                // A VIP matches when its ORG_ID is null, empty, the current organisation, or the
                // master organisation that EP_ORG lists for the current organisation; the org id
                // is passed twice, once for each placeholder.
                PosVipMas posVipMas = EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class,
                        "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) ",
                        Arrays.asList(csIdTextField.getText(), applicationHome.getOrgId(), applicationHome.getOrgId()));
                
                if(posVipMas == null) {
                    csNameTextField.setText(null);
                }else{
                    csNameTextField.setText(posVipMas.getName());
                }
            }else{
                // Also reached with a non-empty id whenever the flag is not S, C or V.
                csNameTextField.setText(null);
            }
        } catch (Exception ex) {
            // Logged and swallowed, so a failed lookup while typing does not interrupt the user.
            LOG.error("error getting name", ex);
        }
    }
    
    /**
     * Looks the svtype up by id alone, with no organisation filter, and shows its name; an empty
     * id or an id with no matching row clears the name.
     */
    private void doGetSvtypeName() {
        try {
            if(svtypeIdTextField.getText()!=null && !"".equals(svtypeIdTextField.getText())) {
                Svtype svtype = EpbApplicationUtility.getSingleEntityBeanResult(Svtype.class,
                        "SELECT * FROM SVTYPE WHERE SVTYPE_ID = ?",
                        Arrays.asList(svtypeIdTextField.getText()));
                
                if(svtype == null) {
                    svtypeNameTextField.setText(null);
                }else{
                    svtypeNameTextField.setText(svtype.getName());
                }
                
            }else{
                svtypeNameTextField.setText(null);
            }
        } catch (Exception ex) {
            LOG.error("error getting name", ex);
        }
    }
    
    
    /**
     * Queries POS_SHOP_MAS by SHOP_ID only, with no organisation filter; an empty or unknown id
     * clears the shop name.
     */
    private void doGetShopName() {
        try {
            if(shopIdTextField.getText()!=null && !"".equals(shopIdTextField.getText())) {
                PosShopMas posShopMas = EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                        "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?",
                        Arrays.asList(shopIdTextField.getText()));
                
                
                if(posShopMas == null) {
                    shopNameTextField.setText(null);
                }else{
                    shopNameTextField.setText(posShopMas.getShopName());
                }
                
            }else{
                shopNameTextField.setText(null);
            }
        } catch (Exception ex) {
            LOG.error("error getting name", ex);
        }
    }
    
    /**
     * Marks the edit as confirmed before disposing, so the caller sees isCancelled() as false
     * afterwards. An amount that is not a number (commas aside) is answered with a message and the
     * view stays open.
     */
    private void doOK() {
        final String svAmt = svAmtTextField.getText();
        // An empty amount skips the check and is accepted.
        if (svAmt != null && svAmt.length() != 0) {
            try {
                // Parsed only to validate; the result is discarded and the text is kept as typed.
                // For example "1,250.50" becomes "1250.50" and passes, while "12a" or "1.2.3"
                // throws and is rejected.
                new BigDecimal(svAmt.replaceAll(",", ""));
            } catch (NumberFormatException ex) {
                // A null parent makes the message independent of this view; the empty string
                // leaves the dialog without a title.
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_SV_AMOUNT"), "", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        // Set before disposing, so isCancelled already reads false by the time the container goes
        // away.
        cancelled = false;
        // Disposal is done by the inherited View method.
        super.cleanUpAndDisposeContainer();
    }
    
    private void doCancel() {
        // Set explicitly, so the outcome does not depend on the field's starting value.
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    
   
    
    /**
     * The buttons are private and reached only through the actions; most other widgets are public
     * fields.
     */
    private JButton cancelButton;
    /**
     * Editable combo set up for SVMAS and CS_FLG; its selected item drives both the cs id LOV id
     * and the name lookup.
     */
    public GeneralSystemConstantComboBox csFlgComboBox;
    public JLabel csFlgLabel;
    public JLabel csIdLabel;
    /**
     * Its LOV id is not fixed but bound to the cs flag selection in initComponents.
     */
    public GeneralLovButton csIdLovButton;
    public JTextField csIdTextField;
    public JTextField csNameTextField;
    /**
     * Empty labels that the layout stretches across the full width, at the top and at the bottom
     * of the form.
     */
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel expiryDateLabel;
    public JXDatePicker expiryDatePicker;
    public JLabel issueDateLabel;
    public JXDatePicker issueDatePicker;
    private JButton okButton;
    public JLabel remark1Label;
    public JTextField remark1TextField;
    public JLabel remark2Label;
    public JTextField remark2TextField;
    public JLabel remark3Label;
    public JTextField remark3TextField;
    public JLabel remarkLabel;
    public JTextField remarkTextField;
    public JLabel shopIdLabel;
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    public JTextField shopNameTextField;
    /**
     * Holds raw status values; the renderer set in customizeUI shows their names.
     */
    public GeneralSystemConstantComboBox statusFlgComboBox;
    public JLabel statusFlgLabel;
    public JLabel svAmtLabel;
    public JTextField svAmtTextField;
    public JLabel svIdLabel;
    /**
     * Read-only and without a getter; it only shows the SV_ID passed in.
     */
    public JTextField svIdTextField;
    public JLabel svtypeIdLabel;
    public GeneralLovButton svtypeIdLovButton;
    public JTextField svtypeIdTextField;
    /**
     * Read-only, filled only by doGetSvtypeName.
     */
    public JTextField svtypeNameTextField;
    public JLabel usedDateLabel;
    public JXDatePicker usedDatePicker;
    /**
     * Holds the one binding between the cs flag and the cs id LOV; it becomes active at the end of
     * initComponents.
     */
    private BindingGroup bindingGroup;

    
    /**
     * Creates every widget, sets fonts, sizes and placeholder texts, ties the LOV buttons to their
     * id fields, and lays everything out in a GroupLayout of label and field rows.
     */
    private void initComponents() {

        bindingGroup = new BindingGroup();

        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        svIdLabel = new JLabel();
        svIdTextField = new JTextField();
        statusFlgLabel = new JLabel();
        statusFlgComboBox = new GeneralSystemConstantComboBox();
        svAmtLabel = new JLabel();
        svAmtTextField = new JTextField();
        expiryDateLabel = new JLabel();
        expiryDatePicker = new JXDatePicker();
        csFlgLabel = new JLabel();
        csFlgComboBox = new GeneralSystemConstantComboBox();
        csIdTextField = new JTextField();
        csIdLabel = new JLabel();
        csNameTextField = new JTextField();
        csIdLovButton = new GeneralLovButton();
        shopIdLovButton = new GeneralLovButton();
        shopNameTextField = new JTextField();
        shopIdTextField = new JTextField();
        shopIdLabel = new JLabel();
        remarkLabel = new JLabel();
        remarkTextField = new JTextField();
        svtypeIdLabel = new JLabel();
        svtypeIdTextField = new JTextField();
        svtypeNameTextField = new JTextField();
        svtypeIdLovButton = new GeneralLovButton();
        remark1Label = new JLabel();
        remark1TextField = new JTextField();
        remark2TextField = new JTextField();
        remark2Label = new JLabel();
        remark3TextField = new JTextField();
        remark3Label = new JLabel();
        issueDateLabel = new JLabel();
        issueDatePicker = new JXDatePicker();
        usedDatePicker = new JXDatePicker();
        usedDateLabel = new JLabel();

        // Placeholder, replaced by the action name when postInit calls setAction.
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // Style 1 is Font.BOLD, used for the labels; the fields use style 0, Font.PLAIN.
        svIdLabel.setFont(new Font("SansSerif", 1, 12));
        svIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        // Placeholder, replaced by LABEL_SV_ID from the bundle in postInit.
        svIdLabel.setText("Sv Id:");
        svIdLabel.setMaximumSize(new Dimension(120, 23));
        svIdLabel.setMinimumSize(new Dimension(120, 23));
        svIdLabel.setName("svtypeIdLabel");
        svIdLabel.setPreferredSize(new Dimension(80, 23));

        // The record id is display only.
        svIdTextField.setEditable(false);
        svIdTextField.setFont(new Font("SansSerif", 0, 12));
        svIdTextField.setMinimumSize(new Dimension(6, 23));
        svIdTextField.setName("svtypeIdTextField");
        svIdTextField.setPreferredSize(new Dimension(6, 23));

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");

        statusFlgComboBox.setFont(new Font("SansSerif", 0, 12));
        // Table and column names are left empty, unlike the cs flag combo; customizeUI fills the
        // status items itself.
        statusFlgComboBox.setSpecifiedColName("");
        statusFlgComboBox.setSpecifiedTableName("");

        svAmtLabel.setFont(new Font("SansSerif", 1, 12));
        svAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        svAmtLabel.setText("Amt:");
        svAmtLabel.setMaximumSize(new Dimension(120, 23));
        svAmtLabel.setMinimumSize(new Dimension(120, 23));
        svAmtLabel.setName("svtypeIdLabel");
        svAmtLabel.setPreferredSize(new Dimension(80, 23));

        svAmtTextField.setFont(new Font("SansSerif", 0, 12));
        svAmtTextField.setMinimumSize(new Dimension(6, 23));
        svAmtTextField.setName("svtypeIdTextField");
        svAmtTextField.setPreferredSize(new Dimension(6, 23));

       
        expiryDateLabel.setFont(new Font("SansSerif", 1, 12));
        expiryDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        expiryDateLabel.setText("Expiry Date:");
        expiryDateLabel.setName("svFromLabel");

        expiryDatePicker.setName("svDatePicker");

        csFlgLabel.setFont(new Font("SansSerif", 1, 12));
        csFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        csFlgLabel.setText("Cs Flg:");

        // Editable, so the user may type a flag; only S, C and V lead to a name lookup.
        csFlgComboBox.setEditable(true);
        csFlgComboBox.setFont(new Font("SansSerif", 0, 12));
        // Scoped to table SVMAS, column CS_FLG, the same table that customizeUI reads for
        // STATUS_FLG.
        csFlgComboBox.setSpecifiedColName("CS_FLG");
        csFlgComboBox.setSpecifiedTableName("SVMAS");

        csIdTextField.setFont(new Font("SansSerif", 0, 12));
        csIdTextField.setMinimumSize(new Dimension(6, 23));
        csIdTextField.setName("svtypeIdTextField");
        csIdTextField.setPreferredSize(new Dimension(6, 23));

        csIdLabel.setFont(new Font("SansSerif", 1, 12));
        csIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        csIdLabel.setText("Cs Id:");
        csIdLabel.setMaximumSize(new Dimension(120, 23));
        csIdLabel.setMinimumSize(new Dimension(120, 23));
        csIdLabel.setName("svtypeIdLabel");
        csIdLabel.setPreferredSize(new Dimension(80, 23));

        // Read-only; written by doGetCustShopName or by CS_NAME in defValue.
        csNameTextField.setEditable(false);
        csNameTextField.setFont(new Font("SansSerif", 0, 12));
        csNameTextField.setMinimumSize(new Dimension(6, 23));
        csNameTextField.setName("accIdTextField");
        csNameTextField.setPreferredSize(new Dimension(6, 23));


        // Gives the cs id field to the LOV button as its position-1 text field.
        csIdLovButton.setTextFieldForValueAtPosition1(csIdTextField);

        // the selected cs flag decides which LOV the cs id button opens
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                csFlgComboBox, ELProperty.create("${selectedItem}"), csIdLovButton, BeanProperty.create("specifiedLovId"));
        // Added to the group here but not active until bindingGroup.bind at the end of this
        // method.
        bindingGroup.addBinding(binding);

        // A fixed LOV id for shops, unlike the cs id button, whose id follows the cs flag.
        shopIdLovButton.setSpecifiedLovId("POSSHOP2");
        shopIdLovButton.setTextFieldForValueAtPosition1(shopIdTextField);

        shopNameTextField.setEditable(false);
        shopNameTextField.setFont(new Font("SansSerif", 0, 12));
        shopNameTextField.setMinimumSize(new Dimension(6, 23));
        shopNameTextField.setName("accIdTextField");
        shopNameTextField.setPreferredSize(new Dimension(6, 23));

        shopIdTextField.setFont(new Font("SansSerif", 0, 12));
        shopIdTextField.setMinimumSize(new Dimension(6, 23));
        shopIdTextField.setName("svtypeIdTextField");
        shopIdTextField.setPreferredSize(new Dimension(6, 23));

        shopIdLabel.setFont(new Font("SansSerif", 1, 12));
        shopIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        shopIdLabel.setText("Shop Id:");
        shopIdLabel.setMaximumSize(new Dimension(120, 23));
        shopIdLabel.setMinimumSize(new Dimension(120, 23));
        shopIdLabel.setName("svtypeIdLabel");
        shopIdLabel.setPreferredSize(new Dimension(80, 23));

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remark:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("svtypeIdLabel");
        remarkLabel.setPreferredSize(new Dimension(80, 23));

        remarkTextField.setFont(new Font("SansSerif", 0, 12));
        remarkTextField.setMinimumSize(new Dimension(6, 23));
        remarkTextField.setName("svtypeIdTextField");
        remarkTextField.setPreferredSize(new Dimension(6, 23));

        svtypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        svtypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        svtypeIdLabel.setText("Svtype Id:");
        svtypeIdLabel.setMaximumSize(new Dimension(120, 23));
        svtypeIdLabel.setMinimumSize(new Dimension(120, 23));
        svtypeIdLabel.setName("svtypeIdLabel");
        svtypeIdLabel.setPreferredSize(new Dimension(80, 23));

        svtypeIdTextField.setFont(new Font("SansSerif", 0, 12));
        svtypeIdTextField.setMinimumSize(new Dimension(6, 23));
        svtypeIdTextField.setName("svtypeIdTextField");
        svtypeIdTextField.setPreferredSize(new Dimension(6, 23));

        svtypeNameTextField.setEditable(false);
        svtypeNameTextField.setFont(new Font("SansSerif", 0, 12));
        svtypeNameTextField.setMinimumSize(new Dimension(6, 23));
        svtypeNameTextField.setName("accIdTextField");
        svtypeNameTextField.setPreferredSize(new Dimension(6, 23));

        // A fixed LOV id for svtypes; this button gets no scoping ids in postInit.
        svtypeIdLovButton.setSpecifiedLovId("SVTYPE");
        svtypeIdLovButton.setTextFieldForValueAtPosition1(svtypeIdTextField);


        remark1Label.setFont(new Font("SansSerif", 1, 12));
        remark1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        remark1Label.setText("Remark1:");
        remark1Label.setMaximumSize(new Dimension(120, 23));
        remark1Label.setMinimumSize(new Dimension(120, 23));
        remark1Label.setName("svtypeIdLabel");
        remark1Label.setPreferredSize(new Dimension(80, 23));

        remark1TextField.setFont(new Font("SansSerif", 0, 12));
        remark1TextField.setMinimumSize(new Dimension(6, 23));
        remark1TextField.setName("svtypeIdTextField");
        remark1TextField.setPreferredSize(new Dimension(6, 23));

        remark2TextField.setFont(new Font("SansSerif", 0, 12));
        remark2TextField.setMinimumSize(new Dimension(6, 23));
        remark2TextField.setName("svtypeIdTextField");
        remark2TextField.setPreferredSize(new Dimension(6, 23));

        remark2Label.setFont(new Font("SansSerif", 1, 12));
        remark2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        remark2Label.setText("Remark2:");
        remark2Label.setMaximumSize(new Dimension(120, 23));
        remark2Label.setMinimumSize(new Dimension(120, 23));
        remark2Label.setName("svtypeIdLabel");
        remark2Label.setPreferredSize(new Dimension(80, 23));

        remark3TextField.setFont(new Font("SansSerif", 0, 12));
        remark3TextField.setMinimumSize(new Dimension(6, 23));
        remark3TextField.setName("svtypeIdTextField");
        remark3TextField.setPreferredSize(new Dimension(6, 23));

        remark3Label.setFont(new Font("SansSerif", 1, 12));
        remark3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        remark3Label.setText("Remark3:");
        remark3Label.setMaximumSize(new Dimension(120, 23));
        remark3Label.setMinimumSize(new Dimension(120, 23));
        remark3Label.setName("svtypeIdLabel");
        remark3Label.setPreferredSize(new Dimension(80, 23));

        issueDateLabel.setFont(new Font("SansSerif", 1, 12));
        issueDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        issueDateLabel.setText("Issue Date:");
        issueDateLabel.setName("svFromLabel");

        issueDatePicker.setName("svDatePicker");

        usedDatePicker.setName("svDatePicker");

        usedDateLabel.setFont(new Font("SansSerif", 1, 12));
        usedDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        usedDateLabel.setText("Used Date:");
        usedDateLabel.setName("svFromLabel");

        // GroupLayout on the view itself; the horizontal group stacks the rows in one column and
        // the vertical group fixes their order.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Each row is a 100 px label, a related gap, then either a 202 px field or an 80 px id
        // field, 2 px gap, 100 px name field, 2 px gap and 23 px LOV button, which totals 207 px.
        // The button row starts after a 122 px gap, with okButton at 60 px and cancelButton at 78
        // px.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(122, 122, 122)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(csIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(csIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(csNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(csIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(remarkTextField, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(svAmtLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(svAmtTextField, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(svIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(svIdTextField, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(statusFlgComboBox, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(expiryDateLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(expiryDatePicker, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(csFlgLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(csFlgComboBox, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(svtypeIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(svtypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(svtypeNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(svtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(remark1Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(remark1TextField, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(remark2Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(remark2TextField, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(remark3Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(remark3TextField, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(issueDateLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(issueDatePicker, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(usedDateLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(usedDatePicker, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Forces both buttons to one common width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});
        // Vertical order from top to bottom: sv id, svtype, status, amount, expiry, cs flag, cs
        // id, shop, issue, used, then the four remark rows. Each of the 14 rows is 23 px with 2 px
        // between rows, so they span 14 × 23 + 13 × 2 = 348 px, followed by 13 px before the
        // buttons and 5 px before dummyLabel2.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(dummyLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(svIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(svIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(svtypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(svtypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(svtypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(svtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(svAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(svAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(expiryDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(expiryDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(csFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(csFlgComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(csIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(csIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(csNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(csIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(issueDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(issueDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(usedDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(usedDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remark1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remark1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remark2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remark2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remark3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remark3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(5, 5, 5)
                .addComponent(dummyLabel2))
        );
        // Forces both buttons to one common height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

        // Activates the cs flag binding; with READ_WRITE the flag selection is pushed into the LOV
        // id, and a change to the LOV id property can be written back to the combo's selection.
        bindingGroup.bind();

    }

}
