/*
 * Collects the inputs for an SV batch: a prefix, a start number, the SV number field (labelled
 * Total No), a per-item amount, an svtype id, a shop id and a remark. OK and Cancel both close the
 * view, and the caller then reads isCancelled and the getters. Typing in the number or amount
 * field recomputes a read-only total as number times amount. Typing in the svtype or shop id field
 * runs a single-row query and shows the matching name. The constructor builds the actions, then
 * the generated components, then postInit wires labels, LOV scoping, key bindings and listeners,
 * and that order must hold.
 */
package com.solrolin.app.svmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Svtype;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * cleanUpAndDisposeContainer, getInputMap, getActionMap and the unqualified KEY_STROKE_ENTER and
 * KEY_STROKE_ESCAPE constants used below resolve through this superclass.
 */
public class GenerateView extends View {
    
    /**
     * Records lookup and parse failures. Those paths only log, so the user sees no message from
     * them unless a dialog is raised separately.
     */
    private static final Log LOG = LogFactory.getLog(GenerateView.class);
    /**
     * Resolved once per instance from the svmas base name through the application's bundle
     * control. Every label text, action name and message below is read from it, and
     * ResourceBundle.getString throws MissingResourceException for an absent key.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("svmas", BundleControl.getAppBundleControl());
    /**
     * Built in the constructor before initComponents so that postInit can attach the same action
     * to both the OK button and the Enter key.
     */
    private final Action okAction;
    /**
     * Shared by the Cancel button and the Escape key in the same way as okAction.
     */
    private final Action cancelAction;
    /**
     * Supplies the location, organisation and user ids that postInit passes to the two LOV
     * buttons.
     */
    private final ApplicationHome applicationHome;
    /**
     * Starts true, and only a doOK call that passes every check sets it false. A caller reading
     * isCancelled after the view closes therefore sees true for Cancel, Escape, or any close that
     * never reached a successful OK.
     */
    private boolean cancelled = true;

    /**
     * The order inside is fixed. The actions must exist before postInit assigns them, and postInit
     * needs the components that initComponents creates.
     */
    public GenerateView(ApplicationHome applicationHome) {
        super();
        this.applicationHome = applicationHome;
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
        // Creates the components, sets English default texts and activates the two id-to-name
        // bindings.
        initComponents();
        // Replaces the default texts with bundle strings and attaches the document listeners. The
        // listeners are added after the fields are built, so they do not fire for the fields'
        // initial empty contents.
        postInit();
    }

    /**
     * Meaningful once the view has closed; see the cancelled field for when it is false.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    
    /**
     * Returns the raw text. doOK never checks the prefix, so it may be empty.
     */
    public String getSvPrefix() {
        return this.svPrefixTextField.getText();
    }
   
    public String getSvtypeId() {
        return this.svtypeIdTextField.getText();
    }
    
    /**
     * The start number is not validated by doOK and may be empty or non-numeric, so callers must
     * parse and check it themselves.
     */
    public String getStartNo() {
        return this.startNoTextField.getText();
    }
    
    /**
     * After a successful OK this is non-empty text that new BigDecimal accepts. Fractional or
     * negative values such as "1.5" or "-3" also pass.
     */
    public String getSvNum() {
        return this.svNumTextField.getText();
    }
    
    /**
     * Carries the same guarantee as getSvNum after a successful OK: non-empty and parsable as a
     * BigDecimal.
     */
    public String getSvAmt() {
        return this.svAmtTextField.getText();
    }
    
    /**
     * doOK does not require the shop id, so it may be empty, and it is not checked against
     * POS_SHOP_MAS beyond the name lookup.
     */
    public String getShopId() {
        return this.shopIdTextField.getText();
    }
    
    /**
     * Free text, unvalidated, possibly empty.
     */
    public String getRemark() {
        return this.remarkTextField.getText();
    }

