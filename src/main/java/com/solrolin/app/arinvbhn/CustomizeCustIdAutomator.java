/*
 * Looks up the term of a line's customer within the home org. When a term is found, it sets termId
 * and recomputes the due date through CustomizeItemDateAutomator.applyDueDate. Without a customer,
 * a home or a term, the line is left as it was.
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

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A line's customer gives its term (where the customer of the org has one), and the term its due
 * date.
 */
class CustomizeCustIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCustIdAutomator.class);
    private static final String CUST_ID = "custId";

    @Override
    public String getSourceFieldName() {
        return CUST_ID;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{CustomizeItemDateAutomator.TERM_ID, CustomizeItemDateAutomator.DUE_DATE};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object line, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            final String custId = (String) PropertyUtils.getProperty(line, CUST_ID);
            final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            // A blank customer or a missing home returns before any query, so termId and dueDate
            // keep their values.
            if (custId == null || custId.length() == 0 || applicationHome == null) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            // The customer is looked up together with the home org id, bound in the order custId,
            // then orgId.
            statement = connection.prepareStatement("SELECT TERM_ID FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, custId);
            statement.setObject(2, applicationHome.getOrgId());
            resultSet = statement.executeQuery();
            // Only the first row is read. When there is no row or the term is null, the existing
            // termId and dueDate stay.
            if (resultSet.next() && resultSet.getString(1) != null) {
                PropertyUtils.setProperty(line, CustomizeItemDateAutomator.TERM_ID, resultSet.getString(1));
                // applyDueDate runs while this method's connection, statement and result set are
                // still open. It gets and closes its own in its finally block.
                CustomizeItemDateAutomator.applyDueDate(line, valueContexts);
            }
        } catch (Throwable throwable) {
            // Lookup and property failures are logged, not rethrown.
            LOG.error("error in action", throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
