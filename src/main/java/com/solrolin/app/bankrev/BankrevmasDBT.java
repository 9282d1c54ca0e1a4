/*
 * Builds the parameterized SQL that loads Bankrevmas master rows for the enquiry. setup combines
 * mandatory organization and location restrictions from getMandatoryCriteriaItems with the user's
 * search criteria, then adds ordering and user access control. It finally hands the statement and
 * its bind values to the inherited buffering fields.
 */
package com.solrolin.app.bankrev;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Bankrevmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class BankrevmasDBT extends DatabaseBufferingThread {

    public BankrevmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // genericMode from the enquiry context decides how the user's criteria combine: ORs when
        // true, ANDs when false or null.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without a home, setup returns before assigning the statement SQL or its parameters.
        if (applicationHome == null) {
            return;
        }
        
        // One list collects the bind values for every placeholder in order: mandatory items first,
        // then user criteria. For a non-admin with DOCLOCCONT Y and a docId criterion, the list
        // becomes orgId, userId, "BANKREV", then the docId value.
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        //built in security related customization
        List<CriteriaItem> ans = getMandatoryCriteriaItems(applicationHome);
        String ansClause;
        if (ans != null && !ans.isEmpty()) {
            ansClause = SQLUtility.toClauseWithAnds(ans.toArray(new CriteriaItem[0]), feedBackParameters);
            ans.clear();
        } else {
            ansClause = null;
        }
        //customization ends...
        
        String clause;
        if (genericMode != null && genericMode) {
            clause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            clause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // ansClause comes first so its placeholders precede those of clause, matching the order in
        // which the parameters were collected.
        clause = SQLUtility.connectClausesWithAnds(new String[]{ansClause,clause});
        ApplicationHomeVariable newApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        newApplicationHomeVariable.setHomeAppCode("BANKREVN");
        // With no order items chosen, rows are ordered by docId.
        String sql = SQLUtility.toSQL(Bankrevmas.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Access control is applied using the home app code BANKREVN, while the location subquery
        // below filters roles by BANKREV.
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, newApplicationHomeVariable);
        
        super.local = false;
        super.preparedStatementSQL = sql;
        // toArray returns a new array, so clearing the list afterwards leaves the stored
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * The organization filter applies to every user, and admins return with it alone. Other users
     * also get the location filter when the DOCLOCCONT setting is Y, limiting rows to locations
     * where one of their roles covers the application.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> answer = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        //only documents of the home organization are shown
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        answer.add(orgIdCriteriaItem);
        if (EpbCommonQueryUtility.isAdmin(userId)) {
            return answer;
        }
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccont)) {
            //only locations where the user has a role for this application are shown
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("BANKREV");
            answer.add(locIdCriteriaItem);
        }
        return answer;
    }
}
