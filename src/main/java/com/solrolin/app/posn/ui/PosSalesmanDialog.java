/*
 * Validates two employee ids the user types, looking each up in EP_EMP through getEmp, which also
 * shows the invalid-id message. Checks run in order: first id required, first id valid, then
 * second id valid if given. The first failure moves focus to its field and stops. Only when all
 * checks pass are the ids and names copied to the public fields and to the read-only name fields.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Arrays;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the sale's two salesmen: the first is required, the second may stay empty; each id
 * given must be an employee (EP_EMP), whose name is filled in. success and the four values are
 * set when OK closes it.
 */
public class PosSalesmanDialog extends PosDialog {

    public JTextField empId1TextField = new JTextField(12);
    public JTextField empName1TextField = new JTextField(20);
    public JTextField empId2TextField = new JTextField(12);
    public JTextField empName2TextField = new JTextField(20);
    public boolean success = false;
    public String empId1;
    public String empName1;
    public String empId2;
    public String empName2;

    public PosSalesmanDialog() {
        super("Salesman");
        // Names are shown, not typed; they are filled only from the lookup on a successful OK.
        empName1TextField.setEditable(false);
        empName2TextField.setEditable(false);
        final JPanel fieldPanel = new JPanel(new GridLayout(2, 3));
        fieldPanel.add(new JLabel("Salesman 1"));
        fieldPanel.add(empId1TextField);
        fieldPanel.add(empName1TextField);
        fieldPanel.add(new JLabel("Salesman 2"));
        fieldPanel.add(empId2TextField);
        fieldPanel.add(empName2TextField);
        final JButton okButton = new JButton("OK");
        final JButton exitButton = new JButton("Exit");
        final JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);
        buttonPanel.add(exitButton);
        getContentPane().add(fieldPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setupTriggersForOkButton(okButton);
        setupTriggersForExitButton(exitButton);
        addKeyListenerForAllFocusableComponent();
        pack();
        setLocationRelativeTo(null);
    }

    @Override
    public boolean doCheckForOK() {
        // Both ids are trimmed, and a blank second id counts as no second salesman.
        final String id1 = empId1TextField.getText() == null ? "" : empId1TextField.getText().trim();
        final String id2 = empId2TextField.getText() == null ? "" : empId2TextField.getText().trim();
        if (id1.length() == 0) {
            // No lookup is made for an empty first id, so only the required message appears, not
            // the invalid one.
            EpbSimpleMessenger.showSimpleMessage(EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosSalesmanDialog.class.getSimpleName(), "MSG_ID_1", "Please input salesman!"));
            empId1TextField.requestFocusInWindow();
            return false;
        }
        final EpEmp epEmp1 = getEmp(id1);
        // getEmp has already shown the message naming the id, so only the focus moves here.
        if (epEmp1 == null) {
            empId1TextField.requestFocusInWindow();
            return false;
        }
        // The lookup is skipped for a blank second id, so a null epEmp2 then means none was given,
        // not an invalid id; the next check tells the two apart by length.
        final EpEmp epEmp2 = id2.length() == 0 ? null : getEmp(id2);
        if (id2.length() != 0 && epEmp2 == null) {
            empId2TextField.requestFocusInWindow();
            return false;
        }
        empId1 = id1;
        empName1 = epEmp1.getName();
        empId2 = id2;
        // With no second salesman, empId2 is the empty string and empName2 is empty too, never
        // null.
        empName2 = epEmp2 == null ? "" : epEmp2.getName();
        empName1TextField.setText(empName1);
        empName2TextField.setText(empName2);
        success = true;
        return true;
    }

    /**
     * Looks up one employee by id; when none matches, it shows MSG_ID_2 followed by a space and
     * the id, e.g. "Invalid salesman! E99", and returns null.
     */
    private EpEmp getEmp(String empId) {
        final EpEmp epEmp = EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ?", Arrays.asList(new Object[]{empId}));
        if (epEmp == null) {
            EpbSimpleMessenger.showSimpleMessage(EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosSalesmanDialog.class.getSimpleName(), "MSG_ID_2", "Invalid salesman!") + " " + empId);
        }
        return epEmp;
    }
}
