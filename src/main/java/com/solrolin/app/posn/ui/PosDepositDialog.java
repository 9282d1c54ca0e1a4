/*
 * Lets a POS user find a deposit document, inspect it and accept it for the current transaction.
 * The query button searches POSDEPOSITMAS headers that still have open lines. Selecting one header
 * reloads its POSDEPOSITLINE rows and POSPAY rows into two tabs. OK runs doCheckForOK, which
 * validates the choice and leaves its results in three public fields. The shared POS state steers
 * every step. The current transaction type switches between collection mode ("H") and refund ("J")
 * behaviour. The return setting picks online or offline table models and decides whether missing
 * records are pulled from the server and saved locally.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Posdepositline;
import com.bririren.pst.entity.Posdepositmas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.posn.internal.PoslineRenderingConvertor;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.util.NumberTextField;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.Converter;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXDatePicker;

/**
 * The dialog is also an EpbApplication, so it reports the fixed app code POSN, accepts a home
 * variable and parameters from outside, and returns itself as its view.
 */
public class PosDepositDialog extends PosDialog implements EpbApplication {

    /**
     * The same code becomes the home app code in preInit. It is sent as the APP_CODE query
     * parameter and keys every message lookup in the dialog, so changing it changes where message
     * texts are found.
     */
    @Override
    public String getAppCode() {
        return "POSN";
    }

    /**
     * The field is final, so the given values are copied into the existing instance rather than
     * replacing it. The lookup buttons and the table query parameters took their values in
     * postInit during construction, so a later overwrite does not change them. The message lookups
     * read the instance at each call and do see the new values.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);

        // The hook runs only after the copy, so it would see the caller's values already in
        // parameterMap.
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * No output map is built. The results of a successful OK check are left in
     * columnToValueMappingOfPosdepositmas, posdepositlineList and pospayList instead.
     */
    @Override
    public Map<String, Object> getOutputs() {

        return null;
    }

    /**
     * The title goes to the parent dialog. The three set-up steps run in a fixed order: preInit
     * fills the home variable, initComponents creates the widgets, and postInit configures those
     * widgets from the home variable, so postInit cannot move earlier.
     */
    public PosDepositDialog() {
        super("Deposit Select");
        // Passing null makes the home org and location come from the POS settings, with charset
        // and user from the shared objects.
        preInit(null);
        initComponents();
        // This runs after initComponents, so it replaces the DISPOSE_ON_CLOSE set there. Closing
        // the window then depends on the exit trigger and the window listener.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // pack has already sized the window inside initComponents, so centring on the screen uses
        // the final size.
        setLocationRelativeTo(null);
        postInit();
    }

