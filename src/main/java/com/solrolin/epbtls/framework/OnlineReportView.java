/*
 * Lets a user pick one report definition for the current application and print, email, fax or
 * auto-send it, either for a list of document beans or for a caller-supplied where clause and
 * parameters. The static entry points can first drop unposted documents, then host the panel in a
 * modal dialog and clean it up once the dialog is disposed. Report definitions are read from
 * EP_RPT on a background thread, filtered by user, customer and location, and shown in a
 * single-selection table whose selection drives which actions are enabled. Each action runs on its
 * own thread, is guarded by the shared printingReport flag, and goes through
 * fillReportAndGetPrintedObject, which pulls a JasperPrint remotely and either returns it for
 * preview or exports it to a file. Fax runs and auto-sent emails are logged back through remote
 * calls.
 */
package com.solrolin.epbtls.framework;

import com.bririren.epactivex.OutlookApp;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.FileUtility;
import com.bririren.framework.Formatting;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Appaydtl;
import com.bririren.pst.entity.CustStatementSum;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpRpt;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.Supplier;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.tls.util.FaxUtl;
import com.bririren.tls.util.MailByLineUtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.sql.RowSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.ooxml.JRDocxExporter;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;
import net.sf.jasperreports.swing.JRViewer;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The panel listens to its own table selection model. epRpts and printingReport are shared between
 * the loader thread, the action threads and the event dispatch thread, so every action checks
 * printingReport before it starts and clears it in its own finally block.
 */
public final class OnlineReportView extends View implements ListSelectionListener {

    /**
     * Document-bean mode: the beans and their template class decide the report rows and the
     * recipients, and every where-clause argument is passed on as null. pullJasperPrint then sends
     * each bean's recKey to the server.
     */
    public static void showOnlineReportDialog(String clientSuggestedTitle, ApplicationHome clientApplicationHome, Class clientDocumentTemplateClass, List<Object> clientDocumentBeans) {
        showOnlineReportDialog(clientSuggestedTitle, clientApplicationHome, clientDocumentTemplateClass, clientDocumentBeans, null, null, null, null);
    }

    /**
     * Query mode: with no template class and no beans, the constructor sets the customer and
     * supplier flags to false and the location flag to true. pullJasperPrint then sends the
     * procedure string, where clause, parameters and parameter map instead of record keys.
     */
    public static void showOnlineReportDialog(String clientSuggestedTitle, ApplicationHome clientApplicationHome, String clientReportPreparationProcedureParameterString, String clientReportWhereClauseSQL, Object[] clientReportWhereClauseParameters, Map<String, Object> clientReportParameterMap) {
        showOnlineReportDialog(clientSuggestedTitle, clientApplicationHome, null, null, clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, clientReportWhereClauseParameters, clientReportParameterMap);
    }

