/*
 * Builds the parameterised SQL that loads SalepbMas rows for a block and stores it, with its bind
 * values, in the buffering thread's prepared-statement fields. setup joins the fixed filters from
 * getMandatoryCriteriaItems with the block's own criteria, adds an ordering, then wraps the query
 * for user access control under app code SPBCATN. All bind values go into one list in the same
 * order as their placeholders.
 */
package com.solrolin.app.spbcat;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SalepbMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class SalepbMasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home no SQL or parameters are set.
        if (applicationHome == null) {
            return;
        }        
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        final String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is built first, so its values come before the block's values in
            // feedBackParameters, matching the placeholder order in the combined clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);            
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        final String preloadedClause;
        // When genericMode is missing it defaults to false, and the block's criteria are joined
        // with AND; when it is true they are joined with OR.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        // This copy carries app code SPBCATN and is used only for the access-control wrapping.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SPBCATN");
        // With no order items, rows are sorted by docId, and an empty direction array is passed.
        final String sql = SQLUtility.toSQL(SalepbMas.class, null, combinedClause) +
                (super.getOrderItems().length == 0 ?
                 SQLUtility.toOrderBy(new String[] {"docId"}, new boolean[0]) :
                 SQLUtility.toOrderBy(super.getOrderItems()));
        final String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always returns the appCode and organisation filters. The location filter is added only for
     * users who are not admins, and only when the DOCLOCCONT setting is "Y".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

        final CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
        appCodeCriteriaItem.setKeyWord("=");
        appCodeCriteriaItem.setValue("SPBCATN");
        criteriaItems.add(appCodeCriteriaItem);

        final String orgId = applicationHome.getOrgId();
        // Matches rows with no organisation, the user's own organisation, or the master
        // organisation of that organisation. The same orgId fills both placeholders.
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID =?))");
        orgIdCriteriaItem.addValue(orgId);
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);

        final String userId = applicationHome.getUserId();
        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if(isAdmin){
            return criteriaItems;
        }
        // restrict to locations the user has a role for when location control is on
        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if("Y".equals(docloccontSetting)){
            final CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            // Role apps are checked under SPBCAT, while every other filter uses SPBCATN.
            locIdCriteriaItem.addValue("SPBCAT");
            criteriaItems.add(locIdCriteriaItem);
        }

        return criteriaItems;
    }

    /**
     * setup reads its criteria and order items from this block.
     */
    public SalepbMasDBT(final Block block) {
        super(block);
    }
}
