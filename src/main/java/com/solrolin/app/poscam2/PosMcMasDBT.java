/*
 * Prepares the remote query for POS campaign master rows of app code POSCAM2N in the home
 * organisation. The block's criteria are joined by AND, or by OR in generic mode, and rows are
 * sorted by docId unless the block has order items. The finished SQL is rewritten by
 * EpbApplicationUtility.getUserAccessControlCompatibleSql using a new ApplicationHomeVariable set
 * to POSCAM2N, and the rewritten text is what gets prepared. Without an application home, setup
 * returns before preparing anything.
 */
package com.solrolin.app.poscam2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosMcMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads PosMcMas rows for app code POSCAM2N, restricted to the current organisation and then
 * filtered by user access control.
 */
public class PosMcMasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // A null genericMode takes the AND path below, the same as false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }

        List<Object> feedBackParameters = new ArrayList();

        /*
         * Mandatory criteria
         */
        String mandatoryClause;
        // Building the mandatory clause first puts the POSCAM2N and org id values ahead of the
        // user criteria values.
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // The list is cleared only after its values have gone into feedBackParameters.
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        String preloadedClause;
        if (genericMode != null && genericMode) {
            // Generic mode keeps a row when any user criterion matches, still restricted to the
            // app code and organisation.
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        // The caller's home object stays unchanged; only this new variable carries the altered app
        // code.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // Access control is evaluated as POSCAM2N rather than the caller's own app code, matching
        // the APP_CODE filter.
        modifiedApplicationHomeVariable.setHomeAppCode("POSCAM2N");


        String sql = SQLUtility.toSQL(PosMcMas.class, null, combinedClause);
        // ORDER BY is added before the access-control rewrite, so the rewrite sees the whole
        // statement.
        sql += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}) : SQLUtility.toOrderBy(super.getOrderItems());
        // This rewritten string, rather than sql, becomes the prepared statement.
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);


        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        // The parameter order is POSCAM2N, the org id, then the values of the user criteria.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns APP_CODE = POSCAM2N followed by ORG_ID = the home's organisation. That order sets
     * the first two statement parameters.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList();

        CriteriaItem appCodeCriteriaItem;
        appCodeCriteriaItem = new CriteriaItem("APP_CODE = ?");
        appCodeCriteriaItem.addValue("POSCAM2N");
        criteriaItems.add(appCodeCriteriaItem);

        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);

        criteriaItems.add(orgIdCriteriaItem);

        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);

        if (isAdmin) {
            return criteriaItems;
        }

        return criteriaItems;

    }

    /**
     * The block passed in provides the criteria and order items that setup uses.
     */
    public PosMcMasDBT(Block block) {
        super(block);
    }
}
