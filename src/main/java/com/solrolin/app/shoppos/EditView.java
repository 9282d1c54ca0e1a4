/*
 * Builds a form that shows one document's header values and lets the user change the remark, the
 * e-invoice type and the three e-invoice codes. The constructor runs in a fixed order: it creates
 * the OK and Cancel actions, then calls initComponents to build the widgets, then postInit to bind
 * the actions, load label texts and fill the e-invoice type list from the database, then defValue
 * to copy the caller's parameter map into the fields. OK and Cancel each record the outcome in the
 * cancelled flag and dispose the container. The caller then checks isCancelled and reads the
 * values back through the getters. defValue selects the e-invoice type from the items that
 * customizeUI loads, so it must stay after postInit.
 */
package com.solrolin.app.shoppos;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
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
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Relies on the framework View for the Enter and Escape key-stroke constants, the input and action
 * maps, and cleanUpAndDisposeContainer. Each button ends the view by disposing its container.
 */
public class EditView extends View{

    private static final Log LOG = LogFactory.getLog(EditView.class);
    /**
     * Instance initialisers run before the constructor body, so the bundle is ready when the
     * constructor names the actions and when postInit sets the labels. A key missing from the
     * bundle makes getString throw MissingResourceException, and construction fails.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("shoppos", BundleControl.getAppBundleControl());
    /**
     * One action object serves both the OK button and the Enter key binding, so both paths run the
     * same doOK.
     */
    private final Action okAction;
    /**
     * Shared by the Cancel button and the Escape key binding, so either one runs doCancel.
     */
    private final Action cancelAction;
    private final ApplicationHome applicationHome;
    /**
     * Starts true, and only doOK sets it to false. A view that is closed by any route other than
     * the OK action therefore reports itself as cancelled.
     */
    private boolean cancelled = true;
    
    @Override
    public void cleanup() {
    }
    
    /**
     * The picker is made non-editable in initComponents, so this normally returns the DOC_DATE
     * passed to defValue, or null when that entry was absent.
     */
    public Date getDocDate(){
        return docDateDatePicker.getDate();
    }
    /**
     * The field is read-only, so this returns what defValue wrote. JTextField.setText(null) leaves
     * an empty document, so a missing DOC_ID reads back as an empty string rather than null.
     */
    public String getDocId(){
        return docIdTextField.getText();
    }
    public String getPosNo(){
        return posNoTextField.getText();
    }
    /**
     * Read-only like the document id. A missing REF_NO comes back as an empty string.
     */
    public String getRefNo(){
        return refNoTextField.getText();
    }
    /**
     * One of the editable fields. It returns whatever the user typed, or an empty string when the
     * field is blank.
     */
    public String getRemark(){
        return remarkTextField.getText();
    }
    /**
     * Returns the raw constant value held as the combo item, not the display name the renderer
     * shows. It is null when nothing is selected.
     */
    public String getEinvType(){
        return einvTypeSystemConstantComboBox.getSelectedItem() == null ? null : (String) einvTypeSystemConstantComboBox.getSelectedItem();
    }
    /**
     * The three e-invoice code fields are editable and unchecked. Each getter returns the typed
     * text, an empty string when blank.
     */
    public String getEinvCode1(){
        return einvCode1TextField.getText();
    }
    public String getEinvCode2(){
        return einvCode2TextField.getText();
    }
    public String getEinvCode3(){
        return einvCode3TextField.getText();
    }
    
