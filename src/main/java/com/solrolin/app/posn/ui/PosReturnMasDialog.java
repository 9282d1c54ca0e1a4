/*
 * Shows every return reason in a read-only table, and selecting a row copies its reason id into a
 * text field. On OK the field's text is checked against the same table by a second query. The
 * field stays editable, so a typed id that matches a reason is accepted too, and the table only
 * serves to fill it.
 */
package com.solrolin.app.posn.ui;

import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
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
 * Asks for the reason of a return: the reasons of POS_RETURN_MAS are listed, a chosen row fills the
 * return id; the id must be one of them. success and returnId are set when OK closes it.
 */
public class PosReturnMasDialog extends PosDialog {

    public JTextField returnIdTextField = new JTextField(12);
    public JTable returnMasTable = new JTable();
    public boolean success = false;
    public String returnId;

    public PosReturnMasDialog() {
        super("Return Reason");
        // With no parameters all reasons are listed; a null result becomes an empty table.
        final List<Vector> rows = EpbApplicationUtility.getResultList("SELECT RETURN_ID, NAME FROM POS_RETURN_MAS ORDER BY RETURN_ID", null);
        returnMasTable.setModel(new DefaultTableModel(rows == null ? new Vector<Vector>() : new Vector<Vector>(rows), new Vector<String>(Arrays.asList("Return ID", "Name"))) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        returnMasTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        returnMasTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // The listener also fires when the selection is cleared, and the row is then -1,
                // so the field is left as it was.
                final int row = returnMasTable.getSelectedRow();
                if (row >= 0) {
                    returnIdTextField.setText((String) returnMasTable.getValueAt(row, 0));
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
        // The text is trimmed before the lookup, so an id typed with surrounding spaces still
        // matches the stored one.
        final String id = returnIdTextField.getText() == null ? "" : returnIdTextField.getText().trim();
        // A null single result means no reason has this id; the message is shown and false
        // returned, leaving returnId and success untouched.
        if (EpbApplicationUtility.getSingleResult("SELECT RETURN_ID FROM POS_RETURN_MAS WHERE RETURN_ID = ?", Arrays.asList(new Object[]{id})) == null) {
            EpbSimpleMessenger.showSimpleMessage(EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosReturnMasDialog.class.getSimpleName(), "MSG_ID_1", "Invalid return reason!"));
            return false;
        }
        // The trimmed text is stored, not the raw field value.
        returnId = id;
        success = true;
        return true;
    }
}
