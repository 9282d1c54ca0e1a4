/*
 * Reacts to accId on a line. initialize finds the ApplicationHome among the value contexts. action
 * looks the account up as a customer of the home org and writes that customer's currency and a
 * rate into currId and currRate. cleanup drops the home again.
 */
package com.solrolin.app.san;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * On a tax line whose account is a customer: when the account changes, the customer's currency
 * and its sales rate at the line's reference date (else today) fill the line.
 */
class CustomizeAccIdForCustIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeAccIdForCustIdAutomator.class);
    private static final String ACC_ID = "accId";
    private static final String CURR_ID = "currId";
    private static final String CURR_RATE = "currRate";
    private static final String REF_DATE = "refDate";

    /**
     * Null before initialize and after cleanup; while it is null, action returns without running a
     * query.
     */
    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        return ACC_ID;
    }

    public String[] getTargetFieldNames() {
        return new String[]{CURR_ID, CURR_RATE};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Any error is only logged, so the caller never sees a failure.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            // The accId value is used directly as the CUST_ID bind value, and a null account stops
            // here.
            final Object custId = PropertyUtils.getProperty(target, ACC_ID);
            if (custId == null || applicationHome == null) {
                return;
            }
            final String orgId = applicationHome.getOrgId();
            // ORG_ID is bound to the home org, so a customer id registered under another org finds
            // no row and nothing changes.
            stmt = LocalPersistence.getSharedConnection().prepareStatement("SELECT CURR_ID FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stmt.setObject(1, custId);
            stmt.setObject(2, orgId);
            rs = stmt.executeQuery();
            // A customer without a currency leaves the line's currency as it is.
            if (rs.next() && rs.getString(1) != null) {
                final String currId = rs.getString(1);
                final Date refDate = (Date) PropertyUtils.getProperty(target, REF_DATE);
                PropertyUtils.setProperty(target, CURR_ID, currId);
                // Only the first row is read. The rate is requested with type 'S', and a line with
                // no refDate gets the rate for new Date() at the time of the call.
                PropertyUtils.setProperty(target, CURR_RATE, BusinessUtility.getCurrRate(orgId, currId, refDate == null ? new Date() : refDate, new Character('S')));
            }
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            // Also runs after the early return and after a logged error, and closes the result set
            // before its statement.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stmt);
        }
    }

    public void cleanup() {
        applicationHome = null;
    }
}
