/*
 * Lets the user compare and balance stock between two stores of the home organisation. The Query
 * button runs doQuery, which refills stocksTableModel with one row per stock and attribute set,
 * holding the summed quantity in each store; the user can edit only the last column. The Plan
 * button runs doPlan, which reads the rows where something was typed, looks up both store names
 * and hands Adjustment objects to PlanDialog, querying again when the plan is confirmed. The table
 * model and the three text fields are the state both actions share, so Plan has rows to read only
 * after a Query.
 */
package com.solrolin.app.pinvbsching.ui;

import com.bririren.persistence.LocalPersistence;
import com.solrolin.app.pinvbsching.internal.Adjustment;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Balances stock between two stores: Query lists each stock (with its attributes) held in the
 * source or the target store, with its quantity in both; the user types the quantity the target
 * store should hold, and Plan opens the plan of transfers (PlanDialog) for the typed lines.
 */
public class PINVBSCHING extends JInternalFrame implements EpbApplication {

    /**
     * The class simple name serves as the home app code and, through the constructor, as the frame
     * title.
     */
    public String getAppCode() {
        return PINVBSCHING.class.getSimpleName();
    }

    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    public java.awt.Container getApplicationView() {
        return this;
    }

    public Map<String, Object> getOutputs() {
        return outputMap;
    }

    /** Creates new form PINVBSCHING */
    public PINVBSCHING() {
        // The arguments are the title, then resizable, closable, maximizable and iconifiable. The
        // fields declared at the end of the class are already set here, because instance
        // initialisers run before the constructor body.
        super(PINVBSCHING.class.getSimpleName(), true, true, true, true);
        applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
        applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());

