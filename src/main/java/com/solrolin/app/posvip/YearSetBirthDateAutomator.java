/*
 * Fills birthDate from separate year, month and day strings, with dobYear named as the source
 * field and birthDate as the only target. action reads the three parts from the target bean, joins
 * them into a yyyyMMdd string, parses it and writes the resulting Date into birthDate only when
 * the bean exposes that property. Failures are logged and swallowed, leaving birthDate as it was.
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

class YearSetBirthDateAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(YearSetBirthDateAutomator.class);
    private final String birthDateFieldName = "birthDate";
    private final String dobYearFieldName = "dobYear";
    private final String dobMonthFieldName = "dobMonth";
    private final String dobDayFieldName = "dobDay";

    YearSetBirthDateAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return dobYearFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{birthDateFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement prepStmt = null;
        ResultSet rs = null;
        try {
            String dobYear = (String) PropertyUtils.getProperty(target, dobYearFieldName);
            String dobMonth = (String) PropertyUtils.getProperty(target, dobMonthFieldName);
            String dobDay = (String) PropertyUtils.getProperty(target, dobDayFieldName);
            // All three parts are needed; if any is null or empty the birth date is left
            // untouched.
            if (dobYear == null || "".equals(dobYear)||dobMonth==null||"".equals(dobMonth)||dobDay==null||"".equals(dobDay)) {
                return;
            }
            // E.g. year "1985", month "3", day "7" become "19850307". The format is lenient by
            // default, so an out-of-range part such as month "13" rolls over into the next year
            // instead of failing.
            SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyyMMdd");
            // single-digit month and day are zero-padded to fit the yyyyMMdd pattern
            Date dDoc = sdfYMD.parse(dobYear+(dobMonth.length()==1?"0"+dobMonth:dobMonth)+(dobDay.length()==1?"0"+dobDay:dobDay));

            Map meta = PropertyUtils.describe(target);
            // describe lists the bean's readable properties; this check skips the write on targets
            // that have no birthDate.
            if (meta.containsKey(birthDateFieldName)) {
                PropertyUtils.setProperty(target, birthDateFieldName, dDoc);
            }

        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(prepStmt);
            LocalPersistence.closeConnection(conn);
        }
    }

    @Override
    public void cleanup() {
    }
}
