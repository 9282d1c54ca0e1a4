/*
 * Builds a form that is seeded from a parameter map with an id, amount, status and type id, and
 * that collects a target id, two dates, a cs flag and id, a shop and a remark; callers read these
 * through the public getters once the form has closed. The constructor runs its steps in a fixed
 * order: actions, generated components, postInit (localized labels, lookup buttons, key bindings,
 * listeners), then defValue, so the defaults set last already fire the listeners. Listeners keep
 * dependent fields in step: edits to the flag or cs id look up a display name, edits to the shop
 * id look up a shop name, and the two date pickers recompute each other through the valid-day
 * count. That count is first loaded from the SVTYPE row for the passed type id. OK and Cancel both
 * dispose the container and differ only in the cancelled flag that isCancelled reports.
 */
package com.solrolin.app.svmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Svtype;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Extends View, from which cleanUpAndDisposeContainer and the KEY_STROKE_ENTER and
 * KEY_STROKE_ESCAPE constants are inherited. Besides its Swing components, the only state is
 * svtypeId and cancelled.
 */
public class IssueView extends View {

    /**
     * Left empty; the container is closed through cleanUpAndDisposeContainer in doOK and doCancel
     * instead.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Returns null when no sv date has been picked.
     */
    public Date getSvDate() {
        return svDateDatePicker.getDate();
    }
    
    /**
     * Holds the sv date plus the valid-day count unless the user changed it directly, in which
     * case the valid-day field follows it instead.
     */
    public Date getExpiryDate() {
        return expiryDatePicker.getDate();
    }
    
    /**
     * Returns the string form of the current selection, for example "C" after defValue. It needs a
     * selection: with none, toString is called on null and a NullPointerException is thrown.
     */
    public String getCsFlg() {
        return csFlgComboBox.getSelectedItem().toString();
    }
    
    /**
     * Text as typed, or as placed by the cs lookup button. It is not checked against any table
     * here; only the name field reflects whether a row was found.
     */
    public String getCsId() {
        return csIdTextField.getText();
    }
    
    /**
     * Filled by doGetCustShopName. Because setText(null) clears a JTextField, this returns an
     * empty string when the id is blank or no row matched.
     */
    public String getCsName() {
        return csNameTextField.getText();
    }
    
    /**
     * Raw shop id text. Whether it exists in POS_SHOP_MAS shows only in the shop name field, which
     * is empty when nothing matched.
     */
    public String getShopId() {
        return shopIdTextField.getText();
    }
    
    public String getRemark() {
        return remarkTextField.getText();
    }
    
    /**
     * Starts as the same SV_ID shown in the read-only svIdTextField, but unlike that field it
     * stays editable, so the caller may get a different value back.
     */
    public String getToSvId() {
        return toSvIdTextField.getText();
    }

    /**
     * Must run after initComponents, because every component it touches is created there.
     */
    private void postInit() {
        // Both combo boxes get the shared charset before any item is selected in defValue.
        statusFlgComboBox.setCharset(EpbSharedObjects.getCharset());
        csFlgComboBox.setCharset(EpbSharedObjects.getCharset());
        
        shopIdLovButton.setCharset(EpbSharedObjects.getCharset());
        // The shop lookup is scoped to the current location and org and gets the user id as its
        // para id. The cs lookup below receives only the location and org.
        shopIdLovButton.setSpecifiedLocId(applicationHome.getLocId());
        shopIdLovButton.setSpecifiedOrgId(applicationHome.getOrgId());
        shopIdLovButton.setSpecifiedParaId(applicationHome.getUserId());
        csIdLovButton.setCharset(EpbSharedObjects.getCharset());
        csIdLovButton.setSpecifiedLocId(applicationHome.getLocId());
        csIdLovButton.setSpecifiedOrgId(applicationHome.getOrgId());
        
        // setAction also takes the button text from the action name, so the bundle's ACTION_OK and
        // ACTION_CANCEL texts replace the literal "OK" and "Cancel" set in initComponents.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);

        // Enter and Escape are mapped to the same action objects the buttons use, so a key press
        // and a click go through identical code.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        // Bundle texts replace the English literals from initComponents. A missing key throws
        // MissingResourceException, which aborts construction.
        svIdLabel.setText(bundle.getString("LABEL_SV_ID"));
        toSvIdLabel.setText(bundle.getString("LABEL_TO_SV_ID"));
        statusFlgLabel.setText(bundle.getString("LABEL_STATUS_FLG"));
        svAmtLabel.setText(bundle.getString("LABEL_SV_AMT"));
        svDateLabel.setText(bundle.getString("LABEL_SV_DATE"));
        validDayLabel.setText(bundle.getString("LABEL_VALID_DAY"));
        expiryDateLabel.setText(bundle.getString("LABEL_EXPIRY_DATE"));
        csFlgLabel.setText(bundle.getString("LABEL_CS_FLG"));
        csIdLabel.setText(bundle.getString("LABEL_CS_ID"));
        shopIdLabel.setText(bundle.getString("LABEL_SHOP_ID"));
        remarkLabel.setText(bundle.getString("LABEL_REMARK"));
        
        // Listeners are added last, after all components are configured, and before defValue runs,
        // so the defaults it sets trigger the name lookups.
        setupTriggers();
    }

