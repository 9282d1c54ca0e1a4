/*
 * Fills the box once, when it is built, with the currency ids of the organisation that
 * EpbSharedObjects reports, sorted ascending, one plain string per item.
 */
package com.solrolin.epbrui;

import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JComboBox;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A combo box of the currencies (EP_CURR) of the home organisation.
 */
public class CurrencyComboBox extends JComboBox {

    private static final Log LOG = LogFactory.getLog(CurrencyComboBox.class);

    public CurrencyComboBox() {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT CURR_ID FROM EP_CURR WHERE ORG_ID = ? ORDER BY CURR_ID ASC");
            // The organisation is read only here, so a later change of organisation does not
            // refill this box.
            preparedStatement.setObject(1, EpbSharedObjects.getOrgId());
            resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                addItem(resultSet.getString(1));
            }
        } catch (Throwable throwable) {
            // Catching Throwable keeps every error inside the constructor: the box is still built,
            // keeping any items added before the failure.
            LOG.error("error reading currencies", throwable);
        } finally {
            // Any of the three may still be null here when an earlier step threw.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
}
