/*
 * Prepares the query that loads DataprepareMas rows for the enquiry: setup() combines fixed
 * mandatory conditions with the user's search criteria, orders the result, passes the SQL through
 * user access control, and stores the SQL and parameters in the inherited prepared-statement
 * fields. Both clause builders receive one shared parameter list, and the mandatory clause is
 * built and placed first, so the values follow the clause order.
 */
package com.solrolin.app.dprocurein;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.DataprepareMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class DataprepareMasDBT extends DatabaseBufferingThread {
    /**
     * Leaves the statement fields unset when no application home can be found.
     */
    public void setup() {
        //fetch generic mode
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        //fetch home
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }
        //feedback parameter list
        List feedBackParameters = new ArrayList();
        String clause = "";
        List<CriteriaItem> criterias = this.getMandatoryCriteriaItems(applicationHome);
        if (criterias != null && !criterias.isEmpty()) {
            clause = SQLUtility.toClauseWithAnds(criterias.toArray(new CriteriaItem[0]), feedBackParameters);
            criterias.clear();
        } else {
            clause = null;
        }
        String additionalClause = "";
        // In generic mode the user's criteria are joined with OR among themselves, but they are
        // still ANDed to the mandatory clause below.
        if (genericMode != null && genericMode.booleanValue() == true) {
            additionalClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            additionalClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        //combination
        clause = SQLUtility.connectClausesWithAnds(new String[]{clause, additionalClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // Access control is applied under the code "DPROCUREINN", the same code used for the
        // mandatory appCode filter.
        modifiedApplicationHomeVariable.setHomeAppCode("DPROCUREINN");
        //sql
        String sql = SQLUtility.toSQL(DataprepareMas.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));        
        //user access control
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        //populate preparedStatement
        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        //release
        feedBackParameters.clear();
    }

    public DataprepareMasDBT(Block block) {
        super(block);
    }
    

    /**
     * Always returns the orgId and appCode conditions. For a non-admin user whose DOCLOCCONT
     * setting is "Y", it also adds a raw subquery that limits LOC_ID to locations where the user
     * holds a role linked to "DPROCUREIN". That subquery's two placeholders take userId and then
     * "DPROCUREIN", in that order.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List criteriaItems = new ArrayList<CriteriaItem>();
        //orgid
        CriteriaItem c;
        String orgId = applicationHome.getOrgId();
        c = new CriteriaItem("orgId", String.class);
        c.setKeyWord("=");
        c.setValue(orgId);
        criteriaItems.add(c);
        //appCode
        c = new CriteriaItem("appCode", String.class);
        c.setKeyWord("=");
        c.setValue("DPROCUREINN");
        criteriaItems.add(c);
        //userId
        String userId = applicationHome.getUserId();
        String setting = ""; //Y or N
        
        //suplimental mandatory criteria according to settings
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if(isAdmin){  //admin

        }else{ //ordinary user, bound by settings
            setting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
            if ("Y".equals(setting)) {
                c = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                c.addValue(userId);
                c.addValue("DPROCUREIN");
                criteriaItems.add(c);
            }
        }
        
        return criteriaItems;
    }
}
