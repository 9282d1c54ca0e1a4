/*
 * Builds the prepared SQL and parameters that this buffering thread runs for the Cardrepmas block.
 * setup reads the enquiry's genericMode flag and the application home. It joins a mandatory clause
 * from getMandatoryCriteriaItems with the clause built from the view's criteria, adds an ORDER BY,
 * and passes the result through user access control. It stores the final SQL and its parameters in
 * the inherited fields.
 */
package com.solrolin.app.cardrep;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Cardrepmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class CardrepmasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // The value may be null; the check below treats null the same as false.
        Boolean genericMode =  (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without a home, setup returns before setting any SQL or parameters.
        if (applicationHome == null) {
            return;
        }
        String preparedStatementSQL;
        // One list collects the parameters from both clauses. Mandatory values are added first and
        // criteria values second, the same order in which the two clauses are joined below, so
        // each placeholder lines up with its value.
        List<Object> feedBackParameters = new ArrayList<>();
        String mandatoryClause;
        String preloadedClause;
        String combinedClause;
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
       // In generic mode the user's criteria are joined with OR. The mandatory clause is still
       // joined with AND, so the org restriction holds in both modes.
       if(genericMode!=null&&genericMode)
       {
               preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
       }
       else{
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
       }
        combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CARDREPN");
         // With no order items from the view, rows are sorted by docId.
         preparedStatementSQL = SQLUtility.toSQL(Cardrepmas.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
       
        // The access rewrite uses the app code CARDREPN, the same code the search screen uses for
        // its settings.
        preparedStatementSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(preparedStatementSQL, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = preparedStatementSQL;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always adds orgId = current org. An admin user gets only that item. Otherwise, when
     * DOCLOCCONT is Y, a raw subquery limits LOC_ID to locations where the user holds a role
     * granted the app. Its two placeholders take userId and then the literal CARDREP, in that
     * order. Example: a non-admin user with DOCLOCCONT Y gets two items, and an admin gets one.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<>();
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        //bypass authority checking for admin
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("CARDREP");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }

    public CardrepmasDBT(Block block) {
        super(block);
    }

}
