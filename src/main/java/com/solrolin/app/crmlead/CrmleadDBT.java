/*
 * Builds the master query for the CRM lead enquiry. setup ANDs a mandatory clause from
 * getMandatoryCriteriaItems with a clause built from the criteria the block received. The
 * mandatory clause always limits rows to the home organisation and may limit them to the user's
 * employees. The received criteria are joined with OR in generic mode and AND otherwise. The SQL,
 * ordered by docId unless order items are given, passes through the access-control rewrite for app
 * code CRMLEADN before it and its parameters are stored.
 */
package com.solrolin.app.crmlead;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Crmlead;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class CrmleadDBT extends DatabaseBufferingThread {
    /**
     * Creates a new <code>CrmleadDBT</code> instance.
     *
     * @param block
     */
    public CrmleadDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // genericMode comes from the enquiry context and may be null; only a true value switches
        // to OR joining.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        
        // Without an ApplicationHome there is no organisation or user to filter by, so setup
        // returns and leaves the inherited SQL fields untouched.
        if (applicationHome == null) {
            return;
        }
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause appends its parameters first, and the clause array below also
            // puts it first, which keeps placeholders and values in the same order.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        
        String preloadedClause;
        // For example, criteria on docId and remark become docId ... OR remark ... in generic mode
        // and docId ... AND remark ... otherwise; either result is then ANDed with the mandatory
        // clause.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CRMLEADN");
        
        String sql;
        sql = SQLUtility.toSQL(Crmlead.class, null, combinedClause) + (
                super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
                    "docId",
                }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems())
        );
        // The rewrite is keyed to home app code CRMLEADN, the same code CRMLEAD uses to read the
        // DEFDATE setting.
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        
        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Criteria always applied: the home organisation and, for users without
     * admin or VIEWALL rights, only leads of the user's own employee.
     * @param applicationHome
     * @return the mandatory criteria items
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admins and holders of VIEWALL for the home location and app code get only the orgId
        // item.
        boolean viewallPri = EpbApplicationUtility.checkPrivilege(userId, applicationHome.getLocId(), applicationHome.getAppCode(), "VIEWALL");
        if (isAdmin || viewallPri) {
            
        } else {
            // A raw SQL criterion with two placeholders, one in the EMP_ID subquery and one in the
            // ALT_EMP_ID subquery, so the user id is added twice, in placeholder order.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("EMP_ID IN (SELECT F.EMP_ID FROM EP_EMP F WHERE F.USER_ID = ?) " + " OR ALT_EMP_ID " + " IN (SELECT F.EMP_ID FROM EP_EMP F WHERE F.USER_ID = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue(userId);
            criteriaItems.add(locIdCriteriaItem);
        }
        
        
        return criteriaItems;
    }
}
