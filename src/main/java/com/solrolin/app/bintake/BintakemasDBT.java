/*
 * Builds the prepared SQL that loads Bintakemas rows for the master block. setup combines the
 * mandatory criteria from getMandatoryCriteriaItems with the block's own criteria and appends an
 * ordering. It then passes the whole statement through the user access control rewrite and stores
 * the SQL and its parameters in the inherited fields. Parameters are collected in one list, in the
 * same order that the clauses are joined.
 */
package com.solrolin.app.bintake;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Bintakemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class BintakemasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        //Retrieve values
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // With no application home, setup returns early and leaves the statement fields unset.
        if (applicationHome == null) {
            return;
        }

        //Construct mandatory criteria expression and preloaded criteria expression
        List<Object> feedBackParameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause, preloadedClause;
        // The mandatory clause is built first, so its parameters come before those of the
        // preloaded clause; this matches the order in which both clauses are passed to
        // connectClausesWithAnds. For example, a non-admin with DOCLOCCONT "Y" and one docId
        // criterion yields the parameters [orgId, userId, docId value].
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(
                    new CriteriaItem[]{}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        // genericMode comes from the enquiry context and defaults to false. When it is true, the
        // block's criteria are joined with OR instead of AND, while the mandatory clause is still
        // ANDed in front.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        //Merge expressions
        String sql = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("BINTAKEN");
        // With no order items, rows are sorted by docId. The whole statement, including the ORDER
        // BY, is then rewritten for user access control using the BINTAKEN home code.
        sql = SQLUtility.toSQL(Bintakemas.class, null, sql) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }

    /**
     * Starts with ORG_ID = ? for the login organisation, so the returned list is never empty.
     * Admins get only that item. Other users also get the location subquery when DOCLOCCONT is
     * "Y", with their user id bound to its placeholder.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);

        //User id of current logon
        String userId = applicationHome.getUserId();

        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return (criteriaItems);
        }

        //DOCLOCCONT of System Settings
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        //Y : Document loading is restricted by assigned locations to login user
        if ("Y".equals(docloccontSetting)) {        
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            locIdCriteriaItem.addValue(userId);
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }

    public BintakemasDBT(Block block) {
        super(block);
    }
}
