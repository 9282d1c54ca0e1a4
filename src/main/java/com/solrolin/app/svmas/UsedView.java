/*
 * Shows a record's id, status and amount read-only, and collects a date, shop id and remark from
 * the user, with OK and Cancel to close the form. The constructor builds the two actions, then
 * initComponents creates and lays out the widgets, postInit wires charsets, lookup restrictions,
 * buttons, Enter/Escape keys and localized labels, and defValue fills the fields from the caller's
 * parameter map. Choosing OK or Cancel sets the cancelled flag and disposes the container. The
 * caller then reads isCancelled and the getters to pick up the result.
 */
package com.solrolin.app.svmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

public class UsedView extends View {
    
    /**
     * Empty override, so this view does no extra work when the framework asks it to clean up.
     */
    @Override
    public void cleanup() {
    }
    
    /**
     * defValue never sets this picker, so the result is whatever the user chose or the picker's
     * own starting value.
     */
    public Date getSvDate(){
        return svDateDatePicker.getDate();
    }
    /**
     * The text can come from defValue's SHOP_ID, from the lookup button that writes into this
     * field, or from typing, since the field is editable.
     */
    public String getShopId(){
        return shopIdTextField.getText();
    }
    /**
     * Free text typed by the user; defValue does not seed it, so it starts empty.
     */
    public String getRemark(){
        return remarkTextField.getText();
    }

    private static final Log LOG = LogFactory.getLog(UsedView.class);
    /**
     * Loaded from the "svmas" bundle; it supplies the action names and every label text set in
     * postInit.
     */
    private final ResourceBundle bundle;
    /**
     * Shared by the OK button and the Enter key, so both run doOK.
     */
    private final Action okAction;
    /**
     * Shared by the Cancel button and the Escape key, so both run doCancel.
     */
    private final Action cancelAction;
    
    /**
     * Supplies the location, organisation and user ids that postInit passes to the shop lookup
     * button.
     */
    private final ApplicationHome applicationHome;
    /**
     * Starts true, and only doOK sets it false, so any close that does not go through OK reads as
     * cancelled.
     */
    private boolean cancelled = true;

    /**
     * parametersMap must not be null, because defValue calls get on it directly.
     */
    public UsedView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        // ResourceBundle.getBundle throws MissingResourceException if no "svmas" bundle can be
        // found, so the view cannot be built without it.
        this.bundle = ResourceBundle.getBundle("svmas", BundleControl.getAppBundleControl());
        this.applicationHome = applicationHome;
        // getString throws MissingResourceException if ACTION_OK is absent; the string becomes the
        // action's name and so the button text.
        this.okAction =
                new AbstractAction(bundle.getString("ACTION_OK")) {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        this.cancelAction =
                new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // The order matters: postInit needs the widgets from initComponents and the actions built
        // above, and defValue needs the widgets to exist.
        initComponents();
        postInit();
        defValue(parametersMap);
                
    }

    /**
     * Meaningful once the container is disposed: false only if doOK ran.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Runs after the generated code, so its label texts replace the hard-coded English texts set
     * in initComponents.
     */
    private void postInit() {
        statusFlgComboBox.setCharset(EpbSharedObjects.getCharset());
        shopIdLovButton.setCharset(EpbSharedObjects.getCharset());
        // Passes the current location, organisation and user ids to the lookup, so its choices are
        // scoped to them.
        shopIdLovButton.setSpecifiedLocId(applicationHome.getLocId());
        shopIdLovButton.setSpecifiedOrgId(applicationHome.getOrgId());
        shopIdLovButton.setSpecifiedParaId(applicationHome.getUserId());
        // setAction also copies the action's name onto the button, replacing the "OK" and "Cancel"
        // texts set in initComponents.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Enter and Escape are mapped to the key names "enter" and "escape", which the action map
        // then ties to okAction and cancelAction.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        svIdLabel.setText(bundle.getString("LABEL_SV_ID"));
        statusFlgLabel.setText(bundle.getString("LABEL_STATUS_FLG"));
        svAmtLabel.setText(bundle.getString("LABEL_SV_AMT"));
        svDateLabel.setText(bundle.getString("LABEL_SV_DATE"));
        shopIdLabel.setText(bundle.getString("LABEL_SHOP_ID"));
        remarkLabel.setText(bundle.getString("LABEL_REMARK"));
        setupTriggers();
    }

