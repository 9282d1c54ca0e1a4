/*
 * Reacts to a change of an account-type property on a bean by clearing its account id and name and
 * filling in a tax id and tax rate read from the EP_TAX table. initialize must run first to
 * capture the ApplicationHome, whose org id scopes the query. action then reads the source
 * property, picks input tax ("I") when the type is "S" and output tax ("O") for anything else, and
 * copies the first matching row onto the target, but only for properties the bean exposes. Any
 * failure is logged and swallowed, and the finally block closes the result set, statement and
 * connection on every exit path.
 */
package com.solrolin.app.sampletrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeAccTypeAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(CustomizeAccTypeAutomator.class);
    private final String ACC_ID = "accId";
    private final String ACC_NAME = "accName";
    private final String ACC_TYPE = "accType";
    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    /**
     * Accounting type - Supplier
     * Value = "S"
     */
    private static final String SUPPLIER = "S";
    /**
     * Tax type codes matched against EP_TAX.TAX_TYPE: supplier accounts use input tax, and every
     * other account type uses output tax.
     */
    private static final String OUTPUTTAX = "O";
    private static final String INPUTTAX = "I";
    /**
     * Property names on the target bean, fixed at construction; the no-argument constructor uses
     * accId, accName and accType.
     */
    private final String accIdFieldName;
    private final String accNameFieldName;
    private final String accTypeFieldName;
    //ApplicationHome from ValueContext

    private ApplicationHome applicationHome;

    /**
     * Constructor. Uses the default field names.
     */
    public CustomizeAccTypeAutomator() {
        this.accIdFieldName = ACC_ID;
        this.accNameFieldName = ACC_NAME;
        this.accTypeFieldName = ACC_TYPE;
    }

    /**
     * Constructor. Uses the specified field names.
     * @param accIdFieldName
     * @param accNameFieldName
     * @param accTypeFieldName
     */
    public CustomizeAccTypeAutomator(String accIdFieldName, String accNameFieldName, String accTypeFieldName) {
        this.accIdFieldName = accIdFieldName;
        this.accNameFieldName = accNameFieldName;
        this.accTypeFieldName = accTypeFieldName;
    }

    /**
     * The automator fires on the account-type property; getTargetFieldNames lists the properties
     * action may write, including the fixed taxId and taxRate names.
     */
    public String getSourceFieldName() {
        return accTypeFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{accIdFieldName, accNameFieldName, taxIdFieldName, taxRateFieldName};
    }

    public void initialize(ValueContext[] ctx) {
        // Must run before action, which dereferences applicationHome for the org id; if the lookup
        // leaves it null, action throws at getOrgId and the catch only logs it.
        applicationHome = ValueContextUtility.findApplicationHome(ctx);

    }

    public void action(Object target, ValueContext[] ctx) {

        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        //  getOrgId
        String orgId = null;
        //taxId
        String taxId = null;
        //taxRate
        BigDecimal taxRate = null;

        try {
            //getOrgId from applicationHome
            orgId = applicationHome.getOrgId();

            // A null account-type value throws here through toString(), before anything on the
            // target has been changed; the catch logs it.
            String accType = PropertyUtils.getProperty(target, this.accTypeFieldName).
                    toString();
            // describe gives a map keyed by the bean's property names; each write below is guarded
            // by containsKey, so a bean without that property is skipped rather than raising an
            // error.
            Map map = PropertyUtils.describe(target);
            // Account id and name are cleared first so they don't keep values chosen under the
            // previous account type; they stay null even when no tax row is found.
            if (map.containsKey(this.accIdFieldName)) {
                PropertyUtils.setProperty(target, this.accIdFieldName, null);
            }
            if (map.containsKey(this.accNameFieldName)) {
                PropertyUtils.setProperty(target, this.accNameFieldName, null);
            }
            // Example: accType "S" queries TAX_TYPE 'I'; "C", or any other value, queries 'O'. The
            // comparison is exact and case-sensitive.
            if (SUPPLIER.equals(accType)) {
                //taxId for INPUTTAX
                conn = LocalPersistence.getSharedConnection();
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(stmt);
                stmt = conn.prepareStatement("SELECT * FROM EP_TAX WHERE ORG_ID = ? AND TAX_TYPE = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                stmt.setObject(1, orgId);
                stmt.setObject(2, INPUTTAX);
                rs = stmt.executeQuery();
                // Only the first row is used; with several rows for the same org and type, which
                // one comes first is up to the database, since the query has no ORDER BY.
                if (rs.next()) {
                    taxId = rs.getString("TAX_ID");
                    if (map.containsKey(this.taxIdFieldName)) {
                        PropertyUtils.setProperty(target, this.taxIdFieldName, taxId);
                    }
                    // TAX_RATE is read as text and parsed; a null or non-numeric value throws here
                    // after taxId may already be written, leaving the target partly updated.
                    taxRate = new BigDecimal(rs.getString("TAX_RATE"));
                    if (map.containsKey(this.taxRateFieldName)) {
                        PropertyUtils.setProperty(target, this.taxRateFieldName, taxRate);
                    }


                } else {
                        // No tax row: the tax fields keep their earlier values, and only id and
                        // name have been cleared; the finally block still runs.
                        return;
                }

            } else {
                //taxId for OUTPUTTAX

                conn = LocalPersistence.getSharedConnection();
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(stmt);
                stmt = conn.prepareStatement("SELECT * FROM EP_TAX WHERE ORG_ID = ? AND TAX_TYPE = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                stmt.setObject(1, orgId);
                stmt.setObject(2, OUTPUTTAX);
                rs = stmt.executeQuery();

                if (rs.next()) {

                    taxId = rs.getString("TAX_ID");
                   if (map.containsKey(this.taxIdFieldName)) {
                        PropertyUtils.setProperty(target, this.taxIdFieldName, taxId);
                    }
                    taxRate = new BigDecimal(rs.getString("TAX_RATE"));
                    if (map.containsKey(this.taxRateFieldName)) {
                        PropertyUtils.setProperty(target, this.taxRateFieldName, taxRate);
                    }

                }else{
                    return;

                }
            }

        } catch (Throwable t) {
            // Catching Throwable means callers never see a failure from this automator, only a log
            // entry.
            LOG.error("error in action", t);
        } finally {

            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stmt);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }

}