    private void setupTriggers() {
        // Changing the flag redoes the name lookup for the current id, because the same id can
        // name a different row in another table.
        csFlgComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // JComboBox fires "comboBoxChanged" on a selection change; any other command, such
                // as an editor commit, is ignored here.
                if ("comboBoxChanged".equals(e.getActionCommand())) {
                    // doGetCustShopName calls toString on the selection, so a cleared selection
                    // must stop here.
                    if (csFlgComboBox.getSelectedItem() == null) {
                        return;
                    }
                    doGetCustShopName();
                }
            }
        });
        
        // Runs one lookup per edit, so typing a three-character id issues three queries. Only the
        // last one decides the name shown.
        csIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                // Same guard as for the combo box. Without it, typing an id before any flag is
                // chosen would throw inside doGetCustShopName.
                if (csFlgComboBox.getSelectedItem() == null) {
                    return;
                }
                doGetCustShopName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                if (csFlgComboBox.getSelectedItem() == null) {
                    return;
                }
                doGetCustShopName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                // Plain text fields rarely send attribute changes. This path is handled the same
                // way as inserts and removes for completeness.
                if (csFlgComboBox.getSelectedItem() == null) {
                    return;
                }
                doGetCustShopName();
            }
        });
        
        // JXDatePicker reports a new date through a "date" property change. The filter skips other
        // property events such as focus or layout changes.
        PropertyChangeListener docDateListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent e) {
                if ("date".equals(e.getPropertyName())) {
                    bringUpDocDateInformation();
                }
            }
        };
        // Changing the sv date recomputes the expiry date from the current valid-day count.
        svDateDatePicker.addPropertyChangeListener(docDateListener);
        
        // Changing the expiry date recomputes the valid-day count from the two dates.
        PropertyChangeListener expiryDateListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent e) {
                if ("date".equals(e.getPropertyName())) {
                    bringUpExpiryDateInformation();
                }
            }
        };
        // The two listeners chain: a new sv date sets the expiry date, whose event then recomputes
        // the valid-day count. The valid-day field has no listener, so the chain stops there.
        expiryDatePicker.addPropertyChangeListener(expiryDateListener);
        
        // No selection guard is needed here, because doGetShopName reads only the shop fields.
        shopIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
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
    }

    /**
     * Each key may be absent, which leaves its field empty. A value of the wrong type, such as a
     * String under SV_AMT, throws ClassCastException out of the constructor, since nothing here
     * catches it.
     */
    private void defValue(Map<String, Object> parametersMap) {
        BigDecimal svAmt = parametersMap.get("SV_AMT") == null ? null : (BigDecimal) parametersMap.get("SV_AMT");
        svIdTextField.setText(parametersMap.get("SV_ID") == null ? null : (String) parametersMap.get("SV_ID"));
        // The target id is seeded with the same SV_ID, so an untouched form returns the source id
        // from getToSvId.
        toSvIdTextField.setText(parametersMap.get("SV_ID") == null ? null : (String) parametersMap.get("SV_ID"));
        svAmtTextField.setText(svAmt == null ? null : svAmt.toString());
        svtypeId = parametersMap.get("SVTYPE_ID") == null ? null : (String) parametersMap.get("SVTYPE_ID");
        // The status is passed as its toString form, so the combo box receives a string whatever
        // type the map holds.
        statusFlgComboBox.setSelectedItem(parametersMap.get("STATUS_FLG") == null ? null : parametersMap.get("STATUS_FLG").toString());
        // Selecting 'C' fires the combo listener, which runs doGetCustShopName with an empty id
        // and clears the name. Through the binding it also sets the cs lookup button's LOV id to
        // the selection.
        csFlgComboBox.setSelectedItem(new Character('C'));
        // Must follow the svtypeId assignment above, because getValidDay reads that field.
        getValidDay();
    }
    
    /**
     * Loads the default valid-day count for svtypeId into the read-only valid-day field, which the
     * date listeners then use.
     */
    private void getValidDay() {
        try {
            // A blank type id sets "0" first. The query below still runs, and its outcome writes
            // the field again.
            if (svtypeId == null || "".equals(svtypeId)) {
                validDayTextField.setText("0");
            }
            
            // An SVTYPE row matches when its ORG_ID is null, empty, the current org, or the master
            // org (EP_ORG.MAS_ORG_ID) of the current org. The current org id fills both of the
            // last two placeholders.
            Svtype svtype = EpbApplicationUtility.getSingleEntityBeanResult(Svtype.class, "SELECT * FROM SVTYPE WHERE SVTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) ", Arrays.asList(svtypeId, applicationHome.getOrgId(), applicationHome.getOrgId()));
        
            // No matching row gives "0", so expiry dates then default to the sv date itself.
            if (svtype == null) {
                validDayTextField.setText("0");
            } else {
                // A row with a null valid day also gives "0". Otherwise its string form is shown,
                // for example 30 becomes "30".
                validDayTextField.setText(svtype.getValidDay() == null ? "0" : svtype.getValidDay().toString());
            }
        } catch (Exception ex) {
            LOG.error("error getting valid day", ex);
        }
        
    }
    
    /**
     * Callers guard against a null selection; that guard is required because each branch calls
     * toString on it.
     */
    private void doGetCustShopName() {
        try {
            // Flag "S" looks in SUPPLIER, and flag "C" below looks in CUSTOMER. Both require an
            // exact ORG_ID match with no fallback to a master org.
            if ("S".equals(csFlgComboBox.getSelectedItem().toString()) && csIdTextField.getText() != null && !"".equals(csIdTextField.getText())) {
                Supplier supplier = EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(csIdTextField.getText(), applicationHome.getOrgId()));                
                if (supplier == null) {
                    csNameTextField.setText(null);
                } else {
                    csNameTextField.setText(supplier.getName());
                }
            } else if ("C".equals(csFlgComboBox.getSelectedItem().toString()) && csIdTextField.getText() != null && !"".equals(csIdTextField.getText())) {
                Customer customer = EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(csIdTextField.getText(), applicationHome.getOrgId()));
                
                if (customer == null) {
                    csNameTextField.setText(null);
                } else {
                    csNameTextField.setText(customer.getName());
                }
            } else if ("V".equals(csFlgComboBox.getSelectedItem().toString()) && csIdTextField.getText() != null && !"".equals(csIdTextField.getText())) {
                PosVipMas posVipMas = EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) ", Arrays.asList(csIdTextField.getText(), applicationHome.getOrgId(), applicationHome.getOrgId()));
            
                if (posVipMas == null) {
                    csNameTextField.setText(null);
                } else {
                    csNameTextField.setText(posVipMas.getName());
                }
            } else {
                csNameTextField.setText(null);
            }            
        } catch (Exception ex) {
            LOG.error("error getting name", ex);
        }
    }
    
    /**
     * Derives the expiry date as the sv date plus the number of days in the valid-day field.
     */
    private void bringUpDocDateInformation() {
        try {
            // Clearing the sv date clears the expiry date. The expiry listener then sets the
            // valid-day field to "0", replacing the count loaded from SVTYPE.
            if (svDateDatePicker.getDate() == null) {
                expiryDatePicker.setDate(null);
            } else {
                Date currDate = svDateDatePicker.getDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currDate);
                // Adds calendar days and keeps the time of day: an sv date of March 1 10:00 with
                // "30" gives March 31 10:00. A fractional text such as "1.5" is cut to 1 by
                // intValue. Empty or non-numeric text throws NumberFormatException, which the
                // catch logs, and the expiry date stays unchanged.
                calendar.add(Calendar.DATE, new BigDecimal(validDayTextField.getText()).intValue());
                Date expiryDate = calendar.getTime();                      
                // Setting the date fires the expiry listener, which recomputes the valid-day
                // count. For a date built this way, that count comes back as the same number.
                expiryDatePicker.setDate(expiryDate);
            }                    
        } catch (Exception ex) {
            LOG.error("error bring up doc date", ex);
        }
    }

    /**
     * Derives the valid-day count as the whole days between the sv date and the expiry date.
     */
    private void bringUpExpiryDateInformation() {
        try {
            // A missing date on either side leaves no span to measure, so the count is "0".
            if (expiryDatePicker.getDate() == null || svDateDatePicker.getDate() == null) {
                validDayTextField.setText("0");
            } else {
                Date expiryDate = expiryDatePicker.getDate();
                Date svDate = svDateDatePicker.getDate();
                // Raw difference in epoch milliseconds, which ignores changes of local clock
                // offset between the two dates.
                long margin = expiryDate.getTime() - svDate.getTime();                
                // Adds the change in the default zone's offset, so a daylight-saving shift does
                // not lose a day. For example, if summer time starts between the dates, the raw
                // span is 29 days 23 hours; adding 3,600,000 ms makes it exactly 30 days.
                margin += TimeZone.getDefault().getOffset(expiryDate.getTime()) - TimeZone.getDefault().getOffset(svDate.getTime());
                // 86,400,000 ms is one day. Long division drops partial days toward zero: 30 days
                // 5 hours gives 30, and an expiry 36 hours before the sv date gives -1.
                validDayTextField.setText(new BigDecimal(margin/86400000).toString());
            }                    
        } catch (Exception ex) {
            LOG.error("error bring up expiry date", ex);
        }
    }
    
    /**
     * Mirrors the typed shop id into the read-only shop name field, running once per edit.
     */
    private void doGetShopName() {
        try {
            if (shopIdTextField.getText() == null || "".equals(shopIdTextField.getText())) {
                shopNameTextField.setText(null);
            } else {
                // Looks up the shop by SHOP_ID alone. Unlike the cs and SVTYPE lookups, no org
                // condition is applied.
                PosShopMas posShopMas = EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(shopIdTextField.getText()));
                
                if (posShopMas == null) {
                    shopNameTextField.setText(null);
                } else {
                    shopNameTextField.setText(posShopMas.getShopName());
                }
            } 
        } catch (Exception ex) {
            // Failures are logged, and the shop name keeps its previous text.
            LOG.error("error getting name", ex);
        }
    }
    
    /**
     * The flag is set before disposal, so it is already final when the container closes and the
     * caller reads isCancelled.
     */
    private void doOK() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Sets the same flag as its initial value. It is assigned anyway so that a cancel after an
     * earlier OK still reports cancelled.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    private static final Log LOG = LogFactory.getLog(IssueView.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready when the actions
     * are named there.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("svmas", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final ApplicationHome applicationHome;
    /**
     * Written only by defValue and read only by getValidDay.
     */
    private String svtypeId = null;    
    /**
     * Starts true, so a form closed by any path other than doOK reports cancelled.
     */
    private boolean cancelled = true;
    private javax.swing.JButton cancelButton;
    /**
     * Many components are public, so code holding the view can read or change them directly,
     * outside the getters.
     */
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox csFlgComboBox;
    public javax.swing.JLabel csFlgLabel;
    public javax.swing.JLabel csIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton csIdLovButton;
    public javax.swing.JTextField csIdTextField;
    public javax.swing.JTextField csNameTextField;
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    public javax.swing.JLabel expiryDateLabel;
    public org.jdesktop.swingx.JXDatePicker expiryDatePicker;
    private javax.swing.JButton okButton;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JTextField remarkTextField;
    public javax.swing.JLabel shopIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton shopIdLovButton;
    public javax.swing.JTextField shopIdTextField;
    public javax.swing.JTextField shopNameTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox statusFlgComboBox;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JLabel svAmtLabel;
    public javax.swing.JTextField svAmtTextField;
    public org.jdesktop.swingx.JXDatePicker svDateDatePicker;
    public javax.swing.JLabel svDateLabel;
    public javax.swing.JLabel svIdLabel;
    public javax.swing.JTextField svIdTextField;
    public javax.swing.JLabel toSvIdLabel;
    public javax.swing.JTextField toSvIdTextField;
    public javax.swing.JLabel validDayLabel;
    public javax.swing.JTextField validDayTextField;
    /**
     * Holds the single binding between the cs flag and the cs lookup button. It is active only
     * after bind() at the end of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;



    /**
     * The parameter map is read only by defValue at the end of the constructor and is not kept.
     */
    public IssueView(final ApplicationHome applicationHome, final Map<String, Object> parametersMap) {
        super();
        this.applicationHome = applicationHome;

        // Both actions must exist before initComponents and postInit, because postInit installs
        // them on the buttons and the key map. Each action forwards to a private handler.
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

        // Order matters: components must exist before postInit configures them, and listeners must
        // be in place before defValue sets the defaults they react to.
        initComponents();
        postInit();
        defValue(parametersMap);
    }

    /**
     * Meaningful only after the form has closed; before that it keeps its initial true.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Created first so that the cs flag binding added below can be registered while the
        // components are built.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        dummyLabel1 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dummyLabel2 = new javax.swing.JLabel();
        svIdLabel = new javax.swing.JLabel();
        svIdTextField = new javax.swing.JTextField();
        toSvIdLabel = new javax.swing.JLabel();
        toSvIdTextField = new javax.swing.JTextField();
        statusFlgLabel = new javax.swing.JLabel();
        statusFlgComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        svAmtLabel = new javax.swing.JLabel();
        svAmtTextField = new javax.swing.JTextField();
        svDateLabel = new javax.swing.JLabel();
        svDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        expiryDateLabel = new javax.swing.JLabel();
        validDayLabel = new javax.swing.JLabel();
        validDayTextField = new javax.swing.JTextField();
        expiryDatePicker = new org.jdesktop.swingx.JXDatePicker();
        csFlgLabel = new javax.swing.JLabel();
        csFlgComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        csIdTextField = new javax.swing.JTextField();
        csIdLabel = new javax.swing.JLabel();
        csNameTextField = new javax.swing.JTextField();
        csIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        shopIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        shopNameTextField = new javax.swing.JTextField();
        shopIdTextField = new javax.swing.JTextField();
        shopIdLabel = new javax.swing.JLabel();
        remarkLabel = new javax.swing.JLabel();
        remarkTextField = new javax.swing.JTextField();

        // These button texts are placeholders; postInit's setAction replaces them with the action
        // names.
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        svIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        svIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        svIdLabel.setText("Sv Id:");
        svIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        svIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        // Several components share component names such as "svtypeIdLabel", so a search by name
        // cannot tell them apart. The program reaches them through their fields instead.
        svIdLabel.setName("svtypeIdLabel"); // NOI18N
        svIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        // The id, amount, valid-day and both name fields are read-only. Their contents come from
        // the parameter map, the lookups or the date listeners.
        svIdTextField.setEditable(false);
        svIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        svIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        svIdTextField.setName("svtypeIdTextField"); // NOI18N
        svIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        toSvIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        toSvIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        toSvIdLabel.setText("To Sv Id:");
        toSvIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        toSvIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        toSvIdLabel.setName("svtypeIdLabel"); // NOI18N
        toSvIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        toSvIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        toSvIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        toSvIdTextField.setName("svtypeIdTextField"); // NOI18N
        toSvIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");

        // The status is shown from the map and cannot be changed here, so the form returns no
        // status of its own.
        statusFlgComboBox.setEnabled(false);
        statusFlgComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The combo box receives the SVMAS table and STATUS_FLG column; the cs flag combo below is
        // set the same way with CS_FLG.
        statusFlgComboBox.setSpecifiedColName("STATUS_FLG");
        statusFlgComboBox.setSpecifiedTableName("SVMAS");

        svAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        svAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        svAmtLabel.setText("Amt:");
        svAmtLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        svAmtLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        svAmtLabel.setName("svtypeIdLabel"); // NOI18N
        svAmtLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        svAmtTextField.setEditable(false);
        svAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        svAmtTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        svAmtTextField.setName("svtypeIdTextField"); // NOI18N
        svAmtTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        svDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        svDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        svDateLabel.setText("Sv Date:");
        svDateLabel.setName("svDateLabel"); // NOI18N

        svDateDatePicker.setName("svDateDatePicker"); // NOI18N

        expiryDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        expiryDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        expiryDateLabel.setText("Expiry Date:");
        expiryDateLabel.setName("svFromLabel"); // NOI18N

        validDayLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        validDayLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        validDayLabel.setText("Valid Day:");
        validDayLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        validDayLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        validDayLabel.setName("svtypeIdLabel"); // NOI18N
        validDayLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        // The valid-day field can change only through getValidDay and the expiry-date listener.
        validDayTextField.setEditable(false);
        validDayTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        validDayTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        validDayTextField.setName("svtypeIdTextField"); // NOI18N
        validDayTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        expiryDatePicker.setName("svDatePicker"); // NOI18N

        csFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        csFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        csFlgLabel.setText("Cs Flg:");

        csFlgComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        csFlgComboBox.setSpecifiedColName("CS_FLG");
        csFlgComboBox.setSpecifiedTableName("SVMAS");

        csIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        csIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        csIdTextField.setName("svtypeIdTextField"); // NOI18N
        csIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        csIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        csIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        csIdLabel.setText("Cs Id:");
        csIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        csIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        csIdLabel.setName("svtypeIdLabel"); // NOI18N
        csIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        csNameTextField.setEditable(false);
        csNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        csNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        csNameTextField.setName("accIdTextField"); // NOI18N
        csNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // The cs id field is handed to the lookup button as its position-1 field. Any text placed
        // there reaches the document listener added in setupTriggers, which runs the name lookup.
        csIdLovButton.setTextFieldForValueAtPosition1(csIdTextField);
        // A READ_WRITE binding makes the cs lookup button's specifiedLovId follow the flag combo's
        // selection, so the lookup list depends on the chosen flag.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, csFlgComboBox, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), csIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
        bindingGroup.addBinding(binding);

        // The shop lookup uses a fixed LOV id, unlike the cs lookup, whose id follows the flag.
        shopIdLovButton.setSpecifiedLovId("POSSHOP2");
        shopIdLovButton.setTextFieldForValueAtPosition1(shopIdTextField);

        shopNameTextField.setEditable(false);
        shopNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        shopNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        shopNameTextField.setName("accIdTextField"); // NOI18N
        shopNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        shopIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        shopIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        shopIdTextField.setName("svtypeIdTextField"); // NOI18N
        shopIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        shopIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        shopIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        shopIdLabel.setText("Shop Id:");
        shopIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setName("svtypeIdLabel"); // NOI18N
        shopIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remark:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("svtypeIdLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        remarkTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        remarkTextField.setName("svtypeIdTextField"); // NOI18N
        remarkTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // GroupLayout lays out one column of label and field rows with the OK and Cancel buttons
        // beneath, and a stretching dummy label at the top and bottom.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Each label is 100 wide and most fields 202. The cs and shop rows instead split their
        // width into an 80-wide id, a 100-wide name and a 23-wide lookup button, with 2-pixel
        // gaps.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(122, 122, 122)
                        .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(shopIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(shopIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(shopNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(shopIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(csIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(csIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(csNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(csIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(remarkTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 202, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(svAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(svAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 202, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(svIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(svIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 202, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(statusFlgComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 202, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(svDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(svDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 202, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(validDayLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(validDayTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 202, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(expiryDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(expiryDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 202, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(csFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(csFlgComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 202, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(toSvIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(toSvIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 202, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(35, Short.MAX_VALUE))
        );

        // Links the two buttons horizontally so they share the larger of their preferred widths.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, okButton});

        // Rows are 23 pixels high with mostly 2-pixel gaps; dummyLabel1 is held at height 0, and
        // an 18-pixel gap sets the buttons apart.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(dummyLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(svIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(svIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(toSvIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toSvIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(svAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(svAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(svDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(svDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(validDayTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(validDayLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(expiryDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(expiryDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(csFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(csFlgComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(csIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(csIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(csNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(csIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(shopIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(5, 5, 5)
                .addComponent(dummyLabel2))
        );

        // Gives both buttons the same height, matching the width link above.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, okButton});

        // Activates the binding after all components exist. Before this call, the cs lookup
        // button's LOV id does not follow the flag.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents
}
