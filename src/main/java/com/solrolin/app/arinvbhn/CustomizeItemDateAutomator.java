/*
 * Recomputes a line's due date when its itemDate changes. applyDueDate is static so that
 * CustomizeCustIdAutomator can reuse it after setting a new term. On each call it reads the term's
 * DUE_DAYS within the home org and adds that many calendar days to the item date.
 */
package com.solrolin.app.arinvbhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A line's item date gives its due date: the item date plus the due days of the line's term.
 */
class CustomizeItemDateAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeItemDateAutomator.class);
    /**
     * These names are shared with CustomizeCustIdAutomator.
     */
    static final String ITEM_DATE = "itemDate";
    static final String TERM_ID = "termId";
    static final String DUE_DATE = "dueDate";

    @Override
    public String getSourceFieldName() {
        return ITEM_DATE;
    }

    @Override
    public String[] getTargetFieldNames() {
        // termId is only read here, so only dueDate is declared as a target.
        return new String[]{DUE_DATE};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object line, ValueContext[] valueContexts) {
        applyDueDate(line, valueContexts);
    }

    @Override
    public void cleanup() {
    }

    /**
     * Sets the due date from the item date and the term's due days (none without a term); a line
     * without an item date keeps its due date.
     */
    static void applyDueDate(Object line, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            final Date itemDate = (Date) PropertyUtils.getProperty(line, ITEM_DATE);
            if (itemDate == null) {
                // A line without an item date keeps its due date, and no query is run.
                return;
            }
            final String termId = (String) PropertyUtils.getProperty(line, TERM_ID);
            final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            // This stays 0 when there is no term, no home or no matching term row, and then the
            // due date equals the item date.
            int dueDays = 0;
            if (termId != null && termId.length() != 0 && applicationHome != null) {
                connection = LocalPersistence.getSharedConnection();
                statement = connection.prepareStatement("SELECT DUE_DAYS FROM EP_TERM WHERE TERM_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                statement.setObject(1, termId);
                statement.setObject(2, applicationHome.getOrgId());
                resultSet = statement.executeQuery();
                if (resultSet.next()) {
                    // Per JDBC, getInt returns 0 for a null DUE_DAYS.
                    dueDays = resultSet.getInt(1);
                }
            }
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(itemDate);
            // The add carries across month ends: day 28 of a 31-day month plus 10 days gives day 7
            // of the next month. A negative value moves the date back.
            calendar.add(Calendar.DATE, dueDays);
            // The time of day of itemDate carries over to the due date.
            PropertyUtils.setProperty(line, DUE_DATE, calendar.getTime());
        } catch (Throwable throwable) {
            // Failures are logged, and the due date keeps whatever value it had.
            LOG.error("error in action", throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }
}
