/*
 * Prepares the SQL text and bind parameters used to load Appaybh header rows. setup joins
 * mandatory org and location restrictions with the block's criteria, which are combined with OR in
 * generic mode and with AND otherwise. It then appends ordering and rewrites the SQL for user
 * access control under app code "APPAYBHN". The results go into inherited fields: local,
 * preparedStatementSQL and preparedStatementParameters.
 */
package com.solrolin.app.appaybh;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Appaybh;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class AppaybhDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // Reads genericMode from the enquiry context, with false as the default; only an explicit
        // true switches the criteria to OR.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an ApplicationHome the method returns early and leaves the inherited statement
        // fields untouched.
        if (applicationHome == null) {
            return;
        }
        // A single list collects the bind values from both clauses. The mandatory clause is built
        // first, so its values enter the list ahead of the criteria values.
        List<Object> feedBackParameters = new ArrayList<>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        else {
            mandatoryClause = null;
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }
        else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] { mandatoryClause, preloadedClause });
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("APPAYBHN");
        // With no order items the rows are sorted by docId; the empty boolean array passes no
        // direction flags.
        String sql = SQLUtility.toSQL(Appaybh.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { "docId" }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        // The parameters are copied into an array before the list is cleared, so the clear does
        // not empty the statement parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always adds orgId = the home's org as the first item. Admins get only that item. For other
     * users, a DOCLOCCONT setting of "Y" adds a location subquery; any other setting adds nothing
     * further, leaving org as the only restriction.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        // non-admin users only see locations their roles grant for this app
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // The raw-text criterion carries its own two placeholders, filled in addValue order:
            // first the user id, then the literal app code "APPAYBH". This differs from the
            // "APPAYBHN" code used elsewhere in this class.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("APPAYBH");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }
    
    public AppaybhDBT(Block block) {
        super(block);
    }
}