    /**
     * Releases nothing of its own, and the binding group created in initComponents is left bound.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Runs after initComponents and overwrites its English label and button texts. Visible wording
     * therefore belongs in the svmas bundle, not in the generated code.
     */
    private void postInit() {
        // The svtype LOV is scoped by the shared charset and the current location and organisation
        // ids before the user can open it.
        svtypeIdLovButton.setCharset(EpbSharedObjects.getCharset());
        svtypeIdLovButton.setSpecifiedLocId(applicationHome.getLocId());
        svtypeIdLovButton.setSpecifiedOrgId(applicationHome.getOrgId());
        shopIdLovButton.setCharset(EpbSharedObjects.getCharset());
        shopIdLovButton.setSpecifiedLocId(applicationHome.getLocId());
        shopIdLovButton.setSpecifiedOrgId(applicationHome.getOrgId());
        // Only the shop LOV also receives the current user id as its parameter id, on top of
        // charset, location and organisation.
        shopIdLovButton.setSpecifiedParaId(applicationHome.getUserId());

        // setAction replaces the generated "OK" and "Cancel" texts with the action names and
        // routes clicks to doOK and doCancel.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);

        // Enter and Escape map to the same actions as the buttons, so pressing Enter runs the full
        // validation in doOK.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        
        // Each label's text comes from a LABEL_ key in the svmas bundle.
        svPrefixLabel.setText(bundle.getString("LABEL_SV_PREFIX"));
        startNoLabel.setText(bundle.getString("LABEL_START_NO"));
        svNumLabel.setText(bundle.getString("LABEL_SV_NUM"));
        totalAmtLabel.setText(bundle.getString("LABEL_TOTAL_AMT"));
        svtypeIdLabel.setText(bundle.getString("LABEL_SVTYPE_ID"));
        svAmtLabel.setText(bundle.getString("LABEL_SV_AMT"));
        shopIdLabel.setText(bundle.getString("LABEL_SHOP_ID"));
        remarkLabel.setText(bundle.getString("LABEL_REMARK"));
        // Runs last, after labels and actions are in place.
        setupTriggers();
    }
    
