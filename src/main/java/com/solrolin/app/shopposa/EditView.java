/*
 * Shows one payment line of a point-of-sale document in a Swing form. The user can change its
 * payment method, by typing an id or picking one through a lookup button, and its pay reference;
 * the other values arrive from the caller and cannot be edited. The constructor creates the
 * components, then wires actions, key bindings, captions and document listeners, and only then
 * copies in the caller's values. The listeners fill in names from the database. Each edit to the
 * shop or payment method id runs one query. OK checks the payment method and its reference flag
 * before closing, and the cancelled flag records how the view was closed. Callers read that flag
 * and the getters afterwards.
 */
package com.solrolin.app.shopposa;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

/**
 * The caller builds this form from a parameters map and shows it. After it closes, the caller
 * reads isCancelled and the getters. The outcome and every field value stay readable after the
 * container is disposed.
 */
public class EditView extends View {
    
    /**
     * The framework hook does nothing here. Closing is done by doOK and doCancel through
     * cleanUpAndDisposeContainer.
     */
    @Override
    public void cleanup() {
        // do not need to cleanup
    }
      
    /**
     * Returns the id as typed or as written by the lookup button. When isCancelled is false the id
     * is never empty, because doOK returns early on an empty id.
     */
    public String getPmId() {
        return pmIdTextField.getText();
    }
    
    /**
     * Overrides the inherited name getter to return the resolved payment method name. Anything
     * that asks this view for its name gets the current text of nameTextField, or an empty string
     * when no method was found.
     */
    @Override
    public String getName() {
        return nameTextField.getText();
    }
    
    /**
     * Expects the combo box to have a selected item and returns that item's text form. The item is
     * normally the PAY_CURR_ID string that defValue selected, because the disabled combo box
     * cannot be changed by the user.
     */
    public String getPayCurrId() {
        return payCurrIdComboBox.getSelectedItem().toString();
    }
    
    /**
     * The rate comes back in the text form defValue wrote with BigDecimal.toString, which keeps
     * the scale. A rate passed in as 7.80 reads back as "7.80", not "7.8". An absent key gives an
     * empty string, because setText(null) leaves the field empty.
     */
    public String getPayCurrRate() {
        return payCurrRateTextField.getText();
    }
    
    /**
     * The amount getters return the caller's values unchanged, because their fields are not
     * editable. For example, a PAY_CURR_MONEY of 100.00 reads back as "100.00".
     */
    public String getPayCurrMoney() {
        return payCurrMoneyTextField.getText();
    }
    
    public String getPayMoney() {
        return payMoneyTextField.getText();
    }
    
    public String getPayReceive() {
        return payReceiveTextField.getText();
    }
    
    /**
     * Change is returned exactly as given. Nothing in this view computes it from the received and
     * paid amounts.
     */
    public String getPayChange() {
        return payChangeTextField.getText();
    }
    
    /**
     * Returns the Date set from DOC_DATE, or null when the key was absent.
     */
    public Date getDocDate() {
        return docDateDatePicker.getDate();
    }
    
    /**
     * Document, shop and POS number getters return the strings the caller passed in, or an empty
     * string for a missing key.
     */
    public String getDocId() {
        return docIdTextField.getText();
    }
    
    public String getShopId() {
        return shopIdTextField.getText();
    }
    public String getPosNo() {
        return posNoTextField.getText();
    }
    /**
     * Returns the LINE_NO BigDecimal as text, so 3 passed in returns "3" and 3.0 returns "3.0".
     */
    public String getLineNo() {
        return lineNoTextField.getText();
    }
    /**
     * The user can type here, and doOK may insist this text is non-empty for some payment methods.
     */
    public String getPayRef() {
        return payRefTextField.getText();
    }
    
