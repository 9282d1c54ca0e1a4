/*
 * Recomputes the bean's expireDate whenever validDate changes, using the same rules as the classId
 * automator. With the VALIDYEAREND app setting at "Y", the expiry is 31 December of validDate's
 * year; otherwise validDate is advanced by the VALID_PERIOD months of the bean's class in
 * POS_VIP_CLASS, or by 12 months when no row or period is found. initialize must run first to
 * store the ApplicationHome used for the setting. Any error is logged and expireDate keeps its old
 * value.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeValidDateAutomator implements Automator{
    @Override
    public String getSourceFieldName() {
        return validDateFieldName;
    }
    
    @Override
    public String[] getTargetFieldNames() {
        return new String[] {expireDateFieldName};
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }
    
    @Override
    public void action(Object targetObject, ValueContext[] valueContexts) {
        
        Connection connection = null;
        PreparedStatement statement_1 = null;
        ResultSet resultSet_1 = null;
        
        try {
            Date validDate = (Date) PropertyUtils.getProperty(targetObject, validDateFieldName);
            
            // Clearing validDate does not clear expireDate; the automator simply does nothing.
            if (null == validDate) {
                return;
            }
            
            Map targetObjectPropertyMap = PropertyUtils.describe(targetObject);
            
            Calendar calendar = Calendar.getInstance();
            // The calendar starts from validDate, so its time of day is kept in the computed
            // expiry.
            calendar.setTime(validDate);
            String validYearEnd = BusinessUtility.getAppSetting(applicationHome, "VALIDYEAREND");
            // In year-end mode classId is not consulted at all; a validDate in March or November
            // both expire on 31 December of the same year.
            if ("Y".equals(validYearEnd)) {
                // Month index 11 is December because Calendar months start at 0.
                calendar.set(Calendar.MONTH, 11);
                calendar.set(Calendar.DATE, 31);
                Date expiryDate = calendar.getTime();
                if (targetObjectPropertyMap.containsKey(expireDateFieldName)){
                    PropertyUtils.setProperty(targetObject, expireDateFieldName, expiryDate);
                }
                return;
            }
            
            String classId = (String) PropertyUtils.getProperty(targetObject, classIdFieldName);
            
            // When year-end mode is off and no class is chosen, there is no period to apply, so
            // expireDate stays as it is.
            if (classId == null || classId.length() == 0) {
                return;
            }
            
            Short validMonth = null;
            String sql_1 = "SELECT VALID_PERIOD FROM POS_VIP_CLASS WHERE CLASS_ID = ?";
            connection = LocalPersistence.getSharedConnection();
            statement_1 = connection.prepareStatement(sql_1, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement_1.setObject(1, classId);
            resultSet_1 = statement_1.executeQuery();
            if (resultSet_1.next()) {
                // A class row with a null VALID_PERIOD falls back to the same 12 months as a
                // missing row.
                if( resultSet_1.getString(1) == null){
                    validMonth = (short) 12; 
                }else{
                 // A period that is not a number fails to parse; the exception is logged and
                 // expireDate is left unchanged.
                 validMonth = new Short(resultSet_1.getString(1));    
                }
            }else{
                validMonth = (short) 12;
            }
            
            // Months are added with year carry and end-of-month clamping, e.g. 31 August plus 6
            // gives the last day of February in the following year.
            calendar.add(Calendar.MONTH, validMonth);
            Date expiryDate = calendar.getTime();
            // The expiry is written only if the bean describes an expireDate property.
            if (targetObjectPropertyMap.containsKey(expireDateFieldName)){
                PropertyUtils.setProperty(targetObject, expireDateFieldName, expiryDate);
            }
            
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(resultSet_1);
            LocalPersistence.closeStatement(statement_1);
            LocalPersistence.closeConnection(connection);
        }
    }
    
    @Override
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(CustomizeValidDateAutomator.class);
    private ApplicationHome applicationHome;
    private final String validDateFieldName = "validDate";
    private final String classIdFieldName = "classId";
    private final String expireDateFieldName = "expireDate";
}