    /**
     * Each listener reacts identically to insert, remove and attribute changes. A setText call on
     * a non-empty field performs a remove followed by an insert, so one programmatic change can
     * run the handler twice, the first time with the field momentarily empty.
     */
    private void setupTriggers() {
        // The number and amount fields both drive calculateTotalAmt, so the total follows
        // whichever one changes.
        svNumTextField.getDocument().addDocumentListener(new DocumentListener(){

            @Override
            public void insertUpdate(DocumentEvent e) {
                calculateTotalAmt();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                calculateTotalAmt();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                calculateTotalAmt();
            }
        });
        svAmtTextField.getDocument().addDocumentListener(new DocumentListener(){

            @Override
            public void insertUpdate(DocumentEvent e) {
                calculateTotalAmt();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                calculateTotalAmt();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                calculateTotalAmt();
            }
        });
        // Every edit of the svtype id reruns the name lookup, which means one database query per
        // keystroke.
        svtypeIdTextField.getDocument().addDocumentListener(new DocumentListener(){

            @Override
            public void insertUpdate(DocumentEvent e) {
                doGetSvtypeName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                doGetSvtypeName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                doGetSvtypeName();
            }
        });
        // Every edit of the shop id reruns the shop name lookup in the same way.
        shopIdTextField.getDocument().addDocumentListener(new DocumentListener(){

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
     * Leaves the previous total on screen when either field holds text BigDecimal rejects, and
     * checkValidNumber has already shown its dialog in that case. An empty field counts as zero.
     * For example, number "10" and amount "2.50" give "25.00" (scale 0 plus scale 2), and an empty
     * number with "2.50" gives "0.00".
     */
    private void calculateTotalAmt() {
        try {
            // The number is checked before the amount. When both are invalid, only one dialog
            // appears, because the amount check is never reached.
            if(!checkValidNumber(svNumTextField.getText())){
                return;
            }else if(!checkValidNumber(svAmtTextField.getText())){
                return;
            } else{
                // Cleared first, so any exception from here on, which the catch only logs, leaves
                // the total blank rather than showing an old value.
                totalAmtTextField.setText(null);
                BigDecimal svNum = null;
                // Empty text is treated as zero instead of being passed to BigDecimal, whose
                // constructor rejects an empty string.
                if(svNumTextField.getText()==null || "".equals(svNumTextField.getText())){
                    svNum = new BigDecimal("0");
                }else{
                    svNum = new BigDecimal(svNumTextField.getText());
                }
                BigDecimal svAmt = null;
                if(svAmtTextField.getText()==null || "".equals(svAmtTextField.getText())){
                    svAmt = new BigDecimal("0");
                }else{
                    svAmt = new BigDecimal(svAmtTextField.getText());
                }
                // BigDecimal.toString can produce exponent notation. For example, number "1E+3"
                // times amount "2" shows "2E+3", not "2000".
                totalAmtTextField.setText(svNum.multiply(svAmt).toString());
            }
        } catch (Exception ex) {
            // Logged only; no dialog comes from this path.
            LOG.error("error getting total amount", ex);
        }
    }
    
    /**
     * Returns true for null or empty text, so callers that need a value must test emptiness
     * themselves, as doOK does. Otherwise it returns true exactly when new BigDecimal accepts the
     * text, such as "12", "-0.5" or "1E3". On rejection, for example "12a" or " 12" with a leading
     * space, it shows the invalid-digit dialog before returning false. Every caller therefore gets
     * a modal popup as a side effect of a failed check.
     */
    private boolean checkValidNumber(String value){
        try{
            if(value == null || "".equals(value)){
                return true;
            }else{
                // Only whether construction throws decides the result.
                BigDecimal digitNumber = new BigDecimal(value);
                return true;
            }
        }
        catch(Exception ex){
            // With a null parent the dialog is not tied to this view's window.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_DIGIT"), "", JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
    }
    
    /**
     * Shows the svtype name for the typed id, and blanks it when the id is empty or no row
     * matches. If the query throws, the exception is logged and the name field keeps whatever it
     * held.
     */
    private void doGetSvtypeName(){
        try {
            if(svtypeIdTextField.getText() == null || "".equals(svtypeIdTextField.getText())){
                svtypeNameTextField.setText(null);
            }else{
                // The id is passed as a bound parameter rather than concatenated into the SQL
                // text.
                String sql = "SELECT * FROM SVTYPE WHERE SVTYPE_ID = ?";
                List params = new ArrayList();
                params.add(svtypeIdTextField.getText());
                // A null result is taken to mean no matching SVTYPE row.
                Svtype svtype = EpbApplicationUtility.getSingleEntityBeanResult(Svtype.class, sql, params);
                if (svtype == null) {
                    svtypeNameTextField.setText(null);
                } else {
                    svtypeNameTextField.setText(svtype.getName());
                }
            }
        } catch (Exception ex) {
            LOG.error("error getting name", ex);
        }
    }
    
    /**
     * Mirrors doGetSvtypeName for shops: empty id or no matching row blanks the name, and a query
     * exception is logged and leaves the name unchanged.
     */
    private void doGetShopName(){
        try {
            if(shopIdTextField.getText() == null || "".equals(shopIdTextField.getText())){
                shopNameTextField.setText(null);
            }else{
                // The shop id is passed as a bound parameter, matched against SHOP_ID.
                String sql = "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?";
                List params = new ArrayList();
                params.add(shopIdTextField.getText());
                // A null result is taken to mean no matching shop.
                PosShopMas posShopMas = EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, sql, params);
                if (posShopMas == null) {
                    shopNameTextField.setText(null);
                } else {
                    shopNameTextField.setText(posShopMas.getShopName());
                }
            }
        } catch (Exception ex) {
            LOG.error("error getting name", ex);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: svtype id present, amount
     * present, amount numeric, number present, number numeric. Each failure shows one message and
     * leaves the view open. For example, amount "abc" first raises checkValidNumber's
     * invalid-digit dialog and then the invalid-amount message, two popups in a row. Only when
     * every check passes does it clear cancelled and close; shop id, prefix, start number and
     * remark are not checked.
     */
    private void doOK() {
        if(svtypeIdTextField.getText() == null || "".equals(svtypeIdTextField.getText())){
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SPECIFY_SVTYPE"), "", JOptionPane.INFORMATION_MESSAGE);
        }else if(svAmtTextField.getText() == null || "".equals(svAmtTextField.getText())){
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SPECIFY_SV_AMOUNT"), "", JOptionPane.INFORMATION_MESSAGE);
        }else{
            // Becomes false either when checkValidNumber rejects the amount or when the repeated
            // parse below throws, which is logged.
            boolean isPassed=true;
            
            try{
                if(!checkValidNumber(svAmtTextField.getText())){
                    isPassed = false;
                }else{
                    // Parses the already-checked amount again; the value is not kept.
                    BigDecimal svAmt = new BigDecimal(svAmtTextField.getText());
                }
            }catch(Exception ex){
                LOG.error("error getting SV amount",ex);
                isPassed=false;
            }
            
            if(!isPassed){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_SV_AMOUNT"), "", JOptionPane.INFORMATION_MESSAGE);
            }else if(svNumTextField.getText() == null || "".equals(svNumTextField.getText())){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SPECITY_SV_NUM"), "", JOptionPane.INFORMATION_MESSAGE);
            }else{
                // Follows the same pattern as the amount check, now applied to the number field.
                boolean isSvNumPassed=true;

                try{
                    if(!checkValidNumber(svNumTextField.getText())){
                        isSvNumPassed = false;
                    }else{
                        BigDecimal svNum = new BigDecimal(svNumTextField.getText());
                    }
                }catch(Exception ex){
                    LOG.error("error getting SV Num",ex);
                    isSvNumPassed=false;
                }
            
                // A number such as "1.5" or "-2" passes this check, because only BigDecimal
                // parsing is tested.
                if(!isSvNumPassed){
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_SV_NUM"), "", JOptionPane.INFORMATION_MESSAGE);
                }else{
                    // Set before the container is disposed, so the flag is already final when the
                    // view closes.
                    cancelled = false;
                    // Closes through the superclass, which is the same call doCancel uses.
                    super.cleanUpAndDisposeContainer();
                }
            }
        }
    }

    /**
     * Reached from the Cancel button and the Escape key.
     */
    private void doCancel() {
        // Written explicitly even though the flag starts true.
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Holds the two id-to-name bindings, which take effect only when bind() runs at the end of
        // this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // dummyLabel1 and dummyLabel2 serve as spacers above and below the rows in the layout;
        // dummyLabel1 is given zero height.
        dummyLabel1 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dummyLabel2 = new javax.swing.JLabel();
        svPrefixLabel = new javax.swing.JLabel();
        svPrefixTextField = new javax.swing.JTextField();
        startNoLabel = new javax.swing.JLabel();
        startNoTextField = new javax.swing.JTextField();
        svNumLabel = new javax.swing.JLabel();
        svNumTextField = new javax.swing.JTextField();
        svtypeIdLabel = new javax.swing.JLabel();
        svtypeIdTextField = new javax.swing.JTextField();
        svtypeNameTextField = new javax.swing.JTextField();
        svtypeIdLovButton = new GeneralLovButton();
        svAmtLabel = new javax.swing.JLabel();
        svAmtTextField = new javax.swing.JTextField();
        totalAmtLabel = new javax.swing.JLabel();
        totalAmtTextField = new javax.swing.JTextField();
        shopIdLabel = new javax.swing.JLabel();
        shopIdTextField = new javax.swing.JTextField();
        shopNameTextField = new javax.swing.JTextField();
        shopIdLovButton = new GeneralLovButton();
        remarkTextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();

        // Replaced by the action names when postInit calls setAction.
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // Font style 1 is bold and 0 plain. This label text and the others set here are defaults
        // that postInit replaces from the bundle.
        svPrefixLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        svPrefixLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        svPrefixLabel.setText("Prefix:");
        svPrefixLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        svPrefixLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        svPrefixLabel.setName("svtypeIdLabel"); // NOI18N
        svPrefixLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        svPrefixTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        svPrefixTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        svPrefixTextField.setName("svtypeIdTextField"); // NOI18N
        svPrefixTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        startNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        startNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        startNoLabel.setText("Start No:");
        startNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        startNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        startNoLabel.setName("svtypeIdLabel"); // NOI18N
        startNoLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        startNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        startNoTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        startNoTextField.setName("svtypeIdTextField"); // NOI18N
        startNoTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        svNumLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        svNumLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        svNumLabel.setText("Total No:");
        svNumLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        svNumLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        svNumLabel.setName("svtypeIdLabel"); // NOI18N
        svNumLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        svNumTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        svNumTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        svNumTextField.setName("svtypeIdTextField"); // NOI18N
        svNumTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        svtypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        svtypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        svtypeIdLabel.setText("Svtype Id:");
        svtypeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        svtypeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        svtypeIdLabel.setName("svtypeIdLabel"); // NOI18N
        svtypeIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        svtypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        svtypeIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        svtypeIdTextField.setName("svtypeIdTextField"); // NOI18N
        svtypeIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // Display only; the lookup and the binding fill it.
        svtypeNameTextField.setEditable(false);
        svtypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        svtypeNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        svtypeNameTextField.setName("accIdTextField"); // NOI18N
        svtypeNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // A READ_WRITE binding from the svtype id text to the name text, passed through a
        // post-query converter. The name field is therefore written both by this binding and by
        // doGetSvtypeName's document listener, and any change to how the name is shown must
        // account for both.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, svtypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), svtypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Svtype_Name));
        bindingGroup.addBinding(binding);

        // Uses LOV list SVTYPE and registers the svtype id field as the target for the value at
        // position 1.
        svtypeIdLovButton.setSpecifiedLovId("SVTYPE");
        svtypeIdLovButton.setTextFieldForValueAtPosition1(svtypeIdTextField);

        svAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        svAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        svAmtLabel.setText("Amt:");
        svAmtLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        svAmtLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        svAmtLabel.setName("svtypeIdLabel"); // NOI18N
        svAmtLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        svAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        svAmtTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        svAmtTextField.setName("svtypeIdTextField"); // NOI18N
        svAmtTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        totalAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAmtLabel.setText("Total Amt:");
        totalAmtLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        totalAmtLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        totalAmtLabel.setName("svtypeIdLabel"); // NOI18N
        totalAmtLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        // Read-only; only calculateTotalAmt writes it.
        totalAmtTextField.setEditable(false);
        totalAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        totalAmtTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        totalAmtTextField.setName("svtypeIdTextField"); // NOI18N
        totalAmtTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        shopIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        shopIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        shopIdLabel.setText("Shop Id:");
        shopIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        shopIdLabel.setName("svtypeIdLabel"); // NOI18N
        shopIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        shopIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        shopIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        shopIdTextField.setName("svtypeIdTextField"); // NOI18N
        shopIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // Display only; filled by doGetShopName and by the shop binding below.
        shopNameTextField.setEditable(false);
        shopNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        shopNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        shopNameTextField.setName("accIdTextField"); // NOI18N
        shopNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // A second READ_WRITE binding, from shop id text to shop name text, through the shop-name
        // converter. Like the svtype name, the shop name also has a document-listener writer.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, shopIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), shopNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.PosShopMas_ShopName));
        bindingGroup.addBinding(binding);

        // Uses LOV list POSSHOP2. The shop id field is its target for position 1, and postInit
        // additionally scopes it by user id.
        shopIdLovButton.setSpecifiedLovId("POSSHOP2");
        shopIdLovButton.setTextFieldForValueAtPosition1(shopIdTextField);

        remarkTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        remarkTextField.setName("svtypeIdTextField"); // NOI18N
        remarkTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remark:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("svtypeIdLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        // Horizontally, each row is a 100-wide label, a 2 gap and a 207-wide field. The id rows
        // split those 207 into 80 + 2 + 100 + 2 + 23 for id, name and LOV button.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The svtype LOV button is not in its row's sequence. It sits trailing-aligned in the
        // group of full-width rows, which is 100 + 2 + 207 = 309 wide, so it starts at 309 − 23 =
        // 286. That equals 100 + 2 + 80 + 2 + 100 + 2, the same x as the shop LOV button. OK and
        // Cancel sit right-aligned with 53 pixels after Cancel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(svPrefixLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(svPrefixTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 207, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(svtypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(svtypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(svtypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(shopIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(shopIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(shopNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(shopIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addComponent(svtypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(svAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(svAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 207, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(remarkTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 207, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(svNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(svNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 207, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(startNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(startNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 207, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 207, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(53, 53, 53))
        );

        // Linking makes OK (60) and Cancel (78) share the larger width, 78.
        layout.linkSize(SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, okButton});

        // Vertically, rows are 23 high with 2-pixel gaps, in the order prefix, start no, number,
        // svtype, amount, total, shop, remark, then the buttons. The remark row aligns on its
        // leading edge, while the other rows are centred.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(dummyLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(svPrefixTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(svPrefixLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(startNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(startNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(svNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(svNumLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(svtypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(svtypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(svtypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(svtypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(svAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(svAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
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
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(5, 5, 5)
                .addComponent(dummyLabel2))
        );

        // Gives both buttons the same height.
        layout.linkSize(SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, okButton});

        // Activates both bindings added above, so it must stay after the last addBinding call.
        bindingGroup.bind();
    }// </editor-fold>

    /**
     * Generated component fields. Most are public, so outside code can read or change the
     * components directly, bypassing the getters.
     */
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    private javax.swing.JButton okButton;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JTextField remarkTextField;
    public javax.swing.JLabel shopIdLabel;
    public GeneralLovButton shopIdLovButton;
    public javax.swing.JTextField shopIdTextField;
    public javax.swing.JTextField shopNameTextField;
    public javax.swing.JLabel startNoLabel;
    public javax.swing.JTextField startNoTextField;
    public javax.swing.JLabel svAmtLabel;
    public javax.swing.JTextField svAmtTextField;
    public javax.swing.JLabel svNumLabel;
    public javax.swing.JTextField svNumTextField;
    public javax.swing.JLabel svPrefixLabel;
    public javax.swing.JTextField svPrefixTextField;
    public javax.swing.JLabel svtypeIdLabel;
    public GeneralLovButton svtypeIdLovButton;
    public javax.swing.JTextField svtypeIdTextField;
    public javax.swing.JTextField svtypeNameTextField;
    public javax.swing.JLabel totalAmtLabel;
    public javax.swing.JTextField totalAmtTextField;
    /**
     * Kept only by initComponents, and cleanup does not unbind it.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
}