    /**
     * Runs after initComponents, so every component it touches already exists. It needs the shopId
     * field set beforehand, because the shop id is handed to the lookup button as its parameter.
     */
    private void postInit() {
        // The lookup button is scoped to the application's location and organisation. This matches
        // the ORG_ID filter used when the payment method name is resolved.
        pmIdLovButton.setCharset(EpbSharedObjects.getCharset());
        // The location and organisation ids are read from the application home when the view is
        // built. They are not refreshed later if the home changes.
        pmIdLovButton.setSpecifiedLocId(applicationHome.getLocId());
        pmIdLovButton.setSpecifiedOrgId(applicationHome.getOrgId());
        // The shop id stored at construction, not the text field, becomes the lookup's parameter.
        // The shop text field is not editable, so the two only differ if outside code writes to
        // it.
        pmIdLovButton.setSpecifiedParaId(shopId);
        // setAction also replaces the button's fixed "OK" caption with the action's name, which is
        // the ACTION_OK bundle text.
        okButton.setAction(okAction);
        // The Cancel button likewise takes the ACTION_CANCEL caption and routes clicks to
        // doCancel.
        cancelButton.setAction(cancelAction);
        // Enter confirms and Escape cancels, through the same actions as the buttons. Enter is
        // therefore held to the same payment method and reference checks as OK.
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        // The string "enter" only links the input map entry to the action map entry. The two must
        // match, or the key stroke is silently ignored.
        this.getActionMap().put("enter", okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        // Escape goes through doCancel, so it marks the view cancelled before closing, exactly
        // like the button.
        this.getActionMap().put("escape", cancelAction);
        
        // These bundle texts replace the fixed English captions set in initComponents. A missing
        // key throws when the view is built.
        pmIdLabel.setText(bundle.getString("LABEL_PM_ID"));
        payCurrIdLabel.setText(bundle.getString("LABEL_PAY_CURR_ID"));
        payCurrMoneyLabel.setText(bundle.getString("LABEL_PAY_CURR_MONEY"));
        payMoneyLabel.setText(bundle.getString("LABEL_PAY_MONEY"));
        payReceiveLabel.setText(bundle.getString("LABEL_PAY_RECEIVE"));
        payChangeLabel.setText(bundle.getString("LABEL_PAY_CHANGE"));
        docIdLabel.setText(bundle.getString("LABEL_DOC_ID"));
        docDateLabel.setText(bundle.getString("LABEL_DOC_DATE"));
        shopIdLabel.setText(bundle.getString("LABEL_SHOP_ID"));
        posNoLabel.setText(bundle.getString("LABEL_POS_NO"));
        lineNoLabel.setText(bundle.getString("LABEL_LINE_NO"));
        payRefLabel.setText(bundle.getString("LABEL_PAY_REF"));     
        // Listeners are attached before defValue fills the fields. This lets the initial shop and
        // payment method ids also fill their name fields.
        setupTriggers();
    }
    
    /**
     * Keeps the name fields in step with the id fields. Each edit, including every keystroke or a
     * value written by the lookup button, triggers one database query.
     */
    private void setupTriggers() {              
        
        // All three callbacks run the same lookup. Replacing the text with setText on a non-empty
        // field fires removeUpdate first while the field is momentarily empty, which just clears
        // the name. The following insertUpdate then runs the query.
        shopIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                // Document listeners run on the thread that changed the document, so that thread
                // waits here until the query returns.
                doGetShopName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                doGetShopName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                doGetShopName();
            }
        });             
                
         // Fires whenever pmIdTextField changes, including when pmIdLovButton writes its chosen
         // value into it.
         pmIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                // Typing "CA" then "S" then "H" runs three queries, one for each of "CA", "CAS"
                // and "CASH". Only the last result is left in nameTextField.
                doGetPmName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                doGetPmName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                doGetPmName();
            }
        });

        
        
    }
    
    /**
     * Copies the caller's values into the fields. Amounts, rate and line number must be
     * BigDecimal, ids and the reference must be String, and the date must be a Date. Any other
     * type fails the cast and stops construction. A missing key leaves the field empty.
     */
    private void defValue(Map<String, Object> parametersMap) {
        // Each key is read twice, once for the null test and once for the cast. A value that is
        // present but of another type throws ClassCastException out of the constructor.
        BigDecimal payCurrMoney = (parametersMap.get("PAY_CURR_MONEY")==null)? null:(BigDecimal) parametersMap.get("PAY_CURR_MONEY");
        BigDecimal payMoney = (parametersMap.get("PAY_MONEY")==null)? null:(BigDecimal) parametersMap.get("PAY_MONEY");
        BigDecimal payReceive = (parametersMap.get("PAY_RECEIVE")==null)? null:(BigDecimal) parametersMap.get("PAY_RECEIVE");
        BigDecimal payChange = (parametersMap.get("PAY_CHANGE")==null)? null:(BigDecimal) parametersMap.get("PAY_CHANGE");
        BigDecimal payCurrRate = (parametersMap.get("PAY_CURR_RATE")==null)? null:(BigDecimal) parametersMap.get("PAY_CURR_RATE");
        // For example, an Integer 3 under LINE_NO passes the null test and then fails the
        // BigDecimal cast.
        BigDecimal lineNo = (parametersMap.get("LINE_NO")==null)? null:(BigDecimal) parametersMap.get("LINE_NO");
        
        
        // Setting the payment method id here fires the listener, so the payment method name is
        // looked up at once.
        pmIdTextField.setText((parametersMap.get("PM_ID")==null)? null:(String) parametersMap.get("PM_ID"));
        // BigDecimal.toString keeps the scale, so 12.50 shows as "12.50". A value with a negative
        // scale can show in exponent form, for example 1E+3 shows as "1E+3" rather than "1000".
        payCurrMoneyTextField.setText((payCurrMoney==null)? null: payCurrMoney.toString());
        payMoneyTextField.setText((payMoney==null)? null: payMoney.toString());
        payReceiveTextField.setText((payReceive==null)? null: payReceive.toString());
        payChangeTextField.setText((payChange==null)? null: payChange.toString());
        payCurrRateTextField.setText((payCurrRate==null)? null: payCurrRate.toString());
        lineNoTextField.setText((lineNo==null)? null: lineNo.toString());
        // The read-only fields have no listeners, so their order here does not matter. Only the
        // payment method and shop id writes trigger queries.
        payCurrIdComboBox.setSelectedItem((parametersMap.get("PAY_CURR_ID")==null)? null:(String) parametersMap.get("PAY_CURR_ID")); 
        // A missing DOC_DATE sets the picker to null, which leaves it empty.
        docDateDatePicker.setDate((parametersMap.get("DOC_DATE")==null)? null: (Date) parametersMap.get("DOC_DATE"));
        // Setting the shop id here fires the listener, so the shop name is filled from
        // POS_SHOP_MAS at once.
        shopIdTextField.setText((parametersMap.get("SHOP_ID")==null)? null: (String) parametersMap.get("SHOP_ID"));
        // The document id, POS number and reference are copied as given. Of these, only the
        // reference can be changed by the user afterwards.
        docIdTextField.setText((parametersMap.get("DOC_ID")==null)? null: (String) parametersMap.get("DOC_ID"));
        posNoTextField.setText((parametersMap.get("POS_NO")==null)? null: (String) parametersMap.get("POS_NO"));
        payRefTextField.setText((parametersMap.get("PAY_REF")==null)? null: (String) parametersMap.get("PAY_REF"));
    }
    
    
    /**
     * Shows the name of the payment method typed in pmIdTextField. The lookup is limited to the
     * current organisation. An empty id or an unknown id clears the name.
     */
    private void doGetPmName() {
        // Any exception from the query is logged and swallowed. The name field keeps whatever it
        // showed before, and the listener that called this never sees the error.
        try {
            // The empty test is what matters here. An id made only of spaces is not empty and is
            // sent to the query as is, where it will usually find nothing and clear the name.
            if (pmIdTextField.getText() != null && !"".equals(pmIdTextField.getText())) {
                // The id and the application's organisation are bound in that order, matching the
                // two placeholders. The organisation is read from the application home on every
                // call.
                PosPayMethod posPayMethod = EpbApplicationUtility.getSingleEntityBeanResult(
                        PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?",
                        Arrays.asList(pmIdTextField.getText(),applicationHome.getOrgId()));
                if (posPayMethod == null) {
                    nameTextField.setText(null);
                } else {
                    // The name is shown exactly as stored. A null name from the bean clears the
                    // field, just as a missing row does.
                    nameTextField.setText(posPayMethod.getName());
                }
            } else {
                nameTextField.setText(null);
            }
        } catch (Exception ex) {
            // Only the log records the failure; the user sees no message.
            LOG.error("error getting name", ex);
        }
    }
    
    /**
     * Shows the shop name for the id in shopIdTextField. Unlike the payment method lookup, this
     * one is not filtered by organisation. An empty id or an unknown id clears the name.
     */
    private void doGetShopName() {
        // Same structure as doGetPmName, with the same behaviour when a query fails: log and keep
        // the old text.
        try {
            if (shopIdTextField.getText() != null && !"".equals(shopIdTextField.getText())) {
                // Only the shop id is bound, so a shop with that id is found in whichever
                // organisation it belongs to.
                PosShopMas posShopMas = EpbApplicationUtility.getSingleEntityBeanResult(
                        PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?",
                        Arrays.asList(shopIdTextField.getText()));
                if (posShopMas == null) {
                    shopNameTextField.setText(null);
                } else {
                    // A null shop name from the bean leaves the field empty.
                    shopNameTextField.setText(posShopMas.getShopName());
                }
            } else {
                shopNameTextField.setText(null);
            }
        } catch (Exception ex) {
            // Both lookups log the same message, so the stack trace is what tells them apart.
            LOG.error("error getting name", ex);
        }
    }
    
    
        
    /**
     * Closes the view as confirmed only when a payment method is chosen. If that method's RefFlg
     * is "Y", a pay reference must also be entered. When a check fails the view stays open and no
     * message is shown.
     */
    private void doOK() {
        // Both values are read once, so the checks use the text as it was when OK or Enter fired,
        // even if a listener changes fields meanwhile.
        String pmId = pmIdTextField.getText();
        // A non-empty reference skips the database check entirely, whatever the method's flag is.
        String payref = payRefTextField.getText();
        // With no payment method there is nothing to confirm, so the view simply stays open.
        if (pmId == null || pmId.length() == 0)
        {
            // Returning early leaves cancelled untouched. It is still true, so the view counts as
            // not confirmed if the user then closes it another way.
            return;
        }

        // a pay method flagged as needing a reference cannot be confirmed without one
        if (payref == null || payref.length() == 0){
           // The flag is read fresh from POS_PAY_METHOD on every confirm, within the current
           // organisation. An unknown method id is not blocked here.
           PosPayMethod pospayMethod = EpbApplicationUtility.getSingleEntityBeanResult(
                PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?",
                Arrays.asList(pmId, applicationHome.getOrgId()));
    
            // Appending "" turns the flag into text, so a null flag becomes "null" and does not
            // count as "Y".
            if (pospayMethod != null && "Y".equals(pospayMethod.getRefFlg() + "") ) {
                   // For example, with method "CASH", an empty reference and RefFlg "Y", doOK
                   // returns here and the view stays open. With RefFlg "N" or null, or with no
                   // matching row, it falls through and closes as confirmed.
                   return;
                }
         }

        // This is the only place cancelled is cleared. Callers must read isCancelled to tell a
        // confirm from any other way of closing.
        cancelled = false;
        // The flag is cleared before the container is disposed, so anything that reads isCancelled
        // while the view closes already sees a confirmed result.
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Marks the view as cancelled and then closes it. The field values are still readable
     * afterwards through the getters.
     */
    private void doCancel() {
        // The flag is set before disposing, so a cancel after a blocked OK attempt still reports
        // true. Readers during the close also see the cancel.
        cancelled = true;        
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Shared by both name lookups to record query failures.
     */
    private static final Log LOG = LogFactory.getLog(EditView.class);
    /**
     * Field initialisers run before the constructor body, so the bundle is loaded by the time the
     * actions read ACTION_OK and ACTION_CANCEL. ResourceBundle.getString throws
     * MissingResourceException for any absent key, which stops construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("shopposa", BundleControl.getAppBundleControl());
     
    /**
     * One instance serves both the OK button and the Enter binding, so both paths run the same
     * checks in doOK.
     */
    private final Action okAction;
    /**
     * Shared by the Cancel button and the Escape binding.
     */
    private final Action cancelAction;
    /**
     * Supplies the location id for the lookup button and the organisation id for the button and
     * for every payment method query.
     */
    private final ApplicationHome applicationHome;
    /**
     * Kept apart from shopIdTextField for the lookup button's parameter. It is null when SHOP_ID
     * is absent from the map.
     */
    private final String shopId;
    
    
    /**
     * Starts as true, so closing the container without pressing OK counts as cancelled.
     */
    private boolean cancelled = true;    
    /** Creates new form EditView */
    public EditView(ApplicationHome applicationHome,Map<String, Object> parametersMap) {
        // Assigned first, because postInit and the lookups fired during defValue read it.
        this.applicationHome = applicationHome;
        // The action's name is taken from the bundle here and becomes the button caption once
        // postInit assigns the action.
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
        // Stored separately from shopIdTextField. The lookup button keeps using this shop id even
        // if the text field later changes.
        this.shopId = (parametersMap.get("SHOP_ID")==null)? null:(String) parametersMap.get("SHOP_ID");
        // Order matters here. The components must exist before postInit wires them, and the
        // listeners must be attached before defValue so that the initial ids resolve to names.
        initComponents();
        postInit();
        // If the map holds neither SHOP_ID nor PM_ID, no query runs and both name fields stay
        // empty.
        defValue(parametersMap);
    }
    
    /**
     * Reports true unless doOK passed its checks and closed the view.
     */
    public boolean isCancelled() {
        // It can be read at any time. Before the view closes, it reports true.
        return cancelled;
    }    

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Every component is created before any property is set, so the settings and the layout
        // below can refer to any of them.
        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        pmIdLabel = new JLabel();
        pmIdTextField = new JTextField();
        nameTextField = new JTextField();
        pmIdLovButton = new GeneralLovButton();
        payCurrRateTextField = new JTextField();
        payCurrIdComboBox = new CurrencyComboBox();
        payCurrIdLabel = new JLabel();
        payCurrMoneyLabel = new JLabel();
        payCurrMoneyTextField = new JTextField();
        payMoneyTextField = new JTextField();
        payMoneyLabel = new JLabel();
        payReceiveLabel = new JLabel();
        payReceiveTextField = new JTextField();
        payChangeTextField = new JTextField();
        payChangeLabel = new JLabel();
        lineNoLabel = new JLabel();
        lineNoTextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        posNoLabel = new JLabel();
        posNoTextField = new JTextField();
        shopIdLabel = new JLabel();
        shopIdTextField = new JTextField();
        shopNameTextField = new JTextField();
        jLabel1 = new JLabel();
        payRefLabel = new JLabel();
        payRefTextField = new JTextField();

        // Temporary captions. postInit replaces both through setAction.
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN. Labels are bold and value fields are
        // plain throughout the form.
        pmIdLabel.setFont(new Font("SansSerif", 1, 12));
        pmIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pmIdLabel.setText("PM ID:");
        // Fixing the minimum, preferred and maximum size at 120 by 23 keeps every caption the same
        // size whatever its translated text.
        pmIdLabel.setMaximumSize(new Dimension(120, 23));
        pmIdLabel.setMinimumSize(new Dimension(120, 23));
        pmIdLabel.setName("pmIdLabel"); // NOI18N
        pmIdLabel.setPreferredSize(new Dimension(120, 23));

        pmIdTextField.setFont(new Font("SansSerif", 0, 12));
        pmIdTextField.setMaximumSize(new Dimension(80, 23));
        pmIdTextField.setMinimumSize(new Dimension(80, 23));
        pmIdTextField.setName("pmIdTextField"); // NOI18N
        pmIdTextField.setPreferredSize(new Dimension(80, 23));

        nameTextField.setFont(new Font("SansSerif", 0, 12));
        nameTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        nameTextField.setMaximumSize(new Dimension(150, 23));
        nameTextField.setMinimumSize(new Dimension(150, 23));
        nameTextField.setName("nameTextField"); // NOI18N
        nameTextField.setPreferredSize(new Dimension(150, 23));

        // Empty location and organisation here are placeholders. postInit overwrites them with the
        // application's values.
        pmIdLovButton.setSpecifiedLocId("");
        // The lookup list id is set only here; postInit changes the charset, location,
        // organisation and parameter but not this.
        pmIdLovButton.setSpecifiedLovId("POSPM2");
        pmIdLovButton.setSpecifiedOrgId("");
        // The value the user picks in the lookup is written into pmIdTextField, which then
        // triggers the name lookup.
        pmIdLovButton.setTextFieldForValueAtPosition1(pmIdTextField);

        // Only the payment method and the pay reference are left editable. The other fields show
        // values passed in by the caller.
        payCurrRateTextField.setEditable(false);
        payCurrRateTextField.setFont(new Font("SansSerif", 0, 12));
        payCurrRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // Only the preferred size is set on this field, and the layout pins its width at 68
        // pixels.
        payCurrRateTextField.setName("docIdTextField"); // NOI18N
        payCurrRateTextField.setPreferredSize(new Dimension(120, 23));

        // The currency is shown but cannot be changed here. It is set only from PAY_CURR_ID in
        // defValue.
        payCurrIdComboBox.setEnabled(false);
        // Only the font is set; the combo box's contents come from its own class.
        payCurrIdComboBox.setFont(new Font("SansSerif", 0, 12));

        payCurrIdLabel.setFont(new Font("SansSerif", 1, 12));
        payCurrIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payCurrIdLabel.setText("Pay Curr Id:");
        payCurrIdLabel.setMaximumSize(new Dimension(120, 23));
        payCurrIdLabel.setMinimumSize(new Dimension(120, 23));
        payCurrIdLabel.setName("payCurrIdLabel"); // NOI18N
        payCurrIdLabel.setPreferredSize(new Dimension(120, 23));

        payCurrMoneyLabel.setFont(new Font("SansSerif", 1, 12));
        payCurrMoneyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payCurrMoneyLabel.setText("Pay Curr Money:");
        payCurrMoneyLabel.setMaximumSize(new Dimension(120, 23));
        payCurrMoneyLabel.setMinimumSize(new Dimension(120, 23));
        payCurrMoneyLabel.setName("taxRateLabel"); // NOI18N
        payCurrMoneyLabel.setPreferredSize(new Dimension(120, 23));

        // The amount fields are right-aligned so that figures line up, and they are fixed at 150
        // pixels.
        payCurrMoneyTextField.setEditable(false);
        payCurrMoneyTextField.setFont(new Font("SansSerif", 0, 12));
        payCurrMoneyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        payCurrMoneyTextField.setMaximumSize(new Dimension(150, 23));
        payCurrMoneyTextField.setMinimumSize(new Dimension(150, 23));
        payCurrMoneyTextField.setName("taxRateTextField"); // NOI18N
        payCurrMoneyTextField.setPreferredSize(new Dimension(150, 23));

        payMoneyTextField.setEditable(false);
        payMoneyTextField.setFont(new Font("SansSerif", 0, 12));
        payMoneyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        payMoneyTextField.setMaximumSize(new Dimension(150, 23));
        payMoneyTextField.setMinimumSize(new Dimension(150, 23));
        payMoneyTextField.setName("taxRateTextField"); // NOI18N
        payMoneyTextField.setPreferredSize(new Dimension(150, 23));

        payMoneyLabel.setFont(new Font("SansSerif", 1, 12));
        payMoneyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payMoneyLabel.setText("Pay Money:");
        payMoneyLabel.setMaximumSize(new Dimension(120, 23));
        payMoneyLabel.setMinimumSize(new Dimension(120, 23));
        payMoneyLabel.setName("taxRateLabel"); // NOI18N
        payMoneyLabel.setPreferredSize(new Dimension(120, 23));

        payReceiveLabel.setFont(new Font("SansSerif", 1, 12));
        payReceiveLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payReceiveLabel.setText("Pay Receive:");
        payReceiveLabel.setMaximumSize(new Dimension(120, 23));
        payReceiveLabel.setMinimumSize(new Dimension(120, 23));
        payReceiveLabel.setName("taxRateLabel"); // NOI18N
        payReceiveLabel.setPreferredSize(new Dimension(120, 23));

        payReceiveTextField.setEditable(false);
        payReceiveTextField.setFont(new Font("SansSerif", 0, 12));
        payReceiveTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        payReceiveTextField.setMaximumSize(new Dimension(150, 23));
        payReceiveTextField.setMinimumSize(new Dimension(150, 23));
        payReceiveTextField.setName("taxRateTextField"); // NOI18N
        payReceiveTextField.setPreferredSize(new Dimension(150, 23));

        payChangeTextField.setEditable(false);
        payChangeTextField.setFont(new Font("SansSerif", 0, 12));
        payChangeTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        payChangeTextField.setMaximumSize(new Dimension(150, 23));
        payChangeTextField.setMinimumSize(new Dimension(150, 23));
        payChangeTextField.setName("taxRateTextField"); // NOI18N
        payChangeTextField.setPreferredSize(new Dimension(150, 23));

        payChangeLabel.setFont(new Font("SansSerif", 1, 12));
        payChangeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payChangeLabel.setText("Pay Change:");
        payChangeLabel.setMaximumSize(new Dimension(120, 23));
        payChangeLabel.setMinimumSize(new Dimension(120, 23));
        payChangeLabel.setName("taxRateLabel"); // NOI18N
        payChangeLabel.setPreferredSize(new Dimension(120, 23));

        lineNoLabel.setFont(new Font("SansSerif", 1, 12));
        lineNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineNoLabel.setText("Line:");
        lineNoLabel.setMaximumSize(new Dimension(120, 23));
        lineNoLabel.setMinimumSize(new Dimension(120, 23));
        lineNoLabel.setName("taxRateLabel"); // NOI18N
        lineNoLabel.setPreferredSize(new Dimension(120, 23));

        lineNoTextField.setEditable(false);
        lineNoTextField.setFont(new Font("SansSerif", 0, 12));
        lineNoTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        lineNoTextField.setMaximumSize(new Dimension(150, 23));
        lineNoTextField.setMinimumSize(new Dimension(150, 23));
        lineNoTextField.setName("taxRateTextField"); // NOI18N
        lineNoTextField.setPreferredSize(new Dimension(150, 23));

        docDateLabel.setFont(new Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Doc Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        // The picker's editor is made non-editable, in line with the other read-only values.
        docDateDatePicker.setEditable(false);
        docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Doc Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("taxRateLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdTextField.setMaximumSize(new Dimension(150, 23));
        docIdTextField.setMinimumSize(new Dimension(150, 23));
        docIdTextField.setName("taxRateTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(150, 23));

        posNoLabel.setFont(new Font("SansSerif", 1, 12));
        posNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        posNoLabel.setText("Pos No:");
        posNoLabel.setMaximumSize(new Dimension(120, 23));
        posNoLabel.setMinimumSize(new Dimension(120, 23));
        posNoLabel.setName("taxRateLabel"); // NOI18N
        posNoLabel.setPreferredSize(new Dimension(120, 23));

        posNoTextField.setEditable(false);
        posNoTextField.setFont(new Font("SansSerif", 0, 12));
        posNoTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        posNoTextField.setMaximumSize(new Dimension(150, 23));
        posNoTextField.setMinimumSize(new Dimension(150, 23));
        posNoTextField.setName("taxRateTextField"); // NOI18N
        posNoTextField.setPreferredSize(new Dimension(150, 23));

        shopIdLabel.setFont(new Font("SansSerif", 1, 12));
        shopIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        shopIdLabel.setText("Shop:");
        shopIdLabel.setMaximumSize(new Dimension(120, 23));
        shopIdLabel.setMinimumSize(new Dimension(120, 23));
        shopIdLabel.setName("taxRateLabel"); // NOI18N
        shopIdLabel.setPreferredSize(new Dimension(120, 23));

        // Not editable, so after construction its listener fires only when code writes to the
        // field.
        shopIdTextField.setEditable(false);
        shopIdTextField.setFont(new Font("SansSerif", 0, 12));
        shopIdTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        shopIdTextField.setMaximumSize(new Dimension(150, 23));
        shopIdTextField.setMinimumSize(new Dimension(150, 23));
        shopIdTextField.setName("taxRateTextField"); // NOI18N
        shopIdTextField.setPreferredSize(new Dimension(150, 23));

        shopNameTextField.setEditable(false);
        shopNameTextField.setFont(new Font("SansSerif", 0, 12));
        shopNameTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        shopNameTextField.setMaximumSize(new Dimension(150, 23));
        shopNameTextField.setMinimumSize(new Dimension(150, 23));
        shopNameTextField.setName("taxRateTextField"); // NOI18N
        shopNameTextField.setPreferredSize(new Dimension(150, 23));

        // Has no text. It fills the 23-pixel slot beside the shop name that the lookup button
        // fills beside the payment method name, so the two rows line up.
        jLabel1.setFont(new Font("SansSerif", 1, 12));
        jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel1.setMaximumSize(new Dimension(120, 23));
        jLabel1.setMinimumSize(new Dimension(120, 23));
        jLabel1.setName("taxRateLabel"); // NOI18N
        jLabel1.setPreferredSize(new Dimension(120, 23));

        payRefLabel.setFont(new Font("SansSerif", 1, 12));
        payRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payRefLabel.setText("Pay Ref:");
        payRefLabel.setMaximumSize(new Dimension(120, 23));
        payRefLabel.setMinimumSize(new Dimension(120, 23));
        payRefLabel.setName("taxRateLabel"); // NOI18N
        payRefLabel.setPreferredSize(new Dimension(120, 23));

        // Left editable so a reference can be typed in; doOK reads this field.
        payRefTextField.setFont(new Font("SansSerif", 0, 12));
        payRefTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        payRefTextField.setMaximumSize(new Dimension(150, 23));
        payRefTextField.setMinimumSize(new Dimension(150, 23));
        payRefTextField.setName("taxRateTextField"); // NOI18N
        payRefTextField.setPreferredSize(new Dimension(150, 23));

        // GroupLayout places each label in a 120-pixel column next to its field. The stretching
        // dummy labels take up spare width and height so the fields keep their fixed sizes.
        GroupLayout layout = new GroupLayout(this);
        // The view itself is the layout's host, so every component added to a group becomes a
        // child of this view.
        this.setLayout(layout);
        // The horizontal layout has two columns of label and field pairs: the payment details on
        // the left and the shop and document details on the right, after an 18-pixel gap. OK and
        // Cancel sit below, pushed right by a flexible gap and held 292 pixels in from the right
        // edge.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(payChangeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payReceiveLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payMoneyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrMoneyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(payChangeTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(pmIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(nameTextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(pmIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(payCurrIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(payCurrRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                            .addComponent(payCurrMoneyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMoneyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(payReceiveTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(shopNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(posNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(posNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(payRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(payRefTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                                .addGap(0, 0, Short.MAX_VALUE)))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, 1, Short.MAX_VALUE))
                .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                    .addGap(292, 292, 292))
        );

        // Gives OK and Cancel the same width whatever their translated texts are.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Rows are 23 pixels tall with 2-pixel gaps. The right column does not follow the
        // horizontal order: the pay reference shares the first row with the payment method, the
        // shop shares the second row with the currency, and the POS number shares the third row
        // with the currency amount.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pmIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(payRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(payRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(posNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(posNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrMoneyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrMoneyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(payMoneyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMoneyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(payReceiveLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(payReceiveTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(payChangeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(payChangeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel2))
        );

        // Gives OK and Cancel the same height as well.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }
    
    
    /**
     * Its caption and behaviour come from cancelAction once postInit runs.
     */
    private JButton cancelButton;
    /**
     * Most components are public, so outside code can read or write them directly. A write to
     * pmIdTextField or shopIdTextField from outside still fires the name lookup.
     */
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel jLabel1;
    public JLabel lineNoLabel;
    public JTextField lineNoTextField;
    /**
     * Written by doGetPmName whenever the payment method id changes, and returned by getName.
     */
    public JTextField nameTextField;
    /**
     * Its caption and behaviour come from okAction once postInit runs.
     */
    private JButton okButton;
    public JLabel payChangeLabel;
    public JTextField payChangeTextField;
    /**
     * Disabled, so it changes only through defValue's PAY_CURR_ID or through outside code.
     * getPayCurrId reads it.
     */
    public CurrencyComboBox payCurrIdComboBox;
    public JLabel payCurrIdLabel;
    public JLabel payCurrMoneyLabel;
    public JTextField payCurrMoneyTextField;
    public JTextField payCurrRateTextField;
    public JLabel payMoneyLabel;
    public JTextField payMoneyTextField;
    public JLabel payReceiveLabel;
    public JTextField payReceiveTextField;
    public JLabel payRefLabel;
    public JTextField payRefTextField;
    public JLabel pmIdLabel;
    /**
     * Set up in two steps: placeholders and the target field in initComponents, then the real
     * scope and parameter in postInit.
     */
    public GeneralLovButton pmIdLovButton;
    /**
     * Written by the user or the lookup button. Each change triggers doGetPmName.
     */
    public JTextField pmIdTextField;
    public JLabel posNoLabel;
    public JTextField posNoTextField;
    public JLabel shopIdLabel;
    /**
     * Set once from SHOP_ID in defValue. Each change triggers doGetShopName.
     */
    public JTextField shopIdTextField;
    /**
     * Written only by doGetShopName. No getter returns it, so callers see the shop name only
     * through this public field.
     */
    public JTextField shopNameTextField;
    
}