    /**
     * Must run after initComponents, because every widget it touches is created there, and before
     * defValue, which depends on the combo items loaded here.
     */
    private void postInit(){
        // setAction replaces the "OK" and "Cancel" texts written in initComponents with the action
        // names taken from the bundle.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Enter and Escape go through the view's own input map to the same actions as the buttons,
        // so keyboard and mouse paths set the cancelled flag the same way.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        
        // These bundle texts overwrite the English texts set in initComponents, so any wording
        // change belongs in the shoppos bundle.
        docIdLabel.setText(bundle.getString("LABEL_DOC_ID"));
        docDateLabel.setText(bundle.getString("LABEL_DOC_DATE"));
        refDocIdLabel.setText(bundle.getString("LABEL_REF_DOC_ID"));
        refDocDateLabel.setText(bundle.getString("LABEL_REF_DOC_DATE"));
        posNoLabel.setText(bundle.getString("LABEL_POS_NO"));
        masNoLabel.setText(bundle.getString("LABEL_MAS_NO"));
        refNoLabel.setText(bundle.getString("LABEL_REF_NO"));
        remarkLabel.setText(bundle.getString("LABEL_REMARK"));
        einvTypeLabel.setText(bundle.getString("LABEL_EINV_TYPE"));
        einvCode1Label.setText(bundle.getString("LABEL_EINV_CODE1"));
        einvCode2Label.setText(bundle.getString("LABEL_EINV_CODE2"));
        einvCode3Label.setText(bundle.getString("LABEL_EINV_CODE3"));
        
        // customizeUI issues database queries, so building this view needs the local persistence
        // layer to be reachable.
        setupTriggers();
        customizeUI();
    }
    
    
    private void setupTriggers(){
        
    }
    
