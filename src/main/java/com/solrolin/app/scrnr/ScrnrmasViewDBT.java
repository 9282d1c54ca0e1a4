/*
 * Prepares the list query over ScrnrmasView. It ANDs mandatory organisation and location limits
 * with the block's criteria, sorts by docId unless told otherwise, and wraps the result in user
 * access control under a modified home. getMandatoryCriteriaItems writes raw SQL criteria whose
 * values share one parameter list with the user criteria. That list is then stored with the SQL in
 * inherited fields.
 */
package com.solrolin.app.scrnr;

import com.bririren.beans.ScrnrmasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class ScrnrmasViewDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // A true genericMode joins the block's own criteria with OR. A null or false value joins
        // them with AND.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        
        //Find a ApplicationHome context. Return directly if for some reasons, no ApplicationHome can be found.
        ApplicationHome applicationHome = super.findApplicationHome();
        if(applicationHome == null) {
            return;
        }

        //Build the mandatory criteria's clause
        List<Object> feedBackParameters = new ArrayList<>();

        String criteriaClause;
        // The mandatory clause is built first, so its values lead the parameter list, matching its
        // first place in finalClause.
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        if(mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            criteriaClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            //Clear the List
            mandatoryCriteriaItems.clear();
        } else {
            criteriaClause = null;
        }

        String preloadedClause;
        if(genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        // A null criteriaClause, left by an empty mandatory list, is passed in the array alongside
        // the preloaded clause.
        String finalClause = SQLUtility.connectClausesWithAnds(new String[]{criteriaClause, preloadedClause});

        // The copy carries the home's values but a different app code. The original
        // applicationHome is not changed.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SCRNRN");
        String sql = SQLUtility.toSQL(ScrnrmasView.class, null, finalClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Access control is applied under the "SCRNRN" code, matching the code used for settings
        // in the application.
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        //Clear the List
        feedBackParameters.clear();
    }
    
    /**
     * Always starts with ORG_ID = ? bound to the home organisation.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<>();
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();
        CriteriaItem criteriaItem;

        // These criteria are raw SQL text whose ? placeholders take their values in the order
        // addValue is called.
        criteriaItem = new CriteriaItem("ORG_ID = ?");
        criteriaItem.addValue(orgId);
        criteriaItems.add(criteriaItem);

        // Admins get only the organisation limit, and the DOCLOCCONT setting is never read for
        // them.
        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);

        if(isAdmin) {
            return criteriaItems;
        }

        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // Only the exact value "Y" adds the location limit. Any other value, null included, leaves
        // locations open.
        if("Y".equals(docloccontSetting)) {
            // Allows only the locations where one of the user's roles grants this app. The app
            // code is bound as "SCRNR", not the "SCRNRN" code used for settings.
            criteriaItem = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
            // The user ID fills the first placeholder and the app code fills the second.
            criteriaItem.addValue(userId);
            criteriaItem.addValue("SCRNR");
            criteriaItems.add(criteriaItem);
        }

        return criteriaItems;
    }
    
    public ScrnrmasViewDBT(Block owner) {
        super(owner);
    }
    
}
