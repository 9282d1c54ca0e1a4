/*
 * Lists the pay method ids that belong to the given organisation and are also assigned to the
 * given shop. Each setter stores its id and calls reload, which does nothing until both ids are
 * non-null, so the setters may be called in either order. After that, every call of either setter
 * empties and refills the list.
 */
package com.solrolin.epbrui;

import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JComboBox;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A combo box of the pay methods (POS_PAY_METHOD) of the organisation that the shop takes
 * (POS_SHOP_PAY_METHOD); filled when both the organisation and the shop are set.
 */
public class PosPmIdComboBox extends JComboBox {

    private static final Log LOG = LogFactory.getLog(PosPmIdComboBox.class);

    /**
     * Both start null, so the box stays empty until each setter has been called once.
     */
    private String specifiedOrgId;
    private String specifiedShopId;

    public void setSpecifiedOrgId(String specifiedOrgId) {
        this.specifiedOrgId = specifiedOrgId;
        reload();
    }

    public void setSpecifiedShopId(String specifiedShopId) {
        this.specifiedShopId = specifiedShopId;
        reload();
    }

    private void reload() {
        // Setting an id back to null keeps the current items, because the clearing comes after
        // this check.
        if (specifiedOrgId == null || specifiedShopId == null) {
            return;
        }
        // Clearing before the query means a failed read leaves only the items added before the
        // failure, never the previous shop's list.
        removeAllItems();
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT PM_ID FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID IN (SELECT PM_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ?) ORDER BY PM_ID");
            preparedStatement.setObject(1, specifiedOrgId);
            preparedStatement.setObject(2, specifiedShopId);
            resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                addItem(resultSet.getString(1));
            }
        } catch (Throwable throwable) {
            LOG.error("error reading pay methods", throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
}
