/*
 * Fills a bean's shopName from the POS_SHOP_MAS table, keyed by its shopId. getSourceFieldName and
 * getTargetFieldNames declare shopId as the input and shopName as the only output. action reads
 * shopId, queries SHOP_NAME for it over the shared local connection, and writes the result back
 * through bean properties. It closes the result set, statement and connection in the finally
 * block, in reverse order of opening.
 */
package com.solrolin.app.bipos;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ShopIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(ShopIdAutomator.class);
    private final String shopIdFieldName = "shopId";
    private final String shopNameFieldName = "shopName";
    
    ShopIdAutomator() {
    }


    @Override
    public String getSourceFieldName() {
        return shopIdFieldName;
    }


    @Override
    public String[] getTargetFieldNames() {
        return new String[]{shopNameFieldName};
    }


    @Override
    public void initialize(ValueContext[] valueContext) {
    }


    @Override
    public void action(Object object, ValueContext[] valueContext) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        
        try {
            String shopId = (String) PropertyUtils.getProperty(object, shopIdFieldName);
            // Stays empty when no row matches, so an unknown shop id such as "S99" clears shopName
            // to "" rather than keeping an old value.
            String stockName = "";
            
            // A null or empty id returns early, and the finally block still runs with all handles
            // null.
            if (shopId == null || shopId.length() == 0) {
                return;
            }
            
            // try to searh the text for shopId in POS_SHOP_MAS
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                    "SELECT SHOP_NAME FROM POS_SHOP_MAS WHERE SHOP_ID = ?", 
                    ResultSet.TYPE_FORWARD_ONLY, 
                    ResultSet.CONCUR_READ_ONLY
                    );
            preparedStatement.setObject(1, shopId);
            
            resultSet = preparedStatement.executeQuery();
            
            if (resultSet.next()) {
                stockName = resultSet.getString(1);
            }
            
            // Written only when the bean exposes a shopName property, so beans without it are left
            // untouched.
            if (PropertyUtils.describe(object).containsKey(shopNameFieldName)) {
                PropertyUtils.setProperty(object, shopNameFieldName, stockName);
            }
            
        } catch (Throwable ex) {
            // Any failure, such as a shopId that is not a String, is logged and not rethrown.
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }


    @Override
    public void cleanup() {
    }
}
