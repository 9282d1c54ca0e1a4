/*
 * Rebuilds the bean's birthDate from its text dobYear, dobMonth and dobDay properties when dobDay
 * changes. All three must be non-empty; month and day are left-padded to two digits and parsed as
 * yyyyMMdd, so "1990", "3", "5" becomes the string 19900305 and then a Date. The result is written
 * only if the bean has a birthDate property, and any parse or reflection error is logged with
 * birthDate left unchanged. It reverses the split that BirthDateAutomator performs.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DaySetBirthDateAutomator implements Automator{
    @Override
    public String getSourceFieldName() {
        return dobDayFieldName;
    }
    
    @Override
    public String[] getTargetFieldNames() {
        return new String[] {birthDateFieldName};
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }
    
    @Override
    public void action(Object targetObject, ValueContext[] valueContexts) {
        
        Connection connection = null;
        PreparedStatement statement_1 = null;
        ResultSet resultSet_1 = null;
        
        try {
            String dobYear = (String) PropertyUtils.getProperty(targetObject, dobYearFieldName);
            String dobMonth = (String) PropertyUtils.getProperty(targetObject, dobMonthFieldName);
            String dobDay = (String) PropertyUtils.getProperty(targetObject, dobDayFieldName);
            
            // A partly entered date is ignored, so birthDate keeps its previous value until all
            // three parts are filled in.
            if(null == dobYear || "".equals(dobYear) || null == dobMonth || "".equals(dobMonth) || null == dobDay || "".equals(dobDay)){
                return;
            }
            
            // SimpleDateFormat is lenient by default, so out-of-range parts roll over instead of
            // failing, e.g. year 1990 with month 13 parses as January 1991.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // Padding covers the one-digit month and day values that BirthDateAutomator writes;
            // two-digit values pass through unchanged.
            Date birthDate = sdf.parse(dobYear + (dobMonth.length() == 1 ? "0" + dobMonth : dobMonth) + (dobDay.length() == 1 ? "0" + dobDay : dobDay));
            
            Map targetObjectPropertyMap = PropertyUtils.describe(targetObject);
            
            if (targetObjectPropertyMap.containsKey(birthDateFieldName)){
                PropertyUtils.setProperty(targetObject, birthDateFieldName, birthDate);
            }            
            
        } catch (Throwable ex) {
            // A non-numeric part makes parse throw; the error is only logged and birthDate is not
            // changed.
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
    
    private static final Log LOG = LogFactory.getLog(DaySetBirthDateAutomator.class);
    private final String birthDateFieldName = "birthDate";
    private final String dobYearFieldName = "dobYear";
    private final String dobMonthFieldName = "dobMonth";
    private final String dobDayFieldName = "dobDay";
}
