/*
 * Fills a bean's vipName, cardNo and christianName from the POS_VIP_MAS row whose VIP_ID equals
 * its vipId. action reads vipId through bean properties and runs one parameterised query over the
 * shared local connection. It maps the columns NAME, CARD_NO and CHRISTIAN_NAME, in that order, to
 * the three targets. It closes the result set, statement and connection in the finally block, in
 * reverse order of opening.
 */
package com.solrolin.app.bipos;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class VipIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(VipIdAutomator.class);
    private final String vipIdFieldName = "vipId";
    private final String vipNameFieldName = "vipName";
    private final String cardNoFieldName = "cardNo";
    private final String christianNameFieldName = "christianName";
    
    VipIdAutomator() {
    }


    @Override
    public String getSourceFieldName() {
        return vipIdFieldName;
    }


    @Override
    public String[] getTargetFieldNames() {
        return new String[]{vipNameFieldName, cardNoFieldName, christianNameFieldName};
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
            String vipId = (String) PropertyUtils.getProperty(object, vipIdFieldName);
            // These defaults are written when no row matches, so an unknown vipId blanks all three
            // target fields to "".
            String posVipName = "";
            String cardNo = "";
            String christianName = "";
            
            // A null or empty id leaves the targets unchanged, and the finally block still runs
            // with all handles null.
            if (vipId == null || vipId.length() == 0) {
                return;
            }
            
            // try to searh the text for vipId in POS_VIP_MAS
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                    "SELECT NAME,CARD_NO,CHRISTIAN_NAME FROM POS_VIP_MAS WHERE VIP_ID = ?", 
                    ResultSet.TYPE_FORWARD_ONLY, 
                    ResultSet.CONCUR_READ_ONLY
                    );
            preparedStatement.setObject(1, vipId);
            
            resultSet = preparedStatement.executeQuery();
            
            // Only the first row is read, and column positions 1 to 3 follow the order of the
            // SELECT list.
            if (resultSet.next()) {
                posVipName = resultSet.getString(1);
                cardNo = resultSet.getString(2);
                christianName = resultSet.getString(3);
            }
            
            // describe lists the bean's readable properties, so each target below is set only if
            // the bean has it.
            Map meta = PropertyUtils.describe(object);
            
            if (meta.containsKey(vipNameFieldName)) {
                PropertyUtils.setProperty(object, vipNameFieldName, posVipName);
            }
            
            if (meta.containsKey(cardNoFieldName)) {
                PropertyUtils.setProperty(object, cardNoFieldName, cardNo);
            }
            
            if (meta.containsKey(christianNameFieldName)) {
                PropertyUtils.setProperty(object, christianNameFieldName, christianName);
            }
            
        } catch (Throwable ex) {
            // Catching Throwable keeps any lookup or reflection failure, including a vipId that is
            // not a String, from reaching the caller; it is only logged.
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
