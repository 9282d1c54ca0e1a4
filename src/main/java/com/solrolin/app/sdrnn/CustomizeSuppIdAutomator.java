package com.solrolin.app.sdrnn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fills the control account of a document header when its supplier changes: the supplier's
 * control account within the organisation, where the supplier has one.
 */
public class CustomizeSuppIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeSuppIdAutomator.class);
    private static final String SUPP_ID = "suppId";
    private static final String CONT_ACC_ID = "contAccId";

    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        return SUPP_ID;
    }

    public String[] getTargetFieldNames() {
        return new String[]{CONT_ACC_ID};
    }

    public void initialize(ValueContext[] valueContexts) {
        // This may find no home. In that case action does nothing until a later initialize finds
        // one.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Any error is only logged, so the caller never sees a failure.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            final Object suppId = PropertyUtils.getProperty(target, SUPP_ID);
            // A cleared supplier leaves contAccId as it is. So does a call made before initialize
            // or after cleanup.
            if (suppId == null || applicationHome == null) {
                return;
            }
            // The shared connection is not closed here. Only the statement and result set are
            // closed, in finally.
            stmt = LocalPersistence.getSharedConnection().prepareStatement("SELECT CONT_ACC_ID FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stmt.setObject(1, suppId);
            stmt.setObject(2, applicationHome.getOrgId());
            rs = stmt.executeQuery();
            // A supplier without a control account leaves the header's one as it is.
            if (rs.next() && rs.getString(1) != null) {
                PropertyUtils.setProperty(target, CONT_ACC_ID, rs.getString(1));
            }
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stmt);
        }
    }

    public void cleanup() {
        // After cleanup, action is a no-op until initialize runs again.
        applicationHome = null;
    }
}
