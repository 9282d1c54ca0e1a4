/*
 * The constructor loads every return reason once into a read-only, single-select table, and
 * picking a row copies its id into the text field. OK then checks the field's text against the ids
 * held in the table model, not against the database. The layout is built here rather than by
 * layOutWithOkAndExit, so no key listeners are added to the fields and only the buttons and the
 * window close act. success and returnId hold the result once the modal dialog returns.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosReturnMas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Takes the reason of a deposit return: a return id of the return reasons (POS_RETURN_MAS),
 * typed or chosen from their list; success and returnId are set when OK closes it on a known
 * reason.
 */
public class PosDepositRetReasonDialog extends PosDialog {

    public JTextField returnIdTextField = new JTextField(15);
    /**
     * No cell is editable, so the ids in column 0 stay exactly as loaded for the OK check.
     */
    public DefaultTableModel returnMasTableModel = new DefaultTableModel(new Object[]{"Return ID", "Name"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    public JTable returnMasTable = new JTable(returnMasTableModel);
    public boolean success = false;
    public String returnId;

    public PosDepositRetReasonDialog() {
        super("Deposit Return Reason");
        returnMasTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The empty parameter list matches the query, which has no placeholders, and rows come
        // sorted by RETURN_ID.
        final List<PosReturnMas> posReturnMasList = EpbApplicationUtility.getEntityBeanResultList(PosReturnMas.class,
            "SELECT * FROM POS_RETURN_MAS ORDER BY RETURN_ID", Arrays.asList(new Object[]{}));
        for (PosReturnMas posReturnMas : posReturnMasList) {
            returnMasTableModel.addRow(new Object[]{posReturnMas.getReturnId(), posReturnMas.getName()});
        }
        returnMasTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                final int row = returnMasTable.getSelectedRow();
                // The selection event also fires when the selection is cleared, with row -1. The
                // guard keeps the field's text as it is in that case.
                if (row >= 0) {
                    returnIdTextField.setText((String) returnMasTableModel.getValueAt(row, 0));
                }
            }
        });
        final JPanel fieldPanel = new JPanel();
        fieldPanel.add(new JLabel("Return ID"));
        fieldPanel.add(returnIdTextField);
        final JButton okButton = new JButton("OK");
        final JButton exitButton = new JButton("Exit");
        final JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);
        buttonPanel.add(exitButton);
        getContentPane().add(fieldPanel, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(returnMasTable), BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setupTriggersForOkButton(okButton);
        setupTriggersForExitButton(exitButton);
        pack();
        setLocationRelativeTo(null);
    }

    @Override
    public boolean doCheckForOK() {
        // The typed id must equal a loaded one after trimming. " R1 " matches R1, but "r1" does
        // not, since equals is case sensitive.
        final String typedReturnId = returnIdTextField.getText().trim();
        for (int row = 0; row < returnMasTableModel.getRowCount(); row++) {
            if (typedReturnId.equals(returnMasTableModel.getValueAt(row, 0))) {
                returnId = typedReturnId;
                success = true;
                return true;
            }
        }
        // This is reached when no row matches, including an empty field or an empty table.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosDepositRetReasonDialog.class.getSimpleName(), "MSG_ID_1", "Please choose a return reason!", null);
        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
        return false;
    }
}
