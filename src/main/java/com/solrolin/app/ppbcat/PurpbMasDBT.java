/*
 * Builds the SQL and parameters that a buffering thread uses to load PurpbMas rows for a block.
 * setup combines mandatory app, organisation and location filters with the block's own criteria,
 * adds an ordering, and wraps the statement for user access control. It then stores the statement
 * and its positional parameters in the inherited fields. Values go into one shared list in the
 * same order as their placeholders appear, so the mandatory clause must be converted before the
 * preloaded one.
 */
package com.solrolin.app.ppbcat;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PurpbMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * 对象名称: PurpbMasDBT
 * 描述: 数据缓存处理
 */
public class PurpbMasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // 判断模式
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // 查找ApplicationHome
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an ApplicationHome there is no org or user to filter by, so setup returns and
        // leaves the statement fields unset.
        if (applicationHome == null) {
            return;
        }
        // 添加强制ApplicationHome条件
        List<Object> feedBackParameters = new ArrayList<>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;
        if ((mandatoryCriteriaItems != null) && (!mandatoryCriteriaItems.isEmpty())) {
            // Converting these first puts their values at the front of feedBackParameters,
            // matching the mandatory clause's position ahead of the preloaded clause in the
            // combined SQL.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        // 添加预设条件
        String preloadedClause = null;
        // In generic mode any one block criterion may match, because the criteria are joined with
        // OR; the mandatory clause is still joined with AND either way.
        if ((genericMode != null) && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // 获得完整条件
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // 生成ApplicationHomeVariable
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access-control step checks against a separate variable built from the home, with its
        // app code set to PPBCATN.
        modifiedApplicationHomeVariable.setHomeAppCode("PPBCATN");
        // 生成语句
        String sql = SQLUtility.toSQL(PurpbMas.class, null, combinedClause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // 用户权限控制
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        // toArray returns a new array, so clearing the list afterwards leaves the stored
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * 构造方法  
     */
    public PurpbMasDBT(Block block) {
        super(block);
    }

    /**
     * 获得强制ApplicationHome查询条件
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<>();
        //app_code
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
        appCodeCriteriaItem.setKeyWord("=");
        appCodeCriteriaItem.setValue("PPBCATN");
        criteriaItems.add(appCodeCriteriaItem);
        //org_id
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' "
                + "OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID =?))");
        // The same orgId fills both placeholders. A row matches if it has no org, has the user's
        // org, or has the master org of the user's org.
        orgIdCriteriaItem.addValue(orgId);
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        //加入仓位控制
        String userId = applicationHome.getUserId();
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Administrators return before the location filter is considered.
        if (isAdmin) {
            //系统管理员不受仓位控制
            return criteriaItems;
        }
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // When DOCLOCCONT is "Y", rows are limited to locations the user holds through roles
        // linked to app code PPBCAT.
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G "
                    + "WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("PPBCAT");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }
}