    /**
     * This copies the org, location, charset and user either from the given home variable or from
     * the POS defaults. The app code is always set afterwards.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // preInit is private and the constructor is its only caller, always with null, so in
        // practice this branch is the one that runs and the values come from the POS setting and
        // the shared objects.
        if (applicationHomeVariable == null) {
            this.applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            this.applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());

        }
        // The application code is set in both branches so the message lookups and table parameters
        // use "POSN".
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }

    /**
     * This wires the lookups, table models, renderers, editor, triggers and default filter values.
     * Any failure is logged and shown, and the dialog still opens.
     */
    private void postInit() {
        try {

            // Both lookup buttons search within the home org, location and charset taken from the
            // home variable that preInit has just filled.
            vipIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vipIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vipIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            shopIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            shopIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            shopIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // When VIP control is "Y", the VIP lookup uses the limited list in accurate mode.
            // Otherwise it uses the validation list in non-accurate mode. This replaces the
            // "POSVIP" list set in initComponents.
            if(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipcont.equals("Y")){
                vipIdLovButton.setSpecifiedLovId("POSVALIDLIMITVIPS");
                vipIdLovButton.setAccurate(true);
            }else{
                vipIdLovButton.setSpecifiedLovId("POSVALIDATEVIPS");
                vipIdLovButton.setAccurate(false);
            }

            // One convertor of each format type is created and then shared by every column in all
            // three tables that uses that format, so a column set to "Amount" in the header table
            // and one in the payment table format alike.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            // MIN_PRICE is shown through a concealing convertor keyed "MINPRICE", which wraps the
            // unit-price format.
            ConcealedRenderingConvertor minPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "MINPRICE", unitPriceFormattingRenderingConvertor);


            // All three tables use the online model when the return setting is "Y" and the offline
            // model otherwise. The OK check relies on the same flag to decide whether to pull from
            // the server.
            if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingReturnOnline)) {
                EpbTableModel.intrudeTableWithOnlineDataModel(posdepositmasTable);
                EpbTableModel.intrudeTableWithOnlineDataModel(posdepositlineTable);
                EpbTableModel.intrudeTableWithOnlineDataModel(pospayTable);
            } else {
                EpbTableModel.intrudeTableWithOfflineDataModel(posdepositmasTable);
                EpbTableModel.intrudeTableWithOfflineDataModel(posdepositlineTable);
                EpbTableModel.intrudeTableWithOfflineDataModel(pospayTable);
            }

            // The models are read only after the intrude calls have replaced them, so these casts
            // depend on that order.
            EpbTableModel posdepositmasEpbTableModel = (EpbTableModel) posdepositmasTable.getModel();
            EpbTableModel posdepositlineEpbTableModel = (EpbTableModel) posdepositlineTable.getModel();
            EpbTableModel pospayEpbTableModel = (EpbTableModel) pospayTable.getModel();

            // Each toolbar is registered with the EpbTableModel that now sits in its own table,
            // which is why this step must follow the intrude calls and the casts above.
            posdepositmasEpbTableToolBar.registerEpbTableModel(posdepositmasEpbTableModel);
            posdepositlineEpbTableToolBar.registerEpbTableModel(posdepositlineEpbTableModel);
            pospayEpbTableToolBar.registerEpbTableModel(pospayEpbTableModel);

            // The keys are column names as returned by the header query, such as TOTAL_DEPOSIT and
            // CLOSE_DATE. The system-constant convertors take a table and column pair, and here
            // the pair names POSMAS even though the rows come from POSDEPOSITMAS.
            posdepositmasEpbTableModel.registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSMAS", "TRANS_TYPE"));
            posdepositmasEpbTableModel.registerRenderingConvertor("EINV_TYPE", new SystemConstantRenderingConvertor("POSMAS", "EINV_TYPE"));
            posdepositmasEpbTableModel.registerRenderingConvertor("CLOSE_DATE", dateFormattingRenderingConvertor);
            posdepositmasEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            posdepositmasEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            // Record keys and the MAS_NO document number use the line-number format rather than an
            // amount format, so they show as plain whole numbers.
            posdepositmasEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            posdepositmasEpbTableModel.registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor);
            posdepositmasEpbTableModel.registerRenderingConvertor("TOTAL_DEPOSIT", amountFormattingRenderingConvertor);
            posdepositmasEpbTableModel.registerRenderingConvertor("RECEIVABLE", amountFormattingRenderingConvertor);
            posdepositmasEpbTableModel.registerRenderingConvertor("GRANT_TOTAL", amountFormattingRenderingConvertor);
            posdepositmasEpbTableModel.registerRenderingConvertor("TOTAL_PTS", amountFormattingRenderingConvertor);
            posdepositmasEpbTableModel.registerRenderingConvertor("CUM_PTS", amountFormattingRenderingConvertor);
            posdepositmasEpbTableModel.registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);
            posdepositmasEpbTableModel.registerRenderingConvertor("VIP_POINT_COEF", amountFormattingRenderingConvertor);
            posdepositmasEpbTableModel.registerRenderingConvertor("TOTAL_TAX", lineTotalTaxFormattingRenderingConvertor);



            // LINE_TYPE takes its constants from the SOLINE set, while TRANS_TYPE and DISC_TYPE in
            // the same table use POSLINE.
            posdepositlineEpbTableModel.registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSLINE", "TRANS_TYPE"));
            posdepositlineEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
            posdepositlineEpbTableModel.registerRenderingConvertor("DISC_TYPE", new SystemConstantRenderingConvertor("POSLINE", "DISC_TYPE"));
            // UOM_ID_NAME, ORG_NAME, LOC_NAME and STORE_NAME are selected in refreshPosdepositline
            // as aliases of the id columns, so this shared convertor receives an id value under a
            // name column and renders it for display.
            posdepositlineEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", poslineRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", poslineRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", poslineRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", poslineRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", poslineRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", poslineRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("ORG_NAME", poslineRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("LOC_NAME", poslineRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("STORE_NAME", poslineRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("ACC_REC_KEY", lineNumberFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("STK_REC_KEY", lineNumberFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("DEPOSIT", amountFormattingRenderingConvertor);
            // In collection mode the STK_QTY column holds the open quantity computed by the line
            // query, not the ordered quantity, and it still uses the quantity format.
            posdepositlineEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("COLLECTION_QTY", quantityFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("RTN_QTY", quantityFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("CAM_PRICE", unitPriceFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("PTS", amountFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            posdepositlineEpbTableModel.registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);



            // The payment table gets date, key and money formats. PAY_CURR_RATE shares the
            // currency-rate format with CURR_RATE in the line table.
            pospayEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("PAY_MONEY", amountFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("PAY_RECEIVE", amountFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("PAY_CHANGE", amountFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("PAY_CURR_MONEY", amountFormattingRenderingConvertor);
            pospayEpbTableModel.registerRenderingConvertor("PAY_CURR_RATE", currencyRateFormattingRenderingConvertor);

            // Line rows cannot be sorted, and cells cannot be edited except the column opened
            // below.
            posdepositlineEpbTableModel.setSortable(false);
            posdepositlineEpbTableModel.setCellEditable(false);

            // Only collection mode lets the user change STK_QTY, using the validating editor.
            if ("H".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType)) {
                posdepositlineEpbTableModel.setColumnEditable("STK_QTY", true);
                // The registered editor is the dialog's single AssignedQtyEditor instance. Its
                // checks read the line table's current selection to find the limit.
                posdepositlineEpbTableModel.registerEditorComponent("STK_QTY", assignedQtyEditor);
            }

            // These calls come after the models are in place because the listeners and triggers
            // cast the tables' models to EpbTableModel when they run.
            this.customizeUI();
            this.setupTriggers();
            this.setupListeners();

            // Query parameters are registered for the header and line models only, not the payment
            // model.
            this.registerParameters(((EpbTableModel) posdepositmasTable.getModel()));
            this.registerParameters(((EpbTableModel) posdepositlineTable.getModel()));



            // UI properties for the home user are applied to the whole dialog after all components
            // and models are set up, so they reach every component built by initComponents.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            // The from date defaults to today, so the first search covers today onward unless the
            // user changes it.
            dateFromDatePicker.setDate(new Date());

            // The shop filter starts with the till's own shop.
            shopIdTextField.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);

        } catch (Throwable throwable) {
            // All steps share this one catch, so a failure stops the steps after it. For example,
            // a failing renderer registration leaves triggers, listeners, parameters and default
            // filters unset, while the dialog still opens.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The OK and Exit buttons and the keys on every focusable component are wired through the
     * parent dialog.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        // This comes after the two button calls, so the key listeners are added to the components
        // that exist at this point, which includes both buttons.
        super.addKeyListenerForAllFocusableComponent();
    }

    private void postSetParameters() {
    }

    private void customizeUI() {
    }

    /**
     * These values become query parameters for the given table model. A failure is reported but
     * not rethrown.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            // Each value is read from the home variable once, at registration. A later change to
            // the home variable is not seen by these models unless this method runs again.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Changing the header selection reloads both detail tabs. The mouse handler filters double
     * clicks.
     */
    private void setupListeners() {
        try {
            // Selection changes on the header table are the only trigger for reloading the detail
            // tabs. The query button clears the tables but does not load any lines itself.
            posdepositmasTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    try {
                        // Intermediate selection events are skipped, so both detail tables reload
                        // once per settled selection.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        ((EpbTableModel) posdepositlineTable.getModel()).cleanUp();
                        // The line model was emptied just before, so when the line refresh returns
                        // early because the selection is not exactly one row, the tab stays empty
                        // rather than showing the previous header's lines. The payment model is
                        // not cleaned here, so in that case its earlier rows remain.
                        refreshPospay();
                        refreshPosdepositline();
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });

            // The adapter routes click, press and release events into one action method. Its only
            // effect is to update lastModelIndex, which it keeps in its own field.
            posdepositmasTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }

                @Override
                public void mousePressed(MouseEvent e) {
                    action(e);
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    action(e);
                }

                private void action(MouseEvent mouseEvent) {
                    try {
                        // The same handler receives click, press and release events. Popup
                        // triggers are ignored, and only a double click on the single selected row
                        // passes. The handler only records the last model index reached.
                        if (mouseEvent.isPopupTrigger()) {
                            return;
                        }

                        // A double click fires two clicks, and the second one arrives with a click
                        // count of 2, so single clicks and the first click of a pair stop here.
                        if (mouseEvent.getClickCount() != 2) {
                            return;
                        }

                        if (posdepositmasTable.getSelectedRows() == null || posdepositmasTable.getSelectedRows().length != 1) {
                            return;
                        }

                        // A double click counts only when it lands on the selected row, not on
                        // another row the pointer is over.
                        if (posdepositmasTable.rowAtPoint(mouseEvent.getPoint()) != posdepositmasTable.getSelectedRow()) {
                            return;
                        }

                        int viewIndex = posdepositmasTable.getSelectedRows()[0];
                        int modelIndex = posdepositmasTable.convertRowIndexToModel(viewIndex);
                        if (viewIndex < 0 || viewIndex >= posdepositmasTable.getRowCount()) {
                            return;
                        }

                        if (modelIndex < 0 || modelIndex >= posdepositmasTable.getModel().getRowCount()) {
                            return;
                        }

                        // A second double click on the same model row is ignored until a different
                        // row has been double clicked, because only a new index passes this
                        // comparison.
                        if (modelIndex == lastModelIndex) {
                            return;
                        }

                        lastModelIndex = modelIndex;

                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
                // This starts at -1 so that the first double click on any row passes the repeat
                // check.
                private int lastModelIndex = -1;
            });

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This is the OK check. It returns true only when the selected deposit may be used. On success
     * it fills columnToValueMappingOfPosdepositmas, posdepositlineList and pospayList, and may
     * save or merge entities. Every failure path returns false, and any exception is logged, shown
     * to the user and returns false.
     */
    @Override
    public boolean doCheckForOK() {
        try {

            // OK needs a selected header. Only the first selected row is used.
            if (posdepositmasTable.getSelectedRowCount() == 0) {
                return false;
            }

            // The view index is converted to a model index so that sorting the table does not
            // select the wrong row. An index out of range refuses OK.
            int viewIndex = posdepositmasTable.getSelectedRows()[0];
            int modelIndex = posdepositmasTable.convertRowIndexToModel(viewIndex);
            if (viewIndex < 0 || viewIndex >= posdepositmasTable.getRowCount()) {
                return false;
            }
            if (modelIndex < 0 || modelIndex >= posdepositmasTable.getModel().getRowCount()) {
                return false;
            }
            // The same map object later receives REF_PM_ID, PM_ID and the POSMAS tax fields.
            // Whatever getColumnToValueMapping returns here is therefore what the caller finally
            // sees.
            Map<String, Object> masColumnToValueMapping = ((EpbTableModel) posdepositmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // A null DOC_ID becomes "" here. That skips the used-document check below and lets the
            // flow go on to the line count and shop checks.
            String selectedDocId = masColumnToValueMapping.get("DOC_ID") == null ? "" : masColumnToValueMapping.get("DOC_ID").toString();

            if (selectedDocId != null && selectedDocId.length() > 0) {
                // Any POSMAS whose REF_DOC_ID points at this deposit means the deposit was already
                // used, so OK is refused. Types H, J and E each show their own message. Any other
                // type is refused silently by the return after this block.
                Posmas posmas = EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class, "SELECT * FROM POSMAS WHERE REF_DOC_ID = ?", Arrays.<Object>asList(new Object[]{selectedDocId}));
                if (posmas != null) {
                    // The trans type is turned into text by concatenation, so a null type becomes
                    // "null". It matches none of the three branches and is refused silently.
                    if ("H".equals(posmas.getTransType() + "")) {
                        // Each message is looked up by charset, app code, this class's simple name
                        // and an id. The literal passed after the id matches the class constant of
                        // the same name.
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositDialog.class.getSimpleName(), "MSG_ID_5", "You have already collocted!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    } else if ("J".equals(posmas.getTransType() + "")){
                         EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositDialog.class.getSimpleName(), "MSG_ID_6", "You have already refund!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    } else if ("E".equals(posmas.getTransType() + "")){
                         EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositDialog.class.getSimpleName(), "MSG_ID_7", "You have already return!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    }

                    
                    return false;
                }
            }

            // OK needs at least one open line for the selected header. Collection mode and refund
            // mode show different messages.
            int lineCount = ((EpbTableModel) posdepositlineTable.getModel()).getRowCount();
            // The count is taken from the rows now in the line table, which are the open lines
            // loaded for the selected header by the last selection refresh. It is not a fresh
            // database count.
            if (lineCount <= 0) {
                if ("H".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositDialog.class.getSimpleName(), "MSG_ID_1", "No items for colloction!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                } else {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositDialog.class.getSimpleName(), "MSG_ID_2", "No items for refund!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                }
                return false;
            }
            
            
             // When the header belongs to a shop other than the till's, the user must confirm with
             // Yes. Any other answer, including closing the prompt, refuses OK.
             if (!(masColumnToValueMapping.get("SHOP_ID").equals(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId))) {
                 EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositDialog.class.getSimpleName(), "MSG_ID_8", "You have tried to choose a document from another shop, do you want to continue?", null);
                    // The confirmation has an empty title and Yes and No buttons. Only YES_OPTION
                    // continues.
                    int answer = JOptionPane.showConfirmDialog(this, epMsg.getMsg(), "", JOptionPane.YES_NO_OPTION);
                    if (answer != JOptionPane.YES_OPTION) {
                        return false;
                    }
                
            }

            // The header map is published before the remaining checks. A later refusal leaves this
            // field set, and the lines appended below stay in place.
            columnToValueMappingOfPosdepositmas = masColumnToValueMapping;
            // Clearing keeps the same list objects, so any holder of posdepositlineList or
            // pospayList sees the new contents rather than a new list.
            posdepositlineList.clear();
            pospayList.clear();

            // Every loaded line is copied into posdepositlineList, with VIP_POINT_COEF taken from
            // STKMAS when the stock item exists. Both caller lists are cleared first, so each run
            // that gets this far starts from empty lists.
            for (int i = 0; i < posdepositlineTable.getModel().getRowCount(); i++) {
                // VIP_POINT_COEF is put into the very map returned for the row, and that map is
                // what goes into posdepositlineList.
                Map<String, Object> lineMapping = ((EpbTableModel) posdepositlineTable.getModel()).getColumnToValueMapping(i);
                
                // STK_ID is cast to String. A value of another type ends in the catch and OK
                // returns false, and a null or empty id skips the stock lookup.
                String stkId = lineMapping.get("STK_ID")==null?"" : (String)lineMapping.get("STK_ID");
                
                if(!stkId.equals("")){
                    // One STKMAS query runs per line with a stock id. A deposit with 20 such lines
                    // runs 20 lookups. When a stock item is not found, the line keeps whatever
                    // VIP_POINT_COEF the row already had.
                    Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.<Object>asList(new Object[]{stkId}));
                    if (stkmas != null) {
                        lineMapping.put("VIP_POINT_COEF", stkmas.getVipPointCoef());
                    }
                }
                posdepositlineList.add(lineMapping);
            }

            // Payment lines go to the caller only for a refund ("J") when the pay-change setting
            // is not "Y". Otherwise pospayList stays empty.
            if (!EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney.equals("Y") && "J".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType)) {
                // The payment rows are copied as they appear in the payment tab. That tab was
                // loaded for the same selected header by the selection listener.
                for (int i = 0; i < pospayTable.getModel().getRowCount(); i++) {
                    Map<String, Object> payMapping = ((EpbTableModel) pospayTable.getModel()).getColumnToValueMapping(i);
                    pospayList.add(payMapping);
                }
            }

            // In collection mode the first payment line's PM_ID is copied into both REF_PM_ID and
            // PM_ID of the header map. A null PM_ID becomes "", and with no payment lines neither
            // key is set.
            if("H".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType)){
                // only the first payment line is used
                for (int i = 0; i < pospayTable.getModel().getRowCount(); i++) {
                    Map<String, Object> payMapping = ((EpbTableModel) pospayTable.getModel()).getColumnToValueMapping(i);
                    // PM_ID is cast to String, so a non-String value ends in the catch and OK
                    // returns false.
                    String pmId = payMapping.get("PM_ID") == null ? "" : (String) payMapping.get("PM_ID");
                    columnToValueMappingOfPosdepositmas.put("REF_PM_ID", pmId);
                    columnToValueMappingOfPosdepositmas.put("PM_ID", pmId);
                    
                    
                    break;

                }
            }


            // DOC_ID must be present in the header map, because toString on a null value ends in
            // the catch and OK returns false.
            String docId = columnToValueMappingOfPosdepositmas.get("DOC_ID").toString();

            // Both lookups use the DOC_ID of the selected header. The deposit header decides
            // between the pull branch and the merge branch further down, and the sale POSMAS of
            // type 'G' supplies the tax and e-invoice fields.
            Posdepositmas posdepositmas = EpbApplicationUtility.getSingleEntityBeanResult(Posdepositmas.class, "SELECT * FROM POSDEPOSITMAS WHERE DOC_ID = ?",Arrays.<Object>asList(new Object[]{docId}));
            Posmas posmas = EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class,"SELECT * FROM POSMAS WHERE DOC_ID = ? AND TRANS_TYPE = 'G'",Arrays.<Object>asList(new Object[]{docId}));
            
           // If the sale document ('G') is not found locally and the return setting is online, it
           // is fetched from the server and only the first row returned is used. If it is still
           // missing and inventory control is on, OK stops with the network message. Without
           // inventory control the dialog continues, without the tax and e-invoice fields.
           if(posmas == null && "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingReturnOnline)){
              List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID = ? AND TRANS_TYPE = 'G'", new Object[]{docId}, Posmas.class);
              
             // A null or empty result leaves posmas null, so the inventory-control check below
             // decides whether OK stops.
             if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            posmas = (Posmas) entity;
                            break;
                        }
                        entities.clear();
                    }
              
             if(posmas == null && "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.invCtlFlg)){
                 // Unlike the used-document messages, this one is shown without a title.
                 EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "Network unavailable,Please try again later", null);
                  EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                   return false;
             }
           }
            
            // The tax-invoice, QR code and e-invoice fields of the original sale are copied into
            // the selected header map. The caller then reads them from the same map it uses for
            // the deposit header.
            if(posmas != null){
                // Each getter's value is put as it is, nulls included. TAX_REF_NO is also selected
                // by the header query, so the POSMAS value replaces the deposit header's value in
                // the map.
                columnToValueMappingOfPosdepositmas.put("TAX_INV_NO", posmas.getTaxInvNo());
                columnToValueMappingOfPosdepositmas.put("TAX_REF_NO", posmas.getTaxRefNo());
                columnToValueMappingOfPosdepositmas.put("QR_CODE", posmas.getQrCode());
                columnToValueMappingOfPosdepositmas.put("QR_CODE1", posmas.getQrCode1());
                columnToValueMappingOfPosdepositmas.put("QR_CODE2", posmas.getQrCode2());
                columnToValueMappingOfPosdepositmas.put("QR_RANDOM", posmas.getQrRandom());
                columnToValueMappingOfPosdepositmas.put("TAX_DOC_BARCODE", posmas.getTaxDocBarcode());
                columnToValueMappingOfPosdepositmas.put("TAX_YEAR", posmas.getTaxYear());
                columnToValueMappingOfPosdepositmas.put("TAX_PERIOD", posmas.getTaxPeriod());
                columnToValueMappingOfPosdepositmas.put("MAS_NO_CHR", posmas.getMasNoChr());
                columnToValueMappingOfPosdepositmas.put("EINV_TYPE", posmas.getEinvType());
                columnToValueMappingOfPosdepositmas.put("EINV_CODE1", posmas.getEinvCode1());
                columnToValueMappingOfPosdepositmas.put("EINV_CODE2", posmas.getEinvCode2());
                columnToValueMappingOfPosdepositmas.put("EINV_CODE3", posmas.getEinvCode3());
            }

            // This branch runs when the deposit header is not stored locally and the return
            // setting is online. It pulls the whole document from the server: the POSMAS rows for
            // the DOC_ID, the sale ('G') POSLINE rows, the POSDEPOSITMAS rows and the
            // POSDEPOSITLINE rows. All of them are saved in one call, headers before lines within
            // each pair, so later local lookups on this DOC_ID find them.
            if (posdepositmas == null && "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingReturnOnline)) {
                List<Object> entitiesForPersist = new ArrayList<Object>();
                List<Posmas> posmases = new ArrayList<Posmas>();
                List<Posline> poslines = new ArrayList<Posline>();
                List<Posdepositmas> posdepositmases = new ArrayList<Posdepositmas>();
                List<Posdepositline> posdepositlinees = new ArrayList<Posdepositline>();
                // The first pull takes every POSMAS row for the DOC_ID, of any transaction type.
                // The local lookup above asked only for type 'G'.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId}, Posmas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        posmases.add((Posmas) entity);
                    }
                }

                // The list is cleared after its entities are copied out, and the same variable is
                // then reused for the next pull.
                entities.clear();
                 // Only sale lines of type 'G' are pulled for POSLINE, while the deposit line pull
                 // below takes every row for the DOC_ID.
                 entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE DOC_ID = ? AND TRANS_TYPE = 'G'", new Object[]{docId}, Posline.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        poslines.add((Posline) entity);
                    }
                }

                entities.clear();

                
                // The persist list is built in a fixed order: POSMAS, POSLINE, POSDEPOSITMAS,
                // POSDEPOSITLINE. With one POSMAS, three POSLINE, one POSDEPOSITMAS and three
                // POSDEPOSITLINE rows it holds eight entities in that order, and empty lists add
                // nothing.
                if (!posmases.isEmpty()) {

                    entitiesForPersist.addAll(posmases);
                }

                if (!poslines.isEmpty()) {
                    entitiesForPersist.addAll(poslines);
                }

                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSDEPOSITMAS WHERE DOC_ID = ?", new Object[]{docId}, Posdepositmas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        posdepositmases.add((Posdepositmas) entity);
                    }
                }

                entities.clear();
                 entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSDEPOSITLINE WHERE DOC_ID = ?", new Object[]{docId}, Posdepositline.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        posdepositlinees.add((Posdepositline) entity);
                    }
                }

                entities.clear();

                if (!posdepositmases.isEmpty()) {

                    entitiesForPersist.addAll(posdepositmases);
                }

                if (!posdepositlinees.isEmpty()) {
                    entitiesForPersist.addAll(posdepositlinees);
                }



                // If all four pulls returned nothing, nothing is saved and the method goes on to
                // return true.
                if (!entitiesForPersist.isEmpty()) {
                    // If saving the pulled document fails, OK is refused and no totals are
                    // updated.
                    if(!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesForPersist)){
                        return false;
                    }
                }

                
            }else{
                // This branch runs when the deposit header is already stored locally, or when the
                // return setting is not online. Each line's shown totals are written back to the
                // stored rows.
                List<Object> entitiesForMerge = new ArrayList<Object>();

                // The loop walks the same table rows that were copied into posdepositlineList
                // above. The values it writes therefore match what the caller receives.
                for (int i = 0; i < posdepositlineTable.getModel().getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = ((EpbTableModel) posdepositlineTable.getModel()).getColumnToValueMapping(i);

                // Every line row must carry TRACE_REC_KEY. A null value ends in the catch and OK
                // returns false before any merge.
                String traceRecKey = columnToValueMapping.get("TRACE_REC_KEY").toString();


                // The totals are read from the displayed values with commas stripped before
                // parsing. For example, "1,234.50" becomes 1234.50. A null value ends in the catch
                // and makes OK return false.
                BigDecimal lineTotalAftdisc = new BigDecimal(columnToValueMapping.get("LINE_TOTAL_AFTDISC").toString().replaceAll(",", ""));
                BigDecimal lineTax = new BigDecimal(columnToValueMapping.get("LINE_TAX").toString().replaceAll(",", ""));
                BigDecimal lineTotalNet = new BigDecimal(columnToValueMapping.get("LINE_TOTAL_NET").toString().replaceAll(",", ""));
                BigDecimal deposit = new BigDecimal(columnToValueMapping.get("DEPOSIT").toString().replaceAll(",", ""));

                // The same four values go to POSDEPOSITLINE and to POSLINE so the two tables stay
                // equal for this trace key.
                Posdepositline posdepositlineUpdate = EpbApplicationUtility.getSingleEntityBeanResult(Posdepositline.class, "SELECT * FROM POSDEPOSITLINE WHERE TRACE_REC_KEY = ? AND TRANS_TYPE = 'G' AND DOC_ID = ?", Arrays.<Object>asList(new Object[]{traceRecKey, docId}));
                // A line with no matching POSDEPOSITLINE row is skipped for that table only. The
                // POSLINE update below is still tried.
                if(posdepositlineUpdate != null){
                    posdepositlineUpdate.setLineTotalAftdisc(lineTotalAftdisc);
                    posdepositlineUpdate.setLineTax(lineTax);
                    posdepositlineUpdate.setLineTotalNet(lineTotalNet);
                    posdepositlineUpdate.setDeposit(deposit);
                    entitiesForMerge.add(posdepositlineUpdate);
                }

                // The POSLINE lookup uses the same trace key, type 'G' and DOC_ID filter as the
                // deposit line lookup.
                Posline poslineUpdate = EpbApplicationUtility.getSingleEntityBeanResult(Posline.class, "SELECT * FROM POSLINE WHERE TRACE_REC_KEY = ? AND TRANS_TYPE = 'G' AND DOC_ID = ?", Arrays.<Object>asList(new Object[]{traceRecKey, docId}));
                if(poslineUpdate != null){
                    poslineUpdate.setLineTotalAftdisc(lineTotalAftdisc);
                    poslineUpdate.setLineTax(lineTax);
                    poslineUpdate.setLineTotalNet(lineTotalNet);
                    poslineUpdate.setDeposit(deposit);
                    entitiesForMerge.add(poslineUpdate);
                }

            }

            // When no line matched in either table, no merge runs and OK returns true.
            if(!entitiesForMerge.isEmpty()){

                // If the merge fails, OK is refused. The caller lists and the header map filled
                // earlier in this method are not rolled back.
                if (!EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesForMerge)) {
                    return false;
                }

            }
            }

            // Reaching this point means every check passed and any save or merge succeeded. The
            // header map and both lists now hold the accepted document.
            return true;
        } catch (Throwable throwable) {
            // Any exception, such as a null DOC_ID, SHOP_ID or total, or a failed remote pull, is
            // logged and shown here and refuses OK.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * This reloads the line tab for the single selected header. With no selection or more than one
     * selected row it does nothing and leaves the current contents.
     */
    private void refreshPosdepositline() {
        try {
            if (posdepositmasTable.getSelectedRows() == null || posdepositmasTable.getSelectedRows().length != 1) {
                return;
            }

            // The view index is converted so that a sorted header table still maps to the right
            // model row.
            int viewIndex = posdepositmasTable.getSelectedRows()[0];
            int modelIndex = posdepositmasTable.convertRowIndexToModel(viewIndex);

            Map<String, Object> columnToValueMapping = ((EpbTableModel) posdepositmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // A null DOC_ID ends in the catch. By then the selection listener has already emptied
            // the line model, so the tab stays empty.
            String linkDocId = columnToValueMapping.get("DOC_ID").toString();


            // Collection mode shows only lines that are not yet fully collected. Other modes show
            // lines whose flag is null or 'N'. The same rule is used in the header query, so every
            // listed header has at least one line here.
            String addClause = "H".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType) ? "\b(TRANS_FLG IS NULL OR TRANS_FLG = 'N' OR TRANS_FLG = 'I') AND (CASE WHEN COLLECTION_QTY IS NULL THEN 0 ELSE COLLECTION_QTY END) < STK_QTY" : "\bTRANS_FLG IS NULL OR TRANS_FLG = 'N'";
            // In collection mode STK_QTY is selected as the quantity still to collect, not the
            // ordered quantity. For example, STK_QTY 10 with COLLECTION_QTY 3 shows 7, and with
            // COLLECTION_QTY null it shows 10. COLLECTION_QTY is also selected raw. Lines are
            // sorted by LINE_NO.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSDEPOSITLINE",
                new String[]{"LINE_NO",
                    "TRANS_TYPE",
                    "PLU_ID",
                    "STK_ID",
                    "NAME",
                    "STKATTR1",
                    "STKATTR2",
                    "STKATTR3",
                    "STKATTR4",
                    "STKATTR5",
                    "H".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType) ? "(STK_QTY - (CASE WHEN COLLECTION_QTY IS NULL THEN 0 ELSE COLLECTION_QTY END)) AS STK_QTY" : "STK_QTY",
                    "LIST_PRICE",
                    "DISC_NUM",
                    "DISC_TYPE",
                    "NET_PRICE",
                    "LINE_TOTAL",
                    "LINE_TOTAL_AFTDISC",
                    "LINE_TOTAL_NET",
                    "LINE_TAX",
                    "DEPOSIT",
                    "SRN_ID",
                    "UOM_ID",
                    "MC_ID",
                    "SUB_MC_ID",
                    "CREATE_USER_ID",
                    "CREATE_DATE",
                    "LASTUPDATE_USER_ID",
                    "LASTUPDATE",
                    "TIME_STAMP",
                    "ORG_ID",
                    "LOC_ID",
                    "LINE_TYPE",
                    "STKATTR1 AS STAKATTR1_NAME",
                    "STKATTR2 AS STAKATTR2_NAME",
                    "STKATTR3 AS STAKATTR3_NAME",
                    "STKATTR4 AS STAKATTR4_NAME",
                    "STKATTR5 AS STAKATTR5_NAME",
                    "STKATTR1_ID",
                    "STKATTR2_ID",
                    "STKATTR3_ID",
                    "STKATTR4_ID",
                    "STKATTR5_ID",
                    "UOM_ID",
                    "UOM_ID AS UOM_ID_NAME",
                    "MODEL",
                    "ORG_ID AS ORG_NAME",
                    "LOC_ID AS LOC_NAME",
                    "STORE_ID AS STORE_NAME",
                    "TAX_FLG",
                    "TAX_ID",
                    "TAX_RATE",
                    "MC_ID",
                    "SUB_MC_ID",
                    "SUB_MC_REMARK",
                    "BATCH_ID1",
                    "BATCH_ID2",
                    "BATCH_ID3",
                    "BATCH_ID4",
                    "CAM_PRICE",
                    "DISC_CHR",
                    "DISC_ID",
                    "DISC_NAME",
                    "EMP_ID1",
                    "EMP_ID2",
                    "HEAD_FLG",
                    "MIN_PRICE",
                    "PTS",
                    "REMARK",
                    "REC_KEY",
                    "MAS_REC_KEY",
                    "TRACE_REC_KEY",
                    "VIP_DISC",
                    "VIP_ID",
                    "VIP_DISC_FLG",
                    "HEADDISC_MC_ID",
                    "COLLECTION_QTY",
                    "CASH_CARRY_FLG",
                    "TAKEAWAY_FLG",
                    "REF1",
                    "REF2",
                    "REF3",
                    "REF4"
                },
                new String[]{"DOC_ID",addClause},
                new String[]{"=",null},
                new Object[]{linkDocId,null},
                null,
                null,
                new String[]{"LINE_NO"},
                new boolean[]{true});
            // The query runs on whichever model postInit installed, online or offline, depending
            // on the return setting.
            EpbTableModel epbTableModel = (EpbTableModel) posdepositlineTable.getModel();

            // The assembled SQL is printed to standard output before it runs, as in the payment
            // and header queries.
            System.out.println("POSDEPOSITLINE sql:"+sql);
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }



    }

    /**
     * This reloads the payment tab for the single selected header, ordered by LINE_NO. Like the
     * line refresh, it does nothing unless exactly one row is selected.
     */
    private void refreshPospay() {
        try {
            if (posdepositmasTable.getSelectedRows() == null || posdepositmasTable.getSelectedRows().length != 1) {
                return;
            }

            // The payment refresh uses the same selection rule and index conversion as the line
            // refresh.
            int viewIndex = posdepositmasTable.getSelectedRows()[0];
            int modelIndex = posdepositmasTable.convertRowIndexToModel(viewIndex);

            Map<String, Object> columnToValueMapping = ((EpbTableModel) posdepositmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // A null DOC_ID ends in the catch and the payment tab keeps its previous rows, because
            // this model is not cleaned beforehand.
            String linkDocId = columnToValueMapping.get("DOC_ID").toString();


            // Payments are filtered by DOC_ID only, with no open-line condition, so every payment
            // row of the document appears.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSPAY",
                new String[]{"LINE_NO",
                    "PM_ID",
                    "NAME",
                    "PAY_RECEIVE",
                    "PAY_CHANGE",
                    "PAY_MONEY",
                    "PAY_REF",
                    "CREATE_USER_ID",
                    "CREATE_DATE",
                    "LASTUPDATE_USER_ID",
                    "LASTUPDATE",
                    "TIME_STAMP",
                    "PAY_CURR_ID",
                    "PAY_CURR_MONEY",
                    "PAY_CURR_RATE",
                    "MAS_REC_KEY",
                    "REC_KEY",},
                new String[]{"DOC_ID"},
                new String[]{"="},
                new Object[]{linkDocId},
                null,
                null,
                new String[]{"LINE_NO"},
                new boolean[]{true});
            EpbTableModel epbTableModel = (EpbTableModel) pospayTable.getModel();

            System.out.println("POSPAY sql:"+sql);
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * An empty or null string counts as valid, because an empty MAS_NO field means "no filter".
     * Text that does not parse shows the message with the bad text appended and returns false.
     */
    private boolean checkNumber(String str){
        try {
            // Callers pass trimmed text, so a field holding only spaces arrives here as "" and
            // passes.
            if (str == null || "".equals(str)) {
                return true;
            }
            // BigDecimal parsing accepts forms such as "12", "-3" and "1.5E2", so these pass. Text
            // such as "12a" or "1,000" throws, and the user sees the looked-up message followed by
            // ":" and the bad text, for example ":1,000" after the message.
            new BigDecimal(str);
        } catch (Throwable th) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_4", "Invalid number format", null);
            // The message is shown without a title, and false makes the query method return before
            // anything is cleared.
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+":"+str);
            return false;
        }
        return true;
    }

    /**
     * This runs the header search. It clears the header and line tables, builds the filter from
     * the form, and queries POSDEPOSITMAS. Empty number fields pass null so those filters drop
     * out.
     */
    private void doQueryButtonActionPerformed(ActionEvent evt) {
        try {
            // Both number fields are checked before the tables are cleared, so a bad entry keeps
            // the previous results on screen.
            if( !checkNumber(masNoTextField.getText().trim()) ){
                return;
            }
            if( !checkNumber(masNo2TextField.getText().trim()) ){
                return;
            }
            ((EpbTableModel) posdepositmasTable.getModel()).cleanUp();
            ((EpbTableModel) posdepositlineTable.getModel()).cleanUp();

            // The ID fields are read without trimming, unlike the MAS_NO fields, so spaces typed
            // around an ID become part of the filter value.
            String vipId = vipIdTextField.getText();
            String docId = docIdTextField.getText();
            String docId2 = docId2TextField.getText();

            // An empty to-date picker gives null, and the criteria array then passes null for the
            // upper DOC_DATE value.
            Date toDate = dateToDatePicker.getDate();
            Date nextDayOfToDate;

            // The date-to filter is applied as "< next day" so the whole chosen day is included,
            // whatever the time part. For example, a to date of 5 Mar becomes "< 6 Mar", which
            // keeps a document stamped 5 Mar 18:30. When the picker is empty the value stays null.
            if (toDate != null) {
                // add a day
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(toDate);
                calendar.add(Calendar.DATE, 1);
                nextDayOfToDate = calendar.getTime();
            } else {
                nextDayOfToDate = null;
            }

            // The EXISTS condition keeps only deposit headers that still have an open line, so
            // headers with nothing left to act on never appear. In collection mode ("H") a line
            // counts as open while its flag is null, 'N' or 'I' and the collected quantity, with
            // null read as 0, is still below STK_QTY. In other modes only a null or 'N' flag
            // counts. The condition goes into the column list with a null operator and a null
            // value in the matching slots.
            String addClause = "H".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType) ? "\bEXISTS (SELECT 1 FROM POSDEPOSITLINE WHERE DOC_ID = POSDEPOSITMAS.DOC_ID AND (TRANS_FLG IS NULL OR TRANS_FLG = 'N' OR TRANS_FLG = 'I') AND (CASE WHEN COLLECTION_QTY IS NULL THEN 0 ELSE COLLECTION_QTY END) < STK_QTY) " : "\bEXISTS (SELECT 1 FROM POSDEPOSITLINE WHERE DOC_ID = POSDEPOSITMAS.DOC_ID AND (TRANS_FLG IS NULL OR TRANS_FLG = 'N'))";
            // The criteria arrays line up by position, so all three must change together. Both
            // MAS_NO entries take their operators from the two combo boxes, which lets the user
            // write a range such as ">= 100" and "<= 200". DOC_DATE uses ">=" on the from date and
            // "<" on the day after the to date. VIP_ID uses LIKE. TRANS_TYPE is fixed to 'G'.
            // SHOP_ID comes from the shop field, which postInit fills with the till's own shop.
            // For a refund ("J") TOTAL_PTS is read from the POSMAS row with the same DOC_ID
            // instead of the deposit header.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POSDEPOSITMAS",
                new String[]{"MAS_NO",
                    "DOC_DATE",
                    "DOC_ID",
                    "TRANS_TYPE",
                    "VIP_ID",
                    "EMP_ID1",
                    "EMP_ID2",
                    "TAX_REF_NO",
                    "TOTAL_DEPOSIT",
                    "RECEIVABLE",
                    "GRANT_TOTAL",
                    "CREATE_USER_ID",
                    "CREATE_DATE",
                    "LASTUPDATE_USER_ID",
                    "LASTUPDATE",
                    "TIME_STAMP",
                    "REMARK",
                    "REF_NO",
                    "NAME",
                    "ORG_ID",
                    "LOC_ID",
                    "J".equals(EpbPosGloabl.epbPoslogic.epbPosMas.transType) ? "(SELECT TOTAL_PTS FROM POSMAS WHERE DOC_ID = POSDEPOSITMAS.DOC_ID) AS TOTAL_PTS" : "TOTAL_PTS",
                    "CUM_PTS",
                    "CLOSE_DATE",
                    "CLOSE_DOC_ID",
                    "REC_KEY",
                    "TRACE_REC_KEY",
                    "VIP_DISC",
                    "VIP_POINT_COEF",
                    "TOTAL_TAX",
                    "CLASS_ID",
                    "SHOP_ID",
                    "SHOP_NAME",
                     "SOURCE_ID"
                },
                new String[]{"MAS_NO", "MAS_NO", "DOC_DATE", "DOC_DATE", "DOC_ID", "DOC_ID", "VIP_ID","TRANS_TYPE","SHOP_ID",addClause},
                new String[]{masNoComboBox.getSelectedItem().toString(), masNo2ComboBox.getSelectedItem().toString(), ">=", "<", docIdComboBox.getSelectedItem().toString(), docId2ComboBox.getSelectedItem().toString(), "LIKE", "=", "=", null},
                new Object[]{masNoTextField.getText().trim().equals("")?  null : new BigDecimal(masNoTextField.getText().trim()), masNo2TextField.getText().trim().equals("")?  null : new BigDecimal(masNo2TextField.getText().trim()), dateFromDatePicker.getDate(), dateToDatePicker.getDate() == null ? null : nextDayOfToDate, docId, docId2, vipId,"G",shopIdTextField.getText(),null},
                null,
                null,
                new String[]{"DOC_ID"},
                new boolean[]{false});
            // Both MAS_NO values were already checked by checkNumber, so the BigDecimal parsing in
            // the criteria array cannot fail for them. The header rows are ordered by DOC_ID, with
            // the flag false where the line queries pass true.
            System.out.println("POSDEPOSITMAS sql:"+sql);
            ((EpbTableModel) posdepositmasTable.getModel()).query(sql);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This is the cell editor for STK_QTY, registered only in collection mode. It first applies
     * the base number validation, then rejects text that does not parse, negative values, and
     * amounts over the quantity still open.
     */
    private final class AssignedQtyEditor extends NumberTextField {

        /**
         * Any rejection returns false. What the field does with a false result, such as keeping
         * focus or refusing the edit, is decided by NumberTextField.
         */
        @Override
        public boolean selfValidate() {
            try {
                // The base check runs first, so its own rules apply before the parse and range
                // checks here.
                boolean defaultResult = super.selfValidate();
                if (!defaultResult) {
                    return false;
                }

                // The text is trimmed before parsing, so surrounding spaces are accepted. Empty
                // text throws in the parse and is rejected without a message.
                String text = getText();
                BigDecimal assignedQty;

                try {
                    assignedQty = new BigDecimal(text.trim());
                } catch (Throwable throwable) {
                    return false;
                }

                // A negative quantity is rejected without a message. Zero passes this check.
                if (BigDecimal.ZERO.compareTo(assignedQty) > 0) {
                    return false;
                }

                // The row checked is the table's current selection, converted to a model index.
                // The limit therefore belongs to the row being edited only while that row stays
                // selected.
                int selectedRowViewIndex = posdepositlineTable.getSelectedRow();
                // A sorted line table could otherwise point at the wrong row, so the view index is
                // converted to the model index.
                int rowModelIndex = posdepositlineTable.convertRowIndexToModel(selectedRowViewIndex);
                // The limit is read from the same model the editor writes into, so it reflects the
                // open quantity loaded by the line query.
                EpbTableModel posdepositlineEpbTableModel = (EpbTableModel) posdepositlineTable.getModel();
                Map<String, Object> columnToValueMapping = posdepositlineEpbTableModel.getColumnToValueMapping(rowModelIndex);

                // STK_QTY is cast straight to BigDecimal. Any other type ends in the catch below
                // and returns false.
                BigDecimal stkQty = (BigDecimal) columnToValueMapping.get("STK_QTY");
                // This blocks over-receiving. The entered quantity may not exceed STK_QTY as
                // shown in the table, which in collection mode is already the quantity still open.
                // For example, a shown STK_QTY of 7 allows up to 7, so 8 is rejected.
                if (stkQty.compareTo(assignedQty) < 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositDialog.this.getClass().getSimpleName(), "MSG_ID_3", "Over-receive is not allowed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                }

                // An accepted value lies between zero and the shown STK_QTY, both ends included.
                // With a shown 7, the values 0 and 7 pass.
                return true;
            } catch (Throwable throwable) {
                // Exceptions here, such as a ClassCastException on STK_QTY or an invalid row
                // index, are logged and shown, and the entered value is rejected.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return false;
            }

        }
    }

    /**
     * Closing releases the line rendering convertor and empties the header and line models. The
     * payment model is left as it is.
     */
    private void doFormWindowClosing() {
        try {
            // The convertor closed here is the one registered on the line model's name columns in
            // postInit. It is released before the models are cleaned.
            poslineRenderingConvertor.close();
            ((EpbTableModel) posdepositmasTable.getModel()).cleanUp();
            ((EpbTableModel) posdepositlineTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * These fields hold the result of a successful OK check.
     */
    public Map<String, Object> columnToValueMappingOfPosdepositmas = null;
    /**
     * One map per loaded line is added here by doCheckForOK. Each map may carry VIP_POINT_COEF
     * taken from STKMAS.
     */
    public List<Map<String, Object>> posdepositlineList = new ArrayList<Map<String, Object>>();
    /**
     * Payment maps are added only in the refund case described in doCheckForOK. In every other run
     * that reaches the clearing step, the list stays empty.
     */
    public List<Map<String, Object>> pospayList = new ArrayList<Map<String, Object>>();
    /**
     * This field is final and filled by preInit. The lookups, query parameters and message lookups
     * all read from it, and overWriteApplicationHomeVariable copies into it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * setParameters copies the caller's parameters into this map.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    /**
     * This convertor is created with the dialog, registered on the line model's name columns, and
     * closed in doFormWindowClosing.
     */
    private final PoslineRenderingConvertor poslineRenderingConvertor = new PoslineRenderingConvertor();
    /**
     * This is the single STK_QTY editor. It is an inner class so that it can read the line table
     * and the home variable.
     */
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    /**
     * doCheckForOK declares a local docId that shadows this field, so that method never writes it.
     */
    public String docId;
    /**
     * The MSG_ID constants hold the same text as the literals passed to getMessage with the
     * matching ids. The calls pass the literals, so editing a constant does not change what is
     * shown.
     */
    public static final String MSG_ID_1 = "No items for colloction!";
    public static final String MSG_ID_2 = "No items for refund!";
    public static final String MSG_ID_3 = "Over-receive is not allowed";
    public static final String MSG_ID_4 = "Invalid number format";
    public static final String MSG_ID_5 = "You have already collocted!";
    public static final String MSG_ID_6 = "You have already refund!";
    public static final String MSG_ID_7 = "You have already return!";
    public static final String MSG_ID_8 = "You have tried to choose a document from another shop, do you want to continue?";
    public static final String MSG_ID_9 = "Network unavailable,Please try again later";

    /**
     * The live instance is returned, not a copy, so changes made through it reach the later
     * message lookups in this dialog.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * The two pickers feed the two DOC_DATE criteria. The from date is set in postInit, and the to
     * date starts empty.
     */
    public JXDatePicker dateFromDatePicker;
    public JLabel dateFromLabel;
    public JXDatePicker dateToDatePicker;
    public JLabel dateToLabel;
    /**
     * Each of the four operator combos supplies the SQL operator for the value field beside it.
     * Its selected item is read as text when the header query is built.
     */
    public JComboBox docId2ComboBox;
    public JLabel docId2Label;
    public JTextField docId2TextField;
    public JComboBox docIdComboBox;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JButton exitButton;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JComboBox masNo2ComboBox;
    public JLabel masNo2Label;
    public JTextField masNo2TextField;
    public JComboBox masNoComboBox;
    public JLabel masNoLabel;
    public JTextField masNoTextField;
    public JButton okButton;
    /**
     * The three toolbars are bound to their tables' models in postInit, after the models have been
     * replaced.
     */
    public EpbTableToolBar posdepositlineEpbTableToolBar;
    public JPanel posdepositlinePanel;
    public JScrollPane posdepositlineScrollPane;
    public JTable posdepositlineTable;
    public EpbTableToolBar posdepositmasEpbTableToolBar;
    public JScrollPane posdepositmasScrollPane;
    /**
     * The header table's selection drives the detail tabs, the OK check and the double-click
     * handler.
     */
    public JTable posdepositmasTable;
    public EpbTableToolBar pospayEpbTableToolBar;
    public JPanel pospayPanel;
    public JScrollPane pospayScrollPane;
    public JTable pospayTable;
    public JButton queryButton;
    public JLabel shopIdLabel;
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    public JTextField shopNameTextField;
    public JSplitPane splitPane;
    public JTabbedPane tabbedPane;
    public JPanel upperPanel;
    public JLabel vipIdLabel;
    public GeneralLovButton vipIdLovButton;
    public JTextField vipIdTextField;
    public JTextField vipNameTextField;
    /**
     * The group holds the two ID-to-name bindings and is bound once, at the end of initComponents.
     */
    private BindingGroup bindingGroup;

    /**
     * Each table starts with an empty DefaultTableModel, and postInit later replaces these with
     * EpbTableModel instances. This method must therefore run before postInit, as the constructor
     * does.
     */
    private void initComponents() {

        // The group must exist before the two bindings are added to it further down.
        bindingGroup = new BindingGroup();

        mainPanel = new JPanel();
        upperPanel = new JPanel();
        dualLabel1 = new JLabel();
        masNoLabel = new JLabel();
        masNo2Label = new JLabel();
        masNo2ComboBox = new JComboBox<>();
        masNoComboBox = new JComboBox<>();
        masNoTextField = new JTextField();
        masNo2TextField = new JTextField();
        dateFromDatePicker = new JXDatePicker();
        dateToDatePicker = new JXDatePicker();
        queryButton = new JButton();
        dateFromLabel = new JLabel();
        dateToLabel = new JLabel();
        dualLabel2 = new JLabel();
        docId2Label = new JLabel();
        docIdLabel = new JLabel();
        docIdComboBox = new JComboBox<>();
        docId2ComboBox = new JComboBox<>();
        docIdTextField = new JTextField();
        docId2TextField = new JTextField();
        vipIdLabel = new JLabel();
        vipIdTextField = new JTextField();
        vipNameTextField = new JTextField();
        vipIdLovButton = new GeneralLovButton();
        shopIdLabel = new JLabel();
        shopIdTextField = new JTextField();
        shopNameTextField = new JTextField();
        shopIdLovButton = new GeneralLovButton();
        splitPane = new JSplitPane();
        lowerPanel = new JPanel();
        posdepositmasEpbTableToolBar = new EpbTableToolBar();
        posdepositmasScrollPane = new JScrollPane();
        posdepositmasTable = new JTable();
        tabbedPane = new JTabbedPane();
        posdepositlinePanel = new JPanel();
        posdepositlineEpbTableToolBar = new EpbTableToolBar();
        posdepositlineScrollPane = new JScrollPane();
        posdepositlineTable = new JTable();
        pospayPanel = new JPanel();
        pospayEpbTableToolBar = new EpbTableToolBar();
        pospayScrollPane = new JScrollPane();
        pospayTable = new JTable();
        okButton = new JButton();
        exitButton = new JButton();
        dualLabel3 = new JLabel();

        // This setting is overridden by the constructor right after initComponents returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // windowClosing is still delivered under DO_NOTHING_ON_CLOSE, so the cleanup runs on every
        // close request. The cleanup itself does not hide or dispose the window.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // The main panel's preferred size is overridden in effect by the GroupLayout sizes below
        // once pack runs.
        mainPanel.setPreferredSize(new Dimension(800, 550));

        upperPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        upperPanel.setName("upperPanel"); 
        upperPanel.setPreferredSize(new Dimension(784, 62));

        masNoLabel.setFont(new Font("SansSerif", 1, 13)); 
        masNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        masNoLabel.setText("Mas No:");
        masNoLabel.setMaximumSize(new Dimension(120, 23));
        masNoLabel.setMinimumSize(new Dimension(120, 23));
        masNoLabel.setName("masNoLabel"); 
        masNoLabel.setPreferredSize(new Dimension(120, 23));

        masNo2Label.setFont(new Font("SansSerif", 1, 13)); 
        masNo2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        masNo2Label.setText("Mas No:");
        masNo2Label.setMaximumSize(new Dimension(120, 23));
        masNo2Label.setMinimumSize(new Dimension(120, 23));
        masNo2Label.setName("masNo2Label"); 
        masNo2Label.setPreferredSize(new Dimension(120, 23));

        // The first MAS_NO and DOC_ID combos default to "=" and the second ones to "<=", so the
        // second row reads as the upper end of a range.
        masNo2ComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "<=", "=", ">=" }));
        masNo2ComboBox.setName("masNo2ComboBox"); 

        masNoComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "=", ">=", "<=" }));
        masNoComboBox.setName("masNoComboBox"); 

        masNoTextField.setFont(new Font("SansSerif", 0, 12)); 
        masNoTextField.setMinimumSize(new Dimension(6, 23));
        masNoTextField.setName("masNoTextField"); 
        masNoTextField.setPreferredSize(new Dimension(6, 23));

        masNo2TextField.setFont(new Font("SansSerif", 0, 12)); 
        masNo2TextField.setMinimumSize(new Dimension(6, 23));
        masNo2TextField.setName("masNo2TextField"); 
        masNo2TextField.setPreferredSize(new Dimension(6, 23));

        dateFromDatePicker.setName("dateFromDatePicker"); 

        dateToDatePicker.setName("dateToDatePicker"); 

        // The query button shows only an icon and a tooltip, and its action reaches
        // doQueryButtonActionPerformed through queryButtonActionPerformed.
        queryButton.setFont(new Font("Arial", 1, 12)); 
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/query.gif"))); 
        queryButton.setMaximumSize(new Dimension(23, 23));
        queryButton.setMinimumSize(new Dimension(23, 23));
        queryButton.setName("queryButton"); 
        queryButton.setPreferredSize(new Dimension(23, 23));
        queryButton.setToolTipText("Query");
        queryButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        dateFromLabel.setFont(new Font("SansSerif", 1, 13)); 
        dateFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); 

        dateToLabel.setFont(new Font("SansSerif", 1, 13)); 
        dateToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); 

        docId2Label.setFont(new Font("SansSerif", 1, 13)); 
        docId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        docId2Label.setText("Doc Id:");
        docId2Label.setMaximumSize(new Dimension(120, 23));
        docId2Label.setMinimumSize(new Dimension(120, 23));
        docId2Label.setName("docId2Label"); 
        docId2Label.setPreferredSize(new Dimension(120, 23));

        docIdLabel.setFont(new Font("SansSerif", 1, 13)); 
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Doc Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); 
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "=", ">=", "<=" }));
        docIdComboBox.setName("docIdComboBox"); 

        docId2ComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "<=", "=", ">=" }));
        docId2ComboBox.setName("docId2ComboBox"); 

        docIdTextField.setFont(new Font("SansSerif", 0, 13)); 
        docIdTextField.setMinimumSize(new Dimension(6, 23));
        docIdTextField.setName("docIdTextField"); 
        docIdTextField.setPreferredSize(new Dimension(6, 23));

        docId2TextField.setFont(new Font("SansSerif", 0, 13)); 
        docId2TextField.setMinimumSize(new Dimension(6, 23));
        docId2TextField.setName("docId2TextField"); 
        docId2TextField.setPreferredSize(new Dimension(6, 23));

        vipIdLabel.setFont(new Font("SansSerif", 1, 12)); 
        vipIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vipIdLabel.setText("Vip Id:");
        vipIdLabel.setName("vipIdLabel"); 

        vipIdTextField.setFont(new Font("SansSerif", 0, 12)); 
        vipIdTextField.setMinimumSize(new Dimension(6, 23));
        vipIdTextField.setName("docId2TextField"); 
        vipIdTextField.setPreferredSize(new Dimension(6, 23));

        // The name fields are read-only, so they change only through their bindings.
        vipNameTextField.setEditable(false);
        vipNameTextField.setFont(new Font("SansSerif", 0, 12)); 
        vipNameTextField.setMinimumSize(new Dimension(6, 23));
        vipNameTextField.setName("docId2TextField"); 
        vipNameTextField.setPreferredSize(new Dimension(6, 23));

        // The read-only name fields are bound to the ID fields, and a post-query converter turns
        // each ID into a name.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, vipIdTextField, ELProperty.create("${text}"), vipNameTextField, BeanProperty.create("text"));
        binding.setConverter((Converter) PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.PosVipMas_Name));
        bindingGroup.addBinding(binding);

        // The "POSVIP" list set below is the one postInit later replaces.
        vipIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); 
        vipIdLovButton.setSpecifiedLovId("POSVIP");
        vipIdLovButton.setTextFieldForValueAtPosition1(vipIdTextField);

        shopIdLabel.setFont(new Font("SansSerif", 1, 12)); 
        shopIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        shopIdLabel.setText("Shop Id:");
        shopIdLabel.setName("vipIdLabel"); 

        shopIdTextField.setFont(new Font("SansSerif", 0, 12)); 
        shopIdTextField.setMinimumSize(new Dimension(6, 23));
        shopIdTextField.setName("docId2TextField"); 
        shopIdTextField.setPreferredSize(new Dimension(6, 23));

        shopNameTextField.setEditable(false);
        shopNameTextField.setFont(new Font("SansSerif", 0, 12)); 
        shopNameTextField.setMinimumSize(new Dimension(6, 23));
        shopNameTextField.setName("docId2TextField"); 
        shopNameTextField.setPreferredSize(new Dimension(6, 23));

        // The shop binding mirrors the VIP binding, with a converter that turns a shop ID into a
        // shop name.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, shopIdTextField, ELProperty.create("${text}"), shopNameTextField, BeanProperty.create("text"));
        binding.setConverter((Converter) PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.PosShopMas_ShopName));
        bindingGroup.addBinding(binding);
        
        shopIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); 
        // The shop lookup keeps the "POSSHOP" list, because postInit changes only the charset, org
        // and location for this button.
        shopIdLovButton.setSpecifiedLovId("POSSHOP");
        shopIdLovButton.setTextFieldForValueAtPosition1(shopIdTextField);
        
        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        // From left to right the columns are the labels, the operator combos, the value fields,
        // the query button, the right-hand labels, the right-hand fields, the name fields and the
        // lookup buttons. The DOC_ID rows sit in a separate sequential group below the MAS_NO
        // rows.
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(dualLabel1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 885, Short.MAX_VALUE)
                            .addGroup(GroupLayout.Alignment.LEADING, upperPanelLayout.createSequentialGroup()
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(masNoLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(masNo2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(masNo2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(masNoComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(masNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(masNo2TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(vipNameTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vipIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 227, Short.MAX_VALUE))))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(dualLabel2, GroupLayout.PREFERRED_SIZE, 588, GroupLayout.PREFERRED_SIZE))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(docIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docId2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docId2TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        // There are four rows from top to bottom. Row one is the first MAS_NO, the query button
        // and the from date. Row two is the second MAS_NO and the to date. Row three is the first
        // DOC_ID with the VIP fields, and row four is the second DOC_ID with the shop fields.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(0, 0, 0)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masNoTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masNoComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masNoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(masNo2Label, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masNo2ComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masNo2TextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(docId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        splitPane.setBorder(null);
        // The header table gets the top 220 pixels, and the detail tabs take the rest.
        splitPane.setDividerLocation(220);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        lowerPanel.setName("lowerPanel"); 

        // This empty model is a placeholder. postInit replaces it through the intrude call before
        // any cast to EpbTableModel.
        posdepositmasTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        posdepositmasScrollPane.setViewportView(posdepositmasTable);

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(posdepositmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 895, Short.MAX_VALUE)
            .addComponent(posdepositmasScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 895, Short.MAX_VALUE)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(posdepositmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(posdepositmasScrollPane, GroupLayout.DEFAULT_SIZE, 191, Short.MAX_VALUE))
        );

        // In a vertical split the left component is placed on top, so the header panel sits above
        // the detail tabs.
        splitPane.setLeftComponent(lowerPanel);

        tabbedPane.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        posdepositlinePanel.setPreferredSize(new Dimension(14, 100));

        // Like the header table, this placeholder is replaced in postInit. That is where sorting
        // and editing are switched off, apart from STK_QTY in collection mode.
        posdepositlineTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
         posdepositlineScrollPane.setViewportView(posdepositlineTable);

         GroupLayout posdepositlinePanelLayout = new GroupLayout(posdepositlinePanel);
         posdepositlinePanel.setLayout(posdepositlinePanelLayout);
         posdepositlinePanelLayout.setHorizontalGroup(
             posdepositlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addComponent(posdepositlineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 890, Short.MAX_VALUE)
             .addComponent(posdepositlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 890, Short.MAX_VALUE)
         );
         posdepositlinePanelLayout.setVerticalGroup(
             posdepositlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addGroup(posdepositlinePanelLayout.createSequentialGroup()
                 .addComponent(posdepositlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                 .addGap(2, 2, 2)
                 .addComponent(posdepositlineScrollPane, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE))
         );

         // The line tab is added first, so it is index 0 and the one shown when the dialog opens.
         // The payment tab follows at index 1.
         tabbedPane.addTab("Line Details", posdepositlinePanel);

         pospayPanel.setPreferredSize(new Dimension(14, 100));

         pospayTable.setModel(new DefaultTableModel(
             new Object [][] {

             },
             new String [] {

             }
         ));
         pospayScrollPane.setViewportView(pospayTable);

         GroupLayout pospayPanelLayout = new GroupLayout(pospayPanel);
         pospayPanel.setLayout(pospayPanelLayout);
         pospayPanelLayout.setHorizontalGroup(
             pospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addComponent(pospayScrollPane, GroupLayout.DEFAULT_SIZE, 890, Short.MAX_VALUE)
             .addComponent(pospayEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 890, Short.MAX_VALUE)
         );
         pospayPanelLayout.setVerticalGroup(
             pospayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addGroup(pospayPanelLayout.createSequentialGroup()
                 .addComponent(pospayEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                 .addGap(0, 0, 0)
                 .addComponent(pospayScrollPane, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE))
         );

         tabbedPane.addTab("Payment Details", pospayPanel);

         splitPane.setRightComponent(tabbedPane);
         // The accessible name covers the whole tabbed pane, both tabs included.
         tabbedPane.getAccessibleContext().setAccessibleName("Deposit Line Details");

         okButton.setFont(new Font("SansSerif", 1, 13)); 
         // The labels name the Enter and Esc keys. No key binding is made in this method; key
         // handling is set up later by setupTriggers through the parent dialog.
         okButton.setText("OK (Enter)");
         okButton.setMaximumSize(new Dimension(100, 23));
         okButton.setMinimumSize(new Dimension(100, 23));
         okButton.setPreferredSize(new Dimension(100, 23));
         // The OK listener calls a handler with no body, so a click does its work only through
         // other listeners on the button, such as those attached in setupTriggers.
         okButton.addActionListener(new ActionListener() {
             @Override
             public void actionPerformed(ActionEvent evt) {
                 okButtonActionPerformed(evt);
             }
         });

         exitButton.setFont(new Font("SansSerif", 1, 13)); 
         exitButton.setText("Exit(Esc)");
         exitButton.setMaximumSize(new Dimension(100, 23));
         exitButton.setMinimumSize(new Dimension(100, 23));
         exitButton.setPreferredSize(new Dimension(100, 23));
         // The Exit listener also calls a handler with no body. Exit behaviour likewise comes from
         // the trigger set up in setupTriggers.
         exitButton.addActionListener(new ActionListener() {
             @Override
             public void actionPerformed(ActionEvent evt) {
                 exitButtonActionPerformed(evt);
             }
         });

         // The OK and Exit buttons start 300 pixels from the left edge, with the filter panel and
         // split pane spanning the full width.
         GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
         mainPanel.setLayout(mainPanelLayout);
         mainPanelLayout.setHorizontalGroup(
             mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                 .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                     .addGroup(mainPanelLayout.createSequentialGroup()
                         .addGap(10, 10, 10)
                         .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 870, Short.MAX_VALUE)
                         .addGap(19, 19, 19))
                     .addComponent(splitPane)
                     .addGroup(GroupLayout.Alignment.LEADING, mainPanelLayout.createSequentialGroup()
                         .addGap(300, 300, 300)
                         .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                         .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                     .addComponent(upperPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 899, Short.MAX_VALUE))
                 .addGap(0, 0, 0))
         );
         // From top to bottom: the filter panel at 111 pixels, the split pane taking the rest of
         // the height, the OK and Exit row, and a spacer label.
         mainPanelLayout.setVerticalGroup(
             mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addGroup(mainPanelLayout.createSequentialGroup()
                 .addComponent(upperPanel, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)
                 .addGap(2, 2, 2)
                 .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 404, Short.MAX_VALUE)
                 .addGap(4, 4, 4)
                 .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                     .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                     .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                 .addGap(4, 4, 4)
                 .addComponent(dualLabel3))
         );

         GroupLayout layout = new GroupLayout(getContentPane());
         getContentPane().setLayout(layout);
         layout.setHorizontalGroup(
             layout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 899, Short.MAX_VALUE)
         );
         layout.setVerticalGroup(
             layout.createParallelGroup(GroupLayout.Alignment.LEADING)
             .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
         );

         // Binding runs after all components exist, so the name fields fill as soon as an ID is
         // typed.
         bindingGroup.bind();

         // pack sizes the window from these layouts. The constructor then centres it, so packing
         // must come first.
         pack();
     }

    /**
     * The body is empty, so clicking OK does nothing from this handler.
     */
    private void okButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * The body is empty, so clicking Exit does nothing from this handler.
     */
    private void exitButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * This delegates to the query method, which holds the checks and error handling.
     */
    private void queryButtonActionPerformed(ActionEvent evt) {
        doQueryButtonActionPerformed(evt);
    }

    /**
     * Reached only through the window listener added in initComponents. It passes control to the
     * cleanup method, which holds the error handling.
     */
    private void formWindowClosing(WindowEvent evt) {
        doFormWindowClosing();
    }
}
