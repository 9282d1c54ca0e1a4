/*
 * Shows a modal dialog over the shell frame that offers the home organisation's transfer type ids,
 * read from INVTRNTYPE in id order, and a date field prefilled with today in yyyy-MM-dd. The
 * caller builds it, shows it, and once the modal show returns reads isCancelled, getInvtrntypeId
 * and getDocDate. OK stores the selection and the parsed date, clears cancelled and disposes.
 * Cancel and the window close only dispose, so cancelled keeps its starting true and the other two
 * stay null.
 */
package com.solrolin.app.pinvbsching.ui;

import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks which inventory transfer type and document date the documents of a confirmed plan take.
 * Closing the dialog other than by OK counts as cancelled.
 */
public class TrntypeDialog extends javax.swing.JDialog {

    /**
     * The prefill, the parse in doOk and the label all use this pattern, so the text the field
     * starts with is text doOk can read back.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private final JComboBox invtrntypeIdComboBox = new JComboBox();
    private final JTextField docDateTextField = new JTextField(10);
    /**
     * Starts true and only doOk sets it false, so every other way out reads as cancelled.
     */
    private boolean cancelled = true;
    private String invtrntypeId;
    private Date docDate;

    /** Creates new form TrntypeDialog: the transfer types of the home organisation, today's date */
    public TrntypeDialog(ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame(), true);
        setTitle("PINVBSCHING");
        // Runs before the layout is built. A failed query is logged and leaves the list empty or
        // partly filled, and the dialog still opens.
        loadInvtrntypeIds(applicationHomeVariable.getHomeOrgId());
        docDateTextField.setText(new SimpleDateFormat(DATE_FORMAT).format(BusinessUtility.today()));

        JPanel fieldsPanel = new JPanel(new GridLayout(2, 2));
        fieldsPanel.add(new JLabel("Transfer Type"));
        fieldsPanel.add(invtrntypeIdComboBox);
        fieldsPanel.add(new JLabel("Document Date (" + DATE_FORMAT + ")"));
        fieldsPanel.add(docDateTextField);

        JButton okButton = new JButton("OK");
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOk();
            }
        });
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonsPanel.add(okButton);
        buttonsPanel.add(cancelButton);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fieldsPanel, BorderLayout.CENTER);
        getContentPane().add(buttonsPanel, BorderLayout.SOUTH);
        // Closing the window disposes without touching the fields, which is what makes a close
        // count as cancelled.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getInvtrntypeId() {
        return invtrntypeId;
    }

    public Date getDocDate() {
        return docDate;
    }

    /**
     * A date that does not parse is left null, which the caller takes as now.
     */
    private void doOk() {
        // With an empty list getSelectedItem gives null, so OK can leave a null type id while
        // cancelled becomes false.
        invtrntypeId = (String) invtrntypeIdComboBox.getSelectedItem();
        try {
            // SimpleDateFormat is lenient by default and parse reads from the start of the text,
            // so out-of-range fields roll over and trailing characters are ignored rather than
            // rejected.
            docDate = new SimpleDateFormat(DATE_FORMAT).parse(docDateTextField.getText().trim());
        } catch (ParseException ex) {
            docDate = null;
        }
        cancelled = false;
        dispose();
    }

    private void loadInvtrntypeIds(String orgId) {
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            statement = LocalPersistence.getSharedConnection().prepareStatement("SELECT INVTRNTYPE_ID FROM INVTRNTYPE WHERE ORG_ID = ? ORDER BY INVTRNTYPE_ID");
            statement.setObject(1, orgId);
            resultSet = statement.executeQuery();
            while (resultSet.next()) {
                invtrntypeIdComboBox.addItem(resultSet.getString(1));
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        } finally {
            // The result set is closed before its statement; the connection is left open.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
        }
    }
}