    /**
     * Shared path for both public overloads. The posted-document filter runs before any UI is
     * built. setVisible on the modal dialog blocks until a later action disposes it, and only then
     * do the listener removal and cleanup below run.
     */
    private static void showOnlineReportDialog(String clientSuggestedTitle, ApplicationHome clientApplicationHome, Class clientDocumentTemplateClass, List<Object> clientDocumentBeans, String clientReportPreparationProcedureParameterString, String clientReportWhereClauseSQL, Object[] clientReportWhereClauseParameters, Map<String, Object> clientReportParameterMap) {
        // The filter applies only in bean mode and only when getAppSetting, with its app-code
        // fallbacks, returns exactly "Y" for POSTREPORT.
        if (clientDocumentBeans != null && "Y".equals(getAppSetting(clientApplicationHome, "POSTREPORT"))) { // POSTREPORT, Y
            // A null result means a bean property could not be read. In that case the check is
            // skipped and every bean is kept.
            List<Object> toBeFiltered = getUnpostedDocumentBeans(clientDocumentBeans);
            if (toBeFiltered != null && !toBeFiltered.isEmpty()) {
                ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()); // NOI18N
                // If every bean is unposted, for example 3 beans of which none has statusFlg E or
                // F, the sizes match. The user is told, and no dialog is opened.
                if (toBeFiltered.size() == clientDocumentBeans.size()) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REPORT_REQUIRES_POSTED_DOCUMENT_NONE"), clientSuggestedTitle, JOptionPane.INFORMATION_MESSAGE); // NOI18N
                    toBeFiltered.clear();
                    return;
                } else {
                    // The message lists the docId of each dropped bean, five per line. removeAll
                    // then changes the caller's own list, so the caller sees only posted beans
                    // afterwards.
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REPORT_REQUIRES_POSTED_DOCUMENT_SOME") + getDocumentInfoString(toBeFiltered, PROPERTY_DOC_ID, true), clientSuggestedTitle, JOptionPane.INFORMATION_MESSAGE); // NOI18N
                    clientDocumentBeans.removeAll(toBeFiltered);
                    toBeFiltered.clear();
                }
            }
        }
        final OnlineReportView onlineReportView = new OnlineReportView(clientSuggestedTitle, clientApplicationHome, clientDocumentTemplateClass, clientDocumentBeans, clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, clientReportWhereClauseParameters, clientReportParameterMap);
        // A null owner gives an ownerless modal dialog. Centring relative to null places it in the
        // middle of the screen.
        JDialog dialog = new JDialog((Frame) null, clientSuggestedTitle, true);
        dialog.getContentPane().add(onlineReportView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // The title-bar close is routed through doCancel by the listener below, so closing is
        // refused while a report is being produced.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        final WindowListener windowListener = new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                onlineReportView.doCancel();
            }
        };
        dialog.addWindowListener(windowListener);
        dialog.setVisible(true);

        // after dialog finishes
        dialog.removeWindowListener(windowListener);
        // After the modal call returns, the dialog's children are removed and the view clears its
        // report list and table view.
        dialog.removeAll();
        onlineReportView.cleanup();
    }

    /**
     * Looks up settingId for the home app code. If the result is null or empty, it retries with
     * APP_CODE_SUFFIX appended once, then twice. For example, a home code "AR" is tried as "AR",
     * then "ARN", then "ARNN". The third lookup is returned as it is, even if it is null or empty.
     */
    private static String getAppSetting(ApplicationHome applicationHome, String settingId) {
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, settingId);
        if (setting != null && !setting.isEmpty()) {
            return setting;
        }
        // The suffix is appended to the code already held by the same variable, so this second
        // append builds the doubled suffix and does not reset to the original code.
        applicationHomeVariable.setHomeAppCode(applicationHomeVariable.getHomeAppCode() + APP_CODE_SUFFIX);
        setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, settingId);
        if (setting != null && !setting.isEmpty()) {
            return setting;
        }
        applicationHomeVariable.setHomeAppCode(applicationHomeVariable.getHomeAppCode() + APP_CODE_SUFFIX);
        setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, settingId);
        return setting;
    }

    /**
     * Collects every bean whose statusFlg is neither E nor F. A null or blank flag therefore
     * counts as unposted. Any property-access failure is logged and turns into a null return,
     * which the caller reads as "nothing to filter".
     */
    private static List<Object> getUnpostedDocumentBeans(List<Object> documentBeans) {
        try {
            List<Object> unpostedDocumentBeans = new ArrayList<Object>();
            for (Object documentBean : documentBeans) {
                String statusFlg = BeanUtils.getProperty(documentBean, PROPERTY_STATUS_FLG);
                if (!POSTED_STATUS_E.equals(statusFlg) && !POSTED_STATUS_F.equals(statusFlg)) { // posted is either E or F
                    unpostedDocumentBeans.add(documentBean);
                }
            }
            return unpostedDocumentBeans;
        } catch (Throwable throwable) {
            LOG.error("error getting unposted document beans", throwable); // NOI18N
            return null;
        }
    }

    /**
     * Joins the named property of each bean with ", ". With useLineBreak it starts a new line
     * before every fifth entry after the first and prefixes one leading line break. For example,
     * docIds a to g give "\na, b, c, d, e, \nf, g". A null property value is appended as the text
     * "null". On any error it logs and returns null.
     */
    private static String getDocumentInfoString(List<Object> documentBeans, String fieldName, boolean useLineBreak) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < documentBeans.size(); i++) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(DOCUMENT_ID_SEPARATOR);
                }
                // The separator has already been appended when the break is added, so a wrapped
                // line ends in ", " and the break comes before the sixth, eleventh and later
                // entries.
                if (useLineBreak && i > 0 && i % 5 == 0) {
                    stringBuilder.append(LINE_BREAK);
                }
                Object object = documentBeans.get(i);
                stringBuilder.append(BeanUtils.getProperty(object, fieldName));
            }
            if (useLineBreak) {
                stringBuilder.insert(0, LINE_BREAK);
            }
            return stringBuilder.toString();
        } catch (Throwable throwable) {
            LOG.error("error getting document info string", throwable); // NOI18N
            return null;
        }
    }
    private static final Log LOG = LogFactory.getLog(OnlineReportView.class);

    /**
     * Bean property names read reflectively with BeanUtils. Each document or customer/supplier
     * bean must expose the ones used for its path, or that path fails into its catch block.
     */
    private static final String PROPERTY_REC_KEY = "recKey"; // NOI18N
    private static final String PROPERTY_CUST_ID = "custId"; // NOI18N
    private static final String PROPERTY_SUPP_ID = "suppId"; // NOI18N
    private static final String PROPERTY_LOC_ID = "locId"; // NOI18N
    private static final String PROPERTY_EMAIL_ADDR = "emailAddr"; // NOI18N
    private static final String PROPERTY_RPT_TYPE = "rptType"; // NOI18N
    private static final String PROPERTY_STATUS_FLG = "statusFlg"; // NOI18N
    private static final String PROPERTY_DOC_ID = "docId"; // NOI18N
    /**
     * Used by getDocumentInfoString. Email and fax logging therefore receive docIds and recKeys as
     * one comma-space-separated string.
     */
    private static final String DOCUMENT_ID_SEPARATOR = ", "; // NOI18N
    private static final String LINE_BREAK = "\n"; // NOI18N
    private static final String EMPTY_STRING = ""; // NOI18N
    private static final String SPACE = " "; // NOI18N

    private static final Dimension PREFERRED_SIZE = new Dimension(600, 450);
    /**
     * These column indexes are the model indexes given to the TableColumns in postInit. They must
     * agree with the branches in getReportTableValueAt.
     */
    private static final int REPORT_TABLE_COLUMN_COUNT = 3;
    private static final int COLUMN_REPORT_CODE = 0;
    private static final int COLUMN_REPORT_NAME = 1;
    private static final int COLUMN_REPORT_TYPE = 2;
    private static final int WIDTH_REPORT_CODE = 150;
    private static final int WIDTH_REPORT_NAME = 260;
    private static final int WIDTH_REPORT_TYPE = 150;
    /**
     * Values compared against EpRpt.rptType and against overriddenReportType to choose the
     * exporter and file suffix. Any other value counts as a Jasper-only report.
     */
    private static final String REPORT_TYPE_EXCEL = "MS Excel"; // NOI18N
    private static final String REPORT_TYPE_WORD = "MS Word"; // NOI18N
    private static final String REPORT_TYPE_PDF = "PDF"; // NOI18N
    private static final String REPORT_TYPE_DESCRIPTION_EXCEL = "Microsoft Office Excel (*.xlsx)"; // NOI18N
    private static final String REPORT_TYPE_DESCRIPTION_WORD = "Microsoft Office Word (*.docx)"; // NOI18N
    private static final String REPORT_TYPE_DESCRIPTION_PDF = "Adobe Acrobat (*.pdf)"; // NOI18N
    private static final String REPORT_TYPE_DESCRIPTION_JASPER = "Jasper Report (*.jasper)"; // NOI18N
    private static final String REPORT_SUFFIX_XLSX = ".xlsx"; // NOI18N
    private static final String REPORT_SUFFIX_DOCX = ".docx"; // NOI18N
    private static final String REPORT_SUFFIX_PDF = ".pdf"; // NOI18N
    /**
     * Bracket pieces carry their own leading space, so concatenated parts come out as "name [x]
     * (t)".
     */
    private static final String LEFT_SB = " ["; // NOI18N
    private static final String RIGHT_SB = "]"; // NOI18N
    private static final String LEFT_P = " ("; // NOI18N
    private static final String RIGHT_P = ")"; // NOI18N
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir"; // NOI18N
    /**
     * Compared with the rptType property of a customer or supplier in autoSendReport to choose
     * email or fax. Beans with any other value are skipped there.
     */
    private static final String AUTO_SEND_TYPE_EMAIL = "B"; // NOI18N
    private static final String AUTO_SEND_TYPE_FAX = "C"; // NOI18N
    /**
     * Appended once or twice to the home app code by getAppSetting for its fallback lookups.
     */
    private static final String APP_CODE_SUFFIX = "N"; // NOI18N
    /**
     * Together, E and F are the statusFlg values treated as posted. All other values, including
     * null, are filtered out when POSTREPORT is Y.
     */
    private static final String POSTED_STATUS_E = "E"; // NOI18N
    private static final String POSTED_STATUS_F = "F"; // NOI18N
    /**
     * The comma and the semicolon are swapped with each other when recipient and cc lists are
     * normalised for the chosen mail path.
     */
    private static final String EMAIL_ADDRESS_COMMA = ","; // NOI18N
    private static final String EMAIL_ADDRESS_SEMICOLONS = ";"; // NOI18N
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()); // NOI18N
    private final String suggestedTitle;
    private final ApplicationHome clientApplicationHome;
    private final Class clientDocumentTemplateClass;
    private final List<Object> clientDocumentBeans;
    private final String clientReportPreparationProcedureParameterString;
    private final String clientReportWhereClauseSQL;
    private final Object[] clientReportWhereClauseParameters;
    private final Map<String, Object> clientReportParameterMap;
    /**
     * Set once in the constructor from the template class's bean properties. They decide the
     * customer and location SQL filters and whether fax, auto-send and email grouping work by
     * customer or by supplier.
     */
    private final boolean customerInformationApplicable;
    private final boolean supplierInformationApplicable;
    private final boolean locationInformationApplicable;
    /**
     * Reused by getSuggestedReportName on each call. Only the thread that is building a report
     * name touches it.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Filled once by the loader thread. The table model reads rows from it, and each action
     * indexes it with the selected row.
     */
    private final List<EpRpt> epRpts = new ArrayList<EpRpt>();
    private final AbstractTableModel reportTableModel;
    private final DefaultTableColumnModel reportTableColumnModel;
    private final DefaultListSelectionModel reportTableSelectionModel;
    private final View reportTableView;
    private final Action reportSettingAction;
    private final Action printReportAction;
    private final Action emailReportAction;
    private final Action faxReportAction;
    private final Action autoSendReportAction;
    private final Action cancelAction;
    /**
     * Set to true by an action once it starts producing a report and set back to false in that
     * action's finally block. Other actions, doCancel and resetEnablements all check it, so only
     * one report job runs at a time.
     */
    private boolean printingReport = false;
    /**
     * Grows by one on every generated report name, so names built within the same moment still get
     * different timestamps.
     */
    private int calendarSecondIncrementer = 0;

    /**
     * Stores the client arguments, works out the applicability flags, builds the table model and
     * the six Swing actions, then calls initComponents and postInit in that order. postInit needs
     * the buttons and the layout that initComponents creates.
     */
    private OnlineReportView(String clientSuggestedTitle, ApplicationHome clientApplicationHome, Class clientDocumentTemplateClass, List<Object> clientDocumentBeans, String clientReportPreparationProcedureParameterString, String clientReportWhereClauseSQL, Object[] clientReportWhereClauseParameters, Map<String, Object> clientReportParameterMap) {
        suggestedTitle = clientSuggestedTitle;
        this.clientApplicationHome = clientApplicationHome;
        this.clientDocumentTemplateClass = clientDocumentTemplateClass;
        this.clientDocumentBeans = clientDocumentBeans;
        this.clientReportPreparationProcedureParameterString = clientReportPreparationProcedureParameterString;
        this.clientReportWhereClauseSQL = clientReportWhereClauseSQL;
        this.clientReportWhereClauseParameters = clientReportWhereClauseParameters;
        this.clientReportParameterMap = clientReportParameterMap;

        // Property names come from the template class rather than from each bean instance. The
        // flags are computed only when both the class and a non-empty bean list are given.
        if (this.clientDocumentTemplateClass != null && this.clientDocumentBeans != null && !this.clientDocumentBeans.isEmpty()) {
            Set<String> fieldNames = new HashSet<String>();
            PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(this.clientDocumentTemplateClass);
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                fieldNames.add(propertyDescriptor.getName());
            }
            customerInformationApplicable = fieldNames.contains(PROPERTY_CUST_ID);
            supplierInformationApplicable = fieldNames.contains(PROPERTY_SUPP_ID);
            locationInformationApplicable = fieldNames.contains(PROPERTY_LOC_ID);
            fieldNames.clear();
        } else {
            // In query mode, or when the bean list is empty, only the location filter applies, and
            // it uses the home location in loadReports.
            customerInformationApplicable = false;
            supplierInformationApplicable = false;
            locationInformationApplicable = true;
        }

        // The model has no storage of its own. It reads epRpts directly, so loadReports must call
        // fireTableDataChanged once the list is filled, or the table keeps showing zero rows.
        reportTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return epRpts.size();
            }

            @Override
            public int getColumnCount() {
                return REPORT_TABLE_COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getReportTableValueAt(rowIndex, columnIndex);
            }
        };
        reportTableColumnModel = new DefaultTableColumnModel();
        reportTableSelectionModel = new DefaultListSelectionModel();
        // Single selection makes getMinSelectionIndex the one chosen row, or -1 when nothing is
        // selected. Every action relies on this.
        reportTableSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        reportTableView = TableViewBuilder.buildTableView(reportTableModel, reportTableColumnModel, reportTableSelectionModel, null);
        // The setting action reuses the button's configuration icon. Its name comes from the
        // resource bundle, as with the other actions.
        reportSettingAction = new AbstractAction(bundle.getString("ACTION_REPORT_SETTING"), new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/config16_3.png"))) { // NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                doReportSetting();
            }
        };
        printReportAction = new AbstractAction(bundle.getString("ACTION_PRINT_REPORT")) { // NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                doPrintReport();
            }
        };
        emailReportAction = new AbstractAction(bundle.getString("ACTION_EMAIL_REPORT")) { // NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                doEmailReport();
            }
        };
        faxReportAction = new AbstractAction(bundle.getString("ACTION_FAX_REPORT")) { // NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                doFaxReport();
            }
        };
        autoSendReportAction = new AbstractAction(bundle.getString("ACTION_AUTO_SEND_REPORT")) { // NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                doAutoSendReport();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) { // NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };

        // Order matters: the buttons, the progress bar and the placeholder label do not exist
        // until initComponents runs, and postInit needs all of them.
        initComponents();
        postInit();
    }

    /**
     * Called by showOnlineReportDialog after the modal dialog returns. It empties the report list
     * and releases the built table view.
     */
    @Override
    public void cleanup() {
        epRpts.clear();
        reportTableView.cleanup();
    }

    /**
     * Events from other sources and intermediate adjusting events are ignored. Once a selection
     * settles, the actions are enabled only if a row is selected and no report is printing.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (e.getSource() == reportTableSelectionModel && !e.getValueIsAdjusting()) {
            resetEnablements(!reportTableSelectionModel.isSelectionEmpty());
            return;
        }

    }

    /**
     * Builds the three table columns, swaps the real table view into the layout, binds the buttons
     * to the actions, registers the selection listener and the Enter/Escape keys, then starts
     * loading the reports in the background.
     */
    private void postInit() {
        // Columns
        TableColumn tableColumn = new TableColumn(COLUMN_REPORT_CODE, WIDTH_REPORT_CODE);
        // Each TableColumn's model index points at the matching branch of getReportTableValueAt.
        // Header text comes from the bundle.
        tableColumn.setHeaderValue(bundle.getString("COLUMN_REPORT_CODE")); // NOI18N
        reportTableColumnModel.addColumn(tableColumn);
        tableColumn = new TableColumn(COLUMN_REPORT_NAME, WIDTH_REPORT_NAME);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_REPORT_NAME")); // NOI18N
        reportTableColumnModel.addColumn(tableColumn);
        tableColumn = new TableColumn(COLUMN_REPORT_TYPE, WIDTH_REPORT_TYPE);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_REPORT_TYPE")); // NOI18N
        reportTableColumnModel.addColumn(tableColumn);

        // Table View
        ((GroupLayout) getLayout()).replace(tableViewPlaceHolder, reportTableView);

        // Components
        ((GroupLayout) getLayout()).setHonorsVisibility(progressBar, false);
        // setAction replaces the button text set in initComponents with each action's bundle name.
        // It also ties the button's enabled state to the action.
        reportSettingButton.setAction(reportSettingAction);
        printReportButton.setAction(printReportAction);
        emailReportButton.setAction(emailReportAction);
        faxReportButton.setAction(faxReportAction);
        autoSendReportButton.setAction(autoSendReportAction);
        cancelButton.setAction(cancelAction);

        // Listeners
        reportTableSelectionModel.addListSelectionListener(this);

        // Binding
        getActionMap().put("enter", printReportAction); // NOI18N
        // WHEN_IN_FOCUSED_WINDOW makes Enter print and Escape cancel from any component in the
        // dialog, not only from the table.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter"); // NOI18N
        getActionMap().put("escape", cancelAction); // NOI18N
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape"); // NOI18N

        // Others
        TableViewBuilder.setAutoResizeMode(reportTableView, JTable.AUTO_RESIZE_OFF);
        setPreferredSize(PREFERRED_SIZE);
        progressBar.setStringPainted(true);
        progressBar.setFont(progressBar.getFont().deriveFont(Font.BOLD));
        // The progress bar starts hidden and the actions start disabled, until the loader thread
        // fills the table.
        adjustProgressBar(false, null);
        resetEnablements(false); // false for the table model and table view are being initiated.

        // Loading starts last, so the listener and the column model are already in place when the
        // loader fires data and selection changes.
        loadReportsInThread();
    }

    /**
     * Loads off the event dispatch thread so the dialog can appear while the remote query runs.
     * Progress updates reach Swing through invokeLater.
     */
    private void loadReportsInThread() {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                loadReports();
            }
        });
        thread.start();
    }

    /**
     * Builds a customer clause, a location clause and, for non-admin users, a user clause,
     * assembles an EP_RPT query and maps each returned row onto an EpRpt bean by column name.
     * Whatever happens, the finally block hides the progress bar and re-enables the actions.
     */
    private void loadReports() {
        try {
            adjustProgressBar(true, bundle.getString("STRING_LOADING_AVAILABLE_REPORTS")); // NOI18N
            resetEnablements(false);

            // Determine report settings first.
            String appCode = clientApplicationHome.getAppCode();
            // appCode and userId scope both the EP_RPT query and the EP_RPT_USER subquery below.
            String userId = clientApplicationHome.getUserId();

            String customerClause;
            // The customer filter applies only in bean mode and only when the template has a
            // custId property. Otherwise the customer clause is the always-true "1=1".
            if (clientDocumentBeans != null && customerInformationApplicable) {
                String orgId = clientApplicationHome.getOrgId();

                // If no distinct cust id, no clause.
                Set<String> custIds = new HashSet<String>();
                StringBuilder custIdsBuilder = new StringBuilder();
                for (Object clientDocumentBean : clientDocumentBeans) {
                    String custId = BeanUtils.getProperty(clientDocumentBean, PROPERTY_CUST_ID);
                    // The set drops repeated and blank IDs. For example, custIds C1, C1, C2 and an
                    // empty one produce "'C1','C2'". Each ID is quote-doubled by smoothParameter
                    // before it is put inside the single quotes.
                    if (custId != null && !custId.isEmpty() && !custIds.contains(custId)) {
                        if (custIdsBuilder.length() != 0) {
                            custIdsBuilder.append(","); // NOI18N
                        }
                        custIdsBuilder.append("'").append(smoothParameter(custId)).append("'"); // NOI18N
                        custIds.add(custId);
                    }
                }
                custIds.clear();
                String custIdsInClause;
                // With no usable custId, the subquery matches any EP_RPT_CUST row for this report
                // and org.
                if (custIdsBuilder.length() == 0) {
                    custIdsInClause = "1=1"; // NOI18N
                } else {
                    custIdsInClause = "CUST_ID IN (" + custIdsBuilder.toString() + ")"; // NOI18N
                }

                // A report passes when its CUST_FLG is null, empty or N, or when EP_RPT_CUST links
                // it, for this app and org, to one of the listed customers. Like every free-form
                // clause handed to getAssembledSqlForOracle below, it starts with the backspace
                // character.
                customerClause = "\b(CUST_FLG IS NULL OR CUST_FLG = '' OR CUST_FLG = 'N' OR EXISTS (SELECT 1 FROM EP_RPT_CUST WHERE APP_CODE = EP_RPT.APP_CODE AND RPT_CODE = EP_RPT.RPT_CODE AND ORG_ID = '" + smoothParameter(orgId) + "' " + "AND " + custIdsInClause + "))"; // NOI18N

            } else { // disregard customer
                customerClause = "\b1=1"; // NOI18N
            }

            String locationClause;
            // Location filtering follows the same pattern as the customer filter, using EP_RPT_LOC
            // and each bean's locId.
            if (clientDocumentBeans != null && locationInformationApplicable) {
                String orgId = clientApplicationHome.getOrgId();

                // If no distinct loc id, no clause.
                Set<String> locIds = new HashSet<String>();
                StringBuilder locIdsBuilder = new StringBuilder();
                for (Object clientDocumentBean : clientDocumentBeans) {
                    String locId = BeanUtils.getProperty(clientDocumentBean, PROPERTY_LOC_ID);
                    if (locId != null && !locId.isEmpty() && !locIds.contains(locId)) {
                        if (locIdsBuilder.length() != 0) {
                            locIdsBuilder.append(","); // NOI18N
                        }
                        locIdsBuilder.append("'").append(smoothParameter(locId)).append("'"); // NOI18N
                        locIds.add(locId);
                    }
                }
                locIds.clear();
                String locIdsInClause;
                if (locIdsBuilder.length() == 0) {
                    locIdsInClause = "1=1"; // NOI18N
                } else {
                    locIdsInClause = "LOC_ID IN (" + locIdsBuilder.toString() + ")"; // NOI18N
                }

                locationClause = "\b(LOC_FLG IS NULL OR LOC_FLG = '' OR LOC_FLG = 'N' OR EXISTS (SELECT 1 FROM EP_RPT_LOC WHERE APP_CODE = EP_RPT.APP_CODE AND RPT_CODE = EP_RPT.RPT_CODE AND ORG_ID = '" + smoothParameter(orgId) + "' " + "AND " + locIdsInClause + "))"; // NOI18N

            } else if (locationInformationApplicable) { // has location yet no document beans
                String orgId = clientApplicationHome.getOrgId();
                String locId = clientApplicationHome.getLocId();

                locationClause = "\b(LOC_FLG IS NULL OR LOC_FLG = '' OR LOC_FLG = 'N' OR EXISTS (SELECT 1 FROM EP_RPT_LOC WHERE APP_CODE = EP_RPT.APP_CODE AND RPT_CODE = EP_RPT.RPT_CODE AND ORG_ID = '" + smoothParameter(orgId) + "' " + "AND LOC_ID = '" + smoothParameter(locId) + "'))"; // NOI18N

            } else { // disregard location
                locationClause = "\b1=1"; // NOI18N
            }

            String sql;
            // Both queries keep rows with APP_CODE equal to the app code and STATUS_FLG not equal
            // to 'N', sorted on RPT_CODE. The free-form clauses are paired with null operators and
            // null values. An admin user skips the user clause.
            if (EpbCommonQueryUtility.isAdmin(userId)) {
                sql = EpbApplicationUtility.getAssembledSqlForOracle("EP_RPT", new String[]{"*"}, new String[]{"APP_CODE", "STATUS_FLG", customerClause, locationClause}, new String[]{"=", "!=", null, null}, new Object[]{appCode, new Character('N'), null, null}, null, null, new String[]{"RPT_CODE"}, new boolean[]{true}); // NOI18N
            } else {
                // For everyone else, a report passes when its USER_FLG is 'N' or when EP_RPT_USER
                // lists this user for the app.
                String userClause = "\b(USER_FLG = 'N' OR (RPT_CODE IN (SELECT RPT_CODE FROM EP_RPT_USER WHERE APP_CODE = '" + smoothParameter(appCode) + "' " + "AND USER_ID = '" + smoothParameter(userId) + "')))"; // NOI18N

                sql = EpbApplicationUtility.getAssembledSqlForOracle("EP_RPT", new String[]{"*"}, new String[]{"APP_CODE", "STATUS_FLG", userClause, customerClause, locationClause}, new String[]{"=", "!=", null, null, null}, new Object[]{appCode, new Character('N'), null, null, null}, null, null, new String[]{"RPT_CODE"}, new boolean[]{true}); // NOI18N
            }

            // A null or empty result leaves the table empty. The finally block still re-enables
            // the actions, and each action then shows its "select a report" message.
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSets == null || rowSets.isEmpty()) {
                return; // simply no report setting
            }

            // The bean's property map is built once from the first EpRpt and reused for every row.
            // Only columns whose Java-style name is an EpRpt property are copied. For example, a
            // column named RPT_CODE maps to rptCode.
            Map descriptionMap = null;
            for (RowSet rowSet : rowSets) {
                while (rowSet.next()) {
                    EpRpt epRpt = new EpRpt();
                    descriptionMap = (descriptionMap == null ? PropertyUtils.describe(epRpt) : descriptionMap);
                    ResultSetMetaData metaData = rowSet.getMetaData();
                    for (int i = 1; i <= metaData.getColumnCount(); i++) {
                        String columnName = metaData.getColumnName(i);
                        String fieldName = StyleConvertor.toJavaStyle(columnName);
                        if (descriptionMap.containsKey(fieldName)) {
                            Object value = rowSet.getObject(i);
                            // Nulls are set directly through PropertyUtils. Non-null values go
                            // through BeanUtils, which converts the database value to the
                            // property's type.
                            if (value == null) {
                                PropertyUtils.setProperty(epRpt, fieldName, value);
                            } else {
                                BeanUtils.setProperty(epRpt, fieldName, value);
                            }
                        }
                    }
                    epRpts.add(epRpt);
                }
            }
            if (!epRpts.isEmpty()) {
                reportTableModel.fireTableDataChanged();
                // Selecting row 0 fires valueChanged, which enables the actions for the first
                // report.
                reportTableSelectionModel.setSelectionInterval(0, 0);
            }
        } catch (Throwable throwable) {
            LOG.error("error loading reports", throwable); // NOI18N
        } finally {
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    /**
     * Runs on a worker thread started by doPrintReport. For the selected report, it previews a
     * JasperPrint in a maximised frame, or opens an exported file with the desktop's default
     * application, after disposing the dialog.
     */
    private void printReport() {
        try {
            // Enablement control.
            if (printingReport) {
                return;
            }

            // -1 means nothing is selected. The min index equals the only selected row because the
            // model allows a single selection.
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_PRINT"), (String) printReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }
            // Set before the first slow step, so a second click, Enter or a close attempt during
            // filling is refused.
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING")); // NOI18N
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);
            // autoCreateFile false asks the user where to save Excel, PDF and Word output.
            // allowJasperPrint true lets other report types come back as an in-memory print. A
            // null result, from a cancelled file chooser or a failure, returns at once, and the
            // finally block restores the controls.
            Object printedObject = fillReportAndGetPrintedObject(epRpt, clientDocumentBeans, false, true, null);
            if (printedObject == null) {
                return;
            }

            // Close the dialog before showing the printed result.
            super.cleanUpAndDisposeContainer();

            // The viewer frame is independent of the disposed dialog and releases itself when
            // closed.
            if (printedObject instanceof JasperPrint) {
                JRViewer viewer = new JRViewer((JasperPrint) printedObject);
                JFrame frame = new JFrame();
                frame.setTitle((((JasperPrint) printedObject).getName()));
                frame.getContentPane().add(viewer);
                frame.setPreferredSize(new Dimension(800, 650));
                frame.pack();
                frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                frame.setLocationRelativeTo(null);
                frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
                frame.setVisible(true);

            } else if (printedObject instanceof File) {
                // Auto execute the exported file.
                if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                    // Desktop OPEN hands the file to whatever application the platform has
                    // registered for its suffix. Where that is unsupported, the user is only told
                    // that the file was exported.
                    Desktop.getDesktop().open((File) printedObject);
                } else {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_REPORT_EXPORTED"), (String) printReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                }
            }


        } catch (Throwable throwable) {
            LOG.error("error printing report", throwable); // NOI18N
        } finally {
            // Runs on every return path, including the early returns above, so the flag is cleared
            // and the actions come back.
            printingReport = false;
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    /**
     * Runs on a worker thread. For most apps it fills one temporary file per recipient group or
     * per document and hands them all to EmailView in one dialog. Three app codes are sent down
     * the per-line path instead.
     */
    private void emailReport() {
        try {
            // Enablement control.
            if (printingReport) {
                return;
            }
            // emailReportByLine has no finally of its own. The finally block at the end of this
            // method clears printingReport, hides the progress bar and restores the actions after
            // it returns.
            if ("APPAYBH".equals(clientApplicationHome.getAppCode())|| "APPAYBHN".equals(clientApplicationHome.getAppCode()) || "ARSTAT".equals(clientApplicationHome.getAppCode())) {
                emailReportByLine();
                return;
            }

            // Determine report.
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_EMAIL"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }

            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING")); // NOI18N
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);

            // The sender's own address is added to cc only when the SMTP_CC_SENDER setting is Y.
            // The user's separate cc address from EP_USER is added in any case when present.
            String senderEmail = "Y".equals(BusinessUtility.getSetting("SMTP_CC_SENDER")) ? getHomeEmail() : null;

            String userCcEmail = getCcEmail();
            String cc;
            // Blank means null or whitespace only. For example, sender "a@x" and user cc "b@y"
            // give "a@x,b@y". One present gives just that address, and neither gives null.
            if ((senderEmail != null && senderEmail.trim().length() != 0) && (userCcEmail != null && userCcEmail.trim().length() != 0)) {
                cc = senderEmail + EMAIL_ADDRESS_COMMA + userCcEmail;
            } else if ((senderEmail != null && senderEmail.trim().length() != 0)) {
                cc = senderEmail;
            } else if ((userCcEmail != null && userCcEmail.trim().length() != 0)) {
                cc = userCcEmail;
            } else {
                cc = null;
            }

            //CHK MAIL DUPLICATE STATUS
            if (!chkMailDuplicate(clientDocumentBeans)) {
                // chkMailDuplicate returns false for a null or empty bean list, so query-mode
                // emailing stops here. It also stops when the user declines to resend, or when the
                // check fails.
                return;
            }

            // Fill report accordingly.
            boolean mergeDocument = "Y".equals(BusinessUtility.getSetting("MRG_DOC_FOR_RPT_ATT"));
            // Keys are trimmed recipient addresses. The empty-string key holds beans with no known
            // address, so that the user can type one into the email dialog.
            Map<String, List<Object>> emailToDocumentBeansMap = buildEmailToDocumentBeansMap();
            List<EmailBean> clientEmailBeans = new ArrayList<EmailBean>();

            for (String email : emailToDocumentBeansMap.keySet()) {
                List<Object> mappedDocumentBeans = emailToDocumentBeansMap.get(email);
                List<List<Object>> documentBeansList = new ArrayList<List<Object>>();
                // With MRG_DOC_FOR_RPT_ATT set to Y, all beans for one address share one
                // attachment. Otherwise each bean gets its own, so 3 beans for one address give 3
                // files and 3 emails.
                if (mergeDocument) {
                    documentBeansList.add(mappedDocumentBeans);
                } else {
                    for (Object mappedDocumentBean : mappedDocumentBeans) {
                        documentBeansList.add(java.util.Arrays.asList(mappedDocumentBean));
                    }
                }

                for (List<Object> documentBeans : documentBeansList) {
                    // Files go to the temp directory without a chooser. allowJasperPrint is false,
                    // so Jasper-type reports are exported as PDF. If any fill fails, the whole
                    // batch is dropped and no email dialog appears.
                    Object printedObject = fillReportAndGetPrintedObject(epRpt, documentBeans, true, false, null);
                    if (!(printedObject instanceof File)) {
                        return;
                    }
                    EmailBean emailBean = new EmailBean((File) printedObject);
                    // replaceAll treats ";" as a regex, but it has no special meaning there, so
                    // every semicolon becomes a comma. For example, "a@x;b@y" becomes "a@x,b@y".
                    emailBean.setRecipient(email.replaceAll(EMAIL_ADDRESS_SEMICOLONS, EMAIL_ADDRESS_COMMA)); // semicolon separators become commas

                    emailBean.setCc(cc);
                    // A null subject becomes empty before the suffix is appended. The suffix adds
                    // the account name and the first docId in brackets.
                    emailBean.setSubject((epRpt.getEmailSubject() == null ? EMPTY_STRING : epRpt.getEmailSubject()) + getEmailSubjectSuffix(documentBeans)); // includes document id
                    emailBean.setMessage(epRpt.getEmailMsg());
                    emailBean.setRptCode(epRpt.getRptCode());
                    emailBean.setDocIds(getDocumentInfoString(documentBeans, PROPERTY_DOC_ID, false));
                    emailBean.setDocRecKeys(getDocumentInfoString(documentBeans, PROPERTY_REC_KEY, false));
                    clientEmailBeans.add(emailBean);
                }
                documentBeansList.clear();
            }
            emailToDocumentBeansMap.clear();

            // Now show dialog for emailing exported-file(s).
            EmailView.showEmailDialog((String) emailReportAction.getValue(Action.NAME), clientApplicationHome, clientEmailBeans);
            // Runs only after EmailView's dialog is dismissed, so the beans are no longer needed.
            clientEmailBeans.clear();
        } catch (Throwable throwable) {
            LOG.error("error emailing report", throwable); // NOI18N
        } finally {
            printingReport = false;
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    /**
     * Runs on a worker thread, on Windows only. It groups the beans by customer, or otherwise by
     * supplier, exports one Word-typed file per group, hands each file to FaxUtl, logs every
     * attempt and then disposes the dialog.
     */
    private void faxReport() {
        // Collects the docIds of groups that FaxUtl reported as sent, one per line. The finally
        // block shows them even when a later group fails.
        String faxDocIds = "";
        try {
            // Enablement control.
            if (printingReport) {
                return;
            }

            // Platform control.
            String osName = System.getProperty("os.name").toLowerCase(); // NOI18N
            // os.name is lowercased first, so any "Windows ..." value passes.
            if (!osName.startsWith("windows")) { // NOI18N
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_WINDOWS_ONLY"), (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }

            // Determine report.
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_FAX"), (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }

            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING")); // NOI18N
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);

            // First, determine whether it belongs to customer or supplier.
            boolean forCustomer;
            // Customer takes precedence when the template has both custId and suppId.
            if (customerInformationApplicable) {
                forCustomer = true;
            } else if (supplierInformationApplicable) {
                forCustomer = false;
            } else {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }

            // Fill report accordingly.
            Map<String, List<Object>> idToDocumentBeansMap = buildIdToDocumentBeansMap(forCustomer);
            // A null map means there are no beans, the flag does not apply, or a property read
            // failed. An empty map means that no bean carried a non-blank ID.
            if (idToDocumentBeansMap == null || idToDocumentBeansMap.isEmpty()) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(clientApplicationHome);
            // The FAXPRN app setting is passed unchanged to FaxUtl.openWordAndFax for every group.
            final String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "FAXPRN");
            for (String id : idToDocumentBeansMap.keySet()) {
                List<Object> documentBeans = idToDocumentBeansMap.get(id);
                // The Word override is checked after the report's own type against Excel and then
                // PDF. A report whose rptType is "PDF" therefore still exports as PDF, and only a
                // Word or Jasper-type report becomes a .docx.
                Object printedObject = fillReportAndGetPrintedObject(epRpt, documentBeans, true, false, REPORT_TYPE_WORD);
                if (!(printedObject instanceof File)) {
                    return;
                }

                // Open MS Word and fax immediately.
                if (FaxUtl.openWordAndFax(applicationHomeVariable, ((File) printedObject).getAbsolutePath(), setting)) {
                    // Only beans that actually have a docId property add to the success list. Each
                    // docId goes on its own line.
                    for (Object object : documentBeans) {
                        if (object != null && EpbBeansUtility.hasField(object, PROPERTY_DOC_ID)) {
                            faxDocIds = ((faxDocIds != null && !"".equals(faxDocIds)) ? faxDocIds + "\n" + BeanUtils.getProperty(object, PROPERTY_DOC_ID) : BeanUtils.getProperty(object, PROPERTY_DOC_ID));
                        }
                    }
                }

                // Finally log this fax.
                String docIds = getDocumentInfoString(documentBeans, PROPERTY_DOC_ID, false);
                // The log call runs whether or not the fax succeeded. Only the debug line records
                // whether the server answered positively.
                String docRecKeys = getDocumentInfoString(documentBeans, PROPERTY_REC_KEY, false);
                Properties responsePropeties = EPBRemoteFunctionCall.logFax(clientApplicationHome.getCharset(), epRpt.getRptCode(), clientApplicationHome.getAppCode(), docIds, docRecKeys, clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), null, clientApplicationHome.getUserId());
                LOG.debug("fax logged: " + (EPBRemoteFunctionCall.isResponsive(responsePropeties, false) && EPBRemoteFunctionCall.isPositiveResponse(responsePropeties, false)));
            }

            // After creating fax document, the fax form can close.
            super.cleanUpAndDisposeContainer();
        } catch (Throwable throwable) {
            LOG.error("error faxing report", throwable); // NOI18N
        } finally {
            printingReport = false;
            // Shown after the worker's try block finishes, including after an exception, whenever
            // at least one group was faxed.
            if (faxDocIds != null && !"".equals(faxDocIds)) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_FAX_LIST") + "\n" + faxDocIds, (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
            }
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    /**
     * Called from within emailReport's try block, so that method's finally block resets the shared
     * state. It builds one entry per payment line or statement row, fills a file for each, looks
     * up the account's address and sends each one directly, then reports the counts.
     */
    private void emailReportByLine() {
        try {
            // Platform control.
            String osName = System.getProperty("os.name").toLowerCase(); // NOI18N
            // Same Windows-only guard as fax, applied before any report work starts.
            if (!osName.startsWith("windows")) { // NOI18N
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_WINDOWS_ONLY"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }

            // Determine report.
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_EMAIL"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }

            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING")); // NOI18N
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);

            // First, determine the account type and the lines to send.
            String accType;
            Map<BigDecimal, List<Object>> idToDocumentBeansMap = new HashMap();
            // For the two payment app codes, only the first document bean is read. Its drAccType
            // must be E or S, which later selects employee or supplier lookups, and its recKey
            // selects the detail lines.
            if ("APPAYBH".equals(clientApplicationHome.getAppCode())|| "APPAYBHN".equals(clientApplicationHome.getAppCode())) {

                Object documentBean = clientDocumentBeans.get(0);
                String drAccType = BeanUtils.getProperty(documentBean, "drAccType");
                String recKey = BeanUtils.getProperty(documentBean, PROPERTY_REC_KEY);
                if ("E".equals(drAccType)) {
                    accType = "E";
                } else if ("S".equals(drAccType)) {
                    accType = "S";
                } else {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                    return;
                }
                List<Appaydtl> appaydtls = new ArrayList();

                // recKey is read as a string and converted to BigDecimal for the MAIN_REC_KEY
                // parameter. Lines come back ordered by LINE_NO.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM APPAYDTL WHERE MAIN_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{new BigDecimal(recKey)}, Appaydtl.class);
                if (entities != null && (!entities.isEmpty())) {
                    for (Object entity : entities) {
                        appaydtls.add((Appaydtl) entity);
                    }
                }
                entities.clear();

                if (appaydtls == null || appaydtls.isEmpty()) {
                    return;
                }

                for (Appaydtl appaydtl : appaydtls) {
                    // Lines without a debit account ID cannot be addressed and are left out of the
                    // map.
                    if (appaydtl.getDrAccId() == null || appaydtl.getDrAccId().length() == 0) {
                        continue;
                    }
                    List<Object> documentLines = new ArrayList<Object>();
                    documentLines.add(appaydtl);
                    // Each line is keyed by its own recKey and becomes a one-bean report, so every
                    // line is emailed separately.
                    idToDocumentBeansMap.put(appaydtl.getRecKey(), documentLines);
                }


            } else if ("ARSTAT".equals(clientApplicationHome.getAppCode())) {
                List<CustStatementSum> custStatementSums = new ArrayList<CustStatementSum>();
                // The statement path reuses the caller's where clause and parameters as they are,
                // appended after the table name. Every summary row becomes its own one-bean report
                // for a customer.
                accType = "C";
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CUST_STATEMENT_SUM " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, CustStatementSum.class);
                if (entities != null && (!entities.isEmpty())) {
                    for (Object entity : entities) {
                        custStatementSums.add((CustStatementSum) entity);
                    }
                }
                entities.clear();

                if (custStatementSums == null || custStatementSums.isEmpty()) {
                    return;
                }
                
                for (CustStatementSum custStatementSum : custStatementSums) {
                    List<Object> documentLines = new ArrayList<Object>();
                    documentLines.add(custStatementSum);
                    idToDocumentBeansMap.put(custStatementSum.getRecKey(), documentLines);
                }
            } else {
                return;
            }


            // Fill report accordingly.

            if (idToDocumentBeansMap == null || idToDocumentBeansMap.isEmpty()) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }

            // With MSOUTLOOK set to Y, mail goes through OutlookApp and addresses are joined with
            // semicolons. Otherwise MailByLineUtl is used and addresses are joined with commas.
            final String setting = EpbCommonQueryUtility.getSetting("MSOUTLOOK");
            int sendEmailCount = 0;
            String errEmailList = "";
            for (BigDecimal key : idToDocumentBeansMap.keySet()) {
                if (key == null) {
                    continue;
                }
                List<Object> documentBeans = idToDocumentBeansMap.get(key);
                // The account ID comes from drAccId for payment lines and from custId for
                // statement rows. Entries without it are skipped before any report is filled.
                String id = (documentBeans.get(0) instanceof Appaydtl) ? ((Appaydtl) documentBeans.get(0)).getDrAccId() : (documentBeans.get(0) instanceof CustStatementSum) ? ((CustStatementSum) documentBeans.get(0)).getCustId() : null;
                if (id == null || id.length() == 0) {
                    continue;
                }
                // A failed fill ends the whole run at once. No summary message is shown and the
                // dialog stays open.
                Object printedObject = fillReportAndGetPrintedObject(epRpt, documentBeans, true, false, null);
                if (!(printedObject instanceof File)) {
                    return;
                }

                // Open outlook and email
                String email;
                String accName;
                // Supplier and customer lookups prefer the accounting address when it is non-blank
                // and fall back to the general one. The remaining type, E, uses the employee's
                // address.
                if ("S".equals(accType)) {
                    Supplier supplier = getSupplier(id);
                    email = supplier == null ? null : (supplier.getEmailAddrAcc() != null && supplier.getEmailAddrAcc().trim().length() != 0) ? supplier.getEmailAddrAcc() : supplier.getEmailAddr();
                    accName = supplier == null ? null : supplier.getName();
                } else if ("C".equals(accType)) {
                    Customer customer = getCustomer(id);
                    email = customer == null ? null : (customer.getEmailAddrAcc() != null && customer.getEmailAddrAcc().trim().length() != 0) ? customer.getEmailAddrAcc() : customer.getEmailAddr();
                    accName = customer == null ? null : customer.getName();
                } else {
                    EpEmp epEmp = getEpEmp(id);
                    email = epEmp == null ? null : epEmp.getEmailAddr();
                    accName = epEmp == null ? null : epEmp.getName();
                }
                if (email == null || email.length() == 0) {
                    continue;
                }
                // Separators are swapped towards the one the chosen mailer uses. With MSOUTLOOK Y,
                // "a@x,b@y" becomes "a@x;b@y". Otherwise semicolons become commas.
                email = email.replaceAll(("Y".equals(setting) ? EMAIL_ADDRESS_COMMA : EMAIL_ADDRESS_SEMICOLONS), ("Y".equals(setting) ? EMAIL_ADDRESS_SEMICOLONS : EMAIL_ADDRESS_COMMA));
                // "".contains(s) is true only for an empty s, so the test means the trimmed
                // subject is non-empty. For example, subject "Advice" and account name "N1" give
                // "Advice[N1]". A blank subject falls back to the app code.
                final String subject = (epRpt.getEmailSubject() != null && !"".contains(epRpt.getEmailSubject().trim()) ? epRpt.getEmailSubject() + "[" + accName + "]" : clientApplicationHome.getAppCode() + "[" + accName + "]");
                final String body = (epRpt.getEmailMsg() != null && !"".contains(epRpt.getEmailMsg().trim()) ? epRpt.getEmailMsg() : clientApplicationHome.getAppCode());
                // Both EP_USER lookups repeat for every entry, because they sit inside the loop.
                String senderEmail = "Y".equals(BusinessUtility.getSetting("SMTP_CC_SENDER")) ? getHomeEmail() : null;

                String userCcEmail = getCcEmail();
                String cc;
                if ((senderEmail != null && senderEmail.trim().length() != 0) && (userCcEmail != null && userCcEmail.trim().length() != 0)) {
                    cc = senderEmail + ("Y".equals(setting) ? EMAIL_ADDRESS_SEMICOLONS : EMAIL_ADDRESS_COMMA) + userCcEmail;
                } else if ((senderEmail != null && senderEmail.trim().length() != 0)) {
                    cc = senderEmail;
                } else if ((userCcEmail != null && userCcEmail.trim().length() != 0)) {
                    cc = userCcEmail;
                } else {
                    cc = null;
                }
                // The joined cc list is normalised to the mailer's separator in the same way as
                // the recipient list.
                cc = cc == null ? null : cc.replaceAll(("Y".equals(setting) ? EMAIL_ADDRESS_COMMA : EMAIL_ADDRESS_SEMICOLONS), ("Y".equals(setting) ? EMAIL_ADDRESS_SEMICOLONS : EMAIL_ADDRESS_COMMA));
                boolean isSuccess;
                if ("Y".equals(setting)) {
                    isSuccess = OutlookApp.outlookMail(email, cc, subject, body, false, new String[]{((File) printedObject).getAbsolutePath()}, false);
                } else {
                    isSuccess = MailByLineUtl.emailByLine(clientApplicationHome, email, cc, subject, body, (File) printedObject);
                }
                // Failed addresses are comma-joined for the summary. Skipped entries count neither
                // as sent nor as failed.
                if (isSuccess) {
                    sendEmailCount++;
                } else {
                    errEmailList = (errEmailList != null && errEmailList.length() != 0) ? errEmailList + "," + email : email;
                }

            }
            // If nothing was sent, including when every entry was skipped, the "failed" message is
            // shown. Partial success lists the failed addresses.
            if (sendEmailCount > 0 && (errEmailList == null || errEmailList.length() == 0)) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMAIL_SENT"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            } else {
                if (sendEmailCount > 0) {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMAIL_NOT_SENT") + " " + errEmailList, (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMAIL_SENT_FAILED"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                }
            }
            // After sending, the form can close.
            super.cleanUpAndDisposeContainer();

        } catch (Throwable throwable) {
            LOG.error("error emailing report", throwable); // NOI18N
        }
    }

    /**
     * Runs on a worker thread, on Windows only. For each customer or supplier whose rptType is B
     * or C, it exports PDF files and emails them through OutlookApp, or exports Word-typed files
     * and faxes them, logging every send.
     */
    private void autoSendReport() {
        String faxDocIds = "";
        try {
            // Enablement control.
            if (printingReport) {
                return;
            }

            // Platform control.
            String osName = System.getProperty("os.name").toLowerCase(); // NOI18N
            if (!osName.startsWith("windows")) { // NOI18N
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_WINDOWS_ONLY"), (String) autoSendReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }

            // Determine report.
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_SEND"), (String) autoSendReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }

            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING")); // NOI18N
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);

            // First, determine whether it belongs to customer or supplier.
            boolean forCustomer;
            if (customerInformationApplicable) {
                forCustomer = true;
            } else if (supplierInformationApplicable) {
                forCustomer = false;
            } else {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) autoSendReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }

            // Fill report accordingly.
            Map<String, List<Object>> idToDocumentBeansMap = buildIdToDocumentBeansMap(forCustomer);
            if (idToDocumentBeansMap == null || idToDocumentBeansMap.isEmpty()) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) autoSendReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }

            //CHK MAIL DUPLICATE STATUS
            if (!chkMailDuplicate(clientDocumentBeans)) {
                // A "no" from the duplicate check cancels the whole run, including groups that
                // would only be faxed.
                return;
            }

            // Looked up once for the run. The user's cc address is still re-read for each emailed
            // document.
            String senderEmail = "Y".equals(BusinessUtility.getSetting("SMTP_CC_SENDER")) ? getHomeEmail() : null;

            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(clientApplicationHome);
            final String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "FAXPRN");
            boolean mergeDocument = "Y".equals(BusinessUtility.getSetting("MRG_DOC_FOR_RPT_ATT"));
            for (String id : idToDocumentBeansMap.keySet()) {
                // The same customer-before-supplier choice made above decides which table the ID
                // is looked up in. Unknown IDs are skipped.
                Object customerOrSupplier = forCustomer ? getCustomer(id) : getSupplier(id);
                if (customerOrSupplier == null) {
                    continue;
                }
                // The account's own rptType, not the report's, picks the channel. For example, a
                // customer with rptType B is emailed and one with C is faxed.
                String autoSendType = BeanUtils.getProperty(customerOrSupplier, PROPERTY_RPT_TYPE);
                if (!AUTO_SEND_TYPE_EMAIL.equals(autoSendType) && !AUTO_SEND_TYPE_FAX.equals(autoSendType)) {
                    continue;
                }

                List<Object> mappedDocumentBeans = idToDocumentBeansMap.get(id);
                List<List<Object>> documentBeansList = new ArrayList<List<Object>>();
                // Merging follows the same MRG_DOC_FOR_RPT_ATT rule as emailReport.
                if (mergeDocument) {
                    documentBeansList.add(mappedDocumentBeans);
                } else {
                    for (Object mappedDocumentBean : mappedDocumentBeans) {
                        documentBeansList.add(java.util.Arrays.asList(mappedDocumentBean));
                    }
                }

                for (List<Object> documentBeans : documentBeansList) {
                    // Email asks for PDF and fax for Word, but a report whose own type is Excel or
                    // PDF keeps that type, because those branches are checked first.
                    Object printedObject = fillReportAndGetPrintedObject(epRpt, documentBeans, true, false, (AUTO_SEND_TYPE_EMAIL.equals(autoSendType) ? REPORT_TYPE_PDF : REPORT_TYPE_WORD));
                    if (!(printedObject instanceof File)) {
                        return;
                    }
                    // Finally perform sending accordingly.
                    String docIds = getDocumentInfoString(documentBeans, PROPERTY_DOC_ID, false);
                    // Both strings are passed to the email or fax log, whichever channel is taken.
                    String docRecKeys = getDocumentInfoString(documentBeans, PROPERTY_REC_KEY, false);
                    if (AUTO_SEND_TYPE_EMAIL.equals(autoSendType)) {
                        // Email it.
                        String email = BeanUtils.getProperty(customerOrSupplier, PROPERTY_EMAIL_ADDR);

                        // Here sender and user cc are joined with a semicolon, the separator used
                        // for OutlookApp calls.
                        String userCcEmail = getCcEmail();
                        String cc;
                        if ((senderEmail != null && senderEmail.trim().length() != 0) && (userCcEmail != null && userCcEmail.trim().length() != 0)) {
                            cc = senderEmail + EMAIL_ADDRESS_SEMICOLONS + userCcEmail;
                        } else if ((senderEmail != null && senderEmail.trim().length() != 0)) {
                            cc = senderEmail;
                        } else if ((userCcEmail != null && userCcEmail.trim().length() != 0)) {
                            cc = userCcEmail;
                        } else {
                            cc = null;
                        }

                        // The boolean result of outlookMail is not checked. The log call below
                        // runs after every attempt.
                        OutlookApp.outlookMail(email, cc, (epRpt.getEmailSubject() == null ? EMPTY_STRING : epRpt.getEmailSubject()) + getEmailSubjectSuffix(documentBeans),
                                epRpt.getEmailMsg(), false, new String[]{((File) printedObject).getAbsolutePath()}, false);

                        Properties responsePropeties = EPBRemoteFunctionCall.logEmail(clientApplicationHome.getCharset(), epRpt.getRptCode(), clientApplicationHome.getAppCode(), docIds, docRecKeys, clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), email, clientApplicationHome.getUserId());
                        LOG.debug("email logged: " + (EPBRemoteFunctionCall.isResponsive(responsePropeties, false) && EPBRemoteFunctionCall.isPositiveResponse(responsePropeties, false)));
                    } else {
                        // Fax it.
                        // Open MS Word and fax immediately.
                        if (FaxUtl.openWordAndFax(applicationHomeVariable, ((File) printedObject).getAbsolutePath(), setting)) {
                            for (Object object : documentBeans) {
                                if (object != null && EpbBeansUtility.hasField(object, PROPERTY_DOC_ID)) {
                                    faxDocIds = ((faxDocIds != null && !"".equals(faxDocIds)) ? faxDocIds + "\n" + BeanUtils.getProperty(object, PROPERTY_DOC_ID) : BeanUtils.getProperty(object, PROPERTY_DOC_ID));
                                }
                            }
                        }

                        // Log this fax.
                        Properties responsePropeties = EPBRemoteFunctionCall.logFax(clientApplicationHome.getCharset(), epRpt.getRptCode(), clientApplicationHome.getAppCode(), docIds, docRecKeys, clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), null, clientApplicationHome.getUserId());
                        LOG.debug("fax logged: " + (EPBRemoteFunctionCall.isResponsive(responsePropeties, false) && EPBRemoteFunctionCall.isPositiveResponse(responsePropeties, false)));
                    }
                }
                documentBeansList.clear();
            }
            idToDocumentBeansMap.clear();

            // After creating the document, the form can close.
            super.cleanUpAndDisposeContainer();

        } catch (Throwable throwable) {
            LOG.error("error auto sending report", throwable); // NOI18N
        } finally {
            printingReport = false;
            if (faxDocIds != null && !"".equals(faxDocIds)) {
                // The list reuses the fax action's name as the dialog title, since only faxed
                // groups add to it.
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_FAX_LIST") + "\n" + faxDocIds, (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
            }
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    /**
     * Groups the document beans by the trimmed email address of their customer, or otherwise their
     * supplier. Beans with no usable address go under the empty-string key. Returns null if any
     * lookup throws.
     */
    private Map<String, List<Object>> buildEmailToDocumentBeansMap() {
        try {
            Map<String, List<Object>> emailToDocumentBeansMap = new HashMap<String, List<Object>>();
            if (clientDocumentBeans == null) {
                return emailToDocumentBeansMap;
            }

            // First, determine whether it belongs to customer or supplier.
            boolean forCustomer;
            if (customerInformationApplicable) {
                forCustomer = true;
            } else if (supplierInformationApplicable) {
                forCustomer = false;
            } else {
                // Without a customer or supplier ID property, every bean goes to the manual-entry
                // key.
                emailToDocumentBeansMap.put(EMPTY_STRING, clientDocumentBeans);
                return emailToDocumentBeansMap;
            }

            Map<String, List<Object>> idToDocumentBeansMap = buildIdToDocumentBeansMap(forCustomer);
            if (idToDocumentBeansMap == null) {
                emailToDocumentBeansMap.put(EMPTY_STRING, clientDocumentBeans);
                return emailToDocumentBeansMap;
            }

            List<Object> documentBeansCopy = new ArrayList<Object>(clientDocumentBeans);
            for (String id : idToDocumentBeansMap.keySet()) {
                Object customerOrSupplier = forCustomer ? getCustomer(id) : getSupplier(id);
                if (customerOrSupplier == null) {
                    continue;
                }
                String email = BeanUtils.getProperty(customerOrSupplier, PROPERTY_EMAIL_ADDR);
                if (email == null || email.isEmpty()) {
                    continue;
                }
                // Keys are trimmed, so two accounts sharing an address collect into one list. For
                // example, customers C1 and C2 both at "a@x" give one "a@x" entry holding both
                // groups.
                String smoothedEmail = email.trim();
                List<Object> documentBeans;
                if (emailToDocumentBeansMap.containsKey(smoothedEmail)) {
                    documentBeans = emailToDocumentBeansMap.get(smoothedEmail);
                } else {
                    documentBeans = new ArrayList<Object>();
                }
                // removeAll before addAll keeps a bean from appearing twice if the same group is
                // added again.
                documentBeans.removeAll(idToDocumentBeansMap.get(id));
                documentBeans.addAll(idToDocumentBeansMap.get(id));
                emailToDocumentBeansMap.put(smoothedEmail, documentBeans);
                // Whatever remains in the copy belongs to accounts that are missing or have no
                // address.
                documentBeansCopy.removeAll(documentBeans);
            }
            idToDocumentBeansMap.clear();

            // If some document beans cannot be mapped back to emails, add it to email prompt mapping.
            if (!documentBeansCopy.isEmpty()) {
                emailToDocumentBeansMap.put(EMPTY_STRING, documentBeansCopy);
            }

            return emailToDocumentBeansMap;
        } catch (Throwable throwable) {
            LOG.error("error building email to document beans map", throwable); // NOI18N
            return null;
        }
    }

    /**
     * Groups the client beans by custId or suppId, keeping their list order within each group.
     * Beans with a null or empty ID are left out. Returns null when there are no beans, when the
     * requested flag does not apply, or when a property read fails.
     */
    private Map<String, List<Object>> buildIdToDocumentBeansMap(boolean forCustomer) {
        try {
            if (clientDocumentBeans == null) {
                return null;
            }
            if (forCustomer) {
                if (!customerInformationApplicable) {
                    return null;
                }
            } else if (!supplierInformationApplicable) {
                return null;
            }

            Map<String, List<Object>> idToDocumentBeansMap = new HashMap<String, List<Object>>();
            String property = forCustomer ? PROPERTY_CUST_ID : PROPERTY_SUPP_ID;
            for (Object clientDocumentBean : clientDocumentBeans) {
                String id = BeanUtils.getProperty(clientDocumentBean, property);
                if (id == null || id.isEmpty()) {
                    continue;
                }
                List<Object> documentBeans;
                if (idToDocumentBeansMap.containsKey(id)) {
                    documentBeans = idToDocumentBeansMap.get(id);
                } else {
                    documentBeans = new ArrayList<Object>();
                }
                documentBeans.add(clientDocumentBean);
                idToDocumentBeansMap.put(id, documentBeans);
            }
            return idToDocumentBeansMap;
        } catch (Throwable throwable) {
            LOG.error("error building id to document beans map", throwable); // NOI18N
            return null;
        }
    }

    /**
     * Builds the subject tail from the first bean's account name and docIds. For example, beans
     * D1, D2 and D3 for customer "N1" give " [N1] [D1 " followed by the STRING_AND_MORE text and
     * "]", while a single bean D1 gives " [N1] [D1]". Empty parts are left out, and any error
     * yields an empty string.
     */
    private String getEmailSubjectSuffix(List<Object> documentBeans) {
        try {
            // docIds are used only when the first bean has a docId property. With several beans,
            // only the first ID is shown.
            String documentString = ((documentBeans == null || documentBeans.isEmpty())
                    || !EpbBeansUtility.hasField(documentBeans.get(0), PROPERTY_DOC_ID)) ? EMPTY_STRING
                    : documentBeans.size() == 1 ? getDocumentInfoString(documentBeans, PROPERTY_DOC_ID, false)
                    : getDocumentInfoString(documentBeans.subList(0, 1), PROPERTY_DOC_ID, false)
                    + SPACE + bundle.getString("STRING_AND_MORE").trim(); // NOI18N
            String accName;
            if (documentBeans == null || documentBeans.isEmpty()) {
                return EMPTY_STRING;
            } else if (customerInformationApplicable) {
                String id = BeanUtils.getProperty(documentBeans.get(0), PROPERTY_CUST_ID);
                Customer customer = getCustomer(id);
                accName = customer == null ? null : customer.getName();
            } else if (supplierInformationApplicable) {
                String id = BeanUtils.getProperty(documentBeans.get(0), PROPERTY_SUPP_ID);
                Supplier supplier = getSupplier(id);
                accName = supplier == null ? null : supplier.getName();
            } else {
                return EMPTY_STRING;
            }

            return (accName == null || accName.trim().length() == 0 ? EMPTY_STRING : LEFT_SB + accName + RIGHT_SB) + (documentString == null || documentString.trim().length() == 0 ? EMPTY_STRING : LEFT_SB + documentString + RIGHT_SB);
        } catch (Throwable throwable) {
            LOG.error("error getting name", throwable); // NOI18N
            return EMPTY_STRING;
        }
    }

    /**
     * Duplicate-send guard for the purchase-order app codes PO, PON, WPO and WPON. It returns true
     * to proceed, false to stop. Null or empty input and any error give false, other app codes
     * give true, and the user is asked only when some selected record already has a positive
     * EMAIL_COUNT.
     */
    private boolean chkMailDuplicate(List<Object> documentBeans) {
        try {
            if (documentBeans == null || documentBeans.isEmpty()) {
                return false;
            }

            if ("PO".equals(clientApplicationHome.getAppCode()) || "PON".equals(clientApplicationHome.getAppCode()) || "WPO".equals(clientApplicationHome.getAppCode()) || "WPON".equals(clientApplicationHome.getAppCode())) {
                Class masClass = documentBeans.get(0).getClass();
                // The table name is derived from the first bean's class name in database style, so
                // every bean is assumed to share that class.
                String tableName = StyleConvertor.toDatabaseStyle(masClass.getSimpleName());
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("SELECT * FROM "); // NOI18N
                stringBuilder.append(tableName);
                stringBuilder.append(" WHERE REC_KEY IN ("); // NOI18N
                for (int i = 0; i < documentBeans.size(); i++) {
                    if (i != 0) {
                        stringBuilder.append(", "); // NOI18N
                    }
                    Object object = documentBeans.get(i);
                    // recKey values are written into the IN list without quotes, unlike the ID
                    // lists in loadReports.
                    stringBuilder.append(BeanUtils.getProperty(object, PROPERTY_REC_KEY));
                }
                stringBuilder.append(")"); // NOI18N
                stringBuilder.append(" AND EMAIL_COUNT > 0"); // NOI18N

                String sql = stringBuilder.toString();
                LOG.error("----sql:"+sql);
                // Rows are mapped onto the template class given by the client, which should match
                // the table derived from the bean class.
                List<Object> beans = EPBRemoteFunctionCall.pullEntities(sql, clientDocumentTemplateClass);
                if (beans == null || beans.isEmpty()) {
                    return true;
                }

                beans.clear();

                // Only a YES answer goes ahead. NO, or closing the prompt, falls through to false.
                int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_CONFIRM_DUPLICATE_MAIL"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.YES_OPTION == decision) {
                    return true;
                }
            } else {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            LOG.error("error checking mail duplicate control", throwable); // NOI18N
            return false;
        }
    }

    /**
     * Customer, supplier and employee lookups are all scoped to the home org ID and pass their
     * values as bind parameters.
     */
    private Customer getCustomer(String custId) {
        return EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE ORG_ID = ? AND CUST_ID = ?", Arrays.asList(new Object[]{clientApplicationHome.getOrgId(), custId}));
    }

    private Supplier getSupplier(String suppId) {
        return EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ?", Arrays.asList(new Object[]{clientApplicationHome.getOrgId(), suppId}));
    }

    private EpEmp getEpEmp(String empId) {
        return EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{empId,clientApplicationHome.getOrgId()}));
    }

    /**
     * Both EP_USER lookups read the same row by user ID. This one returns the user's own address
     * and the next returns the cc address, each null when no user row is found.
     */
    private String getHomeEmail() {
        EpUser epUser=EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", Arrays.asList(new Object[]{clientApplicationHome.getUserId()}));
        return epUser==null?null:epUser.getEmailAddr();
    }

    private String getCcEmail() {
        EpUser epUser=EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", Arrays.asList(new Object[]{clientApplicationHome.getUserId()}));
        return epUser==null?null:epUser.getEmailAddrCc();
    }

    /**
     * Picks an exporter and target file from the report type or the override, pulls the
     * JasperPrint, then either exports it and returns the File, or returns the JasperPrint itself
     * when no exporter was chosen. It returns null when the user cancels the file chooser, when
     * the print cannot be retrieved, or when anything throws.
     */
    private Object fillReportAndGetPrintedObject(EpRpt epRpt, List<Object> documentBeans, boolean autoCreateFile, boolean allowJasperPrint, String overriddenReportType) {
        try {
            // Build variables.
            String reportCode = epRpt.getRptCode();
            String reportName = epRpt.getName();
            String reportType = epRpt.getRptType();
            // The name is computed before any file is chosen, so it serves both as the suggested
            // file name and, with the suffix added, as the temp file name.
            String suggestedReportName = getSuggestedReportName(reportName, documentBeans);

            // First, determine file extension.
            File exportFile;
            Object o;
            // Each branch accepts either the stored type or the override, tested in the order
            // Excel, PDF, Word. For example, stored "MS Excel" with override "MS Word" still
            // exports .xlsx.
            if (REPORT_TYPE_EXCEL.equals(reportType) || REPORT_TYPE_EXCEL.equals(overriddenReportType)) { // MS Excel
                if (autoCreateFile) {
                    exportFile = getTempReportFile(suggestedReportName, REPORT_SUFFIX_XLSX);
                } else {
                    exportFile = FileUtility.chooseFileForCreation(suggestedReportName, REPORT_SUFFIX_XLSX);
                    if (exportFile == null) {
                        return null;
                    }
                }
                o = new JRXlsxExporter();
            } else if (REPORT_TYPE_PDF.equals(reportType) || REPORT_TYPE_PDF.equals(overriddenReportType)) { // PDF
                if (autoCreateFile) {
                    exportFile = getTempReportFile(suggestedReportName, REPORT_SUFFIX_PDF);
                } else {
                    exportFile = FileUtility.chooseFileForCreation(suggestedReportName, REPORT_SUFFIX_PDF);
                    if (exportFile == null) {
                        return null;
                    }
                }
                o = new JRPdfExporter();
            } else if (REPORT_TYPE_WORD.equals(reportType) || REPORT_TYPE_WORD.equals(overriddenReportType)) { // MS Word
                if (autoCreateFile) {
                    exportFile = getTempReportFile(suggestedReportName, REPORT_SUFFIX_DOCX);
                } else {
                    exportFile = FileUtility.chooseFileForCreation(suggestedReportName, REPORT_SUFFIX_DOCX);
                    if (exportFile == null) {
                        return null;
                    }
                }
                o = new JRDocxExporter();
            } else { // Jasper Print, or PDF when a file is required
                // Only the print preview allows this. Every file-based caller gets a PDF for
                // Jasper-type reports.
                if (allowJasperPrint) {
                    exportFile = null;
                    o = null;
                } else {
                    if (autoCreateFile) {
                        exportFile = getTempReportFile(suggestedReportName, REPORT_SUFFIX_PDF);
                    } else {
                        exportFile = FileUtility.chooseFileForCreation(suggestedReportName, REPORT_SUFFIX_PDF);
                        if (exportFile == null) {
                            return null;
                        }
                    }
                    o = new JRPdfExporter();
                }
            }

            // Secondly, build print.
            JasperPrint jasperPrint = pullJasperPrint(reportCode, documentBeans);
            // The failure message always uses the print action's title, even during email and fax
            // runs.
            if (jasperPrint == null) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_REPORT_RETRIEVEMENT_FAILED"), (String) printReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return null;
            }

            // The exporter writes the print straight to exportFile using the JRExporterParameter
            // settings, and that same file is returned.
            if (exportFile != null && o != null) { // export to file
                ((JRExporter) o).setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                ((JRExporter) o).setParameter(JRExporterParameter.OUTPUT_FILE, exportFile);
                ((JRExporter) o).exportReport();
                return exportFile;
            } else { // for jasper print only
                // The preview frame uses this name as its window title.
                jasperPrint.setName(suggestedReportName);
                return jasperPrint;
            }

        } catch (Throwable throwable) {
            LOG.error("error filling report", throwable); // NOI18N
            return null;
        }
    }

    /**
     * Fetches a filled JasperPrint through a remote call using the home charset, app, org,
     * location and user. Bean mode sends each bean's recKey as a string. Query mode sends the
     * caller's arguments, with a null parameter array or map replaced by an empty one. Errors are
     * logged and give null.
     */
    private JasperPrint pullJasperPrint(String reportCode, List<Object> documentBeans) {
        try {
            // Build parameters.
            String charset = clientApplicationHome.getCharset();
            String appCode = clientApplicationHome.getAppCode();
            String userId = clientApplicationHome.getUserId();
            String orgId = clientApplicationHome.getOrgId();
            String locId = clientApplicationHome.getLocId();

            // Remote function call.
            JasperPrint jasperPrint;
            if (documentBeans != null) {
                String[] documentRecKeys = new String[documentBeans.size()];
                for (int i = 0; i < documentBeans.size(); i++) {
                    // A bean without a recKey property throws here, which ends in the catch block
                    // and a null print.
                    documentRecKeys[i] = BeanUtils.getProperty(documentBeans.get(i), PROPERTY_REC_KEY);
                }
                jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode, documentRecKeys);
            } else {
                jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode, clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, (clientReportWhereClauseParameters == null ? new Object[]{} : clientReportWhereClauseParameters), (clientReportParameterMap == null ? new HashMap() : clientReportParameterMap));
            }
            return jasperPrint;
        } catch (Throwable throwable) {
            LOG.error("error pulling jasper print", throwable); // NOI18N
            return null;
        }
    }

    /**
     * Called from worker threads, so the Swing updates are queued on the event dispatch thread.
     * Passing false with null hides the bar and clears its text.
     */
    private void adjustProgressBar(final boolean active, final String description) {
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                progressBar.setVisible(active);
                progressBar.setIndeterminate(active);
                progressBar.setString(description);
                progressBar.setToolTipText(description);
            }
        });
    }

    /**
     * While printingReport is true every action stays disabled, whatever the argument. Cancel is
     * never disabled here, so it can always show its "still printing" message.
     */
    private void resetEnablements(boolean enablement) {
        reportSettingAction.setEnabled(!printingReport && enablement);
        printReportAction.setEnabled(!printingReport && enablement);
        emailReportAction.setEnabled(!printingReport && enablement);
        faxReportAction.setEnabled(!printingReport && enablement);
        autoSendReportAction.setEnabled(!printingReport && enablement);
    }

    /**
     * Doubles each single quote so that the value can sit inside a quoted SQL literal. For
     * example, "A'B" becomes "A''B", and null becomes an empty string.
     */
    private String smoothParameter(String parameter) {
        return parameter == null ? "" : parameter.replace("'", "''"); // NOI18N
    }

    /**
     * Forms "name [docIds] (timestamp)" and passes it through FileUtility.smoothFileName. For
     * example, report "Invoice" with one bean D1 gives "Invoice [D1] (t)". When no docId is
     * available, the bare report name is used, with no timestamp.
     */
    private String getSuggestedReportName(String reportName, List<Object> documentBeans) {
        String documentString = (documentBeans == null || documentBeans.isEmpty() || !EpbBeansUtility.hasField(documentBeans.get(0), PROPERTY_DOC_ID)) ? EMPTY_STRING : documentBeans.size() == 1 ? getDocumentInfoString(documentBeans, PROPERTY_DOC_ID, false) : getDocumentInfoString(documentBeans.subList(0, 1), PROPERTY_DOC_ID, false) + SPACE + bundle.getString("STRING_AND_MORE").trim(); // NOI18N
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Each call shifts the current time by one more second than the previous call. Two reports
        // built in the same second therefore get different timestamps.
        calendar.add(Calendar.SECOND, calendarSecondIncrementer++); // for avoiding files with the same name
        String timestamp = Formatting.getTimestampFormatInstance().format(calendar.getTime());
        String suggestedReportName = EMPTY_STRING.equals(documentString) ? reportName : reportName + LEFT_SB + documentString + RIGHT_SB + LEFT_P + timestamp + RIGHT_P;
        String smoothedName = FileUtility.smoothFileName(suggestedReportName);
        return smoothedName;
    }

    /**
     * Only builds the path inside java.io.tmpdir and marks it for deletion when the JVM exits. The
     * exporter creates the file, and a repeated name would overwrite an earlier one.
     */
    private File getTempReportFile(String reportName, String suffix) {
        String tempReportFileName = reportName + suffix;
        File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY));
        File tempReportFile = new File(tmpdir, tempReportFileName);
        tempReportFile.deleteOnExit();
        return tempReportFile;
    }

    /**
     * Serves the table model. Rows out of range give null, and the type column shows a file
     * description, with every unrecognised type shown as a Jasper report. Any column index other
     * than the three known ones returns the whole EpRpt.
     */
    private Object getReportTableValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= epRpts.size()) {
            return null;
        }
        EpRpt epRpt = epRpts.get(rowIndex);
        if (COLUMN_REPORT_CODE == columnIndex) {
            return epRpt.getRptCode();
        } else if (COLUMN_REPORT_NAME == columnIndex) {
            return epRpt.getName();
        } else if (COLUMN_REPORT_TYPE == columnIndex) {
            String reportType = epRpt.getRptType();
            return REPORT_TYPE_EXCEL.equals(reportType) ? REPORT_TYPE_DESCRIPTION_EXCEL : REPORT_TYPE_PDF.equals(reportType) ? REPORT_TYPE_DESCRIPTION_PDF : REPORT_TYPE_WORD.equals(reportType) ? REPORT_TYPE_DESCRIPTION_WORD : REPORT_TYPE_DESCRIPTION_JASPER;
        }
        return epRpt;
    }

    /**
     * Runs on the event dispatch thread. It opens the RPTSET application for the current app code
     * and then disposes this dialog, so reports edited there appear only after the report dialog
     * is opened again.
     */
    private void doReportSetting() {
        // Enablement control.
        if (printingReport) {
            return;
        }

        String appCode = clientApplicationHome.getAppCode();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("APP_CODE", appCode); // NOI18N
        parameters.put(ValueContext.class.getName(), new SourceObjectValueContext(appCode));
        EpbApplicationUtility.callEpbApplication("RPTSET", parameters, new ApplicationHomeVariable(clientApplicationHome)); // NOI18N
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Each click starts a new thread. The printingReport check inside printReport refuses a second
     * run while one is in progress.
     */
    private void doPrintReport() {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                printReport();
            }
        });
        thread.start();
    }

    private void doEmailReport() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                emailReport();
            }
        });
        thread.start();
    }

    private void doFaxReport() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                faxReport();
            }
        });
        thread.start();
    }

    private void doAutoSendReport() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                autoSendReport();
            }
        });
        thread.start();
    }

    /**
     * While a report job is running, closing is refused with a message. Otherwise the container is
     * disposed, which releases the modal call in showOnlineReportDialog.
     */
    private void doCancel() {
        if (printingReport) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_REPORT_PRINTING"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE); // NOI18N
            return;
        }
        super.cleanUpAndDisposeContainer();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The label is only a layout slot. postInit replaces it with the real table view in the
        // GroupLayout.
        tableViewPlaceHolder = new javax.swing.JLabel();
        reportSettingButton = new javax.swing.JButton();
        progressBar = new javax.swing.JProgressBar();
        printReportButton = new javax.swing.JButton();
        emailReportButton = new javax.swing.JButton();
        faxReportButton = new javax.swing.JButton();
        autoSendReportButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        separator = new javax.swing.JSeparator();
        dummyLabel = new javax.swing.JLabel();

        setBackground(new java.awt.Color(255, 204, 204));

        tableViewPlaceHolder.setText("[TABLE VIEW PLACE HOLDER]");

        reportSettingButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/config16_3.png"))); // NOI18N
        reportSettingButton.setText("Setting");
        reportSettingButton.setFocusPainted(false);
        reportSettingButton.setOpaque(false);

        progressBar.setPreferredSize(new java.awt.Dimension(100, 14));

        printReportButton.setText("Print");
        printReportButton.setFocusPainted(false);
        printReportButton.setOpaque(false);

        emailReportButton.setText("Email");
        emailReportButton.setFocusPainted(false);
        emailReportButton.setOpaque(false);

        faxReportButton.setText("Fax");
        faxReportButton.setFocusPainted(false);
        faxReportButton.setOpaque(false);

        autoSendReportButton.setText("Auto-Send");
        autoSendReportButton.setFocusPainted(false);
        autoSendReportButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tableViewPlaceHolder, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(reportSettingButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(progressBar, javax.swing.GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(printReportButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(emailReportButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(faxReportButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(autoSendReportButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addComponent(separator, javax.swing.GroupLayout.Alignment.TRAILING)
        );

        // The four linked buttons share one width whatever their action names. The settings and
        // auto-send buttons keep their own widths.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, emailReportButton, faxReportButton, printReportButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(tableViewPlaceHolder, javax.swing.GroupLayout.DEFAULT_SIZE, 412, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(reportSettingButton)
                    .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(printReportButton)
                    .addComponent(emailReportButton)
                    .addComponent(faxReportButton)
                    .addComponent(autoSendReportButton)
                    .addComponent(cancelButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel))
        );

        // All controls in the bottom row, including the progress bar, share one height.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {autoSendReportButton, cancelButton, emailReportButton, faxReportButton, printReportButton, progressBar, reportSettingButton});

    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton autoSendReportButton;
    private javax.swing.JButton cancelButton;
    /**
     * An empty label under the button row that adds the bottom spacing in the layout.
     */
    private javax.swing.JLabel dummyLabel;
    private javax.swing.JButton emailReportButton;
    private javax.swing.JButton faxReportButton;
    private javax.swing.JButton printReportButton;
    /**
     * Its visibility is toggled by adjustProgressBar. postInit tells the layout to keep its space
     * even when it is hidden, so the buttons do not shift.
     */
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JButton reportSettingButton;
    private javax.swing.JSeparator separator;
    private javax.swing.JLabel tableViewPlaceHolder;
    // End of variables declaration//GEN-END:variables
}