    /**
     * Loads every EP_SYS_CONSTANT row for table POSMAS, column EINV_TYPE, in ascending value
     * order. Each row's value becomes a combo item, and each value is paired with a display name.
     * A language-specific name for the current site replaces the row's own name when one exists. A
     * custom renderer then shows the name in place of the raw value. When the query returns
     * nothing, the combo is left empty and keeps its default renderer.
     */
    private void customizeUI(){
        // Clears the combo first, so its items are exactly the constants found by the query below.
        einvTypeSystemConstantComboBox.removeAllItems();
        Map<String, String> valueToValueNameMapping = new HashMap<String, String>();
        // Uses the same table and column pair that initComponents gives the combo through
        // setSpecifiedTableName and setSpecifiedColName.
        List<Object> epSysConstants = LocalPersistence.getResultList(EpSysConstant.class ,

                "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? ORDER BY VALUE ASC", new Object[]{"POSMAS", "EINV_TYPE"});
        if (epSysConstants != null && !epSysConstants.isEmpty()) {
            for (Object object : epSysConstants) {
                EpSysConstant epSysConstant = (EpSysConstant) object;

                // Looks up one language row per constant, with the site number from
                // EpbSharedObjects used as the CHARSET key. This is one query per item, so a long
                // constant list costs as many round trips.
                EpSysConstantLang epSysConstantLang = EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstantLang.class,
                        
                "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ? ORDER BY VALUE ASC", Arrays.<Object>asList("POSMAS", "EINV_TYPE", epSysConstant.getValue(), EpbSharedObjects.getSiteNum()));
                // With no language row the constant keeps the value name it was loaded with, and
                // that name is what the renderer shows.
                if (epSysConstantLang != null) {
                    epSysConstant.setValueName(epSysConstantLang.getValueName());
                }
                // The item stored is the raw value string. getEinvType and defValue's
                // setSelectedItem both work in raw values, never display names.
                einvTypeSystemConstantComboBox.addItem(epSysConstant.getValue());
                // Duplicate values would map to the last name seen. A null value name is stored as
                // is, and that item then renders with a blank label.
                valueToValueNameMapping.put(epSysConstant.getValue(), epSysConstant.getValueName());
            }
            // The entities have already been copied into the combo and the map, so the list is not
            // read again after this.
            epSysConstants.clear();
            
            // The anonymous renderer captures the local map, which lives as long as the renderer
            // does. For example, an item whose value is X and whose language row names it Y is
            // drawn as Y, while getEinvType still returns X.
            einvTypeSystemConstantComboBox.setRenderer(new BasicComboBoxRenderer() {
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    // A null value, as for an empty selection, or any value missing from the map
                    // gives a null name. setText(null) then shows an empty label.
                    label.setText(valueToValueNameMapping.get(value));
                    return label;
                }                
            });
        }
        
    }
    
    /**
     * Copies optional entries from the caller's map into the widgets. An absent or null entry
     * clears its field. The map itself must be non-null. Each present entry must have the type its
     * cast expects: Date for the two dates, BigDecimal for MAS_NO and String for the rest.
     * Anything else throws ClassCastException.
     */
    private void defValue(Map<String,Object> parametersMap){
        // MAS_NO is the only numeric entry. It is shown as text through the shared line-number
        // format, so getters cannot read it back as a number.
        BigDecimal masNo = (parametersMap.get("MAS_NO") == null) ? null : (BigDecimal) parametersMap.get("MAS_NO");
        
        docDateDatePicker.setDate((parametersMap.get("DOC_DATE") == null) ? null : (Date) parametersMap.get("DOC_DATE"));
        docIdTextField.setText((parametersMap.get("DOC_ID") == null) ? null : (String) parametersMap.get("DOC_ID"));
        // The reference date and reference document id have no getters here. They are only shown.
        refDocDateDatePicker.setDate((parametersMap.get("REF_DOC_DATE") == null) ? null : (Date) parametersMap.get("REF_DOC_DATE"));
        refDocIdTextField.setText((parametersMap.get("REF_DOC_ID") == null) ? null : (String) parametersMap.get("REF_DOC_ID"));
        posNoTextField.setText((parametersMap.get("POS_NO") == null) ? null : (String) parametersMap.get("POS_NO"));
        masNoTextField.setText(masNo == null ? null : EpbSharedObjects.getLineNumberFormat().format(masNo));
        refNoTextField.setText((parametersMap.get("REF_NO") == null) ? null : (String) parametersMap.get("REF_NO"));
        remarkTextField.setText((parametersMap.get("REMARK") == null) ? null : (String) parametersMap.get("REMARK"));
        // Selection is made by raw value among the items that customizeUI loaded. Under the
        // standard combo rules, a value that is not in that list leaves the current selection as
        // it was. A null value clears the selection, which initComponents allows through
        // setAllowNullValue(true).
        einvTypeSystemConstantComboBox.setSelectedItem((parametersMap.get("EINV_TYPE") == null) ? null : (String) parametersMap.get("EINV_TYPE"));
        einvCode1TextField.setText((parametersMap.get("EINV_CODE1") == null) ? null : (String) parametersMap.get("EINV_CODE1"));
        einvCode2TextField.setText((parametersMap.get("EINV_CODE2") == null) ? null : (String) parametersMap.get("EINV_CODE2"));
        einvCode3TextField.setText((parametersMap.get("EINV_CODE3") == null) ? null : (String) parametersMap.get("EINV_CODE3"));
    }
    
    /**
     * Sets the flag before disposing, so a caller that checks isCancelled as soon as the container
     * closes already sees false.
     */
    private void doOK(){
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Sets the flag explicitly, so Cancel or Escape reports true even if OK state was set earlier
     * on this instance.
     */
    private void doCancel(){
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Both arguments are taken as given. parametersMap must hold the keys that defValue reads, and
     * any missing key simply leaves its field empty.
     */
    public EditView(ApplicationHome applicationHome,Map<String,Object> parametersMap) {
        this.applicationHome = applicationHome;

        // The actions must exist before postInit attaches them to the buttons and key bindings,
        // which is why they are built before initComponents.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };

        // This order is required: widgets first, then wiring and the combo list, then the values
        // that select from that list.
        initComponents();
        postInit();
        defValue(parametersMap);
    }
    
    /**
     * Meaningful once the view has closed. It stays true unless OK or Enter was used.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    /**
     * Creates every widget and lays them out in a GroupLayout. Labels are fixed at 120 by 23
     * pixels and most fields at 150 by 23. The label texts set here are replaced by bundle texts
     * in postInit.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        dummyLabel1 = new JLabel();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        refDocIdLabel = new JLabel();
        refDocIdTextField = new JTextField();
        refDocDateLabel = new JLabel();
        refDocDateDatePicker = new JXDatePicker();
        posNoLabel = new JLabel();
        posNoTextField = new JTextField();
        masNoLabel = new JLabel();
        masNoTextField = new JTextField();
        refNoLabel = new JLabel();
        refNoTextField = new JTextField();
        remarkLabel = new JLabel();
        remarkTextField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        einvTypeLabel = new JLabel();
        // The only combo on the form. customizeUI refills it, and it holds raw value strings.
        einvTypeSystemConstantComboBox = new GeneralSystemConstantComboBox();
        einvCode1Label = new JLabel();
        einvCode1TextField = new JTextField();
        einvCode2Label = new JLabel();
        einvCode2TextField = new JTextField();
        einvCode3Label = new JLabel();
        einvCode3TextField = new JTextField();

        //---- docDateLabel ----
        docDateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Doc Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel");
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        //---- docDateDatePicker ----
        docDateDatePicker.setEditable(false);
        docDateDatePicker.setFont(new Font("SansSerif", Font.PLAIN, 12));
        docDateDatePicker.setName("docDateDatePicker");

        //---- docIdLabel ----
        docIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Doc Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("taxRateLabel");
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        //---- docIdTextField ----
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        docIdTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdTextField.setMaximumSize(new Dimension(150, 23));
        docIdTextField.setMinimumSize(new Dimension(150, 23));
        docIdTextField.setName("taxRateTextField");
        docIdTextField.setPreferredSize(new Dimension(150, 23));

        //---- refDocIdLabel ----
        refDocIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        refDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refDocIdLabel.setText("Ref Doc Id:");
        refDocIdLabel.setMaximumSize(new Dimension(120, 23));
        refDocIdLabel.setMinimumSize(new Dimension(120, 23));
        refDocIdLabel.setName("taxRateLabel");
        refDocIdLabel.setPreferredSize(new Dimension(120, 23));

        //---- refDocIdTextField ----
        refDocIdTextField.setEditable(false);
        refDocIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        refDocIdTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        refDocIdTextField.setMaximumSize(new Dimension(150, 23));
        refDocIdTextField.setMinimumSize(new Dimension(150, 23));
        refDocIdTextField.setName("taxRateTextField");
        refDocIdTextField.setPreferredSize(new Dimension(150, 23));

        //---- refDocDateLabel ----
        refDocDateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        refDocDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refDocDateLabel.setText("Ref Doc Date:");
        refDocDateLabel.setMaximumSize(new Dimension(120, 23));
        refDocDateLabel.setMinimumSize(new Dimension(120, 23));
        refDocDateLabel.setName("docDateLabel");
        refDocDateLabel.setPreferredSize(new Dimension(120, 23));

        //---- refDocDateDatePicker ----
        refDocDateDatePicker.setEditable(false);
        refDocDateDatePicker.setFont(new Font("SansSerif", Font.PLAIN, 12));
        refDocDateDatePicker.setName("docDateDatePicker");

        //---- posNoLabel ----
        posNoLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        posNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        posNoLabel.setText("Pos No:");
        posNoLabel.setMaximumSize(new Dimension(120, 23));
        posNoLabel.setMinimumSize(new Dimension(120, 23));
        posNoLabel.setName("taxRateLabel");
        posNoLabel.setPreferredSize(new Dimension(120, 23));

        //---- posNoTextField ----
        posNoTextField.setEditable(false);
        posNoTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        posNoTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        posNoTextField.setMaximumSize(new Dimension(150, 23));
        posNoTextField.setMinimumSize(new Dimension(150, 23));
        posNoTextField.setName("taxRateTextField");
        posNoTextField.setPreferredSize(new Dimension(150, 23));

        //---- masNoLabel ----
        masNoLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        masNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        masNoLabel.setText("Mas No:");
        masNoLabel.setMaximumSize(new Dimension(120, 23));
        masNoLabel.setMinimumSize(new Dimension(120, 23));
        masNoLabel.setName("taxRateLabel");
        masNoLabel.setPreferredSize(new Dimension(120, 23));

        //---- masNoTextField ----
        masNoTextField.setEditable(false);
        masNoTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        masNoTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        masNoTextField.setMaximumSize(new Dimension(150, 23));
        masNoTextField.setMinimumSize(new Dimension(150, 23));
        masNoTextField.setName("taxRateTextField");
        masNoTextField.setPreferredSize(new Dimension(150, 23));

        //---- refNoLabel ----
        refNoLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        refNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refNoLabel.setText("Ref No:");
        refNoLabel.setMaximumSize(new Dimension(120, 23));
        refNoLabel.setMinimumSize(new Dimension(120, 23));
        refNoLabel.setName("taxRateLabel");
        refNoLabel.setPreferredSize(new Dimension(120, 23));

        //---- refNoTextField ----
        refNoTextField.setEditable(false);
        refNoTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        refNoTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        refNoTextField.setMaximumSize(new Dimension(150, 23));
        refNoTextField.setMinimumSize(new Dimension(150, 23));
        refNoTextField.setName("taxRateTextField");
        refNoTextField.setPreferredSize(new Dimension(150, 23));

        //---- remarkLabel ----
        remarkLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("taxRateLabel");
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        //---- remarkTextField ----
        remarkTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        remarkTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkTextField.setMaximumSize(new Dimension(150, 23));
        remarkTextField.setMinimumSize(new Dimension(150, 23));
        remarkTextField.setName("taxRateTextField");
        remarkTextField.setPreferredSize(new Dimension(150, 23));

        //---- okButton ----
        okButton.setText("OK");

        //---- cancelButton ----
        cancelButton.setText("Cancel");

        //---- einvTypeLabel ----
        einvTypeLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        einvTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        einvTypeLabel.setText("Einv Type:");
        einvTypeLabel.setName("einvTypeLabel");

        //---- einvTypeSystemConstantComboBox ----
        einvTypeSystemConstantComboBox.setAllowNullValue(true);
        einvTypeSystemConstantComboBox.setFont(new Font("SansSerif", Font.PLAIN, 13));
        einvTypeSystemConstantComboBox.setSpecifiedColName("EINV_TYPE");
        einvTypeSystemConstantComboBox.setSpecifiedTableName("POSMAS");

        //---- einvCode1Label ----
        einvCode1Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        einvCode1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        einvCode1Label.setText("Einv Code1:");
        einvCode1Label.setMaximumSize(new Dimension(120, 23));
        einvCode1Label.setMinimumSize(new Dimension(120, 23));
        einvCode1Label.setName("taxRateLabel");
        einvCode1Label.setPreferredSize(new Dimension(120, 23));

        //---- einvCode1TextField ----
        einvCode1TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        einvCode1TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        einvCode1TextField.setMaximumSize(new Dimension(150, 23));
        einvCode1TextField.setMinimumSize(new Dimension(150, 23));
        einvCode1TextField.setName("taxRateTextField");
        einvCode1TextField.setPreferredSize(new Dimension(150, 23));

        //---- einvCode2Label ----
        einvCode2Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        einvCode2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        einvCode2Label.setText("Einv Code2:");
        einvCode2Label.setMaximumSize(new Dimension(120, 23));
        einvCode2Label.setMinimumSize(new Dimension(120, 23));
        einvCode2Label.setName("taxRateLabel");
        einvCode2Label.setPreferredSize(new Dimension(120, 23));

        //---- einvCode2TextField ----
        einvCode2TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        einvCode2TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        einvCode2TextField.setMaximumSize(new Dimension(150, 23));
        einvCode2TextField.setMinimumSize(new Dimension(150, 23));
        einvCode2TextField.setName("taxRateTextField");
        einvCode2TextField.setPreferredSize(new Dimension(150, 23));

        //---- einvCode3Label ----
        einvCode3Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        einvCode3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        einvCode3Label.setText("Einv Code3:");
        einvCode3Label.setMaximumSize(new Dimension(120, 23));
        einvCode3Label.setMinimumSize(new Dimension(120, 23));
        einvCode3Label.setName("taxRateLabel");
        einvCode3Label.setPreferredSize(new Dimension(120, 23));

        //---- einvCode3TextField ----
        einvCode3TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        einvCode3TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        einvCode3TextField.setMaximumSize(new Dimension(150, 23));
        einvCode3TextField.setMinimumSize(new Dimension(150, 23));
        einvCode3TextField.setName("taxRateTextField");
        einvCode3TextField.setPreferredSize(new Dimension(150, 23));

        // The horizontal group stacks full-width rows. The two dummy labels stretch across the
        // whole width. The button row is right-aligned with a fixed 182-pixel gap after Cancel.
        // The fields sit in a two-column grid: the left label-and-field pairs are separated from
        // the right ones by an 18-pixel gap. The type combo pair sits in a trailing-aligned group,
        // so its narrower 100-pixel label keeps the combo's right edge in line with the text
        // fields above it.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                    .addGap(182, 182, 182))
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup()
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(einvCode2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(einvCode2TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(einvCode3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(einvCode3TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup()
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(refDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(refDocIdTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGroup(layout.createSequentialGroup()
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(layout.createSequentialGroup()
                                            .addComponent(einvTypeLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(einvTypeSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(layout.createParallelGroup()
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(posNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(posNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(refNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))))
                                    .addGap(18, 18, 18)
                                    .addGroup(layout.createParallelGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(refDocDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(refDocDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(layout.createSequentialGroup()
                                            .addComponent(masNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(masNoTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(layout.createSequentialGroup()
                                            .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(remarkTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(layout.createSequentialGroup()
                                            .addComponent(einvCode1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(einvCode1TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))))
                            .addGap(0, 0, Short.MAX_VALUE)))
                    .addContainerGap())
        );
        // Links the two button widths so they render at one common size, the larger of the two.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});
        // Six field rows of 23 pixels each with 2-pixel gaps, plus 18 pixels above the first row
        // and 18 before the buttons. That makes 18 + 6 × 23 + 5 × 2 + 18 = 184 pixels before the
        // button row, followed by a further 18 pixels and the second dummy label.
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addComponent(dummyLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(refDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(refDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(refDocDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(refDocDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(masNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(masNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(posNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(posNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(refNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(remarkTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(einvTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(einvTypeSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(einvCode1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(einvCode1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(einvCode2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(einvCode2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(einvCode3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(einvCode3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(cancelButton)
                        .addComponent(okButton))
                    .addGap(18, 18, 18)
                    .addComponent(dummyLabel2))
        );
        // Gives the two buttons one common height as well, to match the shared width.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});
    }//GEN-END:initComponents

    /**
     * A spacer only. It is 0 high and stretches horizontally so the layout can absorb extra width.
     */
    private JLabel dummyLabel1;
    public JLabel docDateLabel;
    public JXDatePicker docDateDatePicker;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel refDocIdLabel;
    public JTextField refDocIdTextField;
    public JLabel refDocDateLabel;
    public JXDatePicker refDocDateDatePicker;
    public JLabel posNoLabel;
    public JTextField posNoTextField;
    public JLabel masNoLabel;
    public JTextField masNoTextField;
    public JLabel refNoLabel;
    public JTextField refNoTextField;
    public JLabel remarkLabel;
    public JTextField remarkTextField;
    /**
     * Private because it is wired only through setAction in postInit. The public field widgets, by
     * contrast, are exposed directly.
     */
    private JButton okButton;
    private JButton cancelButton;
    /**
     * A bottom spacer that closes both the horizontal and vertical groups. It holds no text.
     */
    private JLabel dummyLabel2;
    public JLabel einvTypeLabel;
    /**
     * Holds the raw EINV_TYPE values loaded by customizeUI. It draws their names through the
     * renderer installed there.
     */
    public GeneralSystemConstantComboBox einvTypeSystemConstantComboBox;
    public JLabel einvCode1Label;
    public JTextField einvCode1TextField;
    public JLabel einvCode2Label;
    public JTextField einvCode2TextField;
    public JLabel einvCode3Label;
    public JTextField einvCode3TextField;
}
