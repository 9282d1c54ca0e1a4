/*
 * Runs one parameterised query per call on the shared local connection, and reads and writes the
 * bean's properties reflectively.
 */
package com.solrolin.app.pb3pl;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fills the unit of a price book item from its 3PL charge (CHARGE3PL) whenever the chargeId
 * changes; an unknown or empty charge clears it.
 */
class ChargeIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(ChargeIdAutomator.class);
    private final String chargeIdFieldName = "chargeId";
    private final String uomFieldName = "uom";

    @Override
    public String getSourceFieldName() {
        return chargeIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{uomFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            String chargeId = (String) PropertyUtils.getProperty(bean, chargeIdFieldName);
            String uom = null;
            // A null or empty chargeId skips the query and leaves uom null, so the set below
            // clears it.
            if (chargeId != null && chargeId.length() != 0) {
                statement = LocalPersistence.getSharedConnection().prepareStatement("SELECT UOM FROM CHARGE3PL WHERE CHARGE_ID = ?");
                statement.setObject(1, chargeId);
                resultSet = statement.executeQuery();
                // Only the first row is read; with no match, uom stays null.
                if (resultSet.next()) {
                    uom = resultSet.getString(1);
                }
            }
            // Set even when null, so a unit left from a previous charge is replaced.
            PropertyUtils.setProperty(bean, uomFieldName, uom);
        } catch (Throwable throwable) {
            LOG.error("error setting the unit of the charge", throwable);
        } finally {
            // Only the result set and the statement are closed here; the shared connection stays
            // open.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
        }
    }

    @Override
    public void cleanup() {
    }
}
