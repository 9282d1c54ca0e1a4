/*
 * Builds the access-restricted query for SalepbMas header rows. setup joins a mandatory clause
 * (application code, organisation, and for non-admin users possibly location) with the block's own
 * criteria, which are OR-joined in generic mode and AND-joined otherwise. It then appends an
 * ordering and passes the SQL through EpbApplicationUtility for user access control under the
 * SPBCATDISCN code. Every bound value goes into one list in the same order as the placeholders it
 * fills.
 */
package com.solrolin.app.spbcatdisc;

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
    public SalepbMasDBT(Block block) {
        super(block);
    }
    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn(CONTEXT_NAME_GENERIC_MODE, Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // With no application home, setup returns before any statement text or parameters are set.
        if (applicationHome == null) {
            return;
        }
        List<Object> params = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        // Mandatory values enter params first, matching their clause's place ahead of the
        // preloaded clause; changing either order would bind values to the wrong placeholders.
        String mandatoryClause = mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty() ? SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), params) : null;
        if (mandatoryCriteriaItems != null) {
            mandatoryCriteriaItems.clear();
        }
        // A true generic-mode flag OR-joins the block criteria; a null or false flag AND-joins
        // them.
        String preLoadedClause = genericMode != null && genericMode ? SQLUtility.toClauseWithOrs(getCriteriaItems(), params) : SQLUtility.toClauseWithAnds(getCriteriaItems(), params);
        // 先用 genericMode 來構造 preloaded clause
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preLoadedClause});
        // 修改 app code 以獲取正確的 UAC
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SPBCATDISCN");
        // Ordering falls back to docId when the block has no order items.
        String sql = SQLUtility.toSQL(SalepbMas.class, null, clause) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // This local shadows the inherited field, hence the explicit super. assignments that
        // follow.
        String preparedStatementSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = preparedStatementSQL;
        super.preparedStatementParameters = params.toArray();
        params.clear();
    }
    /**
     * Returns a new list: appCode = SPBCATDISCN, then the organisation condition, then, for
     * non-admin users only, the location condition when the DOCLOCCONT setting is exactly Y.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem appCodeCriteriaItem = new CriteriaItem(CRITERIA_FIELD_NAME_APP_CODE, String.class);
        appCodeCriteriaItem.setKeyWord("=");
        appCodeCriteriaItem.setValue("SPBCATDISCN");
        criteriaItems.add(appCodeCriteriaItem);
        
        // 添加org條件
        String userOrgId = applicationHome.getOrgId();
        // Both placeholders take the user's org id; for org X, rows with a null or blank ORG_ID,
        // ORG_ID X, or an ORG_ID that EP_ORG lists as MAS_ORG_ID of X qualify.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID =?))");
        orgIdCriteriaItem.addValue(userOrgId);
        orgIdCriteriaItem.addValue(userOrgId);
        criteriaItems.add(orgIdCriteriaItem);
        
        // 獲取用戶,如果admin,返回全部地點權限
        String userId = applicationHome.getUserId();
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admins return here with only the app-code and organisation conditions.
        if(isAdmin){
            return criteriaItems;
        }
        
        // 獲取地點設置
        String locSetting = EpbCommonQueryUtility.getSetting(SETTING_DOCLOCCONT);
        boolean isLocSetting = "Y".equals(locSetting);
        if(isLocSetting){
            // Binds the user id and SPBCATDISC, so only locations where one of the user's roles is
            // linked to that app code qualify.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue(SPBCATDISC);
            criteriaItems.add(locIdCriteriaItem);
        }
        
        return criteriaItems;
    }
    private static final String CONTEXT_NAME_GENERIC_MODE = "genericMode";
    private static final String CRITERIA_FIELD_NAME_APP_CODE = "appCode";
    private static final String SETTING_DOCLOCCONT = "DOCLOCCONT";
    private static final String SPBCATDISC = "SPBCATDISC";
}
