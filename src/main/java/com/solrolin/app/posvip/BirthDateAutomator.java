/*
 * Splits the bean's birthDate property into text year, month and day properties whenever this
 * automator runs for a birthDate change. action reads the Date through PropertyUtils, formats each
 * part on its own, and writes a part only if the bean describes a property of that name, so beans
 * lacking some of the dob fields need no special handling. Month and day are written without a
 * leading zero, the form that DaySetBirthDateAutomator and MonthSetBirthDateAutomator pad back
 * when they rebuild the date. Any failure is logged and swallowed.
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

class BirthDateAutomator implements Automator {
    @Override
    public String getSourceFieldName() {
        return birthDateFieldName;
    }
    
    @Override
    public String[] getTargetFieldNames() {
        // These are the three fields action writes; their order here does not matter to action,
        // which looks up each name separately.
        return new String[] {dobDayFieldName, dobMonthFieldName, dobYearFieldName};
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
            Date birthDate = (Date) PropertyUtils.getProperty(targetObject, birthDateFieldName);
            // A null birthDate leaves the existing year, month and day values untouched rather
            // than clearing them.
            if (null == birthDate) {
                return;
            }
            // Formatting uses the JVM's default time zone, so a Date for 5 March 1990 yields
            // "1990", "03" and "05".
            SimpleDateFormat sdf_yyyy = new SimpleDateFormat("yyyy");
            SimpleDateFormat sdf_mm = new SimpleDateFormat("MM");
            SimpleDateFormat sdf_dd = new SimpleDateFormat("dd");
            String dobYear = sdf_yyyy.format(birthDate);
            String dobMonth = sdf_mm.format(birthDate);
            String dobDay = sdf_dd.format(birthDate);            
            
            // describe is used only for its key set, to test whether each target property exists
            // before setting it, so a bean without one of the dob properties still gets the
            // others.
            Map targetObjectPropertyMap = PropertyUtils.describe(targetObject);
            
            if(targetObjectPropertyMap.containsKey(dobYearFieldName)){
                PropertyUtils.setProperty(targetObject, dobYearFieldName, dobYear);
            }
            
            if(targetObjectPropertyMap.containsKey(dobMonthFieldName)){
                // Removes one leading zero: "03" becomes "3", while "10" and "12" stay as they are
                // because they do not start with 0.
                PropertyUtils.setProperty(targetObject, dobMonthFieldName, dobMonth.startsWith("0") ? dobMonth.replaceFirst("0", "") : dobMonth);
            }
            
            if(targetObjectPropertyMap.containsKey(dobDayFieldName)){
                PropertyUtils.setProperty(targetObject, dobDayFieldName, dobDay.startsWith("0") ? dobDay.replaceFirst("0", "") : dobDay);
            }
            
        } catch (Throwable ex) {
            // Reflection errors or a wrong property type are only logged, so the bean keeps any
            // parts already written before the failure.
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
    
    private static final Log LOG = LogFactory.getLog(BirthDateAutomator.class);
    private final String birthDateFieldName = "birthDate";
    private final String dobYearFieldName = "dobYear";
    private final String dobMonthFieldName = "dobMonth";
    private final String dobDayFieldName = "dobDay";
}
