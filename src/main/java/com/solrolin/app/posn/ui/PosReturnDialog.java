/*
 * Looks up a sale header by doc id and org with plain JDBC and copies every column into a map. It
 * then loads the sale's lines, and optionally its payments, by the header's REC_KEY. The three
 * public collections are refilled on each OK, so after success they describe the last doc id
 * checked; on failure they may be empty or hold only part of the header. Callers read
 * needPayDetial to know whether pospayList was meant to be filled.
 */
package com.solrolin.app.posn.ui;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Pospay;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Finds the sale a return refers to: the receipt's doc id, of the home org, a sale (type A). OK
 * loads its header (column name to value), its lines and, with "Pay Detail" ticked, its payments,
 * for the return to be built from; success is set then.
 */
public class PosReturnDialog extends PosDialog {

    public JTextField docIdTextField = new JTextField(20);
    public JCheckBox needPayDetialCheckBox = new JCheckBox("Pay Detail");
    public boolean success = false;
    public boolean needPayDetial;
    /**
     * Keys are the column names as the driver's metadata reports them, so the REC_KEY lookup below
     * depends on that spelling; values are the raw JDBC objects.
     */
    public final Map<String, Object> columnToValueMappingOfPosmas = new HashMap<String, Object>();
    public final List<Posline> posLineList = new ArrayList<Posline>();
    public final List<Pospay> pospayList = new ArrayList<Pospay>();

    public PosReturnDialog() {
        super("Return");
        final JPanel fieldPanel = new JPanel(new GridLayout(2, 2));
        fieldPanel.add(new JLabel("Doc ID"));
        fieldPanel.add(docIdTextField);
        fieldPanel.add(new JLabel());
        fieldPanel.add(needPayDetialCheckBox);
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
        // Clearing first stops a second OK with another doc id from mixing its rows with those
        // left by the first.
        columnToValueMappingOfPosmas.clear();
        posLineList.clear();
        pospayList.clear();
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            // TRANS_TYPE 'A' limits the match to sales, so a doc id of any other type is rejected
            // as invalid.
            preparedStatement = connection.prepareStatement("SELECT * FROM POSMAS WHERE DOC_ID = ? AND ORG_ID = ? AND TRANS_TYPE = 'A'");
            LocalPersistence.setParameters(preparedStatement, new Object[]{docIdTextField.getText().trim(), EpbPosGloabl.epbPoslogic.epbPosSetting.orgId});
            resultSet = preparedStatement.executeQuery();
            if (!resultSet.next()) {
                EpbSimpleMessenger.showSimpleMessage(EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosReturnDialog.class.getSimpleName(), "MSG_ID_1", "Invalid doc id!"));
                return false;
            }
            final ResultSetMetaData metaData = resultSet.getMetaData();
            // JDBC columns are numbered from 1; with, say, 30 columns the loop makes 30 puts, and
            // a repeated column name replaces the earlier value.
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                columnToValueMappingOfPosmas.put(metaData.getColumnName(i), resultSet.getObject(i));
            }
        } catch (Throwable ex) {
            Logger.getLogger(PosReturnDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        } finally {
            // This runs on every path, including the early return for an unknown doc id, releasing
            // the result set, then the statement, then the connection.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
        // This read happens after the connection is released, and the entity queries go through
        // the utility instead. If the map has no REC_KEY entry, both lookups get a null parameter.
        final Object masRecKey = columnToValueMappingOfPosmas.get("REC_KEY");
        posLineList.addAll(EpbApplicationUtility.getEntityBeanResultList(Posline.class, "SELECT * FROM POSLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO", Arrays.asList(new Object[]{masRecKey})));
        // The tick box is read at OK time, so changing it between two OKs changes whether payments
        // are loaded.
        needPayDetial = needPayDetialCheckBox.isSelected();
        if (needPayDetial) {
            pospayList.addAll(EpbApplicationUtility.getEntityBeanResultList(Pospay.class, "SELECT * FROM POSPAY WHERE MAS_REC_KEY = ? ORDER BY LINE_NO", Arrays.asList(new Object[]{masRecKey})));
        }
        success = true;
        return true;
    }
}
