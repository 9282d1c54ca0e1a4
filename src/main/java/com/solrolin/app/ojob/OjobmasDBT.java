/*
 * Produces the prepared SQL and its parameters for the Ojobmas master list. setup reads generic
 * mode and the application home, asks getMandatoryCriteriaItems for the organisation and optional
 * location limits, then appends the user's criteria. One parameter list collects values in the
 * order their placeholders are emitted. The statement is ordered by docId unless the block gives
 * an order, and is wrapped for user access control under the application code OJOBN.
 */
package com.solrolin.app.ojob;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Ojobmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the master query: the org limit (and the location limit under DOCLOCCONT) is always joined
 * by AND with the user's criteria, and the result is passed through user access control.
 */
public class OjobmasDBT extends DatabaseBufferingThread {

    public OjobmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // genericMode comes from the enquiry context; null counts as off.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup returns before any SQL or parameters are set.
        if (applicationHome == null) {
            return;
        }

        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        // Mandatory parameters go first, matching the order of their placeholders in the clause.
        String mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        mandatoryCriteriaItems.clear();
        String optionalClause;
        // In generic mode the user's criteria are joined with OR, so matching any one is enough,
        // while the mandatory clause still applies through AND. With criteria on docId and status,
        // rows must match docId or status, and also the organisation.
        if (genericMode != null && genericMode) {
            optionalClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            optionalClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String allClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, optionalClause});

        // Only this variable, with its home app code set to OJOBN, is passed to the access-control
        // wrapper.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("OJOBN");

        // For a non-administrator under DOCLOCCONT who searches on docId, the parameters come out
        // as orgId, userId, "OJOB", then the docId value.
        String sql = SQLUtility.toSQL(Ojobmas.class, null, allClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.local = false;
        super.preparedStatementSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the organisation item alone for administrators, or when the DOCLOCCONT setting is
     * anything but exactly "Y", null included; otherwise it returns the organisation and location
     * items. Each item is raw SQL whose values are bound through ? placeholders.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();

        // The organisation comes from the application home, so the list stays within the session's
        // organisation.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);

        // Administrators are limited by organisation only.
        if (EpbCommonQueryUtility.isAdmin(userId)) {
            return criteriaItems;
        }

        // Under DOCLOCCONT only the locations where one of the user's roles grants OJOB are listed.
        if ("Y".equals(EpbCommonQueryUtility.getSetting("DOCLOCCONT"))) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            // Values are added in the order of the two placeholders: user first, then the
            // application code.
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("OJOB");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }
}
