/*
 * Loads header rows for the card upgrade enquiry. setup builds one parameterised SQL statement and
 * hands it to the superclass through preparedStatementSQL and preparedStatementParameters. Fixed
 * criteria (org, app code and, optionally, a location access check) are ANDed with the user's
 * criteria. The user's criteria are joined with OR in generic mode and with AND otherwise. The SQL
 * is ordered and then rewritten for user access control under the app code "CARDUPGRADEN".
 */
package com.solrolin.app.cardupgrade;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Cardactmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class CardactmasDBT extends DatabaseBufferingThread {

    public void setup() {
        // A null value is treated the same as false below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();

        // NULL OF OCURRENCE, PROCESS TERMINATED
        if (applicationHome == null) {
            // Without a home no SQL is assigned, and the prepared statement fields keep whatever
            // they held.
            return;
        }

        // A single list receives the mandatory clause values first and the user criteria values
        // second. This matches the order of their clauses in the combined SQL, so placeholders and
        // values line up.
        List<Object> feedBackParameters = new ArrayList();

        // MERGE WITH DEFAULT CRITERIA
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        // getMandatoryCriteriaItems always returns at least the org and app code items.
        if ((mandatoryCriteriaItems != null) && (!mandatoryCriteriaItems.isEmpty())) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        String preloadedClause;
        if ((genericMode != null) && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
            mandatoryClause,
            preloadedClause
        });

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CARDUPGRADEN");        
        // With no order items, results are sorted by docId; otherwise the user's ordering is used.
        String sql = SQLUtility.toSQL(Cardactmas.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        // The rewrite uses the "CARDUPGRADEN" home, the same code as the appCode filter.
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always adds orgId = home org and appCode = "CARDUPGRADEN". Admins stop there. For other
     * users, DOCLOCCONT = "Y" adds a location restriction.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();

        // GENERATE ORGID CRITERIA
        CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(orgId);
        criteriaItems.add(criteriaItem);
        
        //GENERATE APPCODE CRITERIA
        criteriaItem = new CriteriaItem("appCode", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue("CARDUPGRADEN");
        criteriaItems.add(criteriaItem);
        
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
                
        /*
        Access right related to Location
         */
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // The criterion is raw SQL: LOC_ID must be one of the locations where the user holds a
            // role that grants the app. Its two placeholders are bound in order, first to userId
            // and then to "CARDUPGRADE".
            criteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            criteriaItem.addValue(userId);
            criteriaItem.addValue("CARDUPGRADE");
            criteriaItems.add(criteriaItem);        
        }
        
        return criteriaItems;
    }

    /**
     * The superclass receives the block whose rows this loader fills.
     */
    public CardactmasDBT(Block block) {
        super(block);
    }
}
