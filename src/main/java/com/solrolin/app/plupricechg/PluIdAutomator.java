/*
 * Fills price fields from the organisation's PLU record. The automator reports pluId as its source
 * field and eight price fields as targets. action reads pluId and orgId from the trigger bean,
 * looks up one PLUMAS_ORG row on the shared local connection, and copies its standard and retail
 * list, discount and net prices onto whichever of those properties the bean has. initialize and
 * cleanup do nothing, so each call stands alone.
 */
package com.solrolin.app.plupricechg;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PluIdAutomator implements Automator {
    // <editor-fold defaultstate="collapsed" desc="Variables">

    private static final Log LOG = LogFactory.getLog(PluIdAutomator.class);
    private final String pluIdFieldName = "pluId";
    private final String orgIdFieldName = "orgId";
    private final String listPriceFieldName = "listPrice";
    private final String discChrIdFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String retailListPriceFieldName = "retailListPrice";
    private final String retailDiscChrFieldName = "retailDiscChr";
    private final String retailDiscNumFieldName = "retailDiscNum";
    private final String retailNetPriceFieldName = "retailNetPrice";
    // </editor-fold>

    @Override
    public String getSourceFieldName() {
        return this.pluIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // These are the same eight names, in the same order, as the columns the query selects and
        // the properties action writes.
        return new String[]{this.listPriceFieldName,
                    this.discChrIdFieldName,
                    this.discNumFieldName,
                    this.netPriceFieldName,
                    this.retailListPriceFieldName,
                    this.retailDiscChrFieldName,
                    this.retailDiscNumFieldName,
                    this.retailNetPriceFieldName};
    }

    @Override
    public void initialize(ValueContext[] syncVCs) {
    }

    @Override
    public void action(Object triggerBean, ValueContext[] syncVCs) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Both values must be Strings; any other type throws ClassCastException, which the
            // catch below logs, leaving the bean unchanged.
            String orgId = (String) PropertyUtils.getProperty(triggerBean, this.orgIdFieldName);
            String pluId = (String) PropertyUtils.getProperty(triggerBean, this.pluIdFieldName);

            // These defaults are what the bean receives when no PLUMAS_ORG row matches: null for
            // the six amounts and empty strings for both discount characters, so an unknown PLU
            // clears any previous prices.
            BigDecimal listPrice = null;
            String discChr = "";
            BigDecimal discNum = null;
            BigDecimal netPrice = null;
            BigDecimal retailListPrice = null;
            String retailDiscChr = "";
            BigDecimal retailDiscNum = null;
            BigDecimal retailNetPrice = null;

            // A missing or empty pluId or orgId returns before any query, so the bean keeps its
            // current prices; the finally block still runs on the still-null resources.
            if (pluId == null || pluId.length() == 0) {
                return;
            }

            if (orgId == null || orgId.length() == 0) {
                return;
            }

            con = LocalPersistence.getSharedConnection();

            ps = con.prepareStatement("SELECT LIST_PRICE,DISC_CHR,DISC_NUM,NET_PRICE,"
                    + "RETAIL_LIST_PRICE,RETAIL_DISC_CHR,RETAIL_DISC_NUM,RETAIL_NET_PRICE FROM PLUMAS_ORG "
                    + "WHERE PLU_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

            ps.setObject(1, pluId);
            ps.setObject(2, orgId);

            rs = ps.executeQuery();

            // Only the first matching row is read. A SQL NULL in DISC_CHR or RETAIL_DISC_CHR comes
            // back as null, not as the empty default.
            if (rs.next()) {
                listPrice = rs.getBigDecimal(1);
                discChr = rs.getString(2);
                discNum = rs.getBigDecimal(3);
                netPrice = rs.getBigDecimal(4);
                retailListPrice = rs.getBigDecimal(5);
                retailDiscChr = rs.getString(6);
                retailDiscNum = rs.getBigDecimal(7);
                retailNetPrice = rs.getBigDecimal(8);
            }

            // describe maps each readable property name of the bean, so each set below can skip a
            // target the bean lacks instead of failing in setProperty.
            Map beanPropDescription = PropertyUtils.describe(triggerBean);

            if (beanPropDescription.containsKey(this.listPriceFieldName)) {
                PropertyUtils.setProperty(triggerBean, this.listPriceFieldName, listPrice);
            }

            if (beanPropDescription.containsKey(this.discChrIdFieldName)) {
                PropertyUtils.setProperty(triggerBean, this.discChrIdFieldName, discChr);
            }

            if (beanPropDescription.containsKey(this.discNumFieldName)) {
                PropertyUtils.setProperty(triggerBean, this.discNumFieldName, discNum);
            }

            if (beanPropDescription.containsKey(this.netPriceFieldName)) {
                PropertyUtils.setProperty(triggerBean, this.netPriceFieldName, netPrice);
            }

            if (beanPropDescription.containsKey(this.retailListPriceFieldName)) {
                PropertyUtils.setProperty(triggerBean, this.retailListPriceFieldName, retailListPrice);
            }

            if (beanPropDescription.containsKey(this.retailDiscChrFieldName)) {
                PropertyUtils.setProperty(triggerBean, this.retailDiscChrFieldName, retailDiscChr);
            }

            if (beanPropDescription.containsKey(this.retailDiscNumFieldName)) {
                PropertyUtils.setProperty(triggerBean, this.retailDiscNumFieldName, retailDiscNum);
            }

            if (beanPropDescription.containsKey(this.retailNetPriceFieldName)) {
                PropertyUtils.setProperty(triggerBean, this.retailNetPriceFieldName, retailNetPrice);
            }


        } catch (Throwable err) {
            // Any failure, including one part-way through the sets, is only logged; properties
            // already written stay written.
            LOG.error("error in action", err);
        } finally {
            // The result set, statement and connection are closed in reverse order of opening,
            // whether the method returned early, finished or failed.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    @Override
    public void cleanup() {
    }
}