        sourceStoreIdTextField.setName("sourceStoreId");
        targetStoreIdTextField.setName("targetStoreId");
        stkIdTextField.setName("stkId");
        JPanel criteriaPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        criteriaPanel.add(new JLabel("Source Store"));
        criteriaPanel.add(sourceStoreIdTextField);
        criteriaPanel.add(new JLabel("Target Store"));
        criteriaPanel.add(targetStoreIdTextField);
        criteriaPanel.add(new JLabel("Stock"));
        criteriaPanel.add(stkIdTextField);
        JButton queryButton = new JButton("Query");
        queryButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doQuery();
            }
        });
        criteriaPanel.add(queryButton);
        JButton planButton = new JButton("Plan");
        planButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doPlan();
            }
        });
        criteriaPanel.add(planButton);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(criteriaPanel, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(stocksTable), BorderLayout.CENTER);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    /**
     * One row for each stock and attributes held in either store of the home organisation (a
     * stock pattern, when typed, limits them), with its quantity in each store; the adjustment is
     * left for the user.
     */
    private void doQuery() {
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            // The table is emptied first, so a query with a blank store leaves it empty rather
            // than showing old rows.
            stocksTableModel.setRowCount(0);
            final String sourceStoreId = sourceStoreIdTextField.getText().trim();
            final String targetStoreId = targetStoreIdTextField.getText().trim();
            final String stkId = stkIdTextField.getText().trim();
            if (sourceStoreId.length() == 0 || targetStoreId.length() == 0) {
                return;
            }
            // Each SUM counts only one store's rows, so a stock held only in the source store gets
            // 0 as its target quantity. The LEFT JOIN keeps stock that has no STKMAS row, with a
            // null name.
            statement = LocalPersistence.getSharedConnection().prepareStatement(
                    "SELECT Q.STK_ID, M.NAME, Q.STKATTR1, Q.STKATTR2, Q.STKATTR3, Q.STKATTR4, Q.STKATTR5, "
                    + "SUM(CASE WHEN Q.STORE_ID = ? THEN Q.STK_QTY ELSE 0 END), SUM(CASE WHEN Q.STORE_ID = ? THEN Q.STK_QTY ELSE 0 END) "
                    + "FROM STKQTY Q LEFT JOIN STKMAS M ON M.STK_ID = Q.STK_ID "
                    + "WHERE Q.ORG_ID = ? AND Q.STORE_ID IN (?, ?) AND Q.STK_ID LIKE ? "
                    + "GROUP BY Q.STK_ID, M.NAME, Q.STKATTR1, Q.STKATTR2, Q.STKATTR3, Q.STKATTR4, Q.STKATTR5 "
                    + "ORDER BY Q.STK_ID, Q.STKATTR1, Q.STKATTR2, Q.STKATTR3, Q.STKATTR4, Q.STKATTR5");
            // The parameters follow placeholder order: the two CASE stores, the organisation, the
            // IN stores, then the pattern. A blank stock gives '%', matching every stock; typed
            // text is used as the LIKE pattern as it stands, so 'AB%' matches every stock starting
            // with AB and 'AB' matches only AB.
            LocalPersistence.setParameters(statement, new Object[]{sourceStoreId, targetStoreId, applicationHomeVariable.getHomeOrgId(),
                sourceStoreId, targetStoreId, stkId.length() == 0 ? "%" : stkId});
            resultSet = statement.executeQuery();
            while (resultSet.next()) {
                // The adjustment cell starts null, so a row goes into a plan only after the user
                // types in it.
                stocksTableModel.addRow(new Object[]{resultSet.getString(1), resultSet.getString(2), resultSet.getString(3), resultSet.getString(4),
                    resultSet.getString(5), resultSet.getString(6), resultSet.getString(7), resultSet.getBigDecimal(8), resultSet.getBigDecimal(9), null});
            }
        } catch (Throwable throwable) {
            // The error is logged and shown; the finally block closes the result set and the
            // statement, but leaves the shared connection open.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
        }
    }

    /**
     * The rows with an adjustment typed become the adjustments of the plan; a confirmed plan
     * refreshes the quantities.
     */
    private void doPlan() {
        try {
            // Commits a cell still being edited, so the value just typed reaches the model before
            // it is read.
            if (stocksTable.isEditing()) {
                stocksTable.getCellEditor().stopCellEditing();
            }
            final String sourceStoreId = sourceStoreIdTextField.getText().trim();
            final String targetStoreId = targetStoreIdTextField.getText().trim();
            // Each name is looked up once per plan; an unknown store or a failed lookup gives
            // null.
            final String sourceStoreName = getStoreName(sourceStoreId);
            final String targetStoreName = getStoreName(targetStoreId);
            final List<Adjustment> adjustments = new ArrayList<Adjustment>();
            for (int row = 0; row < stocksTableModel.getRowCount(); row++) {
                // Rows whose adjustment is null or blank are skipped.
                final Object adjustmentQuantity = stocksTableModel.getValueAt(row, COLUMN_ADJUSTMENT_QTY);
                if (adjustmentQuantity == null || adjustmentQuantity.toString().trim().length() == 0) {
                    continue;
                }
                // Columns map to arguments by index: 0 stock, 1 name, 2 to 6 the attributes, 7 and
                // 8 the source and target quantities. The typed text is parsed as a BigDecimal, so
                // 12.5 is kept exact, while text that is not a number throws and the outer catch
                // reports it before any dialog opens.
                adjustments.add(new Adjustment((String) stocksTableModel.getValueAt(row, 0), (String) stocksTableModel.getValueAt(row, 1),
                        (String) stocksTableModel.getValueAt(row, 2), null, (String) stocksTableModel.getValueAt(row, 3), null,
                        (String) stocksTableModel.getValueAt(row, 4), (String) stocksTableModel.getValueAt(row, 5), (String) stocksTableModel.getValueAt(row, 6),
                        sourceStoreId, sourceStoreName, (BigDecimal) stocksTableModel.getValueAt(row, 7),
                        targetStoreId, targetStoreName, (BigDecimal) stocksTableModel.getValueAt(row, 8),
                        new BigDecimal(adjustmentQuantity.toString().trim())));
            }
            // With no adjustment typed, no dialog opens.
            if (adjustments.isEmpty()) {
                return;
            }
            final PlanDialog planDialog = new PlanDialog(applicationHomeVariable);
            planDialog.prepare(adjustments);
            planDialog.setLocationRelativeTo(null);
            planDialog.setVisible(true);
            if (planDialog.isConfirmed()) {
                doQuery();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the first NAME found for the store, or null when no row matches or the query fails;
     * a failure is logged but not shown to the user.
     */
    private String getStoreName(String storeId) {
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            statement = LocalPersistence.getSharedConnection().prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
            statement.setObject(1, storeId);
            resultSet = statement.executeQuery();
            return resultSet.next() ? resultSet.getString(1) : null;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            return null;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
        }
    }

    /**
     * Index of ADJUSTMENT_QTY among the ten columns; doPlan and isCellEditable both rely on it
     * matching the column array.
     */
    private static final int COLUMN_ADJUSTMENT_QTY = 9;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Returned as it stands by getOutputs; a LinkedHashMap keeps its entries in insertion order.
     */
    private final Map<String, Object> outputMap = new LinkedHashMap<String, Object>();
    private final JTextField sourceStoreIdTextField = new JTextField(8);
    private final JTextField targetStoreIdTextField = new JTextField(8);
    private final JTextField stkIdTextField = new JTextField(10);
    /**
     * Only the adjustment, the quantity the target store should hold, is typed in.
     */
    private final DefaultTableModel stocksTableModel = new DefaultTableModel(new Object[]{"STK_ID", "NAME", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5",
        "SOURCE_QTY", "TARGET_QTY", "ADJUSTMENT_QTY"}, 0) {

        @Override
        public boolean isCellEditable(int row, int column) {
            return column == COLUMN_ADJUSTMENT_QTY;
        }
    };
    private final JTable stocksTable = new JTable(stocksTableModel);
}
