/*
 * Lists this station's receipts, newest first, in a read-only single-selection table. On the Print
 * button it builds report parameters from the chosen row's doc id and sends them to the repeat
 * print model. The table is the only state, and doCheckForOK reads its selection, so nothing is
 * printed until a row is chosen.
 */
package com.solrolin.app.posn.ui;

import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Reprints a receipt of this station: its receipts (POSMAS of its shop and POS number, the latest
 * first) are listed; OK prints the chosen one with the register's repeat print model and closes.
 */
public class PosReceiptReprintDialog extends PosDialog {

    public JTable posmasTable = new JTable();

    public PosReceiptReprintDialog() {
        super("Reprint");
        // Both filters come from the shared setting, so only rows of this shop and this POS number
        // appear; DOC_ID orders receipts that share a date, and a null result becomes an empty
        // table below.
        final List<Vector> rows = EpbApplicationUtility.getResultList("SELECT DOC_ID, DOC_DATE, TRANS_TYPE, GRANT_TOTAL FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? ORDER BY DOC_DATE DESC, DOC_ID DESC", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.shopId, EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}));
        posmasTable.setModel(new DefaultTableModel(rows == null ? new Vector<Vector>() : new Vector<Vector>(rows), new Vector<String>(Arrays.asList("Doc ID", "Doc Date", "Trans Type", "Grand Total"))) {
            // Cells are locked so a double click cannot alter a doc id before it is read back for
            // printing.
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        posmasTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        final JButton okButton = new JButton("Print");
        final JButton exitButton = new JButton("Exit");
        final JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);
        buttonPanel.add(exitButton);
        getContentPane().add(new JScrollPane(posmasTable), BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setupTriggersForOkButton(okButton);
        setupTriggersForExitButton(exitButton);
        pack();
        setLocationRelativeTo(null);
    }

    @Override
    public boolean doCheckForOK() {
        final int row = posmasTable.getSelectedRow();
        if (row < 0) {
            return false;
        }
        // Column 0 holds the doc id; String.valueOf accepts whatever type the query returns for
        // it, so a numeric id is passed on as its digits.
        final Map reportParameters = EpbPosLogicEx.buildReportParameters(String.valueOf(posmasTable.getValueAt(row, 0)));
        // No parameters means the receipt could not be prepared, and false is returned before
        // anything is printed.
        if (reportParameters == null) {
            return false;
        }
        EpbPosLogicEx.printIReport(null, EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat, reportParameters, false);
        return true;
    }
}