    /**
     * Has no body, so postInit adds no listeners at this point.
     */
    private void setupTriggers() {
    }
    /**
     * Each key may be absent; a missing key gives null, which leaves that text field empty. SV_AMT
     * must be a BigDecimal and SV_ID and SHOP_ID must be Strings, or the casts throw
     * ClassCastException. STATUS_FLG may be any object, since only its toString is used. The date,
     * remark and shop name fields are not filled here.
     */
    private void defValue(Map<String, Object> parametersMap){
       final BigDecimal svAmt = parametersMap.get("SV_AMT") == null ? null : (BigDecimal)(parametersMap.get("SV_AMT"));
       svIdTextField.setText(parametersMap.get("SV_ID") == null ? null : (String)(parametersMap.get("SV_ID")));
       shopIdTextField.setText(parametersMap.get("SHOP_ID") == null ? null : (String)(parametersMap.get("SHOP_ID")));
       // BigDecimal.toString keeps the scale and may use exponent form: new BigDecimal("50.00")
       // shows "50.00", while new BigDecimal("1E+3") shows "1E+3".
       svAmtTextField.setText(svAmt == null ? null : svAmt.toString());
       // The flag is selected by its string form, so a Character 'A' and the String "A" give the
       // same selection.
       statusFlgComboBox.setSelectedItem(parametersMap.get("STATUS_FLG") == null ? null : parametersMap.get("STATUS_FLG").toString());

        
    }
    /**
     * The flag is set before disposing, so it already reads false when the caller checks
     * isCancelled after the container closes.
     */
    private void doOK() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Sets the flag back to true, so pressing OK and then Cancel cannot happen, but any prior
     * value is overwritten.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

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
        svDateLabel = new JLabel();
        svDateDatePicker = new JXDatePicker();
        shopIdLovButton = new GeneralLovButton();
        shopNameTextField = new JTextField();
        shopIdTextField = new JTextField();
        shopIdLabel = new JLabel();
        remarkLabel = new JLabel();
        remarkTextField = new JTextField();

        // Placeholder text; postInit's setAction replaces it with the bundle's ACTION_OK text.
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // Style 1 is Font.BOLD and 0 is Font.PLAIN, so labels are bold and fields are plain
        // throughout the form.
        svIdLabel.setFont(new Font("SansSerif", 1, 12));
        svIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        svIdLabel.setText("Sv Id:");
        svIdLabel.setMaximumSize(new Dimension(120, 23));
        svIdLabel.setMinimumSize(new Dimension(120, 23));
        svIdLabel.setName("svtypeIdLabel"); // NOI18N
        // The layout below fixes the width of each label at 100, so only the 23 height of these
        // sizes affects the result.
        svIdLabel.setPreferredSize(new Dimension(80, 23));

        // Read-only display of SV_ID as filled by defValue.
        svIdTextField.setEditable(false);
        svIdTextField.setFont(new Font("SansSerif", 0, 12));
        svIdTextField.setMinimumSize(new Dimension(6, 23));
        svIdTextField.setName("svtypeIdTextField"); // NOI18N
        svIdTextField.setPreferredSize(new Dimension(6, 23));

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");

        // Disabled, so the status is shown but cannot be changed. The list is drawn from the
        // STATUS_FLG column of the SVMAS table.
        statusFlgComboBox.setEnabled(false);
        statusFlgComboBox.setFont(new Font("SansSerif", 0, 12));
        statusFlgComboBox.setSpecifiedColName("STATUS_FLG");
        statusFlgComboBox.setSpecifiedTableName("SVMAS");

        svAmtLabel.setFont(new Font("SansSerif", 1, 12));
        svAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        svAmtLabel.setText("Amt:");
        svAmtLabel.setMaximumSize(new Dimension(120, 23));
        svAmtLabel.setMinimumSize(new Dimension(120, 23));
        svAmtLabel.setName("svtypeIdLabel"); // NOI18N
        svAmtLabel.setPreferredSize(new Dimension(80, 23));

