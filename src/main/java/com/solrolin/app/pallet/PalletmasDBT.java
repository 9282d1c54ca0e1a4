/*
 * Builds the SQL and parameters that the pallet enquiry runs for its heads. setup reads the
 * generic-mode flag and the application home, and puts the limits from getMandatoryCriteriaItems
 * in front of the user criteria. It orders by docId unless the block gives an order, then passes
 * the SQL through the user access control wrapper under app code PALLETN. All parameters go into
 * one list in clause order, so the mandatory values precede the user values.
 */
package com.solrolin.app.pallet;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Palletmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Master query of the pallet enquiry: the organisation limit (and the location limit under
 * DOCLOCCONT for non-admins) plus the user criteria, wrapped in user access control of PALLETN.
 */
public class PalletmasDBT extends DatabaseBufferingThread {

    public PalletmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, the method returns and leaves the statement unset.
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        mandatoryCriteriaItems.clear();
        String preloadedClause;
        // In generic mode the user criteria are joined with OR, so one match is enough; a null or
        // false flag joins them with AND.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access-control wrapper receives this variable, built from the home but carrying app
        // code PALLETN.
        modifiedApplicationHomeVariable.setHomeAppCode("PALLETN");

        String sql = SQLUtility.toSQL(Palletmas.class, null, combinedClause)
                + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        super.local = false;
        super.preparedStatementSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);

        // Admins get only the organisation limit. For other users, DOCLOCCONT = Y adds a location
        // limit: only locations where one of the user's roles grants app PALLET. For example, a
        // non-admin with a docId criterion D1 gives the parameters orgId, userId, "PALLET", D1.
        if (EpbCommonQueryUtility.isAdmin(userId)) {
            return criteriaItems;
        }
        if ("Y".equals(EpbCommonQueryUtility.getSetting("DOCLOCCONT"))) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("PALLET");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }
}
