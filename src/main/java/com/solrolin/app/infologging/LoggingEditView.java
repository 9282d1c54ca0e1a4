/*
 * Collects one log entry in a Swing form: a subject, a reference amount, customer, supplier,
 * stock, shop, vip and employee ids, four free references and a remark. The constructor builds the
 * widgets and wires OK, Cancel, Enter and Escape. It then installs a document listener on each id
 * field and configures the LOV buttons, and finally presets ids from the caller's map. Each change
 * to an id field runs a database lookup that fills the name field beside it. OK checks the amount
 * and disposes the container; the caller then reads isCancelled and the getters, which return the
 * widgets' current text.
 */
package com.solrolin.app.infologging;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epblovext.ui.GeneralLovButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Extends View, from which it uses the input and action maps, the KEY_STROKE_ENTER and
 * KEY_STROKE_ESCAPE strokes and cleanUpAndDisposeContainer. All entered data lives in the widget
 * fields and nowhere else.
 */
public  class LoggingEditView
        extends View {

    
    /**
     * Left empty: the view keeps no connection, statement or result set between calls. Each lookup
     * method passes its own to the LocalPersistence close helpers in a finally block.
     */
    public void cleanup() {
    }
    
    /**
     * Each getter returns the widget's text at the moment of the call, without trimming or
     * checking. Reading them after the view closes with isCancelled false gives what the user left
     * in the fields.
     */
    public String getSubject() {
        return subjectTextField.getText();
    }
    
    /**
     * Returns the raw text with separators kept: for "1,250.00" the caller gets "1,250.00".
     * checkRefAmt strips commas only from a copy that it parses and then discards.
     */
    public String getRefAmt() {
        return refAmtTextField.getText();
    }
    
    public String getCustId() {
        return custIdTextField.getText();
    }
    
    public String getSuppId() {
        return suppIdTextField.getText();
    }
    
    public String getStkId() {
        return stkIdTextField.getText();
    }
    
    public String getShopId() {
        return shopIdTextField.getText();
    }
    
    public String getVipId() {
        return vipIdTextField.getText();
    }
    
    public String getEmpId() {
        return empIdTextField.getText();
    }
    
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
    
    public String getRemark() {
        return remarkTextArea.getText();
    }
    
    /**
     * Prefers the customer name and falls back to the supplier name when the customer name field
     * is empty. The lookups set an unmatched id's name to null, and a JTextField reads that back
     * as an empty string. So an unknown customer id plus a known supplier id yields the supplier
     * name, while both known yields the customer name.
     */
    public String getAccName() {
        if (custNameTextField.getText() !=null && custNameTextField.getText().length() !=0)
            return custNameTextField.getText();
        else
            return suppNameTextField.getText();
    }
    
    public String getStkName() {
        return stkNameTextField.getText();
    }
    
    /**
     * Must run after initComponents, because every widget it touches is created there. It also
     * needs applicationHomeVariable, which the constructor assigns before calling initComponents.
     */
    private void postInit() {
        // setAction also replaces each button's text with the action's name. The "OK" and "Cancel"
        // texts from initComponents therefore give way to the bundle's ACTION_OK and ACTION_CANCEL
        // strings.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);   
        
        // Enter and Escape are mapped through the view's own input and action maps to the same
        // actions as the buttons. Enter goes through the same amount check as clicking OK.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
    
        // Listeners are installed here, before the constructor calls defValue, so presetting the
        // ids already triggers their lookups.
        setupTriggers();
        
        // Each of the six LOV buttons gets the same charset, location id and org id from
        // applicationHomeVariable. Adding another LOV button needs the same three calls here plus
        // its own setSpecifiedLovId in initComponents.
        shopIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        shopIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        shopIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        
        stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        
        empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        
        custIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        custIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        custIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        
        suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        
        vipIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        vipIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        vipIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        
        
        // These bundle texts replace the English label texts set in initComponents, because
        // postInit runs after it. A missing key makes getString throw MissingResourceException,
        // which aborts construction of the view.
        subjectLabel.setText(bundle.getString("LABEL_SUBJECT"));
        refAmtLabel.setText(bundle.getString("LABEL_REF_AMT"));
        custIdLabel.setText(bundle.getString("LABEL_CUST_ID"));
        suppIdLabel.setText(bundle.getString("LABEL_SUPP_ID"));
        stkIdLabel.setText(bundle.getString("LABEL_STK_ID"));
        shopIdLabel.setText(bundle.getString("LABEL_SHOP_ID"));
        vipIdLabel.setText(bundle.getString("LABEL_VIP_ID"));
        empIdLabel.setText(bundle.getString("LABEL_EMP_ID"));
        ref1Label.setText(bundle.getString("LABEL_REF1"));
        ref2Label.setText(bundle.getString("LABEL_REF2"));
        ref3Label.setText(bundle.getString("LABEL_REF3"));
        ref4Label.setText(bundle.getString("LABEL_REF4"));
        remarkLabel.setText(bundle.getString("LABEL_REMARK"));
    }           
    
    /**
     * Presets five id fields from the keys CUST_ID, SUPP_ID, SHOP_ID, EMP_ID and VIP_ID by calling
     * toString on each value, so a numeric value 1001 shows as "1001". A missing key or null value
     * clears that field. The stock id, subject, amount, references and remark are never preset
     * here.
     */
    private void defValue(Map<String, Object> parametersMap) {
        // With a null map the error is logged and every field keeps the value it had.
        if (parametersMap == null) {
            LOG.error("error def value");
            return;
        }
        custIdTextField.setText(parametersMap.get("CUST_ID")==null? null:parametersMap.get("CUST_ID").toString());
        suppIdTextField.setText(parametersMap.get("SUPP_ID")==null? null:parametersMap.get("SUPP_ID").toString());
        shopIdTextField.setText(parametersMap.get("SHOP_ID")==null? null:parametersMap.get("SHOP_ID").toString());
        empIdTextField  .setText(parametersMap.get("EMP_ID")==null? null:parametersMap.get("EMP_ID").toString());
        vipIdTextField  .setText(parametersMap.get("VIP_ID")==null? null:parametersMap.get("VIP_ID").toString());
        // setText above already fires the listeners installed by setupTriggers, so these calls
        // repeat those lookups for the same ids. Their order does not matter, because each one
        // reads one id field and writes only its own name field.
        this.bringUpCustomer();
        this.bringUpSupplier();
        this.bringUpShop();
        this.bringUpEmp();
        this.bringUpVip();
    }
    
    /**
     * Binds six id fields to their lookups, with all three DocumentListener callbacks calling the
     * same method. Every inserted or removed character, and any attribute change, runs a fresh
     * query on the thread that edits the document. Typing "C01" one key at a time runs three
     * customer queries.
     */
    private void setupTriggers() {
        custIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                bringUpCustomer();
            }

            // removeUpdate also fires for the removal half of setText, which clears old content
            // before inserting new. A replaced id is therefore looked up once with an empty field,
            // which only clears the name, and once with the new id.
            public void removeUpdate(DocumentEvent e) {
                bringUpCustomer();
            }

            // changedUpdate reports attribute changes rather than text changes, so the lookup
            // reruns with the same id and rewrites the same name.
            public void changedUpdate(DocumentEvent e) {
                bringUpCustomer();
            }
        });
        suppIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                bringUpSupplier();
            }

            public void removeUpdate(DocumentEvent e) {
                bringUpSupplier();
            }

            public void changedUpdate(DocumentEvent e) {
                bringUpSupplier();
            }
        });
        // The stock field gets the same wiring as the others; its lookup differs only in having no
        // org filter (see bringUpStock).
        stkIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                bringUpStock();
            }

            public void removeUpdate(DocumentEvent e) {
                bringUpStock();
            }

            public void changedUpdate(DocumentEvent e) {
                bringUpStock();
            }
        });
        // Shop id changes from typing or from defValue's SHOP_ID preset both come through here.
        shopIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                bringUpShop();
            }

            public void removeUpdate(DocumentEvent e) {
                bringUpShop();
            }

            public void changedUpdate(DocumentEvent e) {
                bringUpShop();
            }
        });
        vipIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                bringUpVip();
            }

            public void removeUpdate(DocumentEvent e) {
                bringUpVip();
            }

            public void changedUpdate(DocumentEvent e) {
                bringUpVip();
            }
        });
        empIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                bringUpEmp();
            }

            public void removeUpdate(DocumentEvent e) {
                bringUpEmp();
            }

            public void changedUpdate(DocumentEvent e) {
                bringUpEmp();
            }
        });
    }
    
    /**
     * Looks up the customer name for the typed id within the home org. An empty id clears the name
     * and returns without touching the database, and the finally block still runs on that path. If
     * no row matches, the name is cleared. Any Throwable, SQL errors included, is logged and
     * swallowed, and the name field keeps whatever it showed before.
     */
    private void bringUpCustomer() {
        Connection con = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            // The listener fires after the document has changed, so this text already includes the
            // character just typed or removed.
            String key = custIdTextField.getText();
            
            // There is no trimming: an id made only of spaces is not treated as empty and is
            // queried as typed.
            if (key == null || key.length() == 0) {
                 custNameTextField.setText(null);
                 return ;
             }
            // The connection is taken only after the empty check, so clearing the id costs no
            // database access.
            con = LocalPersistence.getSharedConnection();
             String queryStr = "SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?" ;
             
             // A forward-only, read-only cursor is enough, because at most one row is read, once.
             st = con.prepareStatement(queryStr, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
             st.setObject(1, key);
             // Scoped to the home org: the same CUST_ID stored under a different ORG_ID is not
             // found, and the name stays empty.
             st.setObject(2, applicationHomeVariable.getHomeOrgId());
             rs = st.executeQuery();
             // Only the first returned row is read; any further rows for the same id and org are
             // ignored.
             if (rs.next()) {
                 custNameTextField.setText(rs.getString(1));
             } else {
                 custNameTextField.setText(null);
             }
            
        } catch (Throwable error) {
            LOG.error("error bring up customer", error);
        } finally {
            // Closed in the reverse order of opening. On the empty-id path all three are still
            // null when they reach the helpers.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(con);
        }
    }
    
    /**
     * Same steps as bringUpCustomer, run against SUPPLIER and also limited to the home org id. Its
     * result is what getAccName returns whenever the customer name is empty.
     */
    private void bringUpSupplier() {
        Connection con = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            String key = suppIdTextField.getText();
            
            if (key == null || key.length() == 0) {
                 suppNameTextField.setText(null);
                 return ;
             }
            // As in the customer lookup, no connection is requested for an empty id.
            con = LocalPersistence.getSharedConnection();
             String queryStr = "SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?";
             
             st = con.prepareStatement(queryStr, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
             st.setObject(1, key);
             st.setObject(2, applicationHomeVariable.getHomeOrgId());
             rs = st.executeQuery();
             if (rs.next()) {
                 suppNameTextField.setText(rs.getString(1));
             } else {
                 suppNameTextField.setText(null);
             }
            
        } catch (Throwable error) {
            LOG.error("error bring up supplier", error);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(con);
        }
    }
    
    /**
     * Same steps against STKMAS, but with a single bound parameter: the id is matched across all
     * orgs. If STK_ID appears in several rows, the name of whichever row the database returns
     * first is shown.
     */
    private void bringUpStock() {
        Connection con = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            String key = stkIdTextField.getText();
            
            if (key == null || key.length() == 0) {
                 stkNameTextField.setText(null);
                 return ;
             }
            con = LocalPersistence.getSharedConnection();
             String queryStr = "SELECT NAME FROM STKMAS WHERE STK_ID = ?";
             
             st = con.prepareStatement(queryStr, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
             st.setObject(1, key);
             rs = st.executeQuery();
             if (rs.next()) {
                 stkNameTextField.setText(rs.getString(1));
             } else {
                 stkNameTextField.setText(null);
             }
            
        } catch (Throwable error) {
            LOG.error("error bring up stock", error);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(con);
        }
    }
    
    /**
     * Reads SHOP_NAME rather than NAME from POS_SHOP_MAS. Like the stock lookup, it binds only the
     * id, with no org filter.
     */
    private void bringUpShop() {
        Connection con = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            String key = shopIdTextField.getText();
            
            if (key == null || key.length() == 0) {
                 shopNameTextField.setText(null);
                 return ;
             }
            con = LocalPersistence.getSharedConnection();
             String queryStr = "SELECT SHOP_NAME FROM POS_SHOP_MAS WHERE SHOP_ID = ?";
             
             st = con.prepareStatement(queryStr, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
             st.setObject(1, key);
             rs = st.executeQuery();
             if (rs.next()) {
                 shopNameTextField.setText(rs.getString(1));
             } else {
                 shopNameTextField.setText(null);
             }
            
        } catch (Throwable error) {
            LOG.error("error bring up shop", error);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(con);
        }
    }
    
    /**
     * Same pattern for POS_VIP_MAS, matched by id alone without an org filter.
     */
    private void bringUpVip() {
        Connection con = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            String key = vipIdTextField.getText();
            
            if (key == null || key.length() == 0) {
                 vipNameTextField.setText(null);
                 return ;
             }
            con = LocalPersistence.getSharedConnection();
             String queryStr = "SELECT NAME FROM POS_VIP_MAS WHERE VIP_ID = ?" ;
             
             st = con.prepareStatement(queryStr, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
             st.setObject(1, key);
             rs = st.executeQuery();
             if (rs.next()) {
                 vipNameTextField.setText(rs.getString(1));
             } else {
                 vipNameTextField.setText(null);
             }
            
        } catch (Throwable error) {
            LOG.error("error bring up vip", error);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(con);
        }
    }
    
    /**
     * Same pattern for EP_EMP, scoped to the home org in the same way as the customer and supplier
     * lookups.
     */
    private void bringUpEmp() {
        Connection con = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            String key = empIdTextField.getText();
            
            if (key == null || key.length() == 0) {
                 empNameTextField.setText(null);
                 return ;
             }
            con = LocalPersistence.getSharedConnection();
             String queryStr = "SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?" ;
             
             st = con.prepareStatement(queryStr, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
             st.setObject(1, key);
             st.setObject(2, applicationHomeVariable.getHomeOrgId());
             rs = st.executeQuery();
             if (rs.next()) {
                 empNameTextField.setText(rs.getString(1));
             } else {
                 empNameTextField.setText(null);
             }
            
        } catch (Throwable error) {
            LOG.error("error bring up supplier", error);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(con);
        }
    }

    /**
     * Returns true for an empty amount, so the amount is optional. Otherwise it parses the
     * comma-free text as BigDecimal only to see whether it throws. "1,234.50" becomes "1234.50"
     * and passes, while "12.3.4" and "abc" fail. " 12" also fails, since BigDecimal rejects
     * surrounding spaces. Comma positions are not checked: "1,2,3" passes as 123, and exponent
     * forms such as "1e3" pass too.
     */
    private boolean checkRefAmt() {
        try {
            String refAmtStr = refAmtTextField.getText();
            if (refAmtStr == null || refAmtStr.length() == 0) {
                return true;
            } else {
                // parsing only validates the number; thousand separators are ignored
                new BigDecimal(refAmtStr.replaceAll(",", ""));
            }
            
        } catch (Throwable ex) {
            // Catching Throwable turns the parse failure into a false result; doOK is the one that
            // shows the message.
            return false;
        }
        return true;
    }
    
     /**
      * On an invalid amount it shows MESSAGE_INV_NUMBER with no parent window and no title, then
      * returns; the view stays open and cancelled is unchanged. Otherwise cancelled is set to
      * false before the container is disposed, so isCancelled reads false once the view is gone.
      */
     private void doOK() {
         if (!checkRefAmt()) {
             JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INV_NUMBER"), null,  JOptionPane.INFORMATION_MESSAGE);
             return ;
         }
         cancelled = false;
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Sets cancelled to true before disposing, which matches its starting value. Escape, the
     * Cancel button and a close through neither action all report true.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Lookup failures and a null parameter map go only to this log; in this class, nothing but the
     * amount check shows the user a message.
     */
    private static final Log LOG = LogFactory.getLog(LoggingEditView.class);
    //Data section
    private final ResourceBundle bundle = ResourceBundle.getBundle("infologging", BundleControl.getAppBundleControl());
    /**
     * Supplies the home org id used by the customer, supplier and employee queries, plus the
     * charset, location and org settings for each LOV button. It is assigned first in the
     * constructor because postInit reads it.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Holds the constructor's copy of the caller's map, so later changes to the caller's map do
     * not reach this view. A null argument fails at putAll with a NullPointerException.
     */
    final Map<String, Object> parametersMap = new HashMap<String, Object>();
    
    //Action section
    private final Action okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

        // Delegates to doOK, which may refuse to close. The action's label comes from ACTION_OK,
        // which a field initializer reads from bundle; that works only because bundle is declared,
        // and so initialised, above this field.
        public void actionPerformed(ActionEvent e) {
            doOK();
        }
    };
    
    /**
     * Field initializers run in declaration order before the constructor body, so bundle is
     * already loaded when this action's name is read.
     */
    private final Action cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

        public void actionPerformed(ActionEvent e) {
            doCancel();
        }
    };
    
    /**
     * Starts true, so the view reports cancelled unless doOK completes. Only doOK and doCancel
     * change it.
     */
    private boolean cancelled = true;
    
    /**
     * The order matters. applicationHomeVariable is assigned before postInit reads it, and
     * initComponents creates the widgets that postInit configures. The map is copied and applied
     * last, so the listeners from postInit are already in place when ids are preset.
     */
    public LoggingEditView(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parametersMap) {
        this.applicationHomeVariable = applicationHomeVariable;
        initComponents();
        postInit();
        this.parametersMap.putAll(parametersMap);
        defValue(this.parametersMap);
    }

    /**
     * True until OK passes the amount check. Read it after the container closes to know whether
     * the getters hold an accepted entry.
     */
    public boolean isCancelled() {
        return cancelled;
    }
     
    /**
     * Creates every widget and lays them out with GroupLayout, one row per field. Widths are 120
     * for labels and id fields, 128 for name fields, 23 for LOV buttons and 250 for free-text
     * fields; rows are 23 high with 2-pixel gaps. Label and button texts set here are replaced
     * later in postInit.
     */
    private void initComponents() {

        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        subjectLabel = new JLabel();
        subjectTextField = new JTextField();
        refAmtLabel = new JLabel();
        refAmtTextField = new JTextField();
        custIdLabel = new JLabel();
        custIdTextField = new JTextField();
        custNameTextField = new JTextField();
        custIdLovButton = new GeneralLovButton();
        suppIdLovButton = new GeneralLovButton();
        suppNameTextField = new JTextField();
        suppIdTextField = new JTextField();
        suppIdLabel = new JLabel();
        stkIdLabel = new JLabel();
        stkIdTextField = new JTextField();
        stkNameTextField = new JTextField();
        stkIdLovButton = new GeneralLovButton();
        shopIdLovButton = new GeneralLovButton();
        shopNameTextField = new JTextField();
        shopIdTextField = new JTextField();
        shopIdLabel = new JLabel();
        vipIdLabel = new JLabel();
        vipIdTextField = new JTextField();
        vipNameTextField = new JTextField();
        vipIdLovButton = new GeneralLovButton();
        empIdLovButton = new GeneralLovButton();
        empNameTextField = new JTextField();
        empIdTextField = new JTextField();
        empIdLabel = new JLabel();
        ref1TextField = new JTextField();
        ref1Label = new JLabel();
        ref2Label = new JLabel();
        ref2TextField = new JTextField();
        ref3TextField = new JTextField();
        ref3Label = new JLabel();
        ref4Label = new JLabel();
        ref4TextField = new JTextField();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();

        // Placeholder texts; setAction in postInit replaces them with the actions' names.
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // Font style 1 is Font.BOLD, used for labels, and 0 is Font.PLAIN, used for inputs. The
        // fixed 120 by 23 label size matches the 120-wide label slots in the layout.
        subjectLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        subjectLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        subjectLabel.setText("Subject:");
        subjectLabel.setMaximumSize(new Dimension(120, 23));
        subjectLabel.setMinimumSize(new Dimension(120, 23));
        // Component names such as "vslIdLabel" and "deptIdTextField" are reused by several
        // widgets, so a name here does not single out one component.
        subjectLabel.setName("vslIdLabel"); // NOI18N
        subjectLabel.setPreferredSize(new Dimension(120, 23));

        subjectTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        subjectTextField.setName("deptIdTextField"); // NOI18N

        refAmtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        refAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refAmtLabel.setText("Ref Amt:");
        refAmtLabel.setMaximumSize(new Dimension(120, 23));
        refAmtLabel.setMinimumSize(new Dimension(120, 23));
        refAmtLabel.setName("vslIdLabel"); // NOI18N
        refAmtLabel.setPreferredSize(new Dimension(120, 23));

        refAmtTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        refAmtTextField.setName("deptIdTextField"); // NOI18N

        custIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        custIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        custIdLabel.setText("Cust Id:");
        custIdLabel.setMaximumSize(new Dimension(120, 23));
        custIdLabel.setMinimumSize(new Dimension(120, 23));
        custIdLabel.setName("nameLabel"); // NOI18N
        custIdLabel.setPreferredSize(new Dimension(120, 23));
        custIdLabel.setRequestFocusEnabled(false);

        custIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        custIdTextField.setName("deptIdTextField"); // NOI18N

        // Display-only: bringUpCustomer writes this field, and getAccName reads it.
        custNameTextField.setEditable(false);
        custNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        custNameTextField.setName(""); // NOI18N
        custNameTextField.setPreferredSize(new Dimension(150, 23));

        // The icon is loaded from this absolute classpath path, and the same image is loaded
        // separately for each of the six LOV buttons.
        custIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/infologging/zoom.png")));// NOI18N
        // Each button gets its own LOV id: CUSTOMER here, and SUPPLIER, STKMAS, POSSHOP, POSVIPMAS
        // and EMP for the others below.
        custIdLovButton.setSpecifiedLovId("CUSTOMER");

        suppIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/infologging/zoom.png")));// NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");

        suppNameTextField.setEditable(false);
        suppNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        suppNameTextField.setName(""); // NOI18N
        suppNameTextField.setPreferredSize(new Dimension(150, 23));

        suppIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        suppIdTextField.setName("deptIdTextField"); // NOI18N

        suppIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        suppIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        suppIdLabel.setText("Supp Id:");
        suppIdLabel.setMaximumSize(new Dimension(120, 23));
        suppIdLabel.setMinimumSize(new Dimension(120, 23));
        suppIdLabel.setName("nameLabel"); // NOI18N
        suppIdLabel.setPreferredSize(new Dimension(120, 23));
        suppIdLabel.setRequestFocusEnabled(false);

        stkIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("nameLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new Dimension(120, 23));
        stkIdLabel.setRequestFocusEnabled(false);

        stkIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkIdTextField.setName("deptIdTextField"); // NOI18N

        stkNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkNameTextField.setName(""); // NOI18N
        stkNameTextField.setPreferredSize(new Dimension(150, 23));

        stkIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/infologging/zoom.png")));// NOI18N
        stkIdLovButton.setSpecifiedLovId("STKMAS");
        shopIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/infologging/zoom.png")));// NOI18N
        shopIdLovButton.setSpecifiedLovId("POSSHOP");

        shopNameTextField.setEditable(false);
        shopNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        // The 6-pixel sizes do not decide what appears on screen: the horizontal layout gives shop
        // fields the same fixed 120 and 128 widths as their neighbours.
        shopNameTextField.setMinimumSize(new Dimension(6, 23));
        shopNameTextField.setName("docId2TextField"); // NOI18N
        shopNameTextField.setPreferredSize(new Dimension(6, 23));

        shopIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        shopIdTextField.setMinimumSize(new Dimension(6, 23));
        shopIdTextField.setName("docId2TextField"); // NOI18N
        shopIdTextField.setPreferredSize(new Dimension(6, 23));

        // Unlike the other labels it has no fixed size set here; the layout still gives it 120 by
        // 23.
        shopIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        shopIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        shopIdLabel.setText("Shop Id:");
        shopIdLabel.setName("shopIdLabel"); // NOI18N

        vipIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        vipIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vipIdLabel.setText("Vip Id:");
        vipIdLabel.setMaximumSize(new Dimension(120, 23));
        vipIdLabel.setMinimumSize(new Dimension(120, 23));
        vipIdLabel.setName("nameLabel"); // NOI18N
        vipIdLabel.setPreferredSize(new Dimension(120, 23));
        vipIdLabel.setRequestFocusEnabled(false);

        vipIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        vipIdTextField.setName("deptIdTextField"); // NOI18N

        vipNameTextField.setEditable(false);
        vipNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        vipNameTextField.setName(""); // NOI18N
        vipNameTextField.setPreferredSize(new Dimension(150, 23));

        vipIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/infologging/zoom.png")));// NOI18N
        vipIdLovButton.setSpecifiedLovId("POSVIPMAS");
        empIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/infologging/zoom.png")));// NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName(""); // NOI18N
        empNameTextField.setPreferredSize(new Dimension(150, 23));

        empIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("deptIdTextField"); // NOI18N

        empIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("nameLabel"); // NOI18N
        empIdLabel.setPreferredSize(new Dimension(120, 23));
        empIdLabel.setRequestFocusEnabled(false);

        ref1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setName("deptIdTextField"); // NOI18N

        ref1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Ref1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("vslIdLabel"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Ref2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("vslIdLabel"); // NOI18N
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setName("deptIdTextField"); // NOI18N

        ref3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setName("deptIdTextField"); // NOI18N

        ref3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Ref3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("vslIdLabel"); // NOI18N
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Ref4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("vslIdLabel"); // NOI18N
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setName("deptIdTextField"); // NOI18N

        remarkLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remark:");

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // 20 columns and 3 rows set the area's own preferred size. The layout shows the scroll
        // pane 250 wide and 69 high, and longer remarks scroll inside it.
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        remarkScrollPane.setViewportView(remarkTextArea);

        // GroupLayout adds each component it is given to this view, so no explicit add calls are
        // made.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);

        // Horizontally, dummyLabel1 spans the full width, and every row below it starts at the
        // same left edge after the container gap. The supplier, stock, shop, vip and employee rows
        // are built as columns of ids, names and buttons so that their parts line up. The customer
        // row is a separate sequence using the same widths, 120 + 2 + 128 + 2 + 23. Trailing gaps
        // with Short.MAX_VALUE absorb any extra width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(subjectLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(subjectTextField, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(empNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vipNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(shopNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(suppNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vipIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                            .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)))
                        .addGap(10, 10, 10)
                        .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(refAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refAmtTextField, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(custNameTextField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(custIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)))).addGap(0, 0, Short.MAX_VALUE))))
        );
        // Linking makes OK and Cancel equally wide, whatever the lengths of their action names.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Vertically, 23-pixel rows stack with 2-pixel gaps: subject, amount, customer, supplier,
        // stock, shop, vip, employee, then ref1 to ref4. After them come the 69-pixel remark area,
        // an 18-pixel gap and the button row. dummyLabel2 sits in a parallel branch 111 pixels
        // down and does not move those rows.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(dummyLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(subjectLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(subjectTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(refAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(refAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(custIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(custIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(custNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(custIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(suppIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(stkIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(shopIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(shopIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(shopNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(shopIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(vipIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vipIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vipNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(vipIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(empIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(111, 111, 111)
                        .addComponent(dummyLabel2)))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addContainerGap())
        );
        // Also gives both buttons the same height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }
    
    /**
     * Created in initComponents. Most are public, so other code can read or change them directly
     * without the getters.
     */
    private JButton cancelButton;
    public JLabel custIdLabel;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public JTextField custNameTextField;
    /**
     * dummyLabel1 and dummyLabel2 carry no text; they act only as stretchable spacers in the
     * layout, one across the top and one to the right of the middle block.
     */
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    private JButton okButton;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel ref2Label;
    public JTextField ref2TextField;
    public JLabel ref3Label;
    public JTextField ref3TextField;
    public JLabel ref4Label;
    public JTextField ref4TextField;
    public JLabel refAmtLabel;
    /**
     * Read only by checkRefAmt and getRefAmt; typing here triggers no lookup.
     */
    public JTextField refAmtTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JLabel shopIdLabel;
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    public JTextField shopNameTextField;
    public JLabel stkIdLabel;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;
    public JLabel subjectLabel;
    /**
     * Read only by getSubject; no check or lookup runs on it.
     */
    public JTextField subjectTextField;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public JLabel vipIdLabel;
    public GeneralLovButton vipIdLovButton;
    public JTextField vipIdTextField;
    public JTextField vipNameTextField;
}
