/*
 * Shows earlier sales order lines for the user to pick from and hands the picks back. The
 * constructor fills the table model from the database and then builds the window, so the dialog
 * opens with its rows already in place. The caller must make it visible; because it is modal, that
 * call returns only after OK, Cancel or closing disposes it. The rows list and the table model
 * grow together, one entry per result row, and OK uses that shared index to pick the checked maps.
 */
package com.solrolin.app.son.ginputb2b;

import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Modal dialog of the B2B input: it lists the non-stock lines of the home organisation's earlier
 * sales orders to the customer in the currency that the parameters name ("CUST_ID", "CURR_ID"),
 * each row with a check box. OK hands back the checked rows as column name to value maps; closing
 * or Cancel leaves the dialog cancelled.
 */
public class GINPUTBTransferDialog extends JDialog {

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns the dialog's own list, which stays empty unless OK was pressed.
     */
    public List<Map<String, Object>> getCheckedColumnToValueMapping() {
        return checkedColumnToValueMapping;
    }

    private void loadRows(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            Connection connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(SQL_ROWS);
            // The values go in the order of the placeholders in SQL_ROWS: organisation, customer,
            // currency, line type.
            LocalPersistence.setParameters(preparedStatement, new Object[]{applicationHomeVariable.getHomeOrgId(), parameters.get("CUST_ID"), parameters.get("CURR_ID"), NONSTOCK});
            resultSet = preparedStatement.executeQuery();
            ResultSetMetaData metaData = resultSet.getMetaData();
            while (resultSet.next()) {
                Map<String, Object> columnToValueMapping = new LinkedHashMap<String, Object>();
                for (int i = 1; i <= metaData.getColumnCount(); i++) {
                    // Labels are upper-cased so lookups such as "NET_PRICE" match however the
                    // driver cases them. The LinkedHashMap keeps the query's column order.
                    columnToValueMapping.put(metaData.getColumnLabel(i).toUpperCase(), resultSet.getObject(i));
                }
                rows.add(columnToValueMapping);
                // Each row starts unchecked, and a column missing from the result shows as null.
                tableModel.addRow(new Object[]{Boolean.FALSE, columnToValueMapping.get("NAME"), columnToValueMapping.get("MODEL"), columnToValueMapping.get("UOM"), columnToValueMapping.get("NET_PRICE"), columnToValueMapping.get("PUR_ACC_ID"), columnToValueMapping.get("PUR_NET_PRICE")});
            }
        } catch (Throwable t) {
            // A failure is logged and the rows loaded so far stay, so the dialog still opens,
            // possibly empty. Only the statement and result set are closed; the shared connection
            // is left open.
            LOG.error("error loading rows", t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
        }
    }

    private void postInit() {
        JTable table = new JTable(tableModel);
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Index i matches rows because both were filled together, and the table has no
                // sorter and no row removal.
                for (int i = 0; i < tableModel.getRowCount(); i++) {
                    if (Boolean.TRUE.equals(tableModel.getValueAt(i, 0))) {
                        checkedColumnToValueMapping.add(rows.get(i));
                    }
                }
                // Only OK clears cancelled; Cancel and the window's close button just dispose,
                // leaving it true.
                cancelled = false;
                dispose();
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setModal(true);
        setTitle("GINPUTB");
        pack();
    }

    public GINPUTBTransferDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        loadRows(applicationHomeVariable, parameters);
        postInit();
    }
    private static final Log LOG = LogFactory.getLog(GINPUTBTransferDialog.class);
    private static final String NONSTOCK = "N";
    private static final String SQL_ROWS = "SELECT L.* FROM SOLINE L, SOMAS M WHERE L.MAS_REC_KEY = M.REC_KEY AND M.ORG_ID = ? AND M.CUST_ID = ? AND M.CURR_ID = ? AND L.LINE_TYPE = ? ORDER BY M.DOC_DATE DESC, L.LINE_NO";
    /**
     * Column 0 reports Boolean so JTable draws it as a check box, and it is the only editable
     * column.
     */
    private final DefaultTableModel tableModel = new DefaultTableModel(new Object[]{"", "NAME", "MODEL", "UOM", "NET_PRICE", "PUR_ACC_ID", "PUR_NET_PRICE"}, 0) {
        @Override
        public Class<?> getColumnClass(int columnIndex) {
            return columnIndex == 0 ? Boolean.class : Object.class;
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return column == 0;
        }
    };
    private final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> checkedColumnToValueMapping = new ArrayList<Map<String, Object>>();
    private boolean cancelled = true;
}
