/*
 * Builds the prepared SQL and parameters that load Pprepmas rows for the block. setup joins a
 * mandatory clause from getMandatoryCriteriaItems with the enquiry's own criteria. It then adds
 * ordering and rewrites the query for user access control under the PPREPN code. The mandatory
 * clause always restricts rows to the current organisation. For non-admin users with DOCLOCCONT
 * set to Y, it also restricts them to locations that the user's roles grant for PPREP. The results
 * go into the inherited local, preparedStatementSQL and preparedStatementParameters fields.
 */
package com.solrolin.app.pprep;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Pprepmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class PprepmasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // genericMode defaults to false when it is absent from the enquiry context. A missing
        // application home returns early and leaves the statement fields unset.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }
        // Both clauses share one parameter list, filled with the mandatory values first and the
        // preloaded values second. This matches the order in which the two clauses are joined
        // below.
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        String preloadedClause;
        // In generic mode the enquiry's criteria are ORed together. The result is still ANDed with
        // the mandatory clause, so the organisation restriction holds in both modes.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PPREPN");
        
        // When no order items are set, the rows are sorted by docId.
        final String sql = SQLUtility.toSQL(Pprepmas.class, null, combinedClause) +
                (super.getOrderItems().length == 0? 
                    SQLUtility.toOrderBy(new String[] {"docId"}, new boolean[0]) :
                    SQLUtility.toOrderBy(super.getOrderItems()));
        final String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        // The parameter array is taken from the list before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * For an admin this returns only orgId = current organisation. For a non-admin with DOCLOCCONT
     * Y it also adds the LOC_ID subquery, whose two placeholders take the user id and then PPREP.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();
        
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);        
        if (isAdmin) {
            return(criteriaItems);
        }
        
        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            final CriteriaItem locIdCriteriaItem = new CriteriaItem
                    ("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G " +
                    "WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("PPREP");
            criteriaItems.add(locIdCriteriaItem);
        }
        
        return(criteriaItems); 
    }

    public PprepmasDBT(Block block) {
        super(block);
    }
}