        svAmtTextField.setEditable(false);
        svAmtTextField.setFont(new Font("SansSerif", 0, 12));
        svAmtTextField.setMinimumSize(new Dimension(6, 23));
        svAmtTextField.setName("svtypeIdTextField"); // NOI18N
        svAmtTextField.setPreferredSize(new Dimension(6, 23));

        svDateLabel.setFont(new Font("SansSerif", 1, 12));
        svDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        svDateLabel.setText("Sv Date:");
        svDateLabel.setName("svDateLabel"); // NOI18N

        svDateDatePicker.setName("svDateDatePicker"); // NOI18N

        // The value at position 1 of a row picked from the "POSSHOP2" lookup is written into
        // shopIdTextField, which getShopId then returns.
        shopIdLovButton.setSpecifiedLovId("POSSHOP2");
        shopIdLovButton.setTextFieldForValueAtPosition1(shopIdTextField);

        // Read-only field placed between the shop id field and its lookup button.
        shopNameTextField.setEditable(false);
        shopNameTextField.setFont(new Font("SansSerif", 0, 12));
        shopNameTextField.setMinimumSize(new Dimension(6, 23));
        shopNameTextField.setName("accIdTextField"); // NOI18N
        shopNameTextField.setPreferredSize(new Dimension(6, 23));

        // Unlike the other id fields this one stays editable, so the user may type a shop id
        // instead of using the lookup.
        shopIdTextField.setFont(new Font("SansSerif", 0, 12));
        shopIdTextField.setMinimumSize(new Dimension(6, 23));
        shopIdTextField.setName("svtypeIdTextField"); // NOI18N
        shopIdTextField.setPreferredSize(new Dimension(6, 23));

        shopIdLabel.setFont(new Font("SansSerif", 1, 12));
        shopIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        shopIdLabel.setText("Shop Id:");
        shopIdLabel.setMaximumSize(new Dimension(120, 23));
        shopIdLabel.setMinimumSize(new Dimension(120, 23));
        shopIdLabel.setName("svtypeIdLabel"); // NOI18N
        shopIdLabel.setPreferredSize(new Dimension(80, 23));

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remark:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("svtypeIdLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(80, 23));

        remarkTextField.setFont(new Font("SansSerif", 0, 12));
        remarkTextField.setMinimumSize(new Dimension(6, 23));
        remarkTextField.setName("svtypeIdTextField"); // NOI18N
        remarkTextField.setPreferredSize(new Dimension(6, 23));

        // Horizontally, each row is a 100-wide label, a related gap and a 202-wide field. The shop
        // row splits its space as 80 + 2 + 100 + 2 + 23 = 207, about the width of the other
        // fields.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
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
                        .addComponent(svDateLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(svDateDatePicker, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(35, Short.MAX_VALUE))
        );
        // Linked components take the larger preferred width, so both buttons become 78 wide rather
        // than 60 and 78.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Vertically, each row is 23 high with 2-pixel gaps. The buttons follow after an 18-pixel
        // gap, and a 5-pixel gap separates them from the bottom spacer label.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(dummyLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(svIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(svIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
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
                    .addComponent(svDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(svDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(5, 5, 5)
                .addComponent(dummyLabel2))
        );
        // Gives both buttons the same height, the larger of their two preferred heights.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    /**
     * Spacer labels with no text, used only to pad the top and bottom of the layout.
     */
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
    /**
     * The widgets from here on are public, so callers can read or change them directly as well as
     * through the getters.
     */
    public JLabel remarkLabel;
    public JTextField remarkTextField;
    public JLabel shopIdLabel;
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    public JTextField shopNameTextField;
    public GeneralSystemConstantComboBox statusFlgComboBox;
    public JLabel statusFlgLabel;
    public JLabel svAmtLabel;
    public JTextField svAmtTextField;
    public JXDatePicker svDateDatePicker;
    public JLabel svDateLabel;
    public JLabel svIdLabel;
    public JTextField svIdTextField;
    // End of variables declaration//GEN-END:variables
}
